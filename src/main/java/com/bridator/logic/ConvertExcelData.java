/*
 * Turns an uploaded workbook into a filled SmartForm and checks ten data sheets along the way.
 * parseExcelData reads the file once through ExcelReadUtil and passes the shared sheet map to one
 * private parser per sheet. Each parser reads cells by column letter through excelColStrToNum,
 * builds a map keyed by a reference number, and returns a tuple of error text and that map. The
 * error text is written to the caller's JTextArea as each sheet is parsed, and the method decides
 * between null and the SmartForm only after all sheets are done. The keys of these maps are then
 * merged into two sets, one for payments and one for collections, which mark the forms that need
 * generating.
 */
package com.bridator.logic;

import com.bridator.constant.SmtConst;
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
import com.bridator.utils.ExcelReadUtil;
import com.bridator.utils.TupleUtil;
import com.bridator.utils.tuple.TwoTuple;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JTextArea;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields and only static methods, so all working state lives in the locals of
 * parseExcelData and in the SmartForm it builds.
 */
public class ConvertExcelData {

    /**
     * Throws so the class cannot be instantiated, even through reflection that gets past the
     * private modifier.
     */
    private ConvertExcelData() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 解析exl文件数据
     *
     * @return SmartForm
     */
    public static SmartForm parseExcelData(File file, JTextArea ta) {
        // Each sheet parser below fills in part of this object. It is returned only if every check
        // passes; otherwise the caller gets null.
        SmartForm smartForm = new SmartForm();

        ta.append("开始读取文件数据。\r\n");

        // The result of readExcel is copied into a new HashMap keyed by sheet name. Each value
        // holds that sheet's rows as lists of cell strings, and the parsers look sheets up here as
        // "sheet1" to "sheet10".
        HashMap<String, ArrayList<ArrayList<String>>> excelMap = new HashMap<>(ExcelReadUtil.readExcel(file, 1));

        // The checks below return null instead of throwing, so these text-area messages are the
        // only way the user learns why nothing was produced.
        ta.append("\r\n读取文件数据成功。\r\n");

        int sheetCount = 11;
        // Rejects the workbook before any parsing if it yields fewer than 11 sheet entries. For
        // example, a workbook with 9 sheets stops here with the wrong-template message, while one
        // with 11 or more goes on to parsing.
        if (excelMap.size() < sheetCount) {
            ta.append("\r\n上传文件不是正确的模板文件，请上传正确的待生成 SmartForm PDF 的文件。\r\n");
            return null;
        }

        // 企业信息 sheet1
        TwoTuple<StringBuilder, HashMap<String, IndexInf>> indexTuple = getIndexList(excelMap, "sheet1");
        // Every sheet block below follows the same pattern. The tuple's first element is the
        // formatted error text, empty for a valid sheet, and the second is the keyed map stored on
        // smartForm. The text goes to the text area at once, so problems in all sheets are shown
        // together rather than stopping at the first bad sheet.
        String indexMsg = indexTuple.getFirst().toString();
        smartForm.setIndexMap(indexTuple.getSecond());
        ta.append(indexMsg);

        // 境内汇款申请书 sheet2
        TwoTuple<StringBuilder, HashMap<String, JnhkInf>> jnhkTuple = getJnhkList(excelMap, "sheet2");
        String jnhkMsg = jnhkTuple.getFirst().toString();
        smartForm.setJnhkMap(jnhkTuple.getSecond());
        ta.append(jnhkMsg);

        // 境外汇款申请书 sheet3
        TwoTuple<StringBuilder, HashMap<String, JwhkInf>> jwhkTuple = getJwhkList(excelMap, "sheet3");
        String jwhkMsg = jwhkTuple.getFirst().toString();
        smartForm.setJwhkMap(jwhkTuple.getSecond());
        ta.append(jwhkMsg);

        // 跨境付款说明书 sheet4
        TwoTuple<StringBuilder, HashMap<String, KjfkInf>> kjfkTuple = getKjfkList(excelMap, "sheet4");
        String kjfkMsg = kjfkTuple.getFirst().toString();
        smartForm.setKjfkMap(kjfkTuple.getSecond());
        ta.append(kjfkMsg);

        // 报关单列表 sheet5
        TwoTuple<StringBuilder, HashMap<String, List<BgdInf>>> bgdTuple = getBgdList(excelMap, "sheet5");
        String bgdMsg = bgdTuple.getFirst().toString();
        smartForm.setBgdMap(bgdTuple.getSecond());
        ta.append(bgdMsg);

        // 电子税务备案表 sheet6
        TwoTuple<StringBuilder, HashMap<String, List<DzswInf>>> dzswTuple = getDzswList(excelMap, "sheet6");
        String dzswMsg = dzswTuple.getFirst().toString();
        smartForm.setDzswMap(dzswTuple.getSecond());
        ta.append(dzswMsg);

        // 境内收入申报单 sheet7
        TwoTuple<StringBuilder, HashMap<String, JnsrInf>> jnsrTuple = getJnsrList(excelMap, "sheet7");
        String jnsrMsg = jnsrTuple.getFirst().toString();
        smartForm.setJnsrMap(jnsrTuple.getSecond());
        ta.append(jnsrMsg);

        // 涉外收入申报单 sheet8
        TwoTuple<StringBuilder, HashMap<String, SwsrInf>> swsrTuple = getSwsrList(excelMap, "sheet8");
        String swsrMsg = swsrTuple.getFirst().toString();
        smartForm.setSwsrMap(swsrTuple.getSecond());
        ta.append(swsrMsg);

        // 收入性质确认单 sheet9
        TwoTuple<StringBuilder, HashMap<String, SrqrInf>> srqrTuple = getSrqrList(excelMap, "sheet9");
        String srqrMsg = srqrTuple.getFirst().toString();
        smartForm.setSrqrMap(srqrTuple.getSecond());
        ta.append(srqrMsg);

        // 跨境人民币结算收款说明 sheet10
        TwoTuple<StringBuilder, HashMap<String, KjskInf>> kjskTuple = getKjskList(excelMap, "sheet10");
        String kjskMsg = kjskTuple.getFirst().toString();
        smartForm.setKjskMap(kjskTuple.getSecond());
        ta.append(kjskMsg);

        // Builds the key sets from the maps just stored on smartForm, so this must run after every
        // parser. Payment keys are the customer reference numbers from sheets 2 to 6, and
        // collection keys are the refNo values from sheets 7 to 10. The sheet1 map is in neither
        // set.
        Set<String> paymentNeddGenKeySet = listAllPaymentNeddGenKeys(smartForm.getJnhkMap(), smartForm.getJwhkMap(), smartForm.getKjfkMap(),
                smartForm.getBgdMap(), smartForm.getDzswMap());
        Set<String> collectionNeddGenKeySet = listAllCollectionNeddGenKeys(smartForm.getJnsrMap(), smartForm.getSwsrMap(), smartForm.getSrqrMap(),
            smartForm.getKjskMap());

        smartForm.setPaymentNeddGenKeySet(paymentNeddGenKeySet);
        smartForm.setCollectionNeddGenKeySet(collectionNeddGenKeySet);

        // 校验信息如果有输出，说明 excel 表格中的数据有问题，需要先修改
        if (StringUtils.isNotBlank(indexMsg) || StringUtils.isNotBlank(jnhkMsg) || StringUtils.isNotBlank(jwhkMsg) || StringUtils.isNotBlank(kjfkMsg)
            || StringUtils.isNotBlank(bgdMsg) || StringUtils.isNotBlank(dzswMsg) || StringUtils.isNotBlank(jnsrMsg)
            || StringUtils.isNotBlank(swsrMsg) || StringUtils.isNotBlank(srqrMsg) || StringUtils.isNotBlank(kjskMsg)) {
            // Reached when any sheet produced error text. The test relies on each parser returning
            // an empty builder for a valid sheet, because StringUtils.isNotBlank treats empty or
            // whitespace-only text as blank. The partly filled smartForm is thrown away.
            ta.append("\r\n请先修改上述问题，并检查同类问题，修改后，重新上传模板，再执行工具生成 PDF。\r\n");
            return null;
        }

        // 上传的 exl 没有可生成表单的数据
        if (smartForm.getPaymentNeddGenKeySet().isEmpty() && smartForm.getCollectionNeddGenKeySet().isEmpty()) {
            // Reached when every sheet was valid but no row in sheets 2 to 9 or in sheet10 had a
            // non-blank reference, so there is nothing to generate. Rows in sheet1 alone do not
            // count.
            ta.append("\r\n没有需要生成的表单数据，请检查上传文件是否正确填写！\r\n");
            return null;
        }

        // Returned only when no sheet reported an error and at least one payment or collection key
        // exists.
        return smartForm;
    }

