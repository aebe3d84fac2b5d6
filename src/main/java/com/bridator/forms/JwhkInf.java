/*
 * Bean Validation form for one remittance entry. Every field is a String, and the annotations on
 * each field decide whether a value is accepted; getters, setters and toString only store and
 * print values. The class checks nothing itself: a validator run by the caller reads the
 * annotations and yields one message per failed constraint, each indented and ending in \r\n.
 * Fields without @NotBlank are optional, because @Length and @Pattern both treat null as valid.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

public class JwhkInf extends BaseVo{
	
	@Length(max=32,message=    "        “客户参考号”允许的最大长度为 32\r\n")
	@NotBlank (message=    "        “客户参考号”不能为空\r\n")
	private String custRefNo;								//客户参考号 
	
	@NotBlank(message =    "        “汇款币种”不能为空\r\n")
	private String remtCy;									//汇款币种

	@Length(max=13 ,message=   "        “汇款金额”允许的最大长度为 13\r\n" )
	@Pattern(regexp="(\\d+?\\.\\d{1,2})||(\\d+?)",message= "        “汇款金额”格式不合法\r\n")
	@NotBlank(message=	"        “汇款金额”不能为空\r\n")
	private String remtAmt;									//汇款金额

	@Pattern(regexp="([0-9A-Z]+?)",message=	"        “交易账号/银行卡号”只允许大写字母和数字\r\n")
	@Length(min=19,max=19,message=	"        往账交易中只允许填写 19  位的“交易账号/银行卡号”\r\n")
	@NotBlank(message=	"        “交易账号/银行卡号”不能为空\r\n")
	private String accNo;									//交易账号/银行卡号

	@NotBlank(message=	"        “本笔款项请选择”不能为空\r\n")
	private String paytype;									//本笔款项请选择

	@NotBlank(message=	"        “本笔款项是否为保税货物项下付款”不能为空\r\n")
	private String isref;									//本笔款项是否为保税货物项下付款

	/**
	 * Carries no constraint, so any value, null included, is accepted.
	 */
	private String regno;									//备案号

	@NotBlank(message=	"        “收款人常驻国家（地区）名称及代码”不能为空\r\n")
	private String country;									//收款人常驻国家（地区）名称及代码

	@NotBlank(message=	"        “交易编码1”不能为空\r\n")
	private String txcode;									//交易编码1
	
	/**
	 * Unlike txcode, this second code slot has no constraint and may be left null.
	 */
	private String txcode2;									//交易编码2

	@NotBlank(message=	"        “相应币种1”不能为空\r\n")
	private String tc1cur;									//相应币种1

	/**
	 * Unlike tc1cur, this second currency slot is optional and unchecked.
	 */
	private String tc2cur;									//相应币种2

	/**
	 * Follows the same amount rules as remtAmt: at most 13 characters, digits with up to two
	 * decimals, and non-blank.
	 */
	@Length(max=13 ,message=	"        “相应金额1”允许的最大长度为 13\r\n" )
	@NotBlank(message=	"        “相应金额1”不能为空\r\n")
	@Pattern(regexp="(\\d+?\\.\\d{1,2})||(\\d+?)",message=	"        “相应金额1”格式不合法\r\n")
	private String tc1amt;									//相应金额1

	@Length(max=13 ,message=	"        “相应金额2”允许的最大长度为 13\r\n" )
	@Pattern(regexp="(\\d+?\\.\\d{1,2})||(\\d+?)",message=	"        “相应金额2”格式不合法\r\n")
	private String tc2amt;									//相应金额2

	@Length(max=128 ,message=	"        “交易附言1”允许的最大长度为 128\r\n" )
	@NotBlank(message=	"        “交易附言1”不能为空\r\n")
	private String transRem1;								//交易附言1

	/**
	 * Optional, but when present it is limited to 128 characters, like transRem1.
	 */
	@Length(max=128 ,message=	"        “交易附言2”允许的最大长度为 128\r\n" )
	private String transRem2;								//交易附言2

	@Length(max=128 ,message=	"        “合同号”允许的最大长度为 128\r\n" )
	private String contrno;									//合同号

	@Length(max=128 ,message=	"        “发票号”允许的最大长度为 128\r\n" )
	private String invoino;									//发票号

	@Length(max=140 ,message=	"        “附言（仅用于客户与银行沟通使用）”允许的最大长度为 140\r\n" )
	private String custWords;								//附言（仅用于客户与银行沟通使用）
	
	
	
	
	
	
	
	
	
	
	public String getCustRefNo() {
		return custRefNo;
	}
	public void setCustRefNo(String custRefNo) {
		this.custRefNo = custRefNo;
	}
	public String getRemtCy() {
		return remtCy;
	}
	public void setRemtCy(String remtCy) {
		this.remtCy = remtCy;
	}
	public String getRemtAmt() {
		return remtAmt;
	}
	public void setRemtAmt(String remtAmt) {
		this.remtAmt = remtAmt;
	}
	public String getAccNo() {
		return accNo;
	}
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}
	public String getPaytype() {
		return paytype;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public String getIsref() {
		return isref;
	}
	public void setIsref(String isref) {
		this.isref = isref;
	}
	public String getRegno() {
		return regno;
	}
	public void setRegno(String regno) {
		this.regno = regno;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getTxcode() {
		return txcode;
	}
	public void setTxcode(String txcode) {
		this.txcode = txcode;
	}
	public String getTxcode2() {
		return txcode2;
	}
	public void setTxcode2(String txcode2) {
		this.txcode2 = txcode2;
	}
	public String getTc1cur() {
		return tc1cur;
	}
	public void setTc1cur(String tc1cur) {
		this.tc1cur = tc1cur;
	}
	public String getTc2cur() {
		return tc2cur;
	}
	public void setTc2cur(String tc2cur) {
		this.tc2cur = tc2cur;
	}
	public String getTc1amt() {
		return tc1amt;
	}
	public void setTc1amt(String tc1amt) {
		this.tc1amt = tc1amt;
	}
	public String getTc2amt() {
		return tc2amt;
	}
	public void setTc2amt(String tc2amt) {
		this.tc2amt = tc2amt;
	}
	public String getTransRem1() {
		return transRem1;
	}
	public void setTransRem1(String transRem1) {
		this.transRem1 = transRem1;
	}
	public String getTransRem2() {
		return transRem2;
	}
	public void setTransRem2(String transRem2) {
		this.transRem2 = transRem2;
	}
	public String getContrno() {
		return contrno;
	}
	public void setContrno(String contrno) {
		this.contrno = contrno;
	}
	public String getInvoino() {
		return invoino;
	}
	public void setInvoino(String invoino) {
		this.invoino = invoino;
	}
	public String getCustWords() {
		return custWords;
	}
	public void setCustWords(String custWords) {
		this.custWords = custWords;
	}
	/**
	 * Prints every field in declaration order, the account number included; a null field appears
	 * as "null".
	 */
	@Override
	public String toString() {
		return "JwhkInf [custRefNo=" + custRefNo + ", remtCy=" + remtCy
				+ ", remtAmt=" + remtAmt + ", accNo=" + accNo + ", paytype="
				+ paytype + ", isref=" + isref + ", regno=" + regno
				+ ", country=" + country + ", txcode=" + txcode + ", txcode2="
				+ txcode2 + ", tc1cur=" + tc1cur + ", tc2cur=" + tc2cur
				+ ", tc1amt=" + tc1amt + ", tc2amt=" + tc2amt + ", transRem1="
				+ transRem1 + ", transRem2=" + transRem2 + ", contrno="
				+ contrno + ", invoino=" + invoino + ", custWords=" + custWords
				+ "]";
	}
	
	
	
	
	
}
