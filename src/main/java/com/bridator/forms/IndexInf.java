/*
 * Holds the applicant's company and contact details and declares Bean Validation rules for them;
 * every field except orgnameZh is required. Validation messages carry the eight-space indent and
 * CRLF ending that SmtConst.SPACE and SmtConst.BR define, so the collected messages form a list of
 * lines.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

public class IndexInf extends BaseVo {

    /**
     * The pattern must match the whole value and excludes only the CJK characters U+4E00 to
     * U+9FA5, so Latin letters, digits, spaces and punctuation pass, but one Chinese character
     * anywhere fails.
     */
    @NotBlank(message="        “企业名称（英文）”不能为空\r\n")
    @Pattern(regexp = "[^\\u4e00-\\u9fa5]+", message = "        “企业名称（英文）”请填写非中文\r\n")
    @Length(max=60, message = "        “企业名称（英文）”允许的最大长度为 60\r\n")
    private String orgnameEn;

    /**
     * Optional: Length treats null as valid, and an empty string also passes.
     */
    @Length(max=40, message = "        “企业名称（中文）”允许的最大长度为 40\r\n")
    private String orgnameZh;

    /**
     * Only A to Z and 0 to 9 are allowed, so lowercase letters or spaces fail; the length must be
     * between 17 and 19 inclusive.
     */
    @NotBlank(message="        “交易账号/银行卡号”不能为空\r\n")
    @Pattern(regexp = "([0-9A-Z]+?)", message = "        “交易账号/银行卡号”只允许大写字母和数字\r\n")
    @Length(max=19, min=17, message = "        请填写 19  位的“交易账号/银行卡号”或17位的自贸区账号\r\n")
    private String accNo;

    /**
     * Exactly 18 characters; no pattern restricts which characters.
     */
    @NotBlank(message="        “统一社会信用代码”不能为空\r\n")
    @Length(max=18, min=18, message = "        请填写 18 位的“统一社会信用代码”\r\n")
    private String orgcode;

    @NotBlank(message="        “企业地址”不能为空\r\n")
    @Length(max=80, message = "        “企业地址”允许的最大长度为 80\r\n")
    private String orgaddress;

    @NotBlank(message="        “申请人姓名”不能为空\r\n")
    @Length(max=20, message = "        “申请人姓名”允许的最大长度为 20\r\n")
    private String sqrName;

    /**
     * Any characters up to 20, so formatted numbers with dashes or a plus sign pass.
     */
    @NotBlank(message="        “申请人电话”不能为空\r\n")
    @Length(max=20, message = "        “申请人电话”允许的最大长度为 20\r\n")
    private String sqrPhone;

    public String getOrgnameEn() {
        return orgnameEn;
    }

    public void setOrgnameEn(String orgnameEn) {
        this.orgnameEn = orgnameEn;
    }

    public String getOrgnameZh() {
        return orgnameZh;
    }

    public void setOrgnameZh(String orgnameZh) {
        this.orgnameZh = orgnameZh;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getOrgaddress() {
        return orgaddress;
    }

    public void setOrgaddress(String orgaddress) {
        this.orgaddress = orgaddress;
    }

    public String getSqrName() {
        return sqrName;
    }

    public void setSqrName(String sqrName) {
        this.sqrName = sqrName;
    }

    public String getSqrPhone() {
        return sqrPhone;
    }

    public void setSqrPhone(String sqrPhone) {
        this.sqrPhone = sqrPhone;
    }

    /**
     * Prints every field in declaration order.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("IndexInf [orgnameEn=");
        builder.append(orgnameEn)
                .append(", orgnameZh=").append(orgnameZh).append(", accNo=")
                .append(accNo).append(", orgcode=").append(orgcode)
                .append(", orgaddress=").append(orgaddress)
                .append(", sqrName=").append(sqrName)
                .append(", sqrPhone=").append(sqrPhone).append("]");
        return builder.toString();
    }
}
