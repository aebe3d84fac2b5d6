/*
 * Holds one incoming-funds form, called 收入款 in its messages, as String fields. Each field has Bean
 * Validation constraints and a Chinese block comment naming it. Setters store values without
 * checks, and the constraints apply only when a validator examines the object, one message per
 * failing constraint. Compared with the outbound form, it accepts a 17- to 19-character account
 * and caps both transaction remarks at 40 characters. It also adds a payer name and an optional
 * bank-charge currency and amount.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

public class JnsrInf extends BaseVo{
	
	/*
	 * 交易流水号
	 * */
	@NotBlank(message = "        “银行行内流水号”不能为空\r\n")
	@Length(message = "        “银行行内流水号”允许的最大长度为 32\r\n", max = 32)
	private String refNo;
	
	/*
	 * 收入款币种
	 * */
	@NotBlank(message = "        “收入款币种”不能为空\r\n")
	private String txccy;
	
	/*
	 * 收入款金额
	 * */
	@NotBlank(message = "        “收入款金额”不能为空\r\n")
	@Pattern(message = "        “收入款金额”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “收入款金额”允许的最大长度为 13\r\n", max = 13)
	private String txamt;
	
	/*
	 * 结算方式
	 * */
	@NotBlank(message = "        “结算方式”不能为空\r\n")
	private String method;
	
	/*
	 * 收款账号/银行卡号
	 * */
	@NotBlank(message = "        “收款账号/银行卡号”不能为空\r\n")
	@Pattern(message = "        “收款账号/银行卡号”只允许大写字母和数字\r\n", regexp = "([0-9A-Z]+?)")
	@Length(message = "        请填写 19  位的“收款账号/银行卡号”或17位的自贸区账号\r\n", min = 17, max = 19)
	private String accNo;
	
	/*
	 * 付款人名称
	 * */
	@NotBlank(message = "        “付款人名称”不能为空\r\n")
	@Length(message = "        “付款人名称”允许的最大长度为 200\r\n", max = 200)
	private String oppuser;
	
	/*
	 * 国内银行扣费币种
	 * */
	private String inchargeccy;
	
	/*
	 * 国内银行扣费金额
	 * */
	@Pattern(message = "        “国内银行扣费金额”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “国内银行扣费金额”允许的最大长度为 13\r\n", max = 13)
	private String inchargeamt;
	
	/*
	 * 境内收入类型
	 * */
	@NotBlank(message = "        “境内收入类型”不能为空\r\n")
	private String payattr;
	
	/*
	 * 本笔款项是否保税货物项下收入
	 * */
	@NotBlank(message = "        “本笔款项是否保税货物项下收入”不能为空\r\n")
	private String isref;
	
	/*
	 * 本笔款项是否为预收款
	 * */
	@NotBlank(message = "        “本笔款项是否为预收款”不能为空\r\n")
	private String paytype;
	
	/*
	 * 外汇局批号/备案号/业务编号 
	 * */
	@Length(message = "        “外汇局批号/备案号/业务编号”允许的最大长度为 20\r\n", max = 20)
	private String regno;
	
	/*
	 * 交易编码1
	 * */
	@NotBlank(message = "        “交易编码1”不能为空\r\n")
	private String txcode;
	
	/*
	 * 交易编码2
	 * */
	private String txcode2;
	
	/*
	 * 相应币种1
	 * */
	@NotBlank(message = "        “相应币种1”不能为空\r\n")
	private String tc1cur;
	
	/*
	 * 相应币种2
	 * */
	private String tc2cur;
	
	/*
	 * 相应金额1
	 * */
	@NotBlank(message = "        “相应金额1”不能为空\r\n")
	@Pattern(message = "        “相应金额1”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “相应金额1”允许的最大长度为 13\r\n", max = 13)
	private String tc1amt;
	
	/*
	 * 相应金额2
	 * */
	@Pattern(message = "        “相应金额2”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “相应金额2”允许的最大长度为 13\r\n", max = 13)
	private String tc2amt;
	
	/*
	 * 交易附言1
	 * */
	@NotBlank(message = "        “交易附言1”不能为空\r\n")
	@Length(message = "        “交易附言1”允许的最大长度为 40\r\n", max = 40)
	private String txrem;
	
	/*
	 * 交易附言2
	 * */
	@Length(message = "        “交易附言2”允许的最大长度为 40\r\n", max = 40)
	private String tx2rem;
	
	/*
	 * 附言（仅用于客户与银行沟通使用）
	 * */
	@Length(message = "        “附言（仅用于客户与银行沟通使用）”允许的最大长度为 140\r\n", max = 140)
	private String custWords;

	public String getRefNo() {
		return refNo;
	}

	/**
	 * Validation requires non-blank text and caps it at 32 characters, counted as String length,
	 * not bytes.
	 */
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getTxccy() {
		return txccy;
	}

	public void setTxccy(String txccy) {
		this.txccy = txccy;
	}

	public String getTxamt() {
		return txamt;
	}

	/**
	 * Validation requires the whole value to be digits, optionally followed by a dot and one or
	 * two digits. So "88", "88.8" and "88.88" pass, while "88.888", "-88" and "8e2" fail. The
	 * 13-character cap includes the dot.
	 */
	public void setTxamt(String txamt) {
		this.txamt = txamt;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getAccNo() {
		return accNo;
	}

	/**
	 * Validation accepts only uppercase letters and digits, 17 to 19 characters inclusive, so an
	 * 18-character value also passes. A value of 16 or 20 characters fails the length check, and
	 * any lowercase letter fails the pattern.
	 */
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getOppuser() {
		return oppuser;
	}

	/**
	 * Required, and capped at 200 characters, the widest limit in this form.
	 */
	public void setOppuser(String oppuser) {
		this.oppuser = oppuser;
	}

	public String getInchargeccy() {
		return inchargeccy;
	}

	/**
	 * This currency has no constraint, and nothing links it to the charge amount, so either may be
	 * set without the other.
	 */
	public void setInchargeccy(String inchargeccy) {
		this.inchargeccy = inchargeccy;
	}

	public String getInchargeamt() {
		return inchargeamt;
	}

	/**
	 * Optional, so null passes. A non-null value must meet the same digits-plus-two-decimals
	 * format and 13-character cap as the incoming amount.
	 */
	public void setInchargeamt(String inchargeamt) {
		this.inchargeamt = inchargeamt;
	}

	public String getPayattr() {
		return payattr;
	}

	/**
	 * payattr, isref and paytype are required but checked only for non-blank text, so this class
	 * does not enforce which codes are allowed.
	 */
	public void setPayattr(String payattr) {
		this.payattr = payattr;
	}

	public String getIsref() {
		return isref;
	}

	public void setIsref(String isref) {
		this.isref = isref;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getRegno() {
		return regno;
	}

	/**
	 * Optional, capped at 20 characters.
	 */
	public void setRegno(String regno) {
		this.regno = regno;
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

	/**
	 * The second code, currency and amount are each optional and not required together; only
	 * txcode, tc1cur and tc1amt must be present.
	 */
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

	/**
	 * Must be present and use the incoming amount's format, e.g. "1000.00" passes and "1000.000"
	 * fails.
	 */
	public void setTc1amt(String tc1amt) {
		this.tc1amt = tc1amt;
	}

	public String getTc2amt() {
		return tc2amt;
	}

	public void setTc2amt(String tc2amt) {
		this.tc2amt = tc2amt;
	}

	public String getTxrem() {
		return txrem;
	}

	/**
	 * Required and capped at 40 characters; tx2rem shares the cap but may be left null.
	 */
	public void setTxrem(String txrem) {
		this.txrem = txrem;
	}

	public String getTx2rem() {
		return tx2rem;
	}

	public void setTx2rem(String tx2rem) {
		this.tx2rem = tx2rem;
	}

	public String getCustWords() {
		return custWords;
	}

	/**
	 * Optional, capped at 140 characters.
	 */
	public void setCustWords(String custWords) {
		this.custWords = custWords;
	}

	@Override
	public String toString() {
		// Fields print in declaration order, and unset ones show as "null", e.g. "JnsrInf
		// [refNo=null, txccy=null, ...".
		return new StringBuilder().append("JnsrInf [refNo=").append(refNo).append(", txccy=").append(txccy).append(", txamt=")
				.append(txamt).append(", method=").append(method).append(", accNo=").append(accNo).append(", oppuser=")
				.append(oppuser).append(", inchargeccy=").append(inchargeccy).append(", inchargeamt=").append(inchargeamt)
				.append(", payattr=").append(payattr).append(", isref=").append(isref).append(", paytype=").append(paytype)
				.append(", regno=").append(regno).append(", txcode=").append(txcode).append(", txcode2=").append(txcode2)
				.append(", tc1cur=").append(tc1cur).append(", tc2cur=").append(tc2cur).append(", tc1amt=").append(tc1amt)
				.append(", tc2amt=").append(tc2amt).append(", txrem=").append(txrem).append(", tx2rem=").append(tx2rem)
				.append(", custWords=").append(custWords).append("]").toString();
	}
}
