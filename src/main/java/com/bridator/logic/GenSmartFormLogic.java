/*
 * Turns parsed spreadsheet data into filled PDF forms and can pack them into zip archives, logging
 * progress to a Swing text area. genSmartFormPdf parses and validates the data. createPdf then
 * runs a payment pass and a collection pass, and each pass walks its own key set. For each key it
 * looks up that key's records and the matching index record, flattens them into one
 * field-name-to-value map with objectToMap and the specialField helpers, and writes that map into
 * a PDF template loaded from the classpath. Both passes add every written path to one shared list,
 * which zip splits into archives of at most six files, deleting each PDF once it is packed.
 */
package com.bridator.logic;

import com.itextpdf.io.util.FileUtil;
import com.bridator.constant.Bank;
import com.bridator.constant.SmtConst;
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
import com.bridator.utils.ConvertUpMoney;
import com.bridator.utils.Pdfutils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JTextArea;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;

public class GenSmartFormLogic {

    /**
     * Pay type code that selects the branch filling preRec or prePay and blanking the declaration
     * fields; it is compared only after the pay type is cut at its first dash.
     */
    private static final String PAY_TYPE_A = "A";

    /**
     * Used both to cut codes such as payType and txcode down to their part before the first dash
     * (split reads it as a regex, where a lone dash has no special meaning) and to join the parts
     * of archive names.
     */
    private static final String SEPERATOR = "-";

    /**
     * Throws, so even a reflective call cannot create an instance; every member of the class is
     * static.
     */
    private GenSmartFormLogic() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Maximum number of PDFs per archive; zip cuts the path list into slices of this size plus one
     * shorter remainder.
     */
    private static final int ZIP_PART_SIZE = 6;

    /**
     * Entry point: stops quietly when parsing yields null, and creates no PDF at all when the data
     * check returns false; textArea is the only channel for progress and error messages.
     */
    public static void genSmartFormPdf(File openFile, String targerDir, String zipFileNamePrefix, JTextArea textArea) {
        SmartForm smartForm = ConvertExcelData.parseExcelData(openFile, textArea);
        if (smartForm == null) {
            return;
        }
        if (SmartFormDataCheck.smartFormDataCheck(smartForm, textArea)) {
            createPdf(smartForm, targerDir, zipFileNamePrefix, textArea);
        }
    }

    /**
     * Runs the payment pass before the collection pass, and both add to the same filesToZip list,
     * so one archive can hold files of both kinds. Zipping happens only when a prefix is given and
     * at least one PDF was written; otherwise the PDFs stay loose in targerDir. zip deletes each
     * PDF after packing it.
     */
    private static void createPdf(SmartForm smartForm, String targerDir, String zipFileNamePrefix, JTextArea textArea) {
        textArea.append("\r\n开始生成 PDF。\r\n\r\n");
        /**
         * 存储需要压缩的文件的路径
         */
        List<String> filesToZip = new ArrayList<>();

        // Index records are keyed by account number, because reverseIndexInf looks them up with
        // each record's getAccNo().
        Map<String, IndexInf> indexMap = smartForm.getIndexMap();

        // 往账
        int paymentCount = genPaymentPdf(smartForm, targerDir, textArea, filesToZip, indexMap);

        // 来账
        int collectionCount = genCollectionPdf(smartForm, targerDir, textArea, filesToZip, indexMap);

        textArea.append("\r\n生成 PDF 结束。其中：");
        textArea.append("往账 PDF 文件 " + paymentCount + " 个；来账 PDF 文件 " + collectionCount + " 个；" + SmtConst.BR);

        if (StringUtils.isNotBlank(zipFileNamePrefix) && !filesToZip.isEmpty()) {
            zip(filesToZip, targerDir, zipFileNamePrefix, textArea);
        }
    }

