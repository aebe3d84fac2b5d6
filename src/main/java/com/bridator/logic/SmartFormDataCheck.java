/*
 * Checks the payment and collection form records held in a SmartForm, writes any problems as
 * Chinese text to a Swing text area, and returns whether every check passed. smartFormDataCheck
 * runs the payment pass and then the collection pass. Each pass walks its key set, gathers every
 * form stored under the current key, and stops at the first key that yields any message. Each form
 * gets Bean Validation constraints plus hand-written list, account, currency, amount and remark
 * rules, chosen by its runtime type. Cross-form rules then find the enterprise IndexInf by account
 * number, check that linked forms agree on that account, and validate the IndexInf as well.
 */
package com.bridator.logic;

import com.bridator.constant.Bank;
import com.bridator.constant.Country;
import com.bridator.constant.Currency;
import com.bridator.constant.OtherCheckList;
import com.bridator.constant.SmtConst;
import com.bridator.constant.TransCode;
import com.bridator.forms.BaseVo;
import com.bridator.forms.BgdInf;
import com.bridator.forms.DzswInf;
import com.bridator.forms.IndexInf;
import com.bridator.forms.JnhkInf;
import com.bridator.forms.JnsrInf;
import com.bridator.forms.JwhkInf;
import com.bridator.forms.KjfkInf;
import com.bridator.forms.KjskInf;
import com.bridator.forms.SmartForm;
import com.bridator.forms.SrqrInf;
import com.bridator.forms.SwsrInf;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JTextArea;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * <pre>
 * 深度校验数据
 *    包括，单独数据的校验，两张表之间的关系数据的校验。
 * </pre>
 */
public class SmartFormDataCheck {

    /** 账号前缀（行号）的长度 */
    private static final int ACC_PRE_LEN = 5;

    /**
     * Always throws, so the class cannot be instantiated even through reflection; every member is
     * static.
     */
    private SmartFormDataCheck() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Both passes always run, even after the payment pass has failed, so the area shows at most
     * one failing payment key and one failing collection key. The flag is passed through each
     * pass, and a pass can only turn it false, never back to true. A failure in either pass
     * therefore makes the method return false.
     */
    public static Boolean smartFormDataCheck(SmartForm smartForm, JTextArea textArea) {
        boolean booleanRs = true;

        textArea.append("\r\n开始执行表单数据校验。\r\n");

        // 以账号为键的企业信息
        Map<String, IndexInf> indexMap = smartForm.getIndexMap();
        
        booleanRs = checkPayment(smartForm, textArea, booleanRs, indexMap);

        booleanRs = checkCollection(smartForm, textArea, booleanRs, indexMap);

        // 检查结果
        if (!booleanRs) {
            // The closing message depends only on the combined flag; the failing pass has already
            // written the detailed messages.
            textArea.append("\r\n请先修改上述问题，并检查同类问题，" + "修改后，重新上传模板，再执行工具生成 PDF。\r\n");
        }else{
            textArea.append("\r\n表单数据校验通过。\r\n");
        }
        return booleanRs;
    }

    /**
     * Walks paymentNeddGenKeySet in the set's own iteration order and fetches the forms filed
     * under each key from five maps. A key missing from a map yields null or a null list, which
     * checkPaymentForms treats as an absent form. The message builder is shared across keys, but
     * the loop stops at the first key with any message, so the text written always belongs to that
     * one key. The incoming flag is returned unchanged when no key fails.
     */
    private static boolean checkPayment(SmartForm smartForm, JTextArea textArea, boolean booleanRs,
            Map<String, IndexInf> indexMap) {
        StringBuilder paymentChkMsg = new StringBuilder();
        
        Map<String, JnhkInf> jnhkMap = smartForm.getJnhkMap();
        Map<String, JwhkInf> jwhkMap = smartForm.getJwhkMap();
        Map<String, KjfkInf> kjfkMap = smartForm.getKjfkMap();
        Map<String, List<BgdInf>> bgdMap = smartForm.getBgdMap();
        Map<String, List<DzswInf>> dzswMap = smartForm.getDzswMap();
        Set<String> paymentNeddGenKeySet = smartForm.getPaymentNeddGenKeySet();
        
        for (String key : paymentNeddGenKeySet) {
            JnhkInf jnhkInf = jnhkMap.get(key);
            JwhkInf jwhkInf = jwhkMap.get(key);
            KjfkInf kjfkInf = kjfkMap.get(key);
            List<BgdInf> bgds = bgdMap.get(key);
            List<DzswInf> dzsws = dzswMap.get(key);
            
            
            // Appends to paymentChkMsg instead of returning a result, so the blank test below is
            // what detects a failure for this key.
            checkPaymentForms(indexMap, paymentChkMsg, jnhkInf, jwhkInf, kjfkInf, bgds, dzsws);
            
            if (StringUtils.isNotBlank(paymentChkMsg)) {
                booleanRs = false;
                textArea.append("\r\n往账表单\r\n");
                textArea.append("客户参考号：" + key + "对应的记录：" + SmtConst.BR);
                textArea.append(paymentChkMsg.toString());
                // Stops after the first failing key; later keys are not checked in this run.
                break;
            }
        }
        return booleanRs;
    }

    /**
     * Applies the payment-side rules for one key. First come the two form-combination rules, then
     * validation of each form that is present, then uniqueness of the tax record codes, and last
     * the enterprise lookup with account consistency. Every finding is appended to paymentChkMsg
     * under its own heading, so one call can report several problems for the same key. Any of the
     * form arguments may be null, and an absent form is skipped.
     */
    private static void checkPaymentForms(Map<String, IndexInf> indexMap, StringBuilder paymentChkMsg, JnhkInf jnhkInf,
            JwhkInf jwhkInf, KjfkInf kjfkInf, List<BgdInf> bgds, List<DzswInf> dzsws) {
        // Domestic and overseas remittance applications exclude each other for one key. Checking
        // continues after this message, and reverseIndexInf then finds no enterprise because
        // neither of its single-remittance branches applies.
        if (jnhkInf != null && jwhkInf != null) {
            paymentChkMsg.append(
                    "        同一个客户参考号对应的，“境内汇款申请书”，“境外汇款申请书”，两者只能填写一个。\r\n");
        }

        // The cross-border settlement note may accompany only an overseas remittance; with a
        // domestic remittance or with none it is reported.
        if (jwhkInf == null && kjfkInf != null) {
            paymentChkMsg.append(
                    "        “跨境人民币结算付款说明”不能单独填写，需要有对应的“境外汇款申请书”的记录信息。\r\n");
        }

        StringBuilder msg;

        if (jnhkInf != null) {
            msg = dataCheck(jnhkInf);
            if (StringUtils.isNotBlank(msg)) {
                paymentChkMsg.append("\r\n境内汇款申请书：\r\n");
                paymentChkMsg.append(msg);
            }
        }

        if (jwhkInf != null) {
            msg = dataCheck(jwhkInf);
            if (StringUtils.isNotBlank(msg)) {
                paymentChkMsg.append("\r\n境外汇款申请书：\r\n");
                paymentChkMsg.append(msg);
            }
        }

        if (kjfkInf != null) {
            msg = dataCheck(kjfkInf);
            if (StringUtils.isNotBlank(msg)) {
                paymentChkMsg.append("\r\n跨境付款说明：\r\n");
                paymentChkMsg.append(msg);
            }
        }

        // Only the first customs record that fails is reported, under one heading; if records one
        // and three both fail, only record one's messages appear.
        if (bgds != null && !bgds.isEmpty()) {
            for (BgdInf bgd : bgds) {
                msg = dataCheck(bgd);
                if (StringUtils.isNotBlank(msg)) {
                    paymentChkMsg.append("\r\n报关单列表：\r\n");
                    paymentChkMsg.append(msg);
                    break;
                }
            }
        }

        // Same first-failure rule for tax records as for customs records above.
        if (dzsws != null && !dzsws.isEmpty()) {
            for (DzswInf dzsw : dzsws) {
                msg = dataCheck(dzsw);
                if (StringUtils.isNotBlank(msg)) {
                    paymentChkMsg.append("\r\n电子税务备案表：\r\n");
                    paymentChkMsg.append(msg);
                    break;
                }
            }
            
            // The code uniqueness check runs whether or not a single record failed above, so both
            // kinds of message can appear together.
            String msgAdd = dzswDataCheck(dzsws);
            if (StringUtils.isNotBlank(msgAdd)) {
                paymentChkMsg.append(msgAdd);
            }
        }

        // 业务数据的指代数据，IndexInf
        IndexInf indexInf = reverseIndexInf(indexMap, jnhkInf, jwhkInf, bgds, dzsws, paymentChkMsg);
        // A null result skips the enterprise validation. Lookup failures have already appended
        // their own messages inside reverseIndexInf.
        if (indexInf != null) {
            msg = dataCheck(indexInf);
            if (StringUtils.isNotBlank(msg)) {
                paymentChkMsg.append("\r\n企业信息：\r\n");
                paymentChkMsg.append(msg);
            }
        }
    }

