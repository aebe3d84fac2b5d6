/*
 * Carries one income form as strings, with the same field rules as SrqrInf plus optional domestic
 * and foreign fee pairs and an optional regno. The rules are Bean Validation annotations,
 * evaluated only when a validator is run on the object, and the setters just store what they
 * receive. Violation messages start with indentation and end in CRLF, so messages written one
 * after another each form their own line. Here payattr sits after regno, and toString follows that
 * same declaration order.
 */
package com.bridator.forms;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

public class SwsrInf extends BaseVo {

	@NotBlank(message = "        “银行行内流水号”不能为空\r\n")
	@Length(message = "        “银行行内流水号”允许的最大长度为 32\r\n", max = 32)
	private String refNo; // 银行流水号

	@NotBlank(message = "        “收入款币种”不能为空\r\n")
	private String txccy;// 收款币种

	/**
	 * The whole value must match digits with one or two decimals, or plain digits. So 0.5 and 250
	 * pass, while 0.505 and 1,000 fail. The 13-character limit counts the decimal point.
	 */
	@NotBlank(message = "        “收入款金额”不能为空\r\n")
	@Pattern(message = "        “收入款金额”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “收入款金额”允许的最大长度为 13\r\n", max = 13)
	private String txamt;

	@NotBlank(message = "        “结算方式”不能为空\r\n")
	private String method;

	/**
	 * Only uppercase letters and digits are allowed. Lengths 17, 18 and 19 all pass, while 16 or
	 * 20 characters fail with the length message.
	 */
	@NotBlank(message = "        “收款账号/银行卡号”不能为空\r\n")
	@Pattern(message = "        “收款账号/银行卡号”只允许大写字母和数字\r\n", regexp = "([0-9A-Z]+?)")
	@Length(message = "        请填写 19  位的“收款账号/银行卡号”或17位的自贸区账号\r\n", min = 17, max = 19)
	private String accNo;

	@NotBlank(message = "        “付款人名称”不能为空\r\n")
	@Length(message = "        “付款人名称 ”允许的最大长度为 200\r\n", max = 200)
	private String oppuser;

	/**
	 * The fee currencies carry no rule, so a currency can be set without its amount or the
	 * reverse.
	 */
	private String inchargeccy; //国内手续费币种   

	@Pattern(message = "        “国内银行扣费金额”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “国内银行扣费金额”允许的最大长度为 13\r\n", max = 13)
	private String inchargeamt; //国内手续费金额

	private String outchargeccy; //国外费用币种
	@Pattern(message = "        “国外银行扣费金额”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “国外银行扣费金额”允许的最大长度为 13\r\n", max = 13)
	private String outchargeamt; //国外费用手续费

	@NotBlank(message = "        “付款人常驻国家（地区）代码”不能为空\r\n")
	private String country; //付款人国家

	@NotBlank(message = "        “本笔款项是否为保税货物项下收入”不能为空\r\n")
	private String isref;   //是否保税货物下收入

	private String paytype;  //收款人账户性质 

	/**
	 * regno is optional: null passes, and any value is capped at 20 characters.
	 */
	@Length(message = "        “外汇局批号/备案号/业务编号 ”允许的最大长度为 20\r\n", max = 20)
	private String regno;

	private String payattr; //付款人类型
	
	/**
	 * Only the first code, currency, amount and remark are required. The second set is checked
	 * only for format and length when present.
	 */
	@NotBlank(message = "        “交易编码1”不能为空\r\n")
	private String txcode;//交易编码1
	private String txcode2;//交易编码2

	@NotBlank(message = "        “相应币种1”不能为空\r\n")
	private String tc1cur; //相应币种1
	private String tc2cur; //相应币种2

	@NotBlank(message = "        “相应金额1”不能为空\r\n")
	@Pattern(message = "        “相应金额1”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “相应金额1”允许的最大长度为 13\r\n", max = 13)
	private String tc1amt; //相应金额1

	@Pattern(message = "        “相应金额2”格式不合法\r\n", regexp = "(\\d+?\\.\\d{1,2})||(\\d+?)")
	@Length(message = "        “相应金额2”允许的最大长度为 13\r\n", max = 13)
	private String tc2amt; //相应金额2

	@NotBlank(message = "        “交易附言1”不能为空\r\n")
	@Length(message = "        “交易附言1”允许的最大长度为 40\r\n", max = 40)
	private String txrem;//交易附言1

	@Length(message = "        “交易附言2”允许的最大长度为 40\r\n", max = 40)
	private String tx2rem;//交易附言2

	/**
	 * custWords is optional, with a cap of 140 characters.
	 */
	@Length(message = "        “附言（仅用于客户与银行沟通使用）”允许的最大长度为 140\r\n", max = 140)
	private String custWords;//附言

	public String getRefNo() {
		return refNo;
	}

	/**
	 * Setters assign the argument as is, with no trimming or validation.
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

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getOppuser() {
		return oppuser;
	}

	public void setOppuser(String oppuser) {
		this.oppuser = oppuser;
	}

	public String getInchargeccy() {
		return inchargeccy;
	}

	public void setInchargeccy(String inchargeccy) {
		this.inchargeccy = inchargeccy;
	}

	public String getInchargeamt() {
		return inchargeamt;
	}

	public void setInchargeamt(String inchargeamt) {
		this.inchargeamt = inchargeamt;
	}

	public String getOutchargeccy() {
		return outchargeccy;
	}

	public void setOutchargeccy(String outchargeccy) {
		this.outchargeccy = outchargeccy;
	}

	public String getOutchargeamt() {
		return outchargeamt;
	}

	public void setOutchargeamt(String outchargeamt) {
		this.outchargeamt = outchargeamt;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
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

	public void setRegno(String regno) {
		this.regno = regno;
	}

	public String getPayattr() {
		return payattr;
	}

	public void setPayattr(String payattr) {
		this.payattr = payattr;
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

	public String getTxrem() {
		return txrem;
	}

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

	public void setCustWords(String custWords) {
		this.custWords = custWords;
	}

	/**
	 * Builds name=value pairs in declaration order, including both fee pairs and regno. Null
	 * fields print as null, and BaseVo's fields are left out.
	 */
	@Override
	public String toString() {
		return new StringBuilder("SwsrInf [refNo=")
			.append(refNo)
			.append(", txccy=")
			.append(txccy)
			.append(", txamt=")
			.append(txamt)
			.append(", method=")
			.append(method)
			.append(", accNo=")
			.append(accNo)
			.append(", oppuser=")
			.append(oppuser)
			.append(", inchargeccy=")
			.append(inchargeccy)
			.append(", inchargeamt=")
			.append(inchargeamt)
			.append(", outchargeccy=")
			.append(outchargeccy)
			.append(", outchargeamt=")
			.append(outchargeamt)
			.append(", country=")
			.append(country)
			.append(", isref=")
			.append(isref)
			.append(", paytype=")
			.append(paytype)
			.append(", regno=")
			.append(regno)
			.append(", payattr=")
			.append(payattr)
			.append(", txcode=")
			.append(txcode)
			.append(", txcode2=")
			.append(txcode2)
			.append(", tc1cur=")
			.append(tc1cur)
			.append(", tc2cur=")
			.append(tc2cur)
			.append(", tc1amt=")
			.append(tc1amt)
			.append(", tc2amt=")
			.append(tc2amt)
			.append(", txrem=")
			.append(txrem)
			.append(", tx2rem=")
			.append(tx2rem)
			.append(", custWords=")
			.append(custWords)
			.append("]")
			.toString();
	}

}