    /**
     * 生成往账 PDF
     * @param smartForm
     * @param targerDir
     * @param textArea
     * @param filesToZip
     * @param indexMap
     * @return
     */
    private static int genPaymentPdf(SmartForm smartForm, String targerDir, JTextArea textArea, List<String> filesToZip,
            Map<String, IndexInf> indexMap) {
        // 本次生成的往账 PDF 数量
        int paymentCount = 0;
        // Every map is keyed by the same record key that the loop iterates; a key may be missing
        // from any of them, which yields a null record or a null list.
        Map<String, JnhkInf> jnhkMap = smartForm.getJnhkMap();
        Map<String, JwhkInf> jwhkMap = smartForm.getJwhkMap();
        Map<String, KjfkInf> kjfkMap = smartForm.getKjfkMap();
        Map<String, List<BgdInf>> bgdMap = smartForm.getBgdMap();
        Map<String, List<DzswInf>> dzswMap = smartForm.getDzswMap();

        // Only keys in this set get a payment PDF. Its iteration order sets the order of paths in
        // filesToZip, and so which archive each file lands in.
        Set<String> paymentNeddGenKeySet = smartForm.getPaymentNeddGenKeySet();

        for (String key : paymentNeddGenKeySet) {
            // Scrolls the log to its end before each record, so the newest line stays visible.
            textArea.setCaretPosition(textArea.getDocument().getLength());
            JnhkInf jnhkInf = jnhkMap.get(key);
            JwhkInf jwhkInf = jwhkMap.get(key);
            KjfkInf kjfkInf = kjfkMap.get(key);
            List<BgdInf> bgds = bgdMap.get(key);
            List<DzswInf> dzsws = dzswMap.get(key);

            // 通过 jwhkMap 或 jnhkMap 等反向获取通付表信息
            IndexInf indexInf = reverseIndexInf(indexMap, jnhkInf, jwhkInf, bgds, dzsws);
            // Any exception in this block deletes this key's target file, logs the exception and
            // ends the whole payment pass; keys after the failing one get no PDF.
            try {
                // 截取统一社会信用代码的第 9 到 17 位作为工具唯一流水号的一部分
                String orgCode = indexInf.getOrgcode().substring(8, 17);
                // 需要注入数据的 Map
                HashMap<String, String> dataMap = new HashMap<>(16);
                // 将实体类的属性通过反射转成 Map
                Map<String, String> smtPayIndex = GenSmartFormLogic.objectToMap(SmtConst.SBXX_PREFIX, indexInf);
                // objectToMap returns null for a record missing from its map, and the null checks
                // below use that to skip the section.
                Map<String, String> smtJnhk = GenSmartFormLogic.objectToMap(SmtConst.JNHK_PREFIX, jnhkInf);
                Map<String, String> smtJwhk = GenSmartFormLogic.objectToMap(SmtConst.JWHK_PREFIX, jwhkInf);
                Map<String, String> smtKjfk = GenSmartFormLogic.objectToMap(SmtConst.KJFK_PREFIX, kjfkInf);

                // The index section is merged first, so every later putAll for a record type
                // overrides any key it shares with it. Here specialFieldSetData writes the names
                // and applicant details back under other keys such as sbxx_orgname_en and
                // ini_sqrName.
                if (smtPayIndex != null && !smtPayIndex.isEmpty()) {
                    // 移除不直接填入模板的字段
                    smtPayIndex.remove("sbxx_orgnameEn");
                    smtPayIndex.remove("sbxx_orgnameZh");
                    smtPayIndex.remove("sbxx_sqrName");
                    smtPayIndex.remove("sbxx_sqrPhone");
                    smtPayIndex.remove("sbxx_accNo");

                    // Reflected values go in before the derived ones, so specialFieldSetData wins
                    // on any key the two share.
                    dataMap.putAll(smtPayIndex);
                    dataMap.putAll(specialFieldSetData(indexInf, indexInf));
                }

                // Each record that is present ticks its checkbox fields with SmtConst.YES; these
                // flags are what the skip test further down looks for.
                if (smtJnhk != null && !smtJnhk.isEmpty()) {
                    // 移除不直接填入模板的字段
                    smtJnhk.remove("f_jnhk_accNo");

                    dataMap.putAll(smtJnhk);
                    dataMap.put(SmtConst.JNHK, SmtConst.YES);
                    // tk 处也要打勾
                    dataMap.put(SmtConst.TK_JNHK, SmtConst.YES);
                    // Adds the branch strings, the amount in words, the nine-character code and
                    // the amount/account split for this record; see specialSetJnhkInf.
                    dataMap.putAll(specialFieldSetData(jnhkInf, indexInf));
                }

                if (smtJwhk != null && !smtJwhk.isEmpty()) {
                    // The account number is not filled as-is; specialSetJwhkInf puts it into one
                    // of the fcy, lcy or oth account fields instead.
                    smtJwhk.remove("f_jwhk_accNo");

                    dataMap.putAll(smtJwhk);
                    dataMap.put(SmtConst.JWHK, SmtConst.YES);
                    dataMap.put(SmtConst.TK_JWHK, SmtConst.YES);
                    dataMap.putAll(specialFieldSetData(jwhkInf, indexInf));
                }

                // The KJFK summary sums come from this key's JWHK record, not from the KJFK record
                // itself. specialFieldAssoKjfk is merged last, so its values override same-named
                // reflected KJFK fields.
                if (smtKjfk != null && !smtKjfk.isEmpty()) {
                    dataMap.putAll(smtKjfk);
                    dataMap.put(SmtConst.KJFK, SmtConst.YES);
                    dataMap.putAll(specialFieldSetData(kjfkInf, indexInf));
                    dataMap.putAll(specialFieldAssoKjfk(jwhkInf, indexInf));
                }

                // Both helpers must run before the skip test, because they set the BGD and DZSW
                // flags it checks. processBgd sets BGD even for an empty list, while processDzsw
                // sets DZSW only for 1 to 20 rows.
                processBgd(dataMap, bgds);

                processDzsw(dataMap, dzsws, indexInf);

                // Keys come from a Set, so each name occurs once per pass; the catch rebuilds this
                // same name to delete the file.
                String pdfName = SmtConst.PAYMENT_PREFIX + key + SmtConst.PDF_SUFFIX;

                // A key that has only index data and no ticked section produces no file and is not
                // counted; continue leaves the try without reaching the catch.
                if (dataMap.get(SmtConst.JNHK) == null && dataMap.get(SmtConst.JWHK) == null && dataMap.get(SmtConst.KJFK) == null
                        && dataMap.get(SmtConst.BGD) == null && dataMap.get(SmtConst.DZSW) == null) {
                    continue;
                }
                // 填充对应物理模板的表单域或者单选框等
                dataMap.put(SmtConst.SMTTOOL_NO, orgCode + random(13));

                // The tool number put just above is orgcode characters 9 to 17 followed by the
                // last 13 digits of the millisecond clock. The template is looked up relative to
                // this class's package on the classpath, and getResourceAsStream gives null when
                // it is absent.
                InputStream paymentTemplatePdfIs = GenSmartFormLogic.class
                        .getResourceAsStream("smt-temp-payment.pdf");
                // setSumTccur passes an empty payCodeKey, so whenever a code matched, its code
                // list is stored under the key ""; that entry is dropped here so it never reaches
                // the template fill.
                dataMap.remove("");
                // Writes the filled form to targerDir/pdfName; the file is counted and queued for
                // zipping only after this call returns.
                Pdfutils.setPdfFormFieldValue(
                        paymentTemplatePdfIs, targerDir + File.separator + pdfName, dataMap);
                textArea.append("往账 PDF：" + pdfName + SmtConst.BR);
                paymentCount++;
                filesToZip.add(targerDir + File.separator + pdfName);
            } catch (Exception e) {
                // pdfName is scoped inside the try, so the same path is rebuilt here; deleting it
                // removes a half-written file for this key.
                String targetFile = targerDir + File.separator + SmtConst.PAYMENT_PREFIX + key + SmtConst.PDF_SUFFIX;
                FileUtil.deleteFile(new File(targetFile));
                textArea.append("\r\n生成往账 PDF 出现异常：" + e + SmtConst.BR);
                // break rather than continue: the first failure ends the pass, and the returned
                // count covers only files written before it.
                break;
            }
        }
        return paymentCount;
    }

