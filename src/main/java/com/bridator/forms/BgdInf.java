/*
 * Holds one entry's fields and declares Bean Validation rules for three of them; a validator run
 * on an instance yields the messages below, each already indented with eight spaces and ended with
 * CRLF. custRefNo, khfy and accNo carry no constraints here.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

public class BgdInf extends BaseVo {
    private String custRefNo;

    /**
     * Exactly 18 characters of any kind; NotBlank rejects null, empty and whitespace-only values,
     * and Length alone would let null pass.
     */
    @NotBlank(message="        “报关单号”不能为空\r\n")
    @Length(max=18, min=18, message = "        请填写 18 位的“报关单号”\r\n")
    private String bgdh;

    @NotBlank(message="        “币种”不能为空\r\n")
    private String bz;

    /**
     * The pattern must match the whole value: "123.45" and "100" pass, "1.234" and "1,000" fail;
     * the 13-character cap counts the dot, so "1234567890.12" is the longest two-decimal form.
     */
    @NotBlank(message="        “核验金额”不能为空\r\n")
    @Pattern(regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)", message = "        “核验金额”格式不合法\r\n")   //0.00，最多2位小数
    @Length(max=13, message = "        “核验金额”允许的最大长度为13\r\n")
    private String hyje;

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

    public String getBgdh() {
        return bgdh;
    }

    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * @return String return the hyje
     */
    public String getHyje() {
        return hyje;
    }

    /**
     * @param hyje the hyje to set
     */
    public void setHyje(String hyje) {
        this.hyje = hyje;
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
     * Lists all six fields in declaration order; null fields print as "null".
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("BgdInf [custRefNo=");
        builder.append(custRefNo)
                .append(", bgdh=").append(bgdh).append(", bz=")
                .append(bz).append(", hyje=").append(hyje)
                .append(", khfy=").append(khfy).append(", accNo=")
                .append(accNo).append("]");
        return builder.toString();
    }
}