    /**
     * Collection counterpart of checkPayment, keyed by the bank's internal serial number instead
     * of the customer reference, with the per-key rules written inline. It reads four maps and
     * applies the combination rules. It then validates each present form and the enterprise found
     * by reverseIndexInf, and stops at the first key whose message is not blank. The flag passed
     * in can only be lowered, so a payment failure survives this pass.
     */
    private static boolean checkCollection(SmartForm smartForm, JTextArea textArea, boolean booleanRs,
            Map<String, IndexInf> indexMap) {
        StringBuilder collectionChkMsg = new StringBuilder();

        Map<String, JnsrInf> jnsrMap = smartForm.getJnsrMap();
        Map<String, SwsrInf> swsrMap = smartForm.getSwsrMap();
        Map<String, SrqrInf> srqrMap = smartForm.getSrqrMap();
        Map<String, KjskInf> kjskMap = smartForm.getKjskMap();
        Set<String> collectionNeddGenKeySet = smartForm.getCollectionNeddGenKeySet();
        
        for (String key : collectionNeddGenKeySet) {
            JnsrInf jnsrInf = jnsrMap.get(key);
            SwsrInf swsrInf = swsrMap.get(key);
            SrqrInf srqrInf = srqrMap.get(key);
            KjskInf kjskInf = kjskMap.get(key);
            
            // Domestic and foreign-related income declarations exclude each other for one serial
            // number; checking of both forms still continues.
            if (jnsrInf != null && swsrInf != null) {
                collectionChkMsg.append(
                        "        同一个银行行内流水号对应的，“境内收入申报单”，“涉外收入申报单”，两者只能填写一个。\r\n");
            }
            
            // A cross-border receipt note needs the foreign-related income declaration or the
            // income nature confirmation beside it; a domestic income declaration alone does not
            // satisfy this rule.
            if (kjskInf != null && srqrInf == null && swsrInf == null) {
                collectionChkMsg.append(
                        "        “跨境人民币结算付款说明”不能单独填写，“涉外收入申报单”，“收入性质确认单”"
                        + "至少要有一个对应的信息记录。\r\n");
            }

            StringBuilder msg;
            
            if (jnsrInf != null) {
                msg = dataCheck(jnsrInf);
                if (StringUtils.isNotBlank(msg)) {
                    collectionChkMsg.append("\r\n境内收入申报单：\r\n");
                    collectionChkMsg.append(msg);
                }
            }
            
            if (swsrInf != null) {
                msg = dataCheck(swsrInf);
                if (StringUtils.isNotBlank(msg)) {
                    collectionChkMsg.append("\r\n涉外收入申报单：\r\n");
                    collectionChkMsg.append(msg);
                }
            }
            
            if (srqrInf != null) {
                msg = dataCheck(srqrInf);
                if (StringUtils.isNotBlank(msg)) {
                    collectionChkMsg.append("\r\n收入性质确认单：\r\n");
                    collectionChkMsg.append(msg);
                }
            }
            
            if (kjskInf != null) {
                msg = dataCheck(kjskInf);
                if (StringUtils.isNotBlank(msg)) {
                    collectionChkMsg.append("\r\n跨境人民币结算收款说明：\r\n");
                    collectionChkMsg.append(msg);
                }
            }
            
            // 业务数据的指代数据，IndexInf
            IndexInf indexInf = reverseIndexInf(indexMap, jnsrInf, swsrInf, srqrInf, collectionChkMsg);
            // The receipt note is not passed to the lookup, so it never decides which enterprise
            // is validated.
            if (indexInf != null) {
                msg = dataCheck(indexInf);
                if (StringUtils.isNotBlank(msg)) {
                    collectionChkMsg.append("\r\n企业信息：\r\n");
                    collectionChkMsg.append(msg);
                }
            }
            
            // Tested only after every form of the key has been checked, so one key's report lists
            // all problems found for it.
            if (StringUtils.isNotBlank(collectionChkMsg)) {
                booleanRs = false;
                textArea.append("\r\n来账表单\r\n");
                textArea.append("银行行内流水号：" + key + "对应的记录：" + SmtConst.BR);
                textArea.append(collectionChkMsg.toString());
                break;
            }
        }
        return booleanRs;
    }

    /**
     * 对《电子税务备案表》本身的数据进行校验，主要是唯一性校验
     */
    private static String dzswDataCheck(List<DzswInf> dzsws){
        // Counts the distinct non-empty record codes and compares that count with the number of
        // records. For codes A, A, B the set holds two entries against three records, so the
        // duplicate message is added. A record with an empty code is left out of the set, so it
        // also makes the counts differ and produces the same message. Returns an empty string when
        // the counts match.
        StringBuilder msg = new StringBuilder();
        Set<String> set = new HashSet<>();
        for (DzswInf dzsw : dzsws) {
            if (StringUtils.isNotEmpty(dzsw.getDcode())) {
                set.add(dzsw.getDcode());
            }
        }
        
        if (set.size() != dzsws.size()) {
            msg.append("        “电子税务备案”，同一客户参考号对应的 “备案表编号”，有重复值。\r\n");
        }
        return msg.toString();
    }
    
    /** 对单个表单数据的校验 */
    private static StringBuilder dataCheck(BaseVo vo){
        // Combines two sources: the constraint annotations on the form class, checked through a
        // validator factory built afresh on every call, and the type-specific rules of
        // specialDataCheck. Constraint messages are appended with no separator, so any spacing
        // between them comes from the message text itself. An empty builder means the form passed;
        // callers test it with isNotBlank.
        StringBuilder msg = new StringBuilder();
        Set<ConstraintViolation<BaseVo>> result = Validation.buildDefaultValidatorFactory()
                .getValidator()
                .validate(vo);
        for (ConstraintViolation<BaseVo> violation : result) {
            msg.append(violation.getMessage());
        }
        
        // 部分数据需要留意的特殊数据校验
        StringBuilder spChkMsg = specialDataCheck(vo);
        if (StringUtils.isNotBlank(spChkMsg)) {
            msg.append(spChkMsg);
        }
        return msg;
    }
    
    /**
     * 部分数据需要留意的特殊数据校验，按表单类型分别校验代码、币种、账号、金额等
     */
    private static StringBuilder specialDataCheck(BaseVo baseVo){
        // Each type test is a separate if rather than an else chain, so every branch whose class
        // matches the object runs. The settlement notes and the customs record get one inline
        // check each, and the other forms get a dedicated method. A form that matches no branch
        // gets an empty builder back.
        StringBuilder msg = new StringBuilder();
        
        if(baseVo instanceof IndexInf) {
            specialCheckIndexInf(baseVo, msg);
        }
        
        if(baseVo instanceof JnhkInf) {
            specialCheckJnhkInf(baseVo, msg);
        }
        
        if(baseVo instanceof JwhkInf) {
            specialCheckJwhkInf(baseVo, msg);
        }
        
        if(baseVo instanceof KjfkInf) {
            // The declaration type is optional; only a non-blank value must belong to the list in
            // OtherCheckList.
            String declType = ((KjfkInf)baseVo).getDeclType();
            if (StringUtils.isNotBlank(declType) && !OtherCheckList.isDeclType(declType)) {
                msg.append("        “已报关-报关类型”填写格式不合法\r\n");
            }
        }
        
        // Only the currency field of a customs record is list-checked here.
        if(baseVo instanceof BgdInf) {
            String bz = ((BgdInf)baseVo).getBz();
            if (StringUtils.isNotBlank(bz) && !Currency.isCurrency(bz)) {
                msg.append("        “币种”填写格式不合法，或者“币种”不属于列表\r\n");
            }
        }
        
        if(baseVo instanceof JnsrInf) {
            specialCheckJnsrInf(baseVo, msg);
        }
        
        if(baseVo instanceof SwsrInf) {
            specialCheckSwsrInf(baseVo, msg);
        }
        
        if(baseVo instanceof SrqrInf) {
            specialCheckSrqrInf(baseVo, msg);
        }
        
        if(baseVo instanceof KjskInf) {
            String declType = ((KjskInf)baseVo).getDeclType();
            if (StringUtils.isNotBlank(declType) && !OtherCheckList.isDeclType(declType)) {
                msg.append("        “已报关-报关类型”填写格式不合法\r\n");
            }
        }
        
        return msg;
    }