    /**
     * 来账报文 PDF 生成
     * @param smartForm
     * @param targerDir
     * @param textArea
     * @param filesToZip
     * @param indexMap
     * @return
     */
    private static int genCollectionPdf(SmartForm smartForm, String targerDir, JTextArea textArea, List<String> filesToZip,
            Map<String, IndexInf> indexMap) {
        // 本次生成的来账 PDF 数量
        int collectionCount = 0;
        // Receipt-side maps, all keyed by the collection key set iterated below; a missing key
        // gives a null record.
        Map<String, JnsrInf> jnsrMap = smartForm.getJnsrMap();
        Map<String, SwsrInf> swsrMap = smartForm.getSwsrMap();
        Map<String, SrqrInf> srqrMap = smartForm.getSrqrMap();
        Map<String, KjskInf> kjskMap = smartForm.getKjskMap();

        Set<String> collectionNeddGenKeySet = smartForm.getCollectionNeddGenKeySet();

        // Same flow as the payment pass, but with four receipt record types and no bill or DZSW
        // rows.
        for (String key : collectionNeddGenKeySet) {
            textArea.setCaretPosition(textArea.getDocument().getLength());
            JnsrInf jnsrInf = jnsrMap.get(key);
            SwsrInf swsrInf = swsrMap.get(key);
            SrqrInf srqrInf = srqrMap.get(key);
            KjskInf kjskInf = kjskMap.get(key);

            // 通过 jnsrMap 或 swsrMap 等反向获取通付表信息
            IndexInf indexInf = reverseIndexInf(indexMap, jnsrInf, swsrInf, srqrInf);
            // As in the payment pass, any exception deletes this key's file, logs it and stops the
            // remaining collection keys.
            try {
                // 截取统一社会信用代码的第 9 到 17 位作为工具唯一流水号的一部分
                String orgCode = indexInf.getOrgcode().substring(8, 17);
                // 需要注入数据的 Map
                HashMap<String, String> dataMap = new HashMap<>(16);
                // 将实体类的属性通过反射转成 Map
                Map<String, String> smtColIndex = GenSmartFormLogic.objectToMap(SmtConst.SBXX_PREFIX, indexInf);
                Map<String, String> smtJnsr = GenSmartFormLogic.objectToMap(SmtConst.JNSR_PREFIX, jnsrInf);
                Map<String, String> smtSwsr = GenSmartFormLogic.objectToMap(SmtConst.SWSR_PREFIX, swsrInf);
                Map<String, String> smtSrqr = GenSmartFormLogic.objectToMap(SmtConst.SRQR_PREFIX, srqrInf);
                Map<String, String> smtKjsk = GenSmartFormLogic.objectToMap(SmtConst.KJSK_PREFIX, kjskInf);

                // The same index fields are removed and re-added under other keys as on the
                // payment side.
                if (smtColIndex != null && !smtColIndex.isEmpty()) {
                    // 移除不直接填入模板的字段
                    smtColIndex.remove("sbxx_orgnameEn");
                    smtColIndex.remove("sbxx_orgnameZh");
                    smtColIndex.remove("sbxx_sqrName");
                    smtColIndex.remove("sbxx_sqrPhone");
                    smtColIndex.remove("sbxx_accNo");

                    dataMap.putAll(smtColIndex);
                    dataMap.putAll(specialFieldSetData(indexInf, indexInf));
                }

                // JNSR ticks both its own flag and its TK flag; the flags feed the skip test
                // below.
                if (smtJnsr != null && !smtJnsr.isEmpty()) {
                    // 移除不直接填入模板的字段
                    smtJnsr.remove("f_jnsr_accNo");

                    dataMap.putAll(smtJnsr);
                    dataMap.put(SmtConst.JNSR, SmtConst.YES);
                    dataMap.put(SmtConst.TK_JNSR, SmtConst.YES);
                    dataMap.putAll(specialFieldSetData(jnsrInf, indexInf));
                }

                if (smtSwsr != null && !smtSwsr.isEmpty()) {
                    smtSwsr.remove("f_swsr_accNo");

                    dataMap.putAll(smtSwsr);
                    dataMap.put(SmtConst.SWSR, SmtConst.YES);
                    dataMap.put(SmtConst.TK_SWSR, SmtConst.YES);
                    dataMap.putAll(specialFieldSetData(swsrInf, indexInf));
                }

                // SRQR ticks only its own flag; there is no TK entry for it, unlike JNSR and SWSR.
                if (smtSrqr != null && !smtSrqr.isEmpty()) {
                    smtSrqr.remove("f_srqr_accNo");

                    dataMap.putAll(smtSrqr);
                    dataMap.put(SmtConst.SRQR, SmtConst.YES);
                    dataMap.putAll(specialFieldSetData(srqrInf, indexInf));
                }

                // KJSK sums are taken from this key's SWSR record, or from SRQR when SWSR is
                // absent, and they override same-named reflected KJSK fields.
                if (smtKjsk != null && !smtKjsk.isEmpty()) {
                    dataMap.putAll(smtKjsk);
                    dataMap.put(SmtConst.KJSK, SmtConst.YES);
                    dataMap.putAll(specialFieldSetData(kjskInf, indexInf));
                    dataMap.putAll(specialFieldAssoKjsk(swsrInf, srqrInf, indexInf));
                }

                String pdfName = SmtConst.COLLECTION_PREFIX + key + SmtConst.PDF_SUFFIX;

                // A PDF is written only when at least one of the four receipt sections was
                // present.
                if (dataMap.get(SmtConst.JNSR) == null && dataMap.get(SmtConst.SWSR) == null && dataMap.get(SmtConst.SRQR) == null
                        && dataMap.get(SmtConst.KJSK) == null) {
                    continue;
                }
                // 填充对应物理模板的表单域或者单选框等
                dataMap.put(SmtConst.SMTTOOL_NO, orgCode + random(13));
                InputStream collectionTemplatePdfIs = GenSmartFormLogic.class
                        .getResourceAsStream("smt-temp-collection.pdf");
                // Removes the empty-key entry that setSumTccur leaves behind, as in the payment
                // pass.
                dataMap.remove("");
                Pdfutils.setPdfFormFieldValue(
                        collectionTemplatePdfIs, targerDir + File.separator + pdfName, dataMap);
                textArea.append("来账 PDF：" + pdfName + SmtConst.BR);
                collectionCount++;
                filesToZip.add(targerDir + File.separator + pdfName);
            } catch (Exception e) {
                // Path rebuilt the same way as pdfName, so the delete hits exactly this key's
                // output.
                String targetFile = targerDir + File.separator + SmtConst.COLLECTION_PREFIX + key + SmtConst.PDF_SUFFIX;
                FileUtil.deleteFile(new File(targetFile));
                textArea.append("\r\n生成来账 PDF 出现异常：" + e + SmtConst.BR);
                break;
            }
        }
        return collectionCount;
    }

    /**
     * 通过 jwhkMap 或 jnhkMap 等反向获取通付表信息
     * @param indexMap
     * @param jnhkInf
     * @param jwhkInf
     * @param bgds
     * @param dzsws
     * @return
     */
    private static IndexInf reverseIndexInf(Map<String, IndexInf> indexMap, JnhkInf jnhkInf, JwhkInf jwhkInf, List<BgdInf> bgds,
            List<DzswInf> dzsws) {
        // Starts as a fresh empty record, which is returned unchanged when no rule below matches,
        // for example when both JNHK and JWHK are present.
        IndexInf indexInf = new IndexInf();
        // The lookup uses whichever of JNHK or JWHK is present on its own; a key absent from
        // indexMap yields null.
        if (jnhkInf != null && jwhkInf == null) {
            indexInf = indexMap.get(jnhkInf.getAccNo());
        }
        if (jwhkInf != null && jnhkInf == null) {
            indexInf = indexMap.get(jwhkInf.getAccNo());
        }
        // With neither transfer record, the first bill row is tried and then the first DZSW row.
        // When both lists are non-empty, the DZSW account wins because it is assigned last.
        if (jwhkInf == null && jnhkInf == null) {
            if (bgds != null && !bgds.isEmpty()) {
                indexInf = indexMap.get(bgds.get(0).getAccNo());
            }
            if (dzsws != null && !dzsws.isEmpty()) {
                indexInf = indexMap.get(dzsws.get(0).getAccNo());
            }
        }

        return indexInf;
    }

    /**
     * 通过 jnsrMap 或 swsrMap 等反向获取通付表信息
     * @param indexMap
     * @param jnsrInf
     * @param swsrInf
     * @param srqrInf
     * @return
     */
    private static IndexInf reverseIndexInf(Map<String, IndexInf> indexMap, JnsrInf jnsrInf, SwsrInf swsrInf, SrqrInf srqrInf) {
        // The rules run in order, and a later match overwrites an earlier one. JNSR with SRQR and
        // no SWSR ends on SRQR's account; SWSR without JNSR uses SWSR's account even when SRQR is
        // present; JNSR with SWSR matches nothing and returns the empty record.
        IndexInf indexInf = new IndexInf();
        if (jnsrInf != null && swsrInf == null) {
            indexInf = indexMap.get(jnsrInf.getAccNo());
        }
        if (swsrInf != null && jnsrInf == null) {
            indexInf = indexMap.get(swsrInf.getAccNo());
        }
        if (srqrInf != null && swsrInf == null) {
            indexInf = indexMap.get(srqrInf.getAccNo());
        }
        return indexInf;
    }

