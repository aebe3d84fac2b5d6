/*
 * Bean Validation form for a collection entry, with the same optional fields and limits as the
 * payment form. The one required field here is refNo rather than a customer reference. All values
 * are Strings checked only through their annotations when a caller runs a validator; unannotated
 * declType accepts anything.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

public class KjskInf extends BaseVo{

	@Length(max=32,message=    "        “银行行内流水号”允许的最大长度为 32\r\n")
	@NotBlank (message=    "        “银行行内流水号”不能为空\r\n")
	private String refNo;									//银行行内流水号
	
	/**
	 * Only the length is limited, at 10 characters; non-numeric text still passes.
	 */
	@Length(max=10,message=    "        “占合同金额比例”允许的最大长度为 10\r\n")
	private String pecentInContract;						//占合同金额比例


	@Length(max=10,message=    "        “预计几天后报关（结帐期）”允许的最大长度为 10\r\n")
	private String exceptedDays;							//“预计几天后报关（结帐期）”
	private String declType;
	
	/**
	 * "200" and "200.1" pass, "200.123" fails, and "" or null pass. Any value that matches must
	 * also fit in 13 characters.
	 */
	@Pattern(regexp="(\\d+?\\.\\d{1,2})||(\\d+?)",message=	"        “无货物报关-其他”格式不合法\r\n")
	@Length(max=13 ,message=	"        “无货物报关-其他”允许的最大长度为 13\r\n" )
	private String ngDeclOth;								//无货物报关-其他

	/**
	 * Optional; a value of 33 or more characters fails.
	 */
	@Length(max=32,message=    "        “投资收益-批准证书号（仅汇入直投收益时填报）”允许的最大长度为 32\r\n")
	private String incomeCertNo;							//投资收益-批准证书号（仅汇入直投收益时填报）
	
	@Length(max=32,message=    "        “直接投资-批准证书号”允许的最大长度为 32\r\n")
	private String directInvesCertNo;						//直接投资-批准证书号
	
	@Length(max=100,message=    "        “备注”允许的最大长度为 100\r\n")
	private String remarks;									//备注
	
	/**
	 * At most 140 characters, optional like every field except refNo.
	 */
	@Length(max=140,message=    "        “附言（仅用于客户与银行沟通使用）”允许的最大长度为 140\r\n")
	private String custWords;								//附言（仅用于客户与银行沟通使用）


	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getPecentInContract() {
		return pecentInContract;
	}

	public void setPecentInContract(String pecentInContract) {
		this.pecentInContract = pecentInContract;
	}

	public String getExceptedDays() {
		return exceptedDays;
	}

	public void setExceptedDays(String exceptedDays) {
		this.exceptedDays = exceptedDays;
	}

	public String getDeclType() {
		return declType;
	}

	public void setDeclType(String declType) {
		this.declType = declType;
	}

	public String getNgDeclOth() {
		return ngDeclOth;
	}

	public void setNgDeclOth(String ngDeclOth) {
		this.ngDeclOth = ngDeclOth;
	}

	public String getIncomeCertNo() {
		return incomeCertNo;
	}

	public void setIncomeCertNo(String incomeCertNo) {
		this.incomeCertNo = incomeCertNo;
	}

	public String getDirectInvesCertNo() {
		return directInvesCertNo;
	}

	public void setDirectInvesCertNo(String directInvesCertNo) {
		this.directInvesCertNo = directInvesCertNo;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCustWords() {
		return custWords;
	}

	public void setCustWords(String custWords) {
		this.custWords = custWords;
	}

	/**
	 * Builds the text by concatenation in field order; null fields print as "null".
	 */
	@Override
	public String toString() {
		return "KjskInf [refNo=" + refNo + ", pecentInContract="
				+ pecentInContract + ", exceptedDays=" + exceptedDays
				+ ", declType=" + declType + ", ngDeclOth=" + ngDeclOth
				+ ", incomeCertNo=" + incomeCertNo + ", directInvesCertNo="
				+ directInvesCertNo + ", remarks=" + remarks + ", custWords="
				+ custWords + "]";
	}
	
 
}
