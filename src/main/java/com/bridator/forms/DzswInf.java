/*
 * Holds one entry's reference, record-form number, verification code, khfy and account number,
 * with Bean Validation rules on the two codes only. Messages follow the same eight-space,
 * CRLF-terminated layout as the other form classes.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

public class DzswInf extends BaseVo {
    private String custRefNo;

    /**
     * Length checks only the count, so any 14 characters pass, letters or spaces included, as long
     * as the value is not blank.
     */
    @NotBlank(message="        “备案表编号”不能为空\r\n")
    @Length(max=14, min=14, message = "        请填写 14  位的“备案表编号”\r\n")
    private String dcode;

    /**
     * Exactly 6 characters of any kind; "12345" or "1234567" produce the length message.
     */
    @NotBlank(message="        “验证码”不能为空\r\n")
    @Length(max=6, min=6, message = "        请填写 6  位的“验证码”\r\n")
    private String vcode;

    private String khfy;

    private String accNo;

    /**
     * @return the custRefNo
     */
    public String getCustRefNo() {
        return custRefNo;
    }

    /**
     * @param custRefNo the custRefNo to set
     */
    public void setCustRefNo(String custRefNo) {
        this.custRefNo = custRefNo;
    }

    /**
     * 备案表编号
     */
    public String getDcode() {
        return dcode;
    }

    /**
     * 备案表编号
     */
    public void setDcode(String dcode) {
        this.dcode = dcode;
    }

    /**
     * 验证码
     */
    public String getVcode() {
        return vcode;
    }

    /**
     * 验证码
     */
    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    /**
     * @return String return the khfy
     */
    public String getKhfy() {
        return khfy;
    }

    /**
     * @param khfy the khfy to set
     */
    public void setKhfy(String khfy) {
        this.khfy = khfy;
    }

    /**
     * @return String return the accNo
     */
    public String getAccNo() {
        return accNo;
    }

    /**
     * @param accNo the accNo to set
     */
    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    /**
     * Prints all five fields, the verification code included, with null shown as "null".
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("DzswInf [custRefNo=");
        builder.append(custRefNo)
                .append(", dcode=").append(dcode).append(", vcode=")
                .append(vcode).append(", khfy=").append(khfy)
                .append(", accNo=").append(accNo).append("]");
        return builder.toString();
    }
}