    /**
     * SWSR takes precedence over SRQR; with neither record the map comes back empty.
     */
    private static Map<String, String> specialFieldAssoKjsk(SwsrInf swsrInf, SrqrInf srqrInf, IndexInf indexInf) {
        Map<String, String> map = new HashMap<>(16);
        if (swsrInf != null) {
            assoToKjsk(map, swsrInf, indexInf);
        } else if (srqrInf != null) {
            assoToKjsk(map, srqrInf, indexInf);
        }

        return map;
    }

    /**
     * Fills the KJSK summary from an SWSR or SRQR record. It writes the total receipt amount when
     * the currency equals SmtConst.CNY, per-category sums through setSumTccur, and declaration
     * fields whose branch depends on the pay type.
     */
    private static void assoToKjsk(Map<String, String> map, BaseVo baseVo, IndexInf indexInf) {
        String payType = "";
        String txccy = "";
        String txamt = "";
        // orgCode is substring(8, 17), the nine characters 9 to 17 of orgcode, and orgName is
        // "En;Zh;". Both are derived the same way as in specialFieldSetData.
        String orgCode = indexInf.getOrgcode().substring(8, 17);
        String orgName = indexInf.getOrgnameEn() + ";" + indexInf.getOrgnameZh() + ";";

        if (baseVo instanceof SwsrInf) {
            payType = ((SwsrInf) baseVo).getPaytype();
            txccy = ((SwsrInf) baseVo).getTxccy();
            txamt = ((SwsrInf) baseVo).getTxamt();
        }
        if (baseVo instanceof SrqrInf) {
            payType = ((SrqrInf) baseVo).getPaytype();
            txccy = ((SrqrInf) baseVo).getTxccy();
            txamt = ((SrqrInf) baseVo).getTxamt();
        }

        // Keeps only the part before the first dash, so "A-text" becomes "A" before it is compared
        // with PAY_TYPE_A.
        if (payType.contains(SEPERATOR)) {
            payType = payType.split(SEPERATOR)[0];
        }

        // 结汇信息，人民币收款总额
        if (SmtConst.CNY.equals(txccy)) {
            map.put("f_kjsk_recAmtTotal", txamt);
        }
        // 结汇信息，合同项下货物贸易收款
        setSumTccur(map, baseVo, "1", "f_kjsk_tradeGoodsAmt");

        // For pay type A, the same prefix-1 sum also goes to preRec, every declaration field is
        // blanked, and declType is set to SmtConst.OFF. Because this map is merged last, these
        // explicit blanks overwrite any same-named reflected KJSK values.
        if (PAY_TYPE_A.equals(payType)) {
            setSumTccur(map, baseVo, "1", "f_kjsk_preRec");
            map.put("f_kjsk_declOrgName", "");
            map.put("f_kjsk_declOrgCode", "");
            map.put("f_kjsk_declType", SmtConst.OFF);
            map.put("f_kjsk_declGenTrade", "");
            map.put("f_kjsk_declIncomProcess", "");
            map.put("f_kjsk_declOthTrade", "");
            map.put("f_kjsk_declBorderTrade", "");
        } else {
            // 结汇信息，企业真实性审核对应信息：申报主体名称、代码及三个金额
            map.put("f_kjsk_declOrgName", orgName);
            map.put("f_kjsk_declOrgCode", orgCode);
            // Sums match by prefix, so a code counts toward every field whose prefix it starts
            // with; a code of 121010 adds to both the prefix-1 total and declGenTrade.
            setSumTccur(map, baseVo, "121010", "f_kjsk_declGenTrade");
            setSumTccur(map, baseVo, "121020", "f_kjsk_declIncomProcess");
            setSumTccur(map, baseVo, "121080", "f_kjsk_declBorderTrade");
        }

        // These two sums and the seven below are filled in both pay-type branches.
        setSumTccur(map, baseVo, "121030", "f_kjsk_ngDeclSpecial");
        setSumTccur(map, baseVo, "122010", "f_kjsk_ngDeclTrans");

        // Categories 2 to 8 also record the matched codes, each followed by ";", in the paired
        // paycode field.
        setSumTccurAndPaycode(map, baseVo, "2", "f_kjsk_serviceTrade", "f_kjsk_serviceTradePaycode");
        setSumTccurAndPaycode(map, baseVo, "3", "f_kjsk_income", "f_kjsk_incomePaycode");
        setSumTccurAndPaycode(map, baseVo, "4", "f_kjsk_frequentTrans", "f_kjsk_frequentTransPaycode");
        setSumTccurAndPaycode(map, baseVo, "5", "f_kjsk_capitalAcc", "f_kjsk_capitalAccPaycode");
        setSumTccurAndPaycode(map, baseVo, "6", "f_kjsk_directInves", "f_kjsk_directInvesPaycode");
        setSumTccurAndPaycode(map, baseVo, "7", "f_kjsk_secInves", "f_kjsk_secPaycode");
        setSumTccurAndPaycode(map, baseVo, "8", "f_kjsk_othInves", "f_kjsk_othPaycode");
    }