    /**
     * 获取企业信息-参数
     * 校验数据: 交易账号 accNo 唯一，交易账号与统一社会信用代码的组合唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, IndexInf>> getIndexList(HashMap<String, ArrayList<ArrayList<String>>> excelMap, String sheetName) {

        // Preconditions: the sheet must be present in the map, because its rows are iterated with
        // no null check. Every row must also have at least seven cells (A to G), because each
        // column is read by position.
        ArrayList<ArrayList<String>> indexs = excelMap.get(sheetName);

        ArrayList<IndexInf> indexList = new ArrayList<>();

        for (ArrayList<String> rowList : indexs) {
            IndexInf index = new IndexInf();
            // Column letters become zero-based list indexes, so "A" reads index 0 and "G" reads
            // index 6. If a column is inserted in the template, these letters must all shift.
            index.setOrgnameEn(rowList.get(excelColStrToNum("A")));
            index.setOrgnameZh(rowList.get(excelColStrToNum("B")));
            index.setAccNo(rowList.get(excelColStrToNum("C")));
            index.setOrgcode(rowList.get(excelColStrToNum("D")));
            index.setOrgaddress(rowList.get(excelColStrToNum("E")));
            index.setSqrName(rowList.get(excelColStrToNum("F")));
            index.setSqrPhone(rowList.get(excelColStrToNum("G")));

            indexList.add(index);
        }

        StringBuilder indexMsg = new StringBuilder();
        HashMap<String, IndexInf> indexMap = new HashMap<>(16);
        // Holds account number plus organisation code joined as one string, to catch a repeated
        // pair. It is separate from indexMap, which is keyed by account number alone and is the
        // map that gets returned.
        HashMap<String, IndexInf> tempMap = new HashMap<>(16);

        for (int i = 0; i < indexList.size(); i++) {
            IndexInf indexInf = indexList.get(i);
            String accNo = indexInf.getAccNo();
            String code = indexInf.getOrgcode();

            // Rows with a blank account number are skipped entirely: they are neither checked nor
            // added to the returned map.
            if (StringUtils.isNotBlank(accNo)) {
                // The pair check runs only when a code is present. A row with an account number
                // but no code is checked for account uniqueness alone.
                if (StringUtils.isNotBlank(code)) {
                    if (tempMap.containsKey(accNo + code)) {
                        indexMsg.append("  ===>  交易账号：").append(accNo).append(",+ 统一社会信用代码：").append(code).append(" 不能重复！").append(SmtConst.BR);
                        // Stops at the first duplicate, so at most one problem is reported for
                        // this sheet and the map stays partly filled. That is harmless, because
                        // any error text makes parseExcelData return null.
                        break;
                    }
                    tempMap.put(accNo + code, indexInf);
                }

                // Example: rows (C=6222, D=9131) and (C=6222, D=9132) pass the pair check because
                // their joined keys differ. The second row then fails this check, and 6222 is
                // reported as repeated.
                if (indexMap.containsKey(accNo)) {
                    indexMsg.append("  ===>  交易账号：").append(accNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                indexMap.put(accNo, indexInf);
            }
        }

        // The sheet heading is added only when there is at least one error, so chkMsg stays empty
        // for a valid sheet. parseExcelData relies on that emptiness to tell success from failure.
        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(indexMsg)) {
            chkMsg.append("企业信息：").append(SmtConst.BR);
            chkMsg.append(indexMsg);
        }

        return TupleUtil.tuple(chkMsg, indexMap);
    }

    /**
     * 获取境内汇款申请书数据
     * 校验数据: 客户参考号 custRefNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, JnhkInf>> getJnhkList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        // As with sheet1, this sheet must be in the map, and every row must reach column T (20
        // cells), because rows are iterated and indexed without guards.
        ArrayList<ArrayList<String>> jnhkInfs = excelMap.get(sheetName);

        ArrayList<JnhkInf> jnhkList = new ArrayList<>();

        for (ArrayList<String> rowList : jnhkInfs) {
            JnhkInf jnhk = new JnhkInf();
            jnhk.setCustRefNo(rowList.get(excelColStrToNum("A")));
            jnhk.setRemtCy(rowList.get(excelColStrToNum("B")));
            jnhk.setRemtAmt(rowList.get(excelColStrToNum("C")));
            jnhk.setAccNo(rowList.get(excelColStrToNum("D")));
            jnhk.setPaytype(rowList.get(excelColStrToNum("E")));
            jnhk.setIsref(rowList.get(excelColStrToNum("F")));
            jnhk.setPayattr(rowList.get(excelColStrToNum("G")));
            jnhk.setCountry(rowList.get(excelColStrToNum("H")));
            jnhk.setTxcode(rowList.get(excelColStrToNum("I")));
            jnhk.setTc1cur(rowList.get(excelColStrToNum("J")));
            jnhk.setTc1amt(rowList.get(excelColStrToNum("K")));
            jnhk.setTransRem1(rowList.get(excelColStrToNum("L")));
            jnhk.setTxcode2(rowList.get(excelColStrToNum("M")));
            jnhk.setTc2cur(rowList.get(excelColStrToNum("N")));
            jnhk.setTc2amt(rowList.get(excelColStrToNum("O")));
            jnhk.setTransRem2(rowList.get(excelColStrToNum("P")));
            // A blank contract number or invoice number is stored as "N/A". Every other column is
            // stored exactly as read, blank values included.
            jnhk.setContrno(StringUtils.isBlank(rowList.get(excelColStrToNum("Q"))) ? "N/A" : rowList.get(excelColStrToNum("Q")));
            jnhk.setInvoino(StringUtils.isBlank(rowList.get(excelColStrToNum("R"))) ? "N/A" : rowList.get(excelColStrToNum("R")));
            jnhk.setRegno(rowList.get(excelColStrToNum("S")));
            jnhk.setCustWords(rowList.get(excelColStrToNum("T")));

            jnhkList.add(jnhk);
        }

        StringBuilder jnhkMsg = new StringBuilder();
        HashMap<String, JnhkInf> jnhkMap = new HashMap<>(16);

        // Checks that each customer reference number is unique. The first duplicate is reported
        // and the loop ends. Rows with a blank reference stay out of the map, so they never lead
        // to a generated form.
        for (int i = 0; i < jnhkList.size(); i++) {
            JnhkInf jnhkInf = jnhkList.get(i);
            String custRefNo = jnhkList.get(i).getCustRefNo();

            if (StringUtils.isNotBlank(custRefNo)) {
                if (jnhkMap.containsKey(custRefNo)) {
                    jnhkMsg.append("  ===>  客户参考号：").append(custRefNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                // This key is the customer reference that listAllPaymentNeddGenKeys later
                // collects. It links this form to rows in sheets 3 to 6 that carry the same
                // reference.
                jnhkMap.put(custRefNo, jnhkInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(jnhkMsg)) {
            chkMsg.append("境内汇款申请书：").append(SmtConst.BR);
            chkMsg.append(jnhkMsg);
        }

        return TupleUtil.tuple(chkMsg, jnhkMap);
    }

    /**
     * 获取境外汇款申请书数据
     * 校验数据: 客户参考号 custRefNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, JwhkInf>> getJwhkList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        // Must be present in the map, and every row must reach column S (19 cells).
        ArrayList<ArrayList<String>> jwhkInfs = excelMap.get(sheetName);

        ArrayList<JwhkInf> jwhkList = new ArrayList<>();

        for (ArrayList<String> rowList : jwhkInfs) {
            JwhkInf jwhk = new JwhkInf();
            jwhk.setCustRefNo(rowList.get(excelColStrToNum("A")));
            jwhk.setRemtCy(rowList.get(excelColStrToNum("B")));
            jwhk.setRemtAmt(rowList.get(excelColStrToNum("C")));
            jwhk.setAccNo(rowList.get(excelColStrToNum("D")));
            jwhk.setPaytype(rowList.get(excelColStrToNum("E")));
            jwhk.setIsref(rowList.get(excelColStrToNum("F")));
            jwhk.setCountry(rowList.get(excelColStrToNum("G")));
            jwhk.setTxcode(rowList.get(excelColStrToNum("H")));
            jwhk.setTc1cur(rowList.get(excelColStrToNum("I")));
            jwhk.setTc1amt(rowList.get(excelColStrToNum("J")));
            jwhk.setTransRem1(rowList.get(excelColStrToNum("K")));
            jwhk.setTxcode2(rowList.get(excelColStrToNum("L")));
            jwhk.setTc2cur(rowList.get(excelColStrToNum("M")));
            jwhk.setTc2amt(rowList.get(excelColStrToNum("N")));
            jwhk.setTransRem2(rowList.get(excelColStrToNum("O")));
            // The column layout differs from sheet2. Here the registration number sits in P,
            // before the contract and invoice numbers in Q and R; sheet2 puts it in S, after them.
            // Blank contract and invoice numbers again become "N/A".
            jwhk.setRegno(rowList.get(excelColStrToNum("P")));
            jwhk.setContrno(StringUtils.isBlank(rowList.get(excelColStrToNum("Q"))) ? "N/A" : rowList.get(excelColStrToNum("Q")));
            jwhk.setInvoino(StringUtils.isBlank(rowList.get(excelColStrToNum("R"))) ? "N/A" : rowList.get(excelColStrToNum("R")));
            jwhk.setCustWords(rowList.get(excelColStrToNum("S")));

            jwhkList.add(jwhk);
        }

        StringBuilder jwhkMsg = new StringBuilder();
        HashMap<String, JwhkInf> jwhkMap = new HashMap<>(16);

        // The same first-duplicate-stops rule as sheet2 applies. A reference repeated between
        // sheet2 and sheet3 is not reported, because each sheet checks only its own map.
        for (int i = 0; i < jwhkList.size(); i++) {
            JwhkInf jwhkInf = jwhkList.get(i);
            String custRefNo = jwhkList.get(i).getCustRefNo();

            if (StringUtils.isNotBlank(custRefNo)) {
                if (jwhkMap.containsKey(custRefNo)) {
                    jwhkMsg.append("  ===>  客户参考号：").append(custRefNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                jwhkMap.put(custRefNo, jwhkInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(jwhkMsg)) {
            chkMsg.append("境外汇款申请书：").append(SmtConst.BR);
            chkMsg.append(jwhkMsg);
        }

        return TupleUtil.tuple(chkMsg, jwhkMap);
    }

    /**
     * 获取跨境付款说明书数据
     * 校验数据: 客户参考号 custRefNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, KjfkInf>> getKjfkList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        ArrayList<ArrayList<String>> kjfkInfs = excelMap.get(sheetName);

        ArrayList<KjfkInf> kjfkList = new ArrayList<>();

        // Unlike sheets 1 to 3 and 5, a missing or empty sheet is accepted here and simply yields
        // an empty map with no error text. Rows need nine cells, A to I.
        if (kjfkInfs != null && !kjfkInfs.isEmpty()) {
            for (ArrayList<String> rowList : kjfkInfs) {
                KjfkInf kjfk = new KjfkInf();
                kjfk.setCustRefNo(rowList.get(excelColStrToNum("A")));
                kjfk.setPecentInContract(rowList.get(excelColStrToNum("B")));
                kjfk.setExceptedDays(rowList.get(excelColStrToNum("C")));
                kjfk.setDeclType(rowList.get(excelColStrToNum("D")));
                kjfk.setNgDeclOth(rowList.get(excelColStrToNum("E")));
                kjfk.setIncomeCertNo(rowList.get(excelColStrToNum("F")));
                kjfk.setDirectInvesCertNo(rowList.get(excelColStrToNum("G")));
                kjfk.setRemarks(rowList.get(excelColStrToNum("H")));
                kjfk.setCustWords(rowList.get(excelColStrToNum("I")));

                kjfkList.add(kjfk);
            }
        }

        StringBuilder kjfkMsg = new StringBuilder();
        HashMap<String, KjfkInf> kjfkMap = new HashMap<>(16);

        for (int i = 0; i < kjfkList.size(); i++) {
            KjfkInf kjfkInf = kjfkList.get(i);
            // Keyed by the same customer reference as sheets 2 and 3, so a row here can join an
            // application from either sheet under one payment key.
            String custRefNo = kjfkInf.getCustRefNo();

            if (StringUtils.isNotBlank(custRefNo)) {
                if (kjfkMap.containsKey(custRefNo)) {
                    kjfkMsg.append("  ===>  客户参考号：").append(custRefNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                kjfkMap.put(custRefNo, kjfkInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(kjfkMsg)) {
            chkMsg.append("跨境付款说明书：").append(SmtConst.BR);
            chkMsg.append(kjfkMsg);
        }

        return TupleUtil.tuple(chkMsg, kjfkMap);
    }

    /**
     * 获取报关单列表数据
     * 校验数据: 客户参考号 custRefNo 对应的报关单数量不能大于 100 笔
     */
    private static TwoTuple<StringBuilder, HashMap<String, List<BgdInf>>> getBgdList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                     String sheetName) {
        // There is no null guard here: sheet5 must be present, and every row must reach column E
        // (5 cells).
        ArrayList<ArrayList<String>> bgdInfs = excelMap.get(sheetName);

        ArrayList<BgdInf> bgdList = new ArrayList<>();

        for (ArrayList<String> rowList : bgdInfs) {
            BgdInf bgd = new BgdInf();
            bgd.setCustRefNo(rowList.get(excelColStrToNum("A")));
            bgd.setBgdh(rowList.get(excelColStrToNum("B")));
            bgd.setBz(rowList.get(excelColStrToNum("C")));
            bgd.setHyje(rowList.get(excelColStrToNum("D")));
            bgd.setAccNo(rowList.get(excelColStrToNum("E")));

            bgdList.add(bgd);
        }

        StringBuilder bgdMsg = new StringBuilder();
        // Groups rows into lists by customer reference, so one reference may carry many
        // declaration rows. Blank references are dropped first. This also keeps null keys away
        // from groupingBy, which rejects them with a NullPointerException.
        HashMap<String, List<BgdInf>> bgdMap = (HashMap<String, List<BgdInf>>) bgdList.stream().filter(info -> StringUtils.isNotBlank(info.getCustRefNo()))
                .collect(Collectors.groupingBy(BgdInf::getCustRefNo));

        // Limits the declaration rows per reference, and every reference over the limit is
        // reported, not just the first. Example: 101 rows with reference R1 produce a message that
        // states 101 rows, more than 100. Exactly 100 rows pass, because the test is strictly
        // greater than.
        int bgdItemCount = 100;
        for (Map.Entry<String, List<BgdInf>> e : bgdMap.entrySet()) {
            if (e.getValue().size() > bgdItemCount) {
                bgdMsg.append("  ===>  客户参考号：").append(e.getKey()).append(" 对应的报关单数量为").append(e.getValue().size()).append(" 笔，大于")
                        .append(bgdItemCount).append("笔。同一个客户参考号最多只能填写").append(bgdItemCount).append("笔记录").append(SmtConst.BR);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(bgdMsg)) {
            chkMsg.append("报关单列表：").append(SmtConst.BR);
            chkMsg.append(bgdMsg);
        }

        return TupleUtil.tuple(chkMsg, bgdMap);
    }

    /**
     * 获取电子税务备案表数据
     * 校验数据: 客户参考号 custRefNo 对应的电子税务备案表数量不能大于 20 笔
     */
    private static TwoTuple<StringBuilder, HashMap<String, List<DzswInf>>> getDzswList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                       String sheetName) {
        ArrayList<ArrayList<String>> dzswInfs = excelMap.get(sheetName);

        ArrayList<DzswInf> dzswList = new ArrayList<>();

        // A missing or empty sheet6 gives an empty map and no error. Rows need four cells, A to D.
        if (dzswInfs != null && !dzswInfs.isEmpty()) {
            for (ArrayList<String> rowList : dzswInfs) {
                DzswInf dzsw = new DzswInf();
                dzsw.setCustRefNo(rowList.get(excelColStrToNum("A")));
                dzsw.setDcode(rowList.get(excelColStrToNum("B")));
                dzsw.setVcode(rowList.get(excelColStrToNum("C")));
                dzsw.setAccNo(rowList.get(excelColStrToNum("D")));

                dzswList.add(dzsw);
            }
        }

        StringBuilder dzswMsg = new StringBuilder();
        HashMap<String, List<DzswInf>> dzswMap = (HashMap<String, List<DzswInf>>) dzswList.stream().filter(info -> StringUtils.isNotBlank(info.getCustRefNo()))
            .collect(Collectors.groupingBy(DzswInf::getCustRefNo));

        // Uses the same grouping rule as sheet5 with a limit of 20 rows per reference. For
        // example, 20 rows pass, 21 produce a message, and every reference over the limit is
        // listed.
        int dzswItemCount = 20;
        for (Map.Entry<String, List<DzswInf>> e : dzswMap.entrySet()) {
            if (e.getValue().size() > dzswItemCount) {
                dzswMsg.append("  ===>  客户参考号:").append(e.getKey()).append(" 对应的电子税务备案表数量为").append(e.getValue().size()).append(" 笔，大于 ")
                    .append(dzswItemCount).append("  笔，同一客户参考号对应的电子税务备案表记录最多只能为 ").append(dzswItemCount).append(" 笔。").append(SmtConst.BR);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(dzswMsg)) {
            chkMsg.append("电子税务备案表：").append(SmtConst.BR);
            chkMsg.append(dzswMsg);
        }

        return TupleUtil.tuple(chkMsg, dzswMap);
    }

    /**
     * 境内收入申报单
     * 校验数据: 参考号 refNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, JnsrInf>> getJnsrList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        // Collection sheets are keyed by refNo from column A rather than by a customer reference.
        // A missing or empty sheet is allowed and gives an empty map.
        ArrayList<ArrayList<String>> jnsrInfs = excelMap.get(sheetName);

        ArrayList<JnsrInf> jnsrList = new ArrayList<>();

        if (jnsrInfs != null && !jnsrInfs.isEmpty()) {
            for (ArrayList<String> rowList : jnsrInfs) {
                JnsrInf jnsr = new JnsrInf();
                jnsr.setRefNo(rowList.get(excelColStrToNum("A")));
                jnsr.setTxccy(rowList.get(excelColStrToNum("B")));
                jnsr.setTxamt(rowList.get(excelColStrToNum("C")));
                jnsr.setMethod(rowList.get(excelColStrToNum("D")));
                jnsr.setAccNo(rowList.get(excelColStrToNum("E")));
                jnsr.setOppuser(rowList.get(excelColStrToNum("F")));
                jnsr.setPayattr(rowList.get(excelColStrToNum("G")));
                jnsr.setIsref(rowList.get(excelColStrToNum("H")));
                jnsr.setPaytype(rowList.get(excelColStrToNum("I")));
                jnsr.setTxcode(rowList.get(excelColStrToNum("J")));
                jnsr.setTc1cur(rowList.get(excelColStrToNum("K")));
                jnsr.setTc1amt(rowList.get(excelColStrToNum("L")));
                jnsr.setTxrem(rowList.get(excelColStrToNum("M")));
                jnsr.setTxcode2(rowList.get(excelColStrToNum("N")));
                jnsr.setTc2cur(rowList.get(excelColStrToNum("O")));
                jnsr.setTc2amt(rowList.get(excelColStrToNum("P")));
                jnsr.setTx2rem(rowList.get(excelColStrToNum("Q")));
                jnsr.setInchargeccy(rowList.get(excelColStrToNum("R")));
                jnsr.setInchargeamt(rowList.get(excelColStrToNum("S")));
                jnsr.setRegno(rowList.get(excelColStrToNum("T")));
                // Rows must reach column U, so each needs 21 cells.
                jnsr.setCustWords(rowList.get(excelColStrToNum("U")));

                jnsrList.add(jnsr);
            }
        }

        StringBuilder jnsrMsg = new StringBuilder();
        HashMap<String, JnsrInf> jnsrMap = new HashMap<>(16);

        for (int i = 0; i < jnsrList.size(); i++) {
            JnsrInf jnsrInf = jnsrList.get(i);
            String refNo = jnsrInf.getRefNo();

            if (StringUtils.isNotBlank(refNo)) {
                // A repeated refNo is reported under the wording for bank serial numbers. Only the
                // first repeat is reported before the loop stops.
                if (jnsrMap.containsKey(refNo)) {
                    jnsrMsg.append("  ===>  银行行内流水号：").append(refNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                jnsrMap.put(refNo, jnsrInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(jnsrMsg)) {
            chkMsg.append("境内收入申报单：").append(SmtConst.BR);
            chkMsg.append(jnsrMsg);
        }

        return TupleUtil.tuple(chkMsg, jnsrMap);
    }

    /**
     * 涉外收入申报单
     * 校验数据: 参考号 refNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, SwsrInf>> getSwsrList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        ArrayList<ArrayList<String>> swsrInfs = excelMap.get(sheetName);

        ArrayList<SwsrInf> swsrList = new ArrayList<>();

        // A missing or empty sheet8 is allowed. Rows need 24 cells, A to X, the widest layout of
        // all the sheets, because this sheet adds the outbound charge currency and amount in U and
        // V.
        if (swsrInfs != null && !swsrInfs.isEmpty()) {
            for (ArrayList<String> rowList : swsrInfs) {
                SwsrInf swsr = new SwsrInf();
                swsr.setRefNo(rowList.get(excelColStrToNum("A")));
                swsr.setTxccy(rowList.get(excelColStrToNum("B")));
                swsr.setTxamt(rowList.get(excelColStrToNum("C")));
                swsr.setMethod(rowList.get(excelColStrToNum("D")));
                swsr.setAccNo(rowList.get(excelColStrToNum("E")));
                swsr.setOppuser(rowList.get(excelColStrToNum("F")));
                swsr.setCountry(rowList.get(excelColStrToNum("G")));
                swsr.setIsref(rowList.get(excelColStrToNum("H")));
                swsr.setPaytype(rowList.get(excelColStrToNum("I")));
                swsr.setPayattr(rowList.get(excelColStrToNum("J")));
                swsr.setTxcode(rowList.get(excelColStrToNum("K")));
                swsr.setTc1cur(rowList.get(excelColStrToNum("L")));
                swsr.setTc1amt(rowList.get(excelColStrToNum("M")));
                swsr.setTxrem(rowList.get(excelColStrToNum("N")));
                swsr.setTxcode2(rowList.get(excelColStrToNum("O")));
                swsr.setTc2cur(rowList.get(excelColStrToNum("P")));
                swsr.setTc2amt(rowList.get(excelColStrToNum("Q")));
                swsr.setTx2rem(rowList.get(excelColStrToNum("R")));
                swsr.setInchargeccy(rowList.get(excelColStrToNum("S")));
                swsr.setInchargeamt(rowList.get(excelColStrToNum("T")));
                swsr.setOutchargeccy(rowList.get(excelColStrToNum("U")));
                swsr.setOutchargeamt(rowList.get(excelColStrToNum("V")));
                swsr.setRegno(rowList.get(excelColStrToNum("W")));
                swsr.setCustWords(rowList.get(excelColStrToNum("X")));

                swsrList.add(swsr);
            }
        }

        StringBuilder swsrMsg = new StringBuilder();
        HashMap<String, SwsrInf> swsrMap = new HashMap<>(16);

        for (int i = 0; i < swsrList.size(); i++) {
            SwsrInf swsrInf = swsrList.get(i);
            String refNo = swsrInf.getRefNo();

            // As in every sheet that keeps one row per key, rows with a blank refNo are skipped,
            // so they never reach the collection key set.
            if (StringUtils.isNotBlank(refNo)) {
                if (swsrMap.containsKey(refNo)) {
                    swsrMsg.append("  ===>  银行行内流水号：").append(refNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                swsrMap.put(refNo, swsrInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(swsrMsg)) {
            chkMsg.append("涉外收入申报单：").append(SmtConst.BR);
            chkMsg.append(swsrMsg);
        }

        return TupleUtil.tuple(chkMsg, swsrMap);
    }

    /**
     * 收入性质确认单
     * 校验数据: 参考号 refNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, SrqrInf>> getSrqrList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        ArrayList<ArrayList<String>> srqrInfs = excelMap.get(sheetName);

        ArrayList<SrqrInf> srqrList = new ArrayList<>();

        // Allows a missing or empty sheet. Rows need 19 cells, A to S, and unlike sheets 7 and 8
        // there are no charge columns.
        if (srqrInfs != null && !srqrInfs.isEmpty()) {
            for (ArrayList<String> rowList : srqrInfs) {
                SrqrInf srqr = new SrqrInf();
                srqr.setRefNo(rowList.get(excelColStrToNum("A")));
                srqr.setTxccy(rowList.get(excelColStrToNum("B")));
                srqr.setTxamt(rowList.get(excelColStrToNum("C")));
                srqr.setMethod(rowList.get(excelColStrToNum("D")));
                srqr.setAccNo(rowList.get(excelColStrToNum("E")));
                srqr.setOppuser(rowList.get(excelColStrToNum("F")));
                srqr.setCountry(rowList.get(excelColStrToNum("G")));
                srqr.setPayattr(rowList.get(excelColStrToNum("H")));
                srqr.setIsref(rowList.get(excelColStrToNum("I")));
                srqr.setPaytype(rowList.get(excelColStrToNum("J")));
                srqr.setTxcode(rowList.get(excelColStrToNum("K")));
                srqr.setTc1cur(rowList.get(excelColStrToNum("L")));
                srqr.setTc1amt(rowList.get(excelColStrToNum("M")));
                srqr.setTxrem(rowList.get(excelColStrToNum("N")));
                srqr.setTxcode2(rowList.get(excelColStrToNum("O")));
                srqr.setTc2cur(rowList.get(excelColStrToNum("P")));
                srqr.setTc2amt(rowList.get(excelColStrToNum("Q")));
                srqr.setTx2rem(rowList.get(excelColStrToNum("R")));
                srqr.setCustWords(rowList.get(excelColStrToNum("S")));

                srqrList.add(srqr);
            }
        }

        StringBuilder srqrMsg = new StringBuilder();
        HashMap<String, SrqrInf> srqrMap = new HashMap<>(16);

        for (int i = 0; i < srqrList.size(); i++) {
            SrqrInf srqrInf = srqrList.get(i);
            String refNo = srqrInf.getRefNo();

            if (StringUtils.isNotBlank(refNo)) {
                if (srqrMap.containsKey(refNo)) {
                    srqrMsg.append("  ===>  银行行内流水号：").append(refNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                srqrMap.put(refNo, srqrInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(srqrMsg)) {
            chkMsg.append("收入性质确认单：").append(SmtConst.BR);
            chkMsg.append(srqrMsg);
        }

        return TupleUtil.tuple(chkMsg, srqrMap);
    }

    /**
     * 跨境人民币结算收款说明
     * 校验数据: 交易参考号 refNo 唯一
     */
    private static TwoTuple<StringBuilder, HashMap<String, KjskInf>> getKjskList(HashMap<String, ArrayList<ArrayList<String>>> excelMap,
                                                                                 String sheetName) {
        ArrayList<ArrayList<String>> kjskInfs = excelMap.get(sheetName);

        ArrayList<KjskInf> kjskList = new ArrayList<>();

        // Uses the same column layout as sheet4 (A to I), but is keyed by refNo, so its keys join
        // the collection set rather than the payment set.
        if (kjskInfs != null && !kjskInfs.isEmpty()) {
            for (ArrayList<String> rowList : kjskInfs) {
                KjskInf kjsk = new KjskInf();
                kjsk.setRefNo(rowList.get(excelColStrToNum("A")));
                kjsk.setPecentInContract(rowList.get(excelColStrToNum("B")));
                kjsk.setExceptedDays(rowList.get(excelColStrToNum("C")));
                kjsk.setDeclType(rowList.get(excelColStrToNum("D")));
                kjsk.setNgDeclOth(rowList.get(excelColStrToNum("E")));
                kjsk.setIncomeCertNo(rowList.get(excelColStrToNum("F")));
                kjsk.setDirectInvesCertNo(rowList.get(excelColStrToNum("G")));
                kjsk.setRemarks(rowList.get(excelColStrToNum("H")));
                kjsk.setCustWords(rowList.get(excelColStrToNum("I")));

                kjskList.add(kjsk);
            }
        }

        StringBuilder kjskMsg = new StringBuilder();
        HashMap<String, KjskInf> kjskMap = new HashMap<>(16);

        for (int i = 0; i < kjskList.size(); i++) {
            KjskInf kjskInf = kjskList.get(i);
            String refNo = kjskInf.getRefNo();

            if (StringUtils.isNotBlank(refNo)) {
                if (kjskMap.containsKey(refNo)) {
                    kjskMsg.append("  ===>  银行行内流水号：").append(refNo).append(" 不能重复！").append(SmtConst.BR);
                    break;
                }
                kjskMap.put(refNo, kjskInf);
            }
        }

        StringBuilder chkMsg = new StringBuilder();
        if (StringUtils.isNotBlank(kjskMsg)) {
            chkMsg.append("跨境人民币结算收款说明：").append(SmtConst.BR);
            chkMsg.append(kjskMsg);
        }

        return TupleUtil.tuple(chkMsg, kjskMap);
    }

    /**
     * Turns a column letter string into a zero-based index using base 26 with no zero digit, where
     * A to Z stand for 1 to 26. Letters are read from the right, and each is multiplied by 26 to
     * the power of its position. Example, "AB": B gives 2 times 1, A gives 1 times 26, the total
     * is 28, and subtracting 1 gives 27. Only uppercase A to Z give sensible results.
     */
    private static int excelColStrToNum(String colStr) {
        int num = 0;
        int result = 0;
        int length = colStr.length();
        for (int i = 0; i < length; i++) {
            char ch = colStr.charAt(length - i - 1);
            num = ch - 'A' + 1;
            // The compound assignment multiplies as a double and narrows back to int. This is
            // exact for column strings of ordinary length.
            num *= Math.pow(26, i);
            result += num;
        }
        // Subtracting 1 turns the one-based column number into a list index, so "A" becomes 0 and
        // "Z" becomes 25.
        return result - 1;
    }

    /**
     * 把境内汇款申请单、境外汇款申请单、跨境付款说明书、报关单、税务备案表 等用到的 Key 汇总起来
     * 以方便以这些 Key 查询数据，从而生成对的 PDF
     */
    private static Set<String> listAllPaymentNeddGenKeys(Map<String, JnhkInf> jnhkMap, Map<String, JwhkInf> jwhkMap,
                                                         Map<String, KjfkInf> kjfkMap, Map<String, List<BgdInf>> bgdMap, Map<String, List<DzswInf>> dzswMap) {
        // A HashSet merges the keys, so a reference found in several sheets gives a single entry.
        // For example, a sheet2 application that also has sheet5 declaration rows yields one key.
        Set<String> set = new HashSet<>();
        for (String s : jnhkMap.keySet()) {
            set.add(s);
        }

        for (String s : jwhkMap.keySet()) {
            set.add(s);
        }

        for (String s : kjfkMap.keySet()) {
            set.add(s);
        }

        // Keys from the grouped sheets count as well, so a reference that has only declaration or
        // tax rows, with no application, still ends up in the set.
        for (String s : bgdMap.keySet()) {
            set.add(s);
        }

        for (String s : dzswMap.keySet()) {
            set.add(s);
        }

        return set;
    }

    /**
     * Joins the refNo keys from sheets 7 to 10 in the same way as the payment set. parseExcelData
     * treats the workbook as having nothing to generate only when both this set and the payment
     * set are empty.
     */
    private static Set<String> listAllCollectionNeddGenKeys(Map<String, JnsrInf> jnsrMap, Map<String, SwsrInf> swsrMap,
                                                         Map<String, SrqrInf> srqrMap, Map<String, KjskInf> kjskMap) {
        Set<String> set = new HashSet<>();
        for (String s : jnsrMap.keySet()) {
            set.add(s);
        }

        for (String s : swsrMap.keySet()) {
            set.add(s);
        }

        for (String s : srqrMap.keySet()) {
            set.add(s);
        }

        for (String s : kjskMap.keySet()) {
            set.add(s);
        }

        return set;
    }

}