    /**
     * Checks the shape of the enterprise's account number. A blank account, or one of ACC_PRE_LEN
     * characters or fewer, skips every check, so a five-character account passes here without any
     * message. Two layouts are accepted: accounts starting with FT, handled below, and ordinary
     * accounts whose first five characters are a bank map key and whose last three are a listed
     * currency.
     */
    private static void specialCheckIndexInf(BaseVo baseVo, StringBuilder msg) {
        String accNo = ((IndexInf)baseVo).getAccNo();
        if (StringUtils.isNotBlank(accNo) && accNo.length() > ACC_PRE_LEN) {
            //获取银行编码
            HashMap<String, String> map = new HashMap<>(Bank.getBankmapzh());
            
            // Free-trade accounts must start with one of the five listed three-letter prefixes.
            // Characters four to eight (indexes 3 to 7) must be a bank code, so for "FTN12345…"
            // the code checked is "12345". An account too short for that gives a partial code,
            // which is reported the same way.
            if (accNo.substring(0, 2).equals("FT")) {
                // substring(0, 3) stays in range because the enclosing test guarantees more than
                // five characters.
                if (!(accNo.substring(0,3).equals("FTN") || accNo.substring(0,3).equals("FTE")
                        ||accNo.substring(0,3).equals("FTI")||accNo.substring(0,3).equals("FTF")
                        ||accNo.substring(0,3).equals("FTU"))) {
                    msg.append("        请确保“交易账号/银行卡号”，自贸区账号前三位是正确的自贸区代码\r\n");
                }
                if (!map.containsKey(StringUtils.substring(accNo, 3, 8))) {
                    msg.append("        请确保“交易账号/银行卡号”，自贸区账号第四到第八位是正确的行号\r\n");
                }
            } else {
                // For an ordinary account such as 1234567890ABC, the prefix is 12345 and the
                // suffix ABC. The two are tested independently, so one bad account can add two
                // messages.
                String accNoPrefix = accNo.substring(0, ACC_PRE_LEN);
                String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
                if (!map.containsKey(accNoPrefix)) {
                    msg.append("        请确保“交易账号/银行卡号”，普通账号前 5 位是正确的行号\r\n");
                }
                
                if (!Currency.isCurrency(accNoSuffix)) {
                    msg.append("        请确保“交易账号/银行卡号”，普通账号后 3  位是正确的币种\r\n");
                }
            }
        }
    }