    /**
     * 特殊字段 结汇付款信息
     * 该结汇付款信息数据来自本次往账的 jwhk 信息
     * @param jwhkInf
     * @return
     */
    private static Map<String, String> specialFieldAssoKjfk(JwhkInf jwhkInf, IndexInf indexInf) {
        // Mirrors assoToKjsk for the payment side, reading code, currency and amounts from this
        // key's JWHK record.
        Map<String, String> map = new HashMap<>(16);
        String orgCode = indexInf.getOrgcode().substring(8, 17);
        String orgName = indexInf.getOrgnameEn() + ";" + indexInf.getOrgnameZh() + ";";

        // The pay type is cut at its first dash before it is compared with PAY_TYPE_A, as on the
        // receipt side.
        String payType = jwhkInf.getPaytype();
        if (payType.contains(SEPERATOR)) {
            payType = payType.split(SEPERATOR)[0];
        }

        String remtCy = jwhkInf.getRemtCy();
        String remtAmt = jwhkInf.getRemtAmt();

        // 结汇付款信息，人民币划款总额
        if (SmtConst.CNY.equals(remtCy)) {
            map.put("f_kjfk_payAmtTotal", remtAmt);
        }

        // 结汇付款信息，合同项下实物货物的国际贸易付款
        setSumTccur(map, jwhkInf, "1", "f_kjfk_tradeGoodsAmt");

        // For pay type A, prePay repeats the prefix-1 sum, and the declaration fields are blanked
        // with declType set to SmtConst.OFF.
        if (PAY_TYPE_A.equals(payType)) {
            setSumTccur(map, jwhkInf, "1", "f_kjfk_prePay");
            map.put("f_kjfk_declOrgName", "");
            map.put("f_kjfk_declOrgCode", "");
            map.put("f_kjfk_declType", SmtConst.OFF);
            map.put("f_kjfk_declGenTrade", "");
            map.put("f_kjfk_declIncomProcess", "");
            map.put("f_kjfk_declOthTrade", "");
            map.put("f_kjfk_declBorderTrade", "");
        } else {
            // 结汇付款信息，企业真实性审核对应信息：申报主体名称、代码及三个金额
            map.put("f_kjfk_declOrgName", orgName);
            map.put("f_kjfk_declOrgCode", orgCode);
            setSumTccur(map, jwhkInf, "121010", "f_kjfk_declGenTrade");
            setSumTccur(map, jwhkInf, "121020", "f_kjfk_declIncomProcess");
            setSumTccur(map, jwhkInf, "121080", "f_kjfk_declBorderTrade");
        }

        // Filled in both branches; a sum that totals zero leaves its field unset.
        setSumTccur(map, jwhkInf, "121030", "f_kjfk_ngDeclSpecial");
        setSumTccur(map, jwhkInf, "122010", "f_kjfk_ngDeclTrans");

        // The paired paycode fields get the matched codes joined with ";".
        setSumTccurAndPaycode(map, jwhkInf, "2", "f_kjfk_serviceTrade", "f_kjfk_serviceTradePaycode");
        setSumTccurAndPaycode(map, jwhkInf, "3", "f_kjfk_income", "f_kjfk_incomePaycode");
        setSumTccurAndPaycode(map, jwhkInf, "4", "f_kjfk_frequentTrans", "f_kjfk_frequentTransPaycode");
        setSumTccurAndPaycode(map, jwhkInf, "5", "f_kjfk_capitalAcc", "f_kjfk_capitalAccPaycode");
        setSumTccurAndPaycode(map, jwhkInf, "6", "f_kjfk_directInves", "f_kjfk_directInvesPaycode");
        setSumTccurAndPaycode(map, jwhkInf, "7", "f_kjfk_secInves", "f_kjfk_secPaycode");
        setSumTccurAndPaycode(map, jwhkInf, "8", "f_kjfk_othInves", "f_kjfk_othPaycode");

        return map;
    }

