/*
 * Holds one outbound remittance form as plain String fields; its account-number message speaks of
 * 往账交易 (outbound transactions). Each field carries Bean Validation constraints whose Chinese
 * messages name the on-screen label. Setters store values without checks, and the constraints
 * apply only when a validator examines the object, which yields one message per failing
 * constraint. Every message starts with indentation and ends with CRLF, so joined messages each
 * sit on their own line. toString lists every field in declaration order.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

/**
 * Extends BaseVo. All fields are Strings, so amounts stay text and only the annotations below
 * constrain their form.
 */
public class JnhkInf extends BaseVo {
	
	@NotBlank(message = "        “客户参考号”不能为空\r\n")
	@Length(message = "        “客户参考号”允许的最大长度为 32\r\n", max = 32)
	private String custRefNo;

	/**
	 * Only non-blankness is checked, so any visible text passes as the currency.
	 */
	@NotBlank(message = "        “汇款币种”不能为空\r\n")
	private String remtCy;
	
	@NotBlank(message = "        “汇款金额”不能为空\r\n")
	@Pattern(message = "        “汇款金额”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “汇款金额”允许的最大长度为 13\r\n", max = 13)
	private String remtAmt;
	
	/**
	 * Only uppercase letters and digits pass the pattern, so a lowercase letter fails. Because min
	 * and max are both 19, the value must be exactly 19 characters; 18 or 20 fail with the same
	 * length message.
	 */
	@NotBlank(message = "        “交易账号/银行卡号”不能为空\r\n")
	@Pattern(message = "        “交易账号/银行卡号”只允许大写字母和数字\r\n", regexp = "([0-9A-Z]+?)")
	@Length(message = "        往账交易中只允许填写 19  位的“交易账号/银行卡号”\r\n", min = 19, max = 19)
	private String accNo;
	
	/**
	 * This field and the next three are checked only for non-blank text, so this class does not
	 * enforce which choices are allowed.
	 */
	@NotBlank(message = "        “本笔款项请选择”不能为空\r\n")
	private String paytype;
	
	@NotBlank(message = "        “本笔款项是否为保税货物项下付款”不能为空\r\n")
	private String isref;
	
	@NotBlank(message = "        “付汇性质”不能为空\r\n")
	private String payattr;
	
	@NotBlank(message = "        “收款人常驻国家（地区）名称及代码”不能为空\r\n")
	private String country;
	
	/**
	 * txcode, tc1cur and tc1amt form the required first set. The second set (txcode2, tc2cur,
	 * tc2amt) is optional, and its parts are not required together.
	 */
	@NotBlank(message = "        “交易编码1”不能为空\r\n")
	private String txcode;
	
	private String txcode2;
	
	@NotBlank(message = "        “相应币种1”不能为空\r\n")
	private String tc1cur;
	
	private String tc2cur;
	
	@NotBlank(message = "        “相应金额1”不能为空\r\n")
	@Pattern(message = "        “相应金额1”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “相应金额1”允许的最大长度为 13\r\n", max = 13)
	private String tc1amt;
	
	@Pattern(message = "        “相应金额2”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “相应金额2”允许的最大长度为 13\r\n", max = 13)
	private String tc2amt;
	
	/**
	 * Required, with a 128-character cap; transRem2 shares the cap but may be left null.
	 */
	@NotBlank(message = "        “交易附言1”不能为空\r\n")
	@Length(message = "        “交易附言1”允许的最大长度为 128\r\n", max = 128)
	private String transRem1;
	
	@Length(message = "        “交易附言2”允许的最大长度为 128\r\n", max = 128)
	private String transRem2;
	
	@Length(message = "        “合同号”允许的最大长度为 128\r\n", max = 128)
	private String contrno;
	
	@Length(message = "        “发票号”允许的最大长度为 128\r\n", max = 128)
	private String invoino;
	
	/**
	 * Capped at 20 characters, far shorter than the 128 allowed for the contract and invoice
	 * numbers.
	 */
	@Length(message = "        “外汇局批号/备案号/业务编号 ”允许的最大长度为 20\r\n", max = 20)
	private String regno;
	
	@Length(message = "        “附言（仅用于客户与银行沟通使用）”允许的最大长度为 140\r\n", max = 140)
	private String custWords;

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

	public String getPayattr() {
		return payattr;
	}

	public void setPayattr(String payattr) {
		this.payattr = payattr;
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

	public String getRegno() {
		return regno;
	}

	public void setRegno(String regno) {
		this.regno = regno;
	}

	public String getCustWords() {
		return custWords;
	}

	public void setCustWords(String custWords) {
		this.custWords = custWords;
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

	/**
	 * Unset fields print as "null", because StringBuilder.append writes that text for a null
	 * String, e.g. "JnhkInf [custRefNo=null, ...".
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("JnhkInf [custRefNo=").append(custRefNo).append(", remtCy=").append(remtCy)
				.append(", remtAmt=").append(remtAmt).append(", accNo=").append(accNo).append(", paytype=")
				.append(paytype).append(", isref=").append(isref).append(", payattr=").append(payattr)
				.append(", country=").append(country).append(", txcode=").append(txcode).append(", txcode2=")
				.append(txcode2).append(", tc1cur=").append(tc1cur).append(", tc2cur=").append(tc2cur)
				.append(", tc1amt=").append(tc1amt).append(", tc2amt=").append(tc2amt).append(", transRem1=")
				.append(transRem1).append(", transRem2=").append(transRem2)
				.append(", contrno=").append(contrno).append(", invoino=").append(invoino)
				.append(", regno=").append(regno).append(", custWords=")
				.append(custWords).append("]").toString();
	}
}