    /**
     * Domestic remittance rules, in order: list membership for each coded field, where blank
     * values are skipped; the account check in chkPaymenAccNo against the remittance currency; the
     * remark wording rules for advance and refund payments; agreement of both line currencies with
     * the remittance currency; the amount sum in chkAmt; and all-or-none filling of the second
     * transaction line. Each failure appends its own line, so all problems of the form are
     * reported together.
     */
    private static void specialCheckJnhkInf(BaseVo baseVo, StringBuilder msg) {
        
        String remtCy = ((JnhkInf)baseVo).getRemtCy();
        if (StringUtils.isNotBlank(remtCy) && !Currency.isCurrency(remtCy)) {
            msg.append("        “汇款币种”填写格式不合法，或者“汇款币种”不属于列表\r\n");
        }
        
        // “汇款币种” 为人民币时，账号需要是人民币账号
        String cur = ((JnhkInf)baseVo).getRemtCy();
        String accNo = ((JnhkInf)baseVo).getAccNo();
        // Payment accounts may not start with FT, unlike collection accounts; the FT rule lives in
        // chkPaymenAccNo.
        chkPaymenAccNo(msg, cur, accNo);
        
        String payType = ((JnhkInf)baseVo).getPaytype();
        if (StringUtils.isNotBlank(payType) && !(OtherCheckList.isPayType(payType))) {
            msg.append("        “本笔款项请选择”填写格式不合法，或者“本笔款项请选择”不属于列表\r\n");
        }
        
        String isref = ((JnhkInf)baseVo).getIsref();
        if (StringUtils.isNotBlank(isref)&&!(OtherCheckList.isRef(isref))){
            msg.append("        “本笔款项是否为保税货物项下付款”填写格式不合法，或者“本笔款项是否为保税货物项下付款”不属于列表\r\n");
        }
        
        String payattr = ((JnhkInf)baseVo).getPayattr();
        if (StringUtils.isNotBlank(payattr) && !(OtherCheckList.isJnhkPayAttr(payattr))) {
            msg.append("        “付汇性质”填写格式不合法，或者“付汇性质”不属于列表\r\n");
        }
        
        String country = ((JnhkInf)baseVo).getCountry();
        if (StringUtils.isNotBlank(country) && !(Country.isCountry(country))) {
            msg.append("        “收款人常驻国家（地区）名称及代码”填写格式不合法，或者“收款人常驻国家（地区）名称及代码”不属于列表\r\n");
        }
        
        String txcode = ((JnhkInf)baseVo).getTxcode();
        if (StringUtils.isNotBlank(txcode) && !TransCode.isTransCode(txcode)) {
            msg.append("        “交易编码1”填写格式不合法，或者“交易编码1”不属于列表\r\n");
        }
        
        String tc1cur = ((JnhkInf)baseVo).getTc1cur();
        if (StringUtils.isNotBlank(tc1cur) && !(Currency.isCurrency(tc1cur))) {
            msg.append("        “相应币种1”填写格式不合法，或者“相应币种1”不属于列表\r\n");
        }
        
        String txcode2 = ((JnhkInf)baseVo).getTxcode2();
        if (StringUtils.isNotBlank(txcode2) &&!(TransCode.isTransCode(txcode2))) {
            msg.append("        “交易编码2”填写格式不合法，或者“交易编码2”不属于列表\r\n");
        }
        
        String tc2cur = ((JnhkInf)baseVo).getTc2cur();
        if (StringUtils.isNotBlank(tc2cur)&&!(Currency.isCurrency(tc2cur))) {
            msg.append("        “相应币种2”填写格式不合法，或者“相应币种2”不属于列表\r\n");
        }
        
        // Currencies are compared as exact strings, and only when both sides are filled; a blank
        // line currency is never compared here.
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc1cur) && !cur.equals(tc1cur)) {
            msg.append("        相应币种1和汇款币种不一致\r\n");
        }
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc2cur) && !cur.equals(tc2cur)) {
            msg.append("        相应币种2和汇款币种不一致\r\n");
        }
        
        String transRem1 = ((JnhkInf)baseVo).getTransRem1();
        // When the payment type mentions advance payment and the first code starts with 1, the
        // first remark must also mention it. For example, a type containing 预付, code 121010 and a
        // remark without 预付 gives this message. The refund rule below needs the word in the first
        // remark whatever the code is.
        if (payType.contains("预付") && txcode.startsWith("1") && !transRem1.contains("预付")) {
            msg.append("        “本笔款项”包含“预付”且“交易编码1”是1开头时，“交易附言1”要包含“预付”字眼\r\n");
        }
        if (payType.contains("退款") && !transRem1.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言1”要包含“退款”字眼\r\n");
        }
        String transRem2 = ((JnhkInf)baseVo).getTransRem2();
        // An empty second code does not start with 1, so the advance rule for line two only fires
        // when a second code is present.
        if (payType.contains("预付") && txcode2.startsWith("1") && !transRem2.contains("预付")) {
            msg.append("        “本笔款项”包含“预付”且“交易编码2”是1开头时，“交易附言2”要包含“预付”字眼\r\n");
        }
        // For line two, the refund rule applies only when a second code is filled; the line-one
        // refund rule has no such condition.
        if (payType.contains("退款") && StringUtils.isNotEmpty(txcode2) && !transRem2.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言2”要包含“退款”字眼\r\n");
        }
        
        String amt = ((JnhkInf)baseVo).getRemtAmt();
        String tc1amt = ((JnhkInf)baseVo).getTc1amt();
        String tc2amt = ((JnhkInf)baseVo).getTc2amt();
        // Requires the two line amounts to add up to the remittance amount; see chkAmt for when
        // the sum is skipped.
        chkAmt(msg, amt, tc1amt, tc2amt);
        
        // All four second-line fields are passed, so the remark is part of the all-or-none rule.
        String vmsg = validateTc2(txcode2, tc2cur, tc2amt, transRem2);
        if (StringUtils.isNotBlank(vmsg)) {
            // validateTc2 returns bare text without indent or line ending, so both are added here.
            msg.append(SmtConst.SPACE + vmsg + SmtConst.BR);
        }
    }
    
    /**
     * Same rules as the domestic remittance except that there is no payment nature field to check.
     * The currency agreement test comes after the remark rules, which only changes the order of
     * the messages.
     */
    private static void specialCheckJwhkInf(BaseVo baseVo, StringBuilder msg) {
        
        String remtCy = ((JwhkInf)baseVo).getRemtCy();
        if (StringUtils.isNotBlank(remtCy) && !(Currency.isCurrency(remtCy))) {
            msg.append("        “汇款币种”填写格式不合法，或者“汇款币种”不属于列表\r\n");
        }
        
        // “汇款币种” 为人民币时，账号需要是人民币账号
        String cur = ((JwhkInf)baseVo).getRemtCy();
        String accNo = ((JwhkInf)baseVo).getAccNo();
        // The remittance currency is read twice, as remtCy and cur; both hold the same value, and
        // only cur drives the renminbi account rule.
        chkPaymenAccNo(msg, cur, accNo);
        
        String payType = ((JwhkInf)baseVo).getPaytype();
        if (StringUtils.isNotBlank(payType) && !(OtherCheckList.isPayType(payType))) {
            msg.append("        “本笔款项请选择”填写格式不合法，或者“本笔款项请选择”不属于列表\r\n");
        }
        
        String isref = ((JwhkInf)baseVo).getIsref();
        if (StringUtils.isNotBlank(isref) && !(OtherCheckList.isRef(isref))){
            msg.append("        “本笔款项是否为保税货物项下付款”填写格式不合法，或者“本笔款项是否为保税货物项下付款”不属于列表\r\n");
        }
        
        String country = ((JwhkInf)baseVo).getCountry();
        if (StringUtils.isNotBlank(country) && !(Country.isCountry(country))) {
            msg.append("        “收款人常驻国家（地区）名称及代码”填写格式不合法，或者“收款人常驻国家（地区）名称及代码”不属于列表\r\n");
        }
        
        String txcode = ((JwhkInf)baseVo).getTxcode();
        if (StringUtils.isNotBlank(txcode) && !TransCode.isTransCode(txcode)) {
            msg.append("        “交易编码1”填写格式不合法，或者“交易编码1”不属于列表\r\n");
        }
        
        String tc1cur = ((JwhkInf)baseVo).getTc1cur();
        if (StringUtils.isNotBlank(tc1cur) && !(Currency.isCurrency(tc1cur))) {
            msg.append("        “相应币种1”填写格式不合法，或者“相应币种1”不属于列表\r\n");
        }
        
        String txcode2 = ((JwhkInf)baseVo).getTxcode2();
        if (StringUtils.isNotBlank(txcode2) && !(TransCode.isTransCode(txcode2))) {
            msg.append("        “交易编码2”填写格式不合法，或者“交易编码2”不属于列表\r\n");
        }
        
        String tc2cur = ((JwhkInf)baseVo).getTc2cur();
        if (StringUtils.isNotBlank(tc2cur) && !Currency.isCurrency(tc2cur)) {
            msg.append("        “相应币种2”填写格式不合法，或者“相应币种2”不属于列表\r\n");
        }
        
        String transRem1 = ((JwhkInf)baseVo).getTransRem1();
        if (payType.contains("预付") && txcode.startsWith("1") && !transRem1.contains("预付")) {
            msg.append("        “本笔款项”包含“预付”且“交易编码1”是1开头时，“交易附言1”要包含“预付”字眼\r\n");
        }
        if (payType.contains("退款") && !transRem1.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言1”要包含“退款”字眼\r\n");
        }
        String transRem2 = ((JwhkInf)baseVo).getTransRem2();
        if (payType.contains("预付") &&txcode2.startsWith("1") &&!transRem2.contains("预付")) {
            msg.append("        “本笔款项”包含“预付”且“交易编码2”是1开头时，“交易附言2”要包含“预付”字眼\r\n");
        }
        if (payType.contains("退款") && StringUtils.isNotEmpty(txcode2) && !transRem2.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言2”要包含“退款”字眼\r\n");
        }
        
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc1cur) && !cur.equals(tc1cur)) {
            msg.append("        相应币种1和汇款币种不一致\r\n");
        }
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc2cur)&&!cur.equals(tc2cur)) {
            msg.append("        相应币种2和汇款币种不一致\r\n");
        }
        
        String amt = ((JwhkInf)baseVo).getRemtAmt();
        String tc1amt = ((JwhkInf)baseVo).getTc1amt();
        String tc2amt = ((JwhkInf)baseVo).getTc2amt();
        chkAmt(msg, amt, tc1amt, tc2amt);
        
        String vmsg = validateTc2(txcode2, tc2cur, tc2amt, transRem2);
        if (StringUtils.isNotBlank(vmsg)) {
            msg.append(SmtConst.SPACE + vmsg + SmtConst.BR);
        }
    }

    /**
     * Domestic income declaration rules. The account goes through chkCollectionAccNo, which
     * accepts FT accounts. The payment type answers whether the money is an advance receipt. The
     * remark rule fires when that answer contains 是 and the code starts with 1. Unlike the payment
     * forms, there is no refund rule.
     */
    private static void specialCheckJnsrInf(BaseVo baseVo, StringBuilder msg) {

        String txccy = ((JnsrInf)baseVo).getTxccy();
        if(StringUtils.isNotBlank(txccy) && !(Currency.isCurrency(txccy))){
            msg.append("        “收入款币种”填写格式不合法，或者“收入款币种”不属于列表\r\n");
        }
        
        String method = ((JnsrInf)baseVo).getMethod();
        if (StringUtils.isNotBlank(method) && !(OtherCheckList.isMethod(method))) {
            msg.append("        “结算方式”填写格式不合法，或者“结算方式”不属于列表\r\n");
        }
        
        // “收入款币种” 为人民币时，账号需要是人民币账号
        String cur = ((JnsrInf)baseVo).getTxccy();
        String accNo = ((JnsrInf)baseVo).getAccNo();
        // Collection accounts use the collection check, which also validates FT accounts instead
        // of rejecting them.
        chkCollectionAccNo(msg, cur, accNo);
        
        String inchargeccy = ((JnsrInf)baseVo).getInchargeccy();
        if (StringUtils.isNotBlank(inchargeccy) && !(Currency.isCurrency(inchargeccy))) {
            msg.append("        “国内银行扣费币种”填写格式不合法，或者“国内银行扣费币种”不属于列表\r\n");
        }
        
        String payattr = ((JnsrInf)baseVo).getPayattr();
        if(StringUtils.isNotBlank(payattr) && !(OtherCheckList.isJnsrPayAttr(payattr))){
            msg.append("        “境内收入类型”填写格式不合法，或者“境内收入类型”不属于列表\r\n");
        }
                
        String isref = ((JnsrInf)baseVo).getIsref();
        if (StringUtils.isNotBlank(isref) && !(OtherCheckList.isRef(isref))){
            msg.append("        “本笔款项是否保税货物项下收入”填写格式不合法，或者“本笔款项是否保税货物项下收入”不属于列表\r\n");
        }
        
        String paytype = ((JnsrInf)baseVo).getPaytype();
        if (StringUtils.isNotBlank(paytype) && !(OtherCheckList.isJnsrPayType(paytype))) {
            msg.append("        “本笔款项是否为预收款”填写格式不合法，或者“本笔款项是否为预收款”不属于列表\r\n");
        }
        
        String txcode = ((JnsrInf)baseVo).getTxcode();
        if (StringUtils.isNotBlank(txcode) && !TransCode.isTransCode(txcode)) {
            msg.append("        “交易编码1”填写格式不合法，或者“交易编码1”不属于列表\r\n");
        }
        
        String tc1cur = ((JnsrInf)baseVo).getTc1cur();
        if (StringUtils.isNotBlank(tc1cur) && !(Currency.isCurrency(tc1cur))) {
            msg.append("“相应币种1”填写格式不合法，或者“相应币种1”不属于列表\r\n");
        }
        
        String txcode2 = ((JnsrInf)baseVo).getTxcode2();
        if (StringUtils.isNotBlank(txcode2) && !TransCode.isTransCode(txcode2)) {
            msg.append("        “交易编码2”填写格式不合法，或者“交易编码2”不属于列表\r\n");
        }
        
        String tc2cur = ((JnsrInf)baseVo).getTc2cur();
        if (StringUtils.isNotBlank(tc2cur) && !(Currency.isCurrency(tc2cur))) {
            msg.append("        “相应币种2”填写格式不合法，或者“相应币种2”不属于列表\r\n");
        }
        
        // 本笔款项是预收款时，交易附言需包含“预收”
        String txrem = ((JnsrInf)baseVo).getTxrem();
        if (paytype.contains("是") && txcode.startsWith("1") && !txrem.contains("预收")) {
            msg.append("        “本笔款项”是预收款且“交易编码1”是1开头时，“交易附言1”要包含“预收”字眼\r\n");
        }
        String tx2rem = ((JnsrInf)baseVo).getTx2rem();
        // As on the payment forms, an empty second code never starts with 1, so this rule needs a
        // second code to fire.
        if (paytype.contains("是") && txcode2.startsWith("1") && !tx2rem.contains("预收")) {
            msg.append("        “本笔款项”是预收款且“交易编码2”是1开头时，“交易附言2”要包含“预收”字眼\r\n");
        }
        
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc1cur) && !cur.equals(tc1cur)) {
            msg.append("        相应币种1和汇款币种不一致\r\n");
        }
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc2cur) && !cur.equals(tc2cur)) {
            msg.append("        相应币种2和汇款币种不一致\r\n");
        }
        
        String amt = ((JnsrInf)baseVo).getTxamt();
        String tc1amt = ((JnsrInf)baseVo).getTc1amt();
        String tc2amt = ((JnsrInf)baseVo).getTc2amt();
        // The income amount field plays the role of the remittance amount in the sum check.
        chkAmt(msg, amt, tc1amt, tc2amt);
        
        String vmsg = validateTc2(txcode2, tc2cur, tc2amt, tx2rem);
        if (StringUtils.isNotBlank(vmsg)) {
            msg.append(SmtConst.SPACE + vmsg + SmtConst.BR);
        }
    }
    
    /**
     * Foreign-related income declaration rules. They match the domestic declaration, plus checks
     * on the foreign bank charge currency and the payer country. The payment type can name an
     * advance receipt or a refund, and each line gets both remark rules, as on the payment forms.
     */
    private static void specialCheckSwsrInf(BaseVo baseVo, StringBuilder msg) {

        String txccy = ((SwsrInf)baseVo).getTxccy();
        if(StringUtils.isNotBlank(txccy) && !(Currency.isCurrency(txccy))){
            msg.append("        “收入款币种”填写格式不合法，或者“收入款币种”不属于列表\r\n");
        }
        
        String method = ((SwsrInf)baseVo).getMethod();
        if (StringUtils.isNotBlank(method)&& !(OtherCheckList.isMethod(method))) {
            msg.append("        “结算方式”填写格式不合法，或者“结算方式”不属于列表\r\n");
        }
        
        // “收入款币种” 为人民币时，账号需要是人民币账号
        String cur = ((SwsrInf)baseVo).getTxccy();
        String accNo = ((SwsrInf)baseVo).getAccNo();
        chkCollectionAccNo(msg, cur, accNo);
        
        String inchargeccy = ((SwsrInf)baseVo).getInchargeccy();
        if (StringUtils.isNotBlank(inchargeccy) && !(Currency.isCurrency(inchargeccy))) {
            msg.append("        “国内银行扣费币种”填写格式不合法，或者“国内银行扣费币种”不属于列表\r\n");
        }
        
        String outchargeccy = ((SwsrInf)baseVo).getOutchargeccy();
        if (StringUtils.isNotBlank(outchargeccy) && !(Currency.isCurrency(outchargeccy))) {
            msg.append("        “代国外银行扣费币种”填写格式不合法，或者“代国外银行扣费币种”不属于列表\r\n");
        }

        String country = ((SwsrInf)baseVo).getCountry();
        if (StringUtils.isNotBlank(country) && !(Country.isCountry(country))) {
            msg.append("        “付款人常驻国家（地区）代码”填写格式不合法，或者“付款人常驻国家（地区）代码”不属于列表\r\n");
        }
        
        String isref = ((SwsrInf)baseVo).getIsref();
        if (StringUtils.isNotBlank(isref) && !OtherCheckList.isRef(isref)) {
            msg.append("        “本笔款项是否保税货物项下收入”填写格式不合法，或者“本笔款项是否保税货物项下收入”不属于列表\r\n");
        }
        
        String paytype = ((SwsrInf)baseVo).getPaytype();
        if (StringUtils.isNotBlank(paytype) && !OtherCheckList.isSwsrPayType(paytype)) {
            msg.append("        “如果本笔款项为预收款或退款，请选择”填写格式不合法，或者“如果本笔款项为预收款或退款，请选择”不属于列表\r\n");
        }
        
        String payattr = ((SwsrInf)baseVo).getPayattr();
        if(StringUtils.isNotBlank(payattr) && !OtherCheckList.isSwsrPayAttr(payattr)){
            msg.append("        “收入类型”填写格式不合法，或者“收入类型”不属于列表\r\n");
        }
        
        String txcode = ((SwsrInf)baseVo).getTxcode();
        if (StringUtils.isNotBlank(txcode) && !TransCode.isTransCode(txcode)) {
            msg.append("        “交易编码1”填写格式不合法，或者“交易编码1”不属于列表\r\n");
        }
        
        String tc1cur = ((SwsrInf)baseVo).getTc1cur();
        if (StringUtils.isNotBlank(tc1cur) && !(Currency.isCurrency(tc1cur))) {
            msg.append("        “相应币种1”填写格式不合法，或者“相应币种1”不属于列表\r\n");
        }
        
        String txcode2 = ((SwsrInf)baseVo).getTxcode2();
        if (StringUtils.isNotBlank(txcode2) && !TransCode.isTransCode(txcode2)) {
            msg.append("        “交易编码2”填写格式不合法，或者“交易编码2”不属于列表\r\n");
        }
        
        String tc2cur = ((SwsrInf)baseVo).getTc2cur();
        if (StringUtils.isNotBlank(tc2cur) && !(Currency.isCurrency(tc2cur))) {
            msg.append("        “相应币种2”填写格式不合法，或者“相应币种2”不属于列表\r\n");
        }
        
        String txrem = ((SwsrInf)baseVo).getTxrem();
        // The advance wording here is 预收, matched against the payment type and the first remark.
        if (paytype.contains("预收") && txcode.startsWith("1") && !txrem.contains("预收")) {
            msg.append("        “本笔款项”包含“预收”且“交易编码1”是1开头时，“交易附言1”要包含“预收”字眼\r\n");
        }
        
        if (paytype.contains("退款") && !txrem.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言1”要包含“退款”字眼\r\n");
        }
        
        String tx2rem = ((SwsrInf)baseVo).getTx2rem();
        if (paytype.contains("预收") && txcode2.startsWith("1") && !tx2rem.contains("预收")) {
            msg.append("        “本笔款项”包含“预收”且“交易编码2”是1开头时，“交易附言2”要包含“预收”字眼\r\n");
        }
        
        // The line-two refund rule again needs a filled second code, matching the payment forms.
        if (paytype.contains("退款") && StringUtils.isNotEmpty(txcode2) && !tx2rem.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言2”要包含“退款”字眼\r\n");
        }
        
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc1cur) && !cur.equals(tc1cur)) {
            msg.append("        相应币种1和汇款币种不一致\r\n");
        }
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc2cur) && !cur.equals(tc2cur)) {
            msg.append("        相应币种2和汇款币种不一致\r\n");
        }
        
        String amt = ((SwsrInf)baseVo).getTxamt();
        String tc1amt = ((SwsrInf)baseVo).getTc1amt();
        String tc2amt = ((SwsrInf)baseVo).getTc2amt();
        chkAmt(msg, amt, tc1amt, tc2amt);
        
        String vmsg = validateTc2(txcode2, tc2cur, tc2amt, tx2rem);
        if (StringUtils.isNotBlank(vmsg)) {
            msg.append(SmtConst.SPACE + vmsg + SmtConst.BR);
        }
    }
    
    /**
     * Income nature confirmation rules: the same set as the foreign-related declaration without
     * the two charge currencies, using its own lists for income type and payment type.
     */
    private static void specialCheckSrqrInf(BaseVo baseVo, StringBuilder msg) {

        String method = ((SrqrInf)baseVo).getMethod();
        if (StringUtils.isNotBlank(method)&&!(OtherCheckList.isMethod(method))) {
            msg.append("        “结算方式”填写格式不合法，或者“结算方式”不属于列表\r\n");
        }
        
        String txccy = ((SrqrInf)baseVo).getTxccy();
        if(StringUtils.isNotBlank(txccy) && !(Currency.isCurrency(txccy))){
            msg.append("        “收入款币种”填写格式不合法，或者“收入款币种”不属于列表\r\n");
        }
        
        // “收入款币种” 为人民币时，账号需要是人民币账号
        String cur = ((SrqrInf)baseVo).getTxccy();
        String accNo = ((SrqrInf)baseVo).getAccNo();
        // The account rule depends on the income currency, as for the other collection forms.
        chkCollectionAccNo(msg, cur, accNo);
        
        String country = ((SrqrInf)baseVo).getCountry();
        if (StringUtils.isNotBlank(country)&& !(Country.isCountry(country))) {
            msg.append("        “付款人常驻国家（地区）代码”填写格式不合法，或者“付款人常驻国家（地区）代码”不属于列表\r\n");
        }
        
        String isref = ((SrqrInf)baseVo).getIsref();
        if (StringUtils.isNotBlank(isref) && !(OtherCheckList.isRef(isref))) {
            msg.append("        “本笔款项是否保税货物项下收入”填写格式不合法，或者“本笔款项是否保税货物项下收入”不属于列表\r\n");
        }
        
        String payattr = ((SrqrInf)baseVo).getPayattr();
        if (StringUtils.isNotBlank(payattr) && !(OtherCheckList.isSrqrPayAttr(payattr))) {
            msg.append("        “收入类型”填写格式不合法，或者“收入类型”不属于列表\r\n");
        }
        
        String paytype = ((SrqrInf)baseVo).getPaytype();
        if (StringUtils.isNotBlank(paytype) && !(OtherCheckList.isSrqrPayType(paytype))) {
            msg.append("        “如果本笔款项为预收货款或退款，请选择”填写格式不合法，或者“如果本笔款项为预收货款或退款，请选择”不属于列表\r\n");
        }
        
        String txcode = ((SrqrInf)baseVo).getTxcode();
        if (StringUtils.isNotBlank(txcode) && !(TransCode.isTransCode(txcode))) {
            msg.append("        “交易编码1”填写格式不合法，或者“交易编码1”不属于列表\r\n");
        }
        
        String tc1cur = ((SrqrInf)baseVo).getTc1cur();
        if (StringUtils.isNotBlank(tc1cur) && !(Currency.isCurrency(tc1cur))) {
            msg.append("        “相应币种1”填写格式不合法，或者“相应币种1”不属于列表\r\n");
        }
        
        String txcode2 = ((SrqrInf)baseVo).getTxcode2();
        if (StringUtils.isNotBlank(txcode2) && !TransCode.isTransCode(txcode2)) {
            msg.append("        “交易编码2”填写格式不合法，或者“交易编码2”不属于列表\r\n");
        }
        
        String tc2cur = ((SrqrInf)baseVo).getTc2cur();
        if (StringUtils.isNotBlank(tc2cur) && !(Currency.isCurrency(tc2cur))) {
            msg.append("        “相应币种2”填写格式不合法，或者“相应币种2”不属于列表\r\n");
        }
        
        String txrem = ((SrqrInf)baseVo).getTxrem();
        if (paytype.contains("预收") && txcode.startsWith("1") && !txrem.contains("预收")) {
            msg.append("        “本笔款项”包含“预收”且“交易编码1”是1开头时，“交易附言1”要包含“预收”字眼\r\n");
        }
        if (paytype.contains("退款") && !txrem.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言1”要包含“退款”字眼\r\n");
        }
        
        String tx2rem = ((SrqrInf)baseVo).getTx2rem();
        if (paytype.contains("预收") && txcode2.startsWith("1") && !tx2rem.contains("预收")) {
            msg.append("        “本笔款项”包含“预收”且“交易编码2”是1开头时，“交易附言2”要包含“预收”字眼\r\n");
        }
        if (paytype.contains("退款") && StringUtils.isNotEmpty(txcode2) && !tx2rem.contains("退款")) {
            msg.append("        “本笔款项”包含“退款”时，“交易附言2”要包含“退款”字眼\r\n");
        }
        
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc1cur) && !cur.equals(tc1cur)) {
            msg.append("        相应币种1和汇款币种不一致\r\n");
        }
        if (StringUtils.isNotBlank(cur) && StringUtils.isNotBlank(tc2cur) && !cur.equals(tc2cur)) {
            msg.append("        相应币种2和汇款币种不一致\r\n");
        }
        
        String amt = ((SrqrInf)baseVo).getTxamt();
        String tc1amt = ((SrqrInf)baseVo).getTc1amt();
        String tc2amt = ((SrqrInf)baseVo).getTc2amt();
        chkAmt(msg, amt, tc1amt, tc2amt);
        
        String vmsg = validateTc2(txcode2, tc2cur, tc2amt, tx2rem);
        if (StringUtils.isNotBlank(vmsg)) {
            msg.append(SmtConst.SPACE + vmsg + SmtConst.BR);
        }
    }
    
    /**
     * 根据往账表单的账号，反查对应的企业信息，并校验相关表单之间的账号一致性
     */
    private static IndexInf reverseIndexInf(Map<String, IndexInf> indexMap, JnhkInf jnhkInf, JwhkInf jwhkInf,
            List<BgdInf> bgds,List<DzswInf> dzsws, StringBuilder paymentChkMsg){
        
        // Picks the lookup source by which remittance form is present. With exactly one remittance
        // form, its account decides, and customs and tax records are only compared with it. With
        // neither, customs records alone, tax records alone, or both together supply the account.
        // With both remittance forms, no branch runs and null is returned; the conflict was
        // reported by the caller. With no forms at all, null is returned without a message.
        IndexInf indexInf = null;
        
        if (jnhkInf != null && jwhkInf == null) {
            indexInf = reverseByJnhkInf(indexMap, jnhkInf, bgds, dzsws, paymentChkMsg);
        }
        
        if (jwhkInf != null && jnhkInf == null) {
            indexInf = reverseByJwhkInf(indexMap, jwhkInf, bgds, dzsws, paymentChkMsg);
        }
        
        if (jwhkInf == null && jnhkInf == null) {
            // The three cases below exclude each other, so at most one helper sets indexInf.
            boolean bgdIsNotEmpty = bgds != null && !bgds.isEmpty();
            boolean dzswIsEmpty = dzsws == null || dzsws.isEmpty();
            if (bgdIsNotEmpty && dzswIsEmpty) {
                // indexInf is still null here; each helper returns it unchanged when it finds an
                // error.
                indexInf = reverseByBgds(indexMap, bgds, paymentChkMsg, indexInf);
            }
            
            boolean dzswIsNotEmpty = dzsws != null && !dzsws.isEmpty();
            boolean bgdIsEmpty = bgds == null || bgds.isEmpty();
            if (dzswIsNotEmpty && bgdIsEmpty) {
                indexInf = resverseByDzsws(indexMap, dzsws, paymentChkMsg, indexInf);
            }

            if (bgds != null && !bgds.isEmpty() && dzsws != null && !dzsws.isEmpty()) {
                indexInf = reverseByBgdsAndDzsws(indexMap, bgds, dzsws, paymentChkMsg, indexInf);
            }
        }
        
        return indexInf;
    }

    private static IndexInf reverseByBgdsAndDzsws(Map<String, IndexInf> indexMap, List<BgdInf> bgds,
            List<DzswInf> dzsws, StringBuilder paymentChkMsg, IndexInf indexInf) {
        
        // Requires every customs record and every tax record to carry an account, all customs
        // accounts to share one value, all tax accounts to share one value, and the two values to
        // match. hasError is shared by both loops, so after a customs problem the tax loop
        // examines only its first record before breaking. The enterprise is looked up only when no
        // error was found.
        boolean hasError = false;
        Set<String> bgdAccSet = new HashSet<>();
        for (BgdInf bgd : bgds) {
            if (StringUtils.isEmpty(bgd.getAccNo())) {
                hasError = true;
                paymentChkMsg.append("        “报关单列表”单独出现,则账号必须填写。\r\n");
            }
            
            if (StringUtils.isNotEmpty(bgd.getAccNo())) {
                    bgdAccSet.add(bgd.getAccNo());
            }
            // Checked after each addition, so with accounts A, A, B the third record raises the
            // message and stops the loop.
            if (bgdAccSet.size() > 1) { // 已经出现多个账号
                hasError = true;
                paymentChkMsg.append("        “报关单列表”同一个客户参考号对应的多条记录，自身账号不一致。"
                        + "若填写了账号，请保证账号一致。\r\n");
            }
            if (hasError) {
                break;
            }
        }
        
        Set<String> dzswSet = new HashSet<>();
        for (DzswInf dzsw : dzsws) {
            if (StringUtils.isEmpty(dzsw.getAccNo())) {
                hasError = true;
                paymentChkMsg.append("        “电子税务备案”单独出现,则账号必须填写。\r\n");
            }
            if (StringUtils.isNotEmpty(dzsw.getAccNo())) {
                dzswSet.add(dzsw.getAccNo());
            }
            // The same size test as for customs records, applied to the tax accounts.
            if (dzswSet.size() > 1) { // 已经出现多个账号
                hasError = true;
                paymentChkMsg.append("        “电子税务备案”同一个客户参考号对应的多条记录，自身账号不一致。"
                        + "若填写了账号，请保证账号一致。\r\n");
            }
            if (hasError) {
                break;
            }
        }
        
        // 同时出现的情况
        if (bgdAccSet.size() == 1 && dzswSet.size() == 1) {
            // Each set holds exactly one account here, so each iterator yields it and the
            // empty-string defaults are replaced.
            Iterator<String> iBgdAcc = bgdAccSet.iterator();
            Iterator<String> iDzswAcc = dzswSet.iterator();
            String bgdAcc = "";
            if (iBgdAcc.hasNext()) {
                bgdAcc = iBgdAcc.next();
            }
            String dzswAcc = "";
            if (iDzswAcc.hasNext()) {
                dzswAcc = iDzswAcc.next();
            }
            // The loops test emptiness, not blankness, so a whitespace-only account can be in a
            // set; such a value skips this comparison.
            boolean notEmptyBgdAndDzsw = StringUtils.isNotBlank(bgdAcc) && StringUtils.isNotBlank(dzswAcc);
            if (notEmptyBgdAndDzsw && !bgdAcc.equals(dzswAcc)) {
                hasError = true;
                paymentChkMsg.append(
                        "        “电子税务备案”,“报关单列表”，同时单独出现，且是同一个客户参考号对应的记录，账号不一致。"
                        + "若填写了账号，请保证账号一致。\r\n");
            }
        }
        
        if (!hasError) {
            // Without an error, every tax record has the same non-empty account, so the first
            // record stands for all of them.
            indexInf = indexMap.get(dzsws.get(0).getAccNo());
            if (indexInf == null) {
                paymentChkMsg.append(
                        "        “电子税务备案”,“报关单列表”，对应的账号，无法匹配对应的企业信息。\r\n");
            }
        }
        
        return indexInf;
    }

    private static IndexInf resverseByDzsws(Map<String, IndexInf> indexMap, List<DzswInf> dzsws,
            StringBuilder paymentChkMsg, IndexInf indexInf) {
        
        // Handles tax records present without customs records or a remittance form: every record
        // needs an account, and all accounts must be equal. For accounts A and an empty one, the
        // second record adds the missing-account message and stops the loop, so no lookup follows.
        // With A, A the lookup uses A.
        boolean hasError = false;
        Set<String> dzswSet = new HashSet<>();
        for (DzswInf dzsw : dzsws) {
            if (StringUtils.isEmpty(dzsw.getAccNo())) {
                hasError = true;
                paymentChkMsg.append("        “电子税务备案”单独出现，则账号必须填写。\r\n");
            }
            if (StringUtils.isNotEmpty(dzsw.getAccNo())) {
                dzswSet.add(dzsw.getAccNo());
            }
            if (dzswSet.size() > 1) { // 已经出现多个账号
                hasError = true;
                paymentChkMsg.append("        “电子税务备案”同一个客户参考号对应的多条记录，自身账号不一致。"
                        + "若填写了账号，请保证账号一致。\r\n");
            }
            if (hasError) {
                break;
            }
        }
        
        if (!hasError) {
            indexInf = indexMap.get(dzsws.get(0).getAccNo());
            if (indexInf == null) {
                paymentChkMsg.append("        “电子税务备案”，对应的账号，无法匹配对应的企业信息。\r\n");
            }
        }
        
        return indexInf;
    }

    private static IndexInf reverseByBgds(Map<String, IndexInf> indexMap, List<BgdInf> bgds,
            StringBuilder paymentChkMsg, IndexInf indexInf) {
        
        // Customs counterpart of resverseByDzsws, with the same rules and early exit. On success,
        // the first record's account, shared by all records, selects the enterprise.
        boolean hasError = false;
        Set<String> bgdAccSet = new HashSet<>();
        for (BgdInf bgd : bgds) {
            if (StringUtils.isEmpty(bgd.getAccNo())) {
                hasError = true;
                paymentChkMsg.append("        “报关单列表”单独出现，则账号必须填写。\r\n");
            }
            if (StringUtils.isNotEmpty(bgd.getAccNo())) {
                bgdAccSet.add(bgd.getAccNo());
            }
            if (bgdAccSet.size() > 1) { // 已经出现多个账号
                hasError = true;
                paymentChkMsg.append("        “报关单列表”同一个客户参考号对应的多条记录，自身账号不一致。"
                        + "若填写了账号，请保证账号一致。\r\n");
            }
            if (hasError) {
                break;
            }
        }

        if (!hasError) {
            indexInf = indexMap.get(bgds.get(0).getAccNo());
            if (indexInf == null) {
                paymentChkMsg.append("        “报关单列表”对应的账号，无法匹配对应的企业信息。\r\n");
            }
        }
        return indexInf;
    }

    private static IndexInf reverseByJwhkInf(Map<String, IndexInf> indexMap, JwhkInf jwhkInf,
            List<BgdInf> bgds,List<DzswInf> dzsws, StringBuilder paymentChkMsg){
        
        // The overseas remittance's account selects the enterprise. A miss is reported, but the
        // consistency checks still run. A linked customs or tax record conflicts only when its
        // customer reference equals the remittance's and its account is filled and different;
        // records with no account are accepted. Each list reports at most one conflict.
        IndexInf indexInf = indexMap.get(jwhkInf.getAccNo());
        if (indexInf == null) {
            paymentChkMsg.append("        “境外汇款申请书”，对应的账号，无法匹配对应的企业信息。\r\n");
        }
        
        if (bgds != null && !bgds.isEmpty()) {
            // 另外两份表单，跟境外汇款申请书账号不同的校验
            for (BgdInf bgd : bgds) {
                // 客户参考号相同，且，（报关单账号不为空，报关单账号与境外汇款申请书不同），则是不合法的
                boolean eqCusRef = bgd.getCustRefNo().equals(jwhkInf.getCustRefNo());
                boolean notEmptyAccNo = StringUtils.isNotEmpty(bgd.getAccNo());
                boolean notEqualJw = notEmptyAccNo && !bgd.getAccNo().equals(jwhkInf.getAccNo());
                if (eqCusRef && notEmptyAccNo && notEqualJw) {
                    paymentChkMsg.append("        “报关单列表”同一个客户参考号对应的记录，"
                            + "与相关联的表单填写的账号不一致。"
                            + "若填写了账号，请保证账号一致。\r\n");
                    break;
                }
            }
        }
        
        if (dzsws != null && !dzsws.isEmpty()) {
            for (DzswInf dzsw : dzsws) {
                // 客户参考号相同，且，（电子税务备案账号不为空，电子税务备案账号与境外汇款申请书不同），则是不合法的
                boolean eqCusRef = dzsw.getCustRefNo().equals(jwhkInf.getCustRefNo());
                boolean notEmptyAccNo = StringUtils.isNotEmpty(dzsw.getAccNo());
                boolean notEqualJw = notEmptyAccNo && !dzsw.getAccNo().equals(jwhkInf.getAccNo());
                if (eqCusRef && notEmptyAccNo && notEqualJw) {
                    paymentChkMsg.append("        “电子税务备案”同一个客户参考号对应的记录，"
                            + "与相关联的表单填写的账号不一致。"
                            + "若填写了账号，请保证账号一致。\r\n");
                    break;
                }
            }
        }
        return indexInf;
    }

    private static IndexInf reverseByJnhkInf(Map<String, IndexInf> indexMap, JnhkInf jnhkInf,
            List<BgdInf> bgds,List<DzswInf> dzsws, StringBuilder paymentChkMsg) {
        
        // Mirror of reverseByJwhkInf for the domestic remittance; the conflict rules and messages
        // are the same, and only the form name in the lookup failure differs.
        IndexInf indexInf = indexMap.get(jnhkInf.getAccNo());
        if (indexInf == null) {
            paymentChkMsg.append("        “境内汇款申请书”，对应的账号，无法匹配对应的企业信息。\r\n");
        }
        
        if (bgds != null && !bgds.isEmpty()) {
            // 另外两份表单，跟境内汇款申请书账号不同的校验
            for (BgdInf bgd : bgds) {
                // 客户参考号相同，且，（报关单账号不为空，报关单账号与境内汇款申请书不同），则是不合法的
                boolean eqCusRef = bgd.getCustRefNo().equals(jnhkInf.getCustRefNo());
                boolean notEmptyAccNo = StringUtils.isNotEmpty(bgd.getAccNo());
                boolean notEqualJn = notEmptyAccNo && !bgd.getAccNo().equals(jnhkInf.getAccNo());
                if (eqCusRef && notEmptyAccNo && notEqualJn) {
                    paymentChkMsg.append("        “报关单列表”同一个客户参考号对应的记录，"
                            + "与相关联的表单填写的账号不一致。"
                            + "若填写了账号，请保证账号一致。\r\n");
                    break;
                }
            }
        }
        
        if (dzsws != null && !dzsws.isEmpty()) {
            for (DzswInf dzsw : dzsws) {
                // 客户参考号相同，且，（电子税务备案账号不为空，电子税务备案账号与境内汇款申请书不同），则是不合法的
                boolean eqCusRef = dzsw.getCustRefNo().equals(jnhkInf.getCustRefNo());
                boolean notEmptyAccNo = StringUtils.isNotEmpty(dzsw.getAccNo());
                boolean notEqualJn = notEmptyAccNo && !dzsw.getAccNo().equals(jnhkInf.getAccNo());
                if (eqCusRef && notEmptyAccNo && notEqualJn) {
                    paymentChkMsg.append("        “电子税务备案”同一个客户参考号对应的记录，"
                            + "与相关联的表单填写的账号不一致。"
                            + "若填写了账号，请保证账号一致。\r\n");
                    break;
                }
            }
        }
        
        return indexInf;
    }

    /**
     * 根据来账表单的账号，反查对应的企业信息，并校验相关表单之间的账号一致性
     */
    private static IndexInf reverseIndexInf(Map<String, IndexInf> indexMap, JnsrInf jnsrInf,
            SwsrInf swsrInf, SrqrInf srqrInf, StringBuilder collectionChkMsg) {

        // The blocks run in order, and a later block overwrites indexInf. With a domestic
        // declaration and a confirmation but no foreign-related declaration, the confirmation's
        // account decides. With both declarations present, only the confirmation can supply an
        // enterprise.
        IndexInf indexInf = null;
        
        if (jnsrInf != null && swsrInf == null) {
            indexInf = indexMap.get(jnsrInf.getAccNo());
            if (indexInf == null) {
                collectionChkMsg.append("        “境内收入申报单”， 对应的账号，无法匹配对应的企业信息。\r\n");
            }
        }
        
        if (swsrInf != null && jnsrInf == null) {
            indexInf = indexMap.get(swsrInf.getAccNo());
            if (indexInf == null) {
                collectionChkMsg.append("        “涉外收入申报单”，对应的账号，无法匹配对应的企业信息。\r\n");
            }
        }
        
        // When the foreign-related declaration and the confirmation disagree on the account, the
        // mismatch is reported. If there is no domestic declaration, the foreign-related lookup
        // above stays as the result.
        if(srqrInf != null && swsrInf != null){
            if (!srqrInf.getAccNo().equals(swsrInf.getAccNo())) {
                collectionChkMsg.append(
                        "        同一个银行行内流水号对应的，“涉外收入申报单”，“收入性质确认单”，交易账号应该一致。\r\n");
            }else {
                indexInf = indexMap.get(srqrInf.getAccNo());
                if (indexInf == null) {
                    collectionChkMsg.append("        “收入性质确认单”，对应的账号，无法匹配对应的企业信息。\r\n");
                }
            }
        }
        
        // A confirmation without the foreign-related declaration: its account decides and replaces
        // any domestic-declaration lookup made above.
        if (srqrInf != null && swsrInf == null) {
            indexInf = indexMap.get(srqrInf.getAccNo());
            if (indexInf == null) {
                collectionChkMsg.append("        “收入性质确认单”，对应的账号，无法匹配对应的企业信息。\r\n");
            }
        }
        
        return indexInf;
    }

    /**
     * Payment-side account check. Blank accounts and accounts of five characters or fewer are
     * skipped. FT accounts are refused outright, so their bank code and currency are never
     * examined. Otherwise the first five characters must be a bank map key and the last three a
     * listed currency. When the remittance currency equals SmtConst.CNY the suffix must equal it
     * too, so an account ending in USD with that currency adds the last message.
     */
    private static void chkPaymenAccNo(StringBuilder msg, String cur, String accNo) {
        if (StringUtils.isNotBlank(accNo) && accNo.length() > ACC_PRE_LEN) {
            if (accNo.substring(0, 2).equals("FT")) {
                msg.append("        “交易账号/银行卡号”不支持使用FT开头的账号\r\n");
            } else {
                String accNoPrefix = accNo.substring(0, ACC_PRE_LEN);
                String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
                //获取银行编码
                HashMap<String, String> map = new HashMap<>(Bank.getBankmapzh());
                if (!map.containsKey(accNoPrefix)) {
                    msg.append("        请确保“交易账号/银行卡号”，前 5 位是正确的行号\r\n");
                }
                
                if (!Currency.isCurrency(accNoSuffix)) {
                    msg.append("        请确保“交易账号/银行卡号”，后 3  位是正确的币种\r\n");
                }
                
                // Only the renminbi case is tied to the account; any other remittance currency may
                // use an account of any listed currency.
                if (SmtConst.CNY.equals(cur) && !SmtConst.CNY.equals(accNoSuffix)) {
                    msg.append("        “汇款币种”是人民币时，请确保“交易账号/银行卡号”是人民币账号\r\n");
                }
            }
        }
    }
    
    /**
     * Collection-side account check. Like specialCheckIndexInf, it accepts FT accounts that have a
     * listed prefix and a bank code in characters four to eight, and it checks ordinary accounts
     * by prefix and suffix. The renminbi rule applies only to ordinary accounts; an FT account is
     * never compared with the income currency.
     */
    private static void chkCollectionAccNo(StringBuilder msg, String cur, String accNo) {
        if (StringUtils.isNotBlank(accNo) && accNo.length() > ACC_PRE_LEN) {
            //获取银行编码
            HashMap<String, String> map = new HashMap<>(Bank.getBankmapzh());
            if (accNo.substring(0, 2).equals("FT")) {
                if(!(accNo.substring(0,3).equals("FTN") || accNo.substring(0,3).equals("FTE")
                        ||accNo.substring(0,3).equals("FTI")||accNo.substring(0,3).equals("FTF")
                        ||accNo.substring(0,3).equals("FTU"))) {
                    msg.append("        请确保“交易账号/银行卡号”，自贸区账号前三位是正确的自贸区代码\r\n");
                }
                // StringUtils.substring clamps to the string length, so a six-character account
                // yields only characters four to six as the code.
                if(!map.containsKey(StringUtils.substring(accNo, 3, 8))) {
                    msg.append("        请确保“交易账号/银行卡号”，自贸区账号第四到第八位是正确的行号\r\n");
                }
            }else {
                String accNoPrefix = accNo.substring(0, ACC_PRE_LEN);
                String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
                if (!map.containsKey(accNoPrefix)) {
                    msg.append("        请确保“收款账号/银行卡号”，普通账号前 5 位是正确的行号\r\n");
                }
                
                if (!Currency.isCurrency(accNoSuffix)) {
                    msg.append("        请确保“收款账号/银行卡号”，普通账号后 3  位是正确的币种\r\n");
                }
                
                if (SmtConst.CNY.equals(cur) && !SmtConst.CNY.equals(accNoSuffix)) {
                    msg.append("        “收入币种”是人民币时，请确保“交易账号/银行卡号”是人民币账号\r\n");
                }
            }
        }
    }
    
    /**
     * Runs only when the total and the first line amount are both filled; a blank second amount
     * counts as zero. The comparison uses compareTo, so scale is ignored. A total of 100.00
     * against 60 and 40.0 sums to 100.0 and passes, while 100 against 60 and 30 is reported.
     */
    private static void chkAmt(StringBuilder msg, String amt, String tc1amt, String tc2amt) {
        if (StringUtils.isNotBlank(amt) && StringUtils.isNotBlank(tc1amt)) {
            if (StringUtils.isBlank(tc2amt)) {
                // Reassigns the local parameter only; the form field keeps its blank value.
                tc2amt = "0";
            }
            // An amount that is not a number, such as "1,000", is reported by its format check and
            // leaves nothing to sum.
            if (!NumberUtils.isParsable(amt) || !NumberUtils.isParsable(tc1amt) || !NumberUtils.isParsable(tc2amt)) {
                return;
            }
            BigDecimal amtBd = new BigDecimal(amt);
            BigDecimal tc1Bd = new BigDecimal(tc1amt);
            BigDecimal tc2Bd = new BigDecimal(tc2amt);
            if (amtBd.compareTo(tc1Bd.add(tc2Bd)) != 0) {
                msg.append("        相应金额1和相应金额2之和不等于汇款金额\r\n");
            }
        }
    }
    
    /**
     * 依次传入：交易编码2，相应币种2，相应金额2，交易附言2（可省略）。
     * 校验这些值要么都为空，要么都不为空。
     */
    private static String validateTc2(String ... args) {
        // Encodes each argument as 1 when filled and 0 when blank, in argument order, and accepts
        // only all ones or all zeros. With the code, currency and amount filled but the remark
        // blank, the state is 1110 and the four-field message is returned. Every caller here
        // passes four values; the three-argument form leaves out the remark.
        String msg = "";
        
        // With fewer than three values there is nothing to compare, so an empty string is
        // returned.
        if (args.length < 3) {
            return msg; // 可以直接跳出
        }
        
        String state0 = ""; // 交易编码2 对应的状态
        String state1 = ""; // 相应币种2 对应的状态
        String state2 = ""; // 相应金额2 对应的状态
        String state3 = ""; // 交易附言2 对应的状态
        
        if (StringUtils.isBlank(args[0])) {
            state0 = "0";
        }else {
            state0 = "1";
        }
        
        if (StringUtils.isBlank(args[1])) {
            state1 = "0";
        }else {
            state1 = "1";
        }
        
        if (StringUtils.isBlank(args[2])) {
            state2 = "0";
        }else {
            state2 = "1";
        }
        
        String state = state0 + state1 + state2;
        
        boolean matched = false;
        
        // With exactly three values, the remark position is never read, so args[3] is only touched
        // in the four-value branch.
        if (args.length == 3) { // 校验 交易编码2，相应币种2，相应金额2
            if ("111".equals(state) || "000".equals(state)) {
                matched = true;
            }
            if (!matched) {
                msg = msg + "如果要填写交易编码2,相应币种2,相应金额2," + "请将三者填写完整，或者都不填";
            }
        }else { // 校验 交易编码2，相应币种2，相应金额2，交易附言2
            if (StringUtils.isBlank(args[3])) {
                state3 = "0";
            }else {
                state3 = "1";
            }
            
            // The remark digit goes last, so the state reads code, currency, amount, remark.
            state = state + state3;
            
            if ("1111".equals(state) || "0000".equals(state)) {
                matched = true;
            }
            if (!matched) {
                msg = msg + "如果要填写交易编码2,相应币种2,相应金额2,交易附言2,"+ "请将四者填写完整，或者都不填";
            }
        }
        
        // An empty string means the fields are consistent; callers test it with isNotBlank before
        // wrapping it for output.
        return msg;
    }

}