    /**
     * Splits the written paths into archives of at most ZIP_PART_SIZE files, named
     * prefix-timestamp-n.zip in targerDir, and deletes each PDF once it is added.
     */
    private static void zip(List<String> filesToZip, String targerDir, String zipFileNamePrefix, JTextArea textArea) {
        textArea.append("\r\n开始压缩文件\r\n");
        // One timestamp per call, so all archives of a run share it and differ only in their part
        // number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String nowTime = sdf.format(new Date());
        String zipFileName = targerDir + File.separator + zipFileNamePrefix;

        try {
            // Decodes percent escapes and "+" across the whole path, directory included; UTF-8
            // support is guaranteed by the Java platform, so the catch is not reached in practice.
            zipFileName = URLDecoder.decode(zipFileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // ignore
        }

        List<List<String>> partLists = new ArrayList<>();

        int size = filesToZip.size();
        // With 14 files, part = 2, so two slices of six are taken from the front of filesToZip and
        // the remaining two form a third list, giving three archives. With exactly 12, nothing
        // remains and two archives are made; with six or fewer, a single archive is made.
        if (ZIP_PART_SIZE < size) {
            int part = size / ZIP_PART_SIZE;
            for (int i = 0; i < part; i++) {
                // Copies the first six before they are cleared from the caller's list, since a
                // plain subList view would change once its backing range is cleared.
                List<String> partList = new ArrayList<>(filesToZip.subList(0, ZIP_PART_SIZE));
                partLists.add(partList);
                filesToZip.subList(0, ZIP_PART_SIZE).clear();
            }

            if (!filesToZip.isEmpty()) {
                // The leftover tail of filesToZip itself becomes the last part.
                partLists.add(filesToZip);
            }
        } else {
            partLists.add(filesToZip);
        }
        textArea.append("\r\n共生成" + partLists.size() + "个压缩文件" + SmtConst.BR);

        // Part i goes into archive i+1; reopening the same archive name adds to the existing file,
        // so one archive collects the whole part.
        for (int i = 0; i < partLists.size(); i++) {
            for (String file : partLists.get(i)) {
                try {
                    ZipFile zipFile = new ZipFile(zipFileName + SEPERATOR + nowTime + SEPERATOR + (i + 1) + ".zip");
                    zipFile.addFile(file);
                    // Each PDF is deleted right after it is added, so only PDFs that were packed
                    // are removed.
                    FileUtil.deleteFile(new File(file));
                } catch (ZipException e) {
                    textArea.append("压缩文件出错" + e);
                    // The first zip error stops all zipping: files already packed stay in their
                    // archives and are gone from disk, and the rest stay loose.
                    return;
                }
            }

            textArea.append(
                    "\r\n第" + (i + 1) + "个压缩文件：" + zipFileName + SEPERATOR + nowTime + SEPERATOR + (i + 1) + ".zip" + SmtConst.BR);
            textArea.setCaretPosition(textArea.getDocument().getLength());
        }

        textArea.append("\r\n压缩文件成功！请到目标目录下查看！" + SmtConst.BR);
    }

    /**
     * 取当前时间毫秒数的后 length 位（最多 13 位）
     * @param length
     * @return
     */
    private static String random(int length) {
        // Clamps to 13, the digit count this code assumes for the millisecond time. For example,
        // length 4 with a time of 1234567890123 gives substring(9), which is "0123".
        length = length > 13 ? 13 : length;
        return String.valueOf(System.currentTimeMillis()).substring(13 - length);
    }

    /**
     * 特殊字段设置数据
     * 1、申报主体名称（中英文，分号分割）
     * 2、申报主体统一社会信用代码
     * 3、申报主体地址
     * 4、申请日期
     * @param baseVo
     * @param indexInf
     * @return
     */
    private static Map<String, String> specialFieldSetData(BaseVo baseVo, IndexInf indexInf) {
        // Builds the derived fields for one record, chosen by its runtime type, from indexInf and
        // today's date; a record of any other type yields an empty map.
        HashMap<String, String> map = new HashMap<>(16);
        // orgcode needs at least 17 characters; a shorter one throws
        // StringIndexOutOfBoundsException, which reaches the generation loop's catch.
        String orgCode = indexInf.getOrgcode().substring(8, 17);
        String orgName = indexInf.getOrgnameEn() + ";" + indexInf.getOrgnameZh() + ";";
        // For example, names "En" and "Zh" with address "Addr" give "En;Zh;Addr".
        String orgNameAndAddress = orgName + indexInf.getOrgaddress();
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        if (baseVo instanceof IndexInf) {
            // Joins the full orgcode, not the nine-character slice, with the English name, as in
            // "ORGCODE-En".
            String kxzqy = ((IndexInf) baseVo).getOrgcode() + SEPERATOR + ((IndexInf) baseVo).getOrgnameEn();
            map.put("sbxx_kxzqy", kxzqy);
            map.put("ini_report_date", nowDate);
            map.put("sbxx_orgname_en", ((IndexInf) baseVo).getOrgnameEn());
            map.put("sbxx_orgname_zh", ((IndexInf) baseVo).getOrgnameZh());
            map.put("ini_sqrName", ((IndexInf) baseVo).getSqrName());
            map.put("ini_sqrPhone", ((IndexInf) baseVo).getSqrPhone());
        }

        if (baseVo instanceof JnhkInf) {
            specialSetJnhkInf(baseVo, map, orgCode, orgNameAndAddress);
        }

        if (baseVo instanceof JwhkInf) {
            specialSetJwhkInf(baseVo, map, orgCode, orgNameAndAddress);
        }

        // KJFK gets only the date here; its sums come from specialFieldAssoKjfk.
        if (baseVo instanceof KjfkInf) {
            map.put("f_kjfk_payDate", nowDate);
        }

        if (baseVo instanceof JnsrInf) {
            specialSetJnsrInf(baseVo, map, orgCode, orgName, nowDate);
        }

        if (baseVo instanceof SwsrInf) {
            specialSetSwsrInf(baseVo, map, orgCode, orgName, nowDate);
        }

        if (baseVo instanceof SrqrInf) {
            specialSetSrqrInf(baseVo, map, orgCode, orgName, nowDate);
        }

        // KJSK gets name, code and date here; its sums come from specialFieldAssoKjsk.
        if (baseVo instanceof KjskInf) {
            map.put("f_kjsk_custnm", orgName);
            map.put("f_kjsk_custcod", orgCode);
            map.put("f_kjsk_recDate", nowDate);
        }
        return map;
    }

    /**
     * 特殊处理集团内人民币划款
     * @param baseVo
     * @param map
     * @param orgCode
     * @param orgNameAndAddress
     */
    private static void specialSetJnhkInf(BaseVo baseVo, HashMap<String, String> map, String orgCode, String orgNameAndAddress) {
        // Routes amount and account by comparing remtCy and the last three characters of accNo
        // with SmtConst.CNY. Neither matching gives fcy, only the suffix matching gives lcy, and
        // both matching gives oth; a matching currency with a non-matching suffix fills none of
        // them. accNo needs at least three characters.
        String accNo = ((JnhkInf) baseVo).getAccNo();
        String remtCy = ((JnhkInf) baseVo).getRemtCy();
        String remtAmt = ((JnhkInf) baseVo).getRemtAmt();
        // 取账号的后 3 位
        String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
        // 支行、所在行信息通过一个静态类进行管理
        map.put("f_jnhk_zhiStr", Bank.getZhiStr(accNo));
        map.put("f_jnhk_toStr", Bank.getToStr(accNo));

        // 大写的汇款金额
        map.put("f_jnhk_remtAmtWord", ConvertUpMoney.toChinese(remtAmt));

        // 填充境内汇款人唯一编码，该唯一编码来自通付表的统一社会信用代码第 9 到 17 位
        map.put("f_jnhk_custcod", orgCode);

        // 判断是外币汇款，还是本币汇款，还是其他汇款
        if (!SmtConst.CNY.equals(remtCy) && !SmtConst.CNY.equals(accNoSuffix)) {
            map.put("f_jnhk_fcyamt", remtAmt);
            map.put("f_jnhk_fcyacc", accNo);
        }
        if (!SmtConst.CNY.equals(remtCy) && SmtConst.CNY.equals(accNoSuffix)) {
            map.put("f_jnhk_lcyamt", remtAmt);
            map.put("f_jnhk_lcyacc", accNo);
        }
        if (SmtConst.CNY.equals(remtCy) && SmtConst.CNY.equals(accNoSuffix)) {
            map.put("f_jnhk_othamt", remtAmt);
            map.put("f_jnhk_othacc", accNo);
        }

        // 汇款人名称及地址
        map.put("f_jnhk_remtName", orgNameAndAddress);
    }

    /**
     * Same rules as specialSetJnhkInf, writing f_jwhk_ fields; the order of the puts has no effect
     * because the keys differ.
     */
    private static void specialSetJwhkInf(BaseVo baseVo, HashMap<String, String> map, String orgCode, String orgNameAndAddress) {
        String accNo = ((JwhkInf) baseVo).getAccNo();
        String remtCy = ((JwhkInf) baseVo).getRemtCy();
        String remtAmt = ((JwhkInf) baseVo).getRemtAmt();
        // 取账号的后 3 位
        String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
        // 支行、所在行信息通过一个静态类进行管理
        map.put("f_jwhk_zhiStr", Bank.getZhiStr(accNo));
        map.put("f_jwhk_toStr", Bank.getToStr(accNo));

        // 填充境内汇款人唯一编码，该唯一编码来自通付表的统一社会信用代码第 9 到 17 位
        map.put("f_jwhk_custcod", orgCode);

        // 外汇或人民币划款金额大写
        map.put("f_jwhk_remtAmtWord", ConvertUpMoney.toChinese(remtAmt));

        // 判断是外币汇款，还是本币汇款，还是其他汇款
        if (!SmtConst.CNY.equals(remtCy) && !SmtConst.CNY.equals(accNoSuffix)) {
            map.put("f_jwhk_fcyamt", remtAmt);
            map.put("f_jwhk_fcyacc", accNo);
        }
        if (!SmtConst.CNY.equals(remtCy) && SmtConst.CNY.equals(accNoSuffix)) {
            map.put("f_jwhk_lcyamt", remtAmt);
            map.put("f_jwhk_lcyacc", accNo);
        }
        if (SmtConst.CNY.equals(remtCy) && SmtConst.CNY.equals(accNoSuffix)) {
            map.put("f_jwhk_othamt", remtAmt);
            map.put("f_jwhk_othacc", accNo);
        }

        // 汇款人名称及地址
        map.put("f_jwhk_remtName", orgNameAndAddress);
    }

    /**
     * For accounts whose first two characters are "FT", the suffix is ignored: a currency other
     * than SmtConst.CNY goes to fcy and anything else to oth, so lcy is never filled for them.
     * Other accounts use the three-way suffix rule of specialSetJnhkInf. The date filled is today,
     * not a value from the record.
     */
    private static void specialSetJnsrInf(BaseVo baseVo, HashMap<String, String> map, String orgCode, String orgName,
            String nowDate) {
        String accNo = ((JnsrInf) baseVo).getAccNo();
        String txccy = ((JnsrInf) baseVo).getTxccy();
        String txamt = ((JnsrInf) baseVo).getTxamt();
        String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());

        // 收款人名称
        map.put("f_jnsr_custnm", orgName);

        // 填充收款人唯一编码，该唯一编码来自通付表的统一社会信用代码第 9 到 17 位
        map.put("f_jnsr_custcod", orgCode);

        // 判断集团内人民币收款信息外币收款（等值人民币）、本币存款（等值人民币）、其他（等值人民币）分别是哪个
        if (accNo.substring(0, 2).equals("FT")) {
            if (!SmtConst.CNY.equals(txccy)) {
                map.put("f_jnsr_fcyamt", txamt);
                map.put("f_jnsr_fcyacc", accNo);
            } else if (SmtConst.CNY.equals(txccy)) {
                map.put("f_jnsr_othamt", txamt);
                map.put("f_jnsr_othacc", accNo);
            }
        } else {
            if (!SmtConst.CNY.equals(txccy) && !SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_jnsr_fcyamt", txamt);
                map.put("f_jnsr_fcyacc", accNo);
            }
            if (!SmtConst.CNY.equals(txccy) && SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_jnsr_lcyamt", txamt);
                map.put("f_jnsr_lcyacc", accNo);
            }
            if (SmtConst.CNY.equals(txccy) && SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_jnsr_othamt", txamt);
                map.put("f_jnsr_othacc", accNo);
            }
        }
        // 交易金额对应的交易日期
        map.put("f_jnsr_opptxdate", nowDate);
    }

    /**
     * Same rules as specialSetJnsrInf, applied to the SWSR record and writing f_swsr_ fields.
     */
    private static void specialSetSwsrInf(BaseVo baseVo, HashMap<String, String> map, String orgCode, String orgName,
            String nowDate) {
        String accNo = ((SwsrInf) baseVo).getAccNo();
        String txccy = ((SwsrInf) baseVo).getTxccy();
        String txamt = ((SwsrInf) baseVo).getTxamt();
        String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
        // 收款人名称
        map.put("f_swsr_custnm", orgName);

        // 填充收款人唯一编码，该唯一编码来自通付表的统一社会信用代码第 9 到 17 位
        map.put("f_swsr_custcod", orgCode);

        // 判断境内收款信息外币收款（等值人民币）、本币存款（等值人民币）、其他（等值人民币）分别是哪个
        if (accNo.substring(0, 2).equals("FT")) {
            if (!SmtConst.CNY.equals(txccy)) {
                map.put("f_swsr_fcyamt", txamt);
                map.put("f_swsr_fcyacc", accNo);
            } else if (SmtConst.CNY.equals(txccy)) {
                map.put("f_swsr_othamt", txamt);
                map.put("f_swsr_othacc", accNo);
            }
        } else {
            if (!SmtConst.CNY.equals(txccy) && !SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_swsr_fcyamt", txamt);
                map.put("f_swsr_fcyacc", accNo);
            }
            if (!SmtConst.CNY.equals(txccy) && SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_swsr_lcyamt", txamt);
                map.put("f_swsr_lcyacc", accNo);
            }
            if (SmtConst.CNY.equals(txccy) && SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_swsr_othamt", txamt);
                map.put("f_swsr_othacc", accNo);
            }
        }

        // 交易金额对应的交易日期
        map.put("f_swsr_opptxdate", nowDate);
    }

    /**
     * Same rules as specialSetJnsrInf, applied to the SRQR record and writing f_srqr_ fields.
     */
    private static void specialSetSrqrInf(BaseVo baseVo, HashMap<String, String> map, String orgCode, String orgName,
            String nowDate) {
        String accNo = ((SrqrInf) baseVo).getAccNo();
        String txccy = ((SrqrInf) baseVo).getTxccy();
        String txamt = ((SrqrInf) baseVo).getTxamt();
        String accNoSuffix = accNo.substring(accNo.length() - 3, accNo.length());
        // 收款人名称
        map.put("f_srqr_custnm", orgName);

        // 填充收款人唯一编码，该唯一编码来自通付表的统一社会信用代码第 9 到 17 位
        map.put("f_srqr_custcod", orgCode);

        // 判断境内收款确认外币收款（等值人民币）、本币存款（等值人民币）、其他（等值人民币）分别是哪个
        if (accNo.substring(0, 2).equals("FT")) {
            if (!SmtConst.CNY.equals(txccy)) {
                map.put("f_srqr_fcyamt", txamt);
                map.put("f_srqr_fcyacc", accNo);
            } else if (SmtConst.CNY.equals(txccy)) {
                map.put("f_srqr_othamt", txamt);
                map.put("f_srqr_othacc", accNo);
            }
        } else {
            if (!SmtConst.CNY.equals(txccy) && !SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_srqr_fcyamt", txamt);
                map.put("f_srqr_fcyacc", accNo);
            }
            if (!SmtConst.CNY.equals(txccy) && SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_srqr_lcyamt", txamt);
                map.put("f_srqr_lcyacc", accNo);
            }
            if (SmtConst.CNY.equals(txccy) && SmtConst.CNY.equals(accNoSuffix)) {
                map.put("f_srqr_othamt", txamt);
                map.put("f_srqr_othacc", accNo);
            }
        }
        // 交易金额对应的交易日期
        map.put("f_srqr_opptxdate", nowDate);
    }

    /**
     * DZSW 数据处理
     * 有 1 到 20 条 DZSW 数据时勾选并填充
     * @param dataMap
     * @param dzsws
     * @param indexInf
     */
    private static void processDzsw(HashMap<String, String> dataMap, List<DzswInf> dzsws, IndexInf indexInf) {
        // A null list, an empty one or more than 20 rows leaves dataMap untouched, so the DZSW
        // flag stays absent and the section stays unticked.
        if (dzsws == null) {
            return;
        }
        int size = dzsws.size();
        int maxDzswSize = 20;
        if (size <= 0 || size > maxDzswSize) {
            return;
        }

        dataMap.put(SmtConst.DZSW, SmtConst.YES);
        for (int i = 0; i < size; i++) {
            // Rows are numbered from 1, so the third row fills DZSW_PREFIX + "3_sbh", "_dcode" and
            // "_vcode"; sbh holds the full orgcode on every row.
            dataMap.put(SmtConst.DZSW_PREFIX + (i + 1) + "_sbh", indexInf.getOrgcode());
            dataMap.put(SmtConst.DZSW_PREFIX + (i + 1) + "_dcode", dzsws.get(i).getDcode());
            dataMap.put(SmtConst.DZSW_PREFIX + (i + 1) + "_vcode", dzsws.get(i).getVcode());
        }
    }

    /**
     * 报关单信息处理
     * 前 50 条填入 f_bgd1_，其余填入 f_bgd2_
     * @param dataMap
     * @param bgds
     */
    private static void processBgd(HashMap<String, String> dataMap, List<BgdInf> bgds) {
        // Unlike processDzsw, an empty list still sets the BGD flag, with no rows filled, and
        // there is no upper limit on the row count.
        if (bgds == null) {
            return;
        }
        int size = bgds.size();
        int firstBgdSize = 50;
        String bgdh = "_bgdh";
        String bz = "_bz";
        String hyje = "_hyje";
        // With 53 rows, rows 1 to 50 go to BGD1_PREFIX 1..50 and rows 51 to 53 go to BGD2_PREFIX
        // 51..53; the second group keeps the running number instead of restarting at 1.
        if (size <= firstBgdSize) {
            dataMap.put(SmtConst.BGD, SmtConst.YES);
            for (int i = 0; i < size; i++) {
                dataMap.put(SmtConst.BGD1_PREFIX + (i + 1) + bgdh, bgds.get(i).getBgdh());
                dataMap.put(SmtConst.BGD1_PREFIX + (i + 1) + bz, bgds.get(i).getBz());
                dataMap.put(SmtConst.BGD1_PREFIX + (i + 1) + hyje, bgds.get(i).getHyje());
            }
        }
        if (size > firstBgdSize) {
            dataMap.put(SmtConst.BGD, SmtConst.YES);
            for (int i = 0; i < firstBgdSize; i++) {
                dataMap.put(SmtConst.BGD1_PREFIX + (i + 1) + bgdh, bgds.get(i).getBgdh());
                dataMap.put(SmtConst.BGD1_PREFIX + (i + 1) + bz, bgds.get(i).getBz());
                dataMap.put(SmtConst.BGD1_PREFIX + (i + 1) + hyje, bgds.get(i).getHyje());
            }

            for (int i = firstBgdSize; i < size; i++) {
                dataMap.put(SmtConst.BGD2_PREFIX + (i + 1) + bgdh, bgds.get(i).getBgdh());
                dataMap.put(SmtConst.BGD2_PREFIX + (i + 1) + bz, bgds.get(i).getBz());
                dataMap.put(SmtConst.BGD2_PREFIX + (i + 1) + hyje, bgds.get(i).getHyje());
            }
        }
    }

    /**
     * Flattens a bean into prefix + propertyName keys using JavaBeans introspection. It skips the
     * class property (compared ignoring case) and any property that has no getter or whose getter
     * returns null, and casts every remaining value to String. A null object gives null, which
     * callers treat as an absent section.
     */
    public static Map<String, String> objectToMap(String prefix, Object obj)
            throws IntrospectionException, IllegalAccessException, InvocationTargetException {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            // A Map argument is returned as-is, without a prefix, a copy or any check of its
            // values.
            return (Map) obj;
        }
        Map<String, String> map = new HashMap<>(16);
        BeanInfo beanInfo = Introspector.getBeanInfo(obj.getClass());
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

        for (PropertyDescriptor property : propertyDescriptors) {
            String key = property.getName();
            if (key.compareToIgnoreCase("class") != 0) {
                // 得到property对应的getter方法
                Method getter = property.getReadMethod();
                Object value = getter != null ? getter.invoke(obj) : null;
                if (value != null) {
                    map.put(prefix + key, (String) value);
                }
            }
        }
        return map;
    }

    /**
     * 帮助设置 pdf 中汇总的金额
     * @param map
     * @param baseVo
     * @param txcodeStart
     * @param amtKey
     */
    private static void setSumTccur(Map<String, String> map, BaseVo baseVo, String txcodeStart, String amtKey) {
        // Delegates with an empty payCodeKey, so matched codes are stored under the key ""; the
        // generation loops remove that key before filling the PDF.
        setSumTccurAndPaycode(map, baseVo, txcodeStart, amtKey, "");
    }

    /**
     * 帮助设置 pdf 中汇总的金额
     * @param map
     * @param baseVo
     * @param txcodeStart
     * @param amtKey
     * @param payCodeKey
     */
    private static void setSumTccurAndPaycode(Map<String, String> map, BaseVo baseVo, String txcodeStart, String amtKey,
            String payCodeKey) {
        // Only JwhkInf, SwsrInf and SrqrInf supply data; for any other type every string stays
        // empty, no code can start with the non-empty prefixes used here, and nothing is written.
        String txcode = "";
        String txcode2 = "";
        String tc1cur = "";
        String tc2cur = "";
        String tc1amt = "";
        String tc2amt = "";

        if (baseVo instanceof JwhkInf) {
            txcode = ((JwhkInf) baseVo).getTxcode();
            // Keeps the code before its first dash, so "121010-text" becomes "121010" before the
            // prefix test.
            if (txcode.contains(SEPERATOR)) {
                txcode = txcode.split(SEPERATOR)[0];
            }
            txcode2 = ((JwhkInf) baseVo).getTxcode2();
            if (txcode2.contains(SEPERATOR)) {
                txcode2 = txcode2.split(SEPERATOR)[0];
            }
            tc1cur = ((JwhkInf) baseVo).getTc1cur();
            tc2cur = ((JwhkInf) baseVo).getTc2cur();
            tc1amt = ((JwhkInf) baseVo).getTc1amt();
            tc2amt = ((JwhkInf) baseVo).getTc2amt();
        }
        if (baseVo instanceof SwsrInf) {
            txcode = ((SwsrInf) baseVo).getTxcode();
            if (txcode.contains(SEPERATOR)) {
                txcode = txcode.split(SEPERATOR)[0];
            }
            txcode2 = ((SwsrInf) baseVo).getTxcode2();
            if (txcode2.contains(SEPERATOR)) {
                txcode2 = txcode2.split(SEPERATOR)[0];
            }
            tc1cur = ((SwsrInf) baseVo).getTc1cur();
            tc2cur = ((SwsrInf) baseVo).getTc2cur();
            tc1amt = ((SwsrInf) baseVo).getTc1amt();
            tc2amt = ((SwsrInf) baseVo).getTc2amt();
        }
        if (baseVo instanceof SrqrInf) {
            txcode = ((SrqrInf) baseVo).getTxcode();
            if (txcode.contains(SEPERATOR)) {
                txcode = txcode.split(SEPERATOR)[0];
            }
            txcode2 = ((SrqrInf) baseVo).getTxcode2();
            if (txcode2.contains(SEPERATOR)) {
                txcode2 = txcode2.split(SEPERATOR)[0];
            }
            tc1cur = ((SrqrInf) baseVo).getTc1cur();
            tc2cur = ((SrqrInf) baseVo).getTc2cur();
            tc1amt = ((SrqrInf) baseVo).getTc1amt();
            tc2amt = ((SrqrInf) baseVo).getTc2amt();
        }

        // 交易编码
        String payCode = "";
        // 累计的汇总金额
        BigDecimal amt = BigDecimal.ZERO;

        // Each of the two slots counts only when its code starts with txcodeStart and its currency
        // equals SmtConst.CNY, and a blank amount counts as 0. For prefix "2", codes 221000 with
        // 100.50 and 223000 with 30 give 130.50 and the code list "221000;223000;". Non-numeric
        // amount text throws NumberFormatException.
        if (txcode.startsWith(txcodeStart) && SmtConst.CNY.equals(tc1cur)) {
            if (StringUtils.isBlank(tc1amt)) {
                tc1amt = "0";
            }
            BigDecimal amt1 = new BigDecimal(tc1amt);
            amt = amt.add(amt1);
            payCode += txcode + ";";
        }
        if (txcode2.startsWith(txcodeStart) && SmtConst.CNY.equals(tc2cur)) {
            if (StringUtils.isBlank(tc2amt)) {
                tc2amt = "0";
            }
            BigDecimal amt2 = new BigDecimal(tc2amt);
            amt = amt.add(amt2);
            payCode += txcode2 + ";";
        }
        // A zero total is not written, but the code list still is whenever a code matched, even
        // with a zero or blank amount.
        if (amt.compareTo(BigDecimal.ZERO) != 0) {
            map.put(amtKey, amt.toString());
        }
        if (StringUtils.isNotBlank(payCode)) {
            map.put(payCodeKey, payCode);
        }
    }
}
