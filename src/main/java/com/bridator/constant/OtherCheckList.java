/*
 * Checks whether a form cell value is an allowed code from one of several fixed code-to-label
 * tables. The tables are private maps filled once in the static initializer and only read
 * afterwards; each public isX method picks one table and hands the value to isBelongstoMap. A
 * value passes either as a bare code such as "P" or as "code-label" whose label equals the table's
 * label exactly, and blank input always fails.
 */
package com.bridator.constant;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OtherCheckList {

    /**
     * Throws so the class cannot be instantiated; all access goes through the static methods.
     */
    private OtherCheckList() {
        throw new IllegalStateException("Utility class");
    }
    /**
     * Each map goes from a one-character code to its label; isBelongstoMap tests the keys for bare
     * codes and compares the values for "code-label" input.
     */
    private static Map<String, String> yesOrNot = new HashMap<>();
    private static Map<String, String> payType = new HashMap<>();
    private static Map<String, String> jnhkPayAttr = new HashMap<>();
    private static Map<String, String> method = new HashMap<>();
    private static Map<String, String> jnsrPayType = new HashMap<>();
    private static Map<String, String> jnsrPayAttr = new HashMap<>();
    private static Map<String, String> swsrPayType = new HashMap<>();
    private static Map<String, String> swsrPayAttr = new HashMap<>();
    private static Map<String, String> srqrPayType = new HashMap<>();
    private static Map<String, String> srqrPayAttr = new HashMap<>();
    private static Map<String, String> declType = new HashMap<>();
    /**
     * Shared label put under "M" in three tables, so those labels stay identical.
     */
    private static String valueSjg = "深加工结转";

    static {
        yesOrNot.put("Y", "是");
        yesOrNot.put("N", "否");

        payType.put("A", "预付款");
        payType.put("P", "货到付款");
        payType.put("R", "退款");
        payType.put("O", "其它");

        jnhkPayAttr.put("X", "保税区");
        jnhkPayAttr.put("E", "出口加工区");
        jnhkPayAttr.put("D", "钻石交易所");
        jnhkPayAttr.put("A", "其他特殊经济区");
        jnhkPayAttr.put("M", valueSjg);
        jnhkPayAttr.put("O", "其它");

        method.put("L", "信用证");
        method.put("G", "保函");
        method.put("C", "托收");
        method.put("T", "电汇");
        method.put("D", "票汇");
        method.put("M", "信汇");
        method.put("O", "其它");

        // Copies the Y/N entries already in yesOrNot, so this must run after they are put; later
        // changes to yesOrNot would not reach this map.
        jnsrPayType.putAll(yesOrNot);

        jnsrPayAttr.put("M", valueSjg);
        jnsrPayAttr.put("X", "保税区");
        jnsrPayAttr.put("E", "出口加工区");
        jnsrPayAttr.put("D", "钻石交易所");
        jnsrPayAttr.put("A", "其他特殊经济区");
        jnsrPayAttr.put("R", "汇路引起出口项下跨境收入");
        jnsrPayAttr.put("C", "出口信用保险理赔");
        jnsrPayAttr.put("I", "出口货物保险理赔");
        jnsrPayAttr.put("N", "买方信贷");
        jnsrPayAttr.put("L", "转让信用证");
        jnsrPayAttr.put("B", "背对背信用证");
        jnsrPayAttr.put("O", "其它");

        swsrPayType.put("A", "预收款");
        swsrPayType.put("R", "退款");

        swsrPayAttr.put("F", "福费廷");
        swsrPayAttr.put("T", "出口保理");
        swsrPayAttr.put("N", "出口押汇");
        swsrPayAttr.put("D", "出口贴现");
        swsrPayAttr.put("O", "其他贸易融资");

        srqrPayType.put("A", "预收货款");
        srqrPayType.put("R", "退款");

        srqrPayAttr.put("F", "福费廷");
        srqrPayAttr.put("T", "出口保理");
        srqrPayAttr.put("N", "出口押汇");
        srqrPayAttr.put("D", "出口贴现");
        srqrPayAttr.put("O", "其它");
        srqrPayAttr.put("M", valueSjg);
        // One code "X" here covers the areas that jnhkPayAttr and jnsrPayAttr split into X, E, D
        // and A, so "E" fails for this table.
        srqrPayAttr.put("X", "保税区、出口加工区或其他特殊经济区");
        srqrPayAttr.put("R", "汇路引起出口项下跨境收入");
        srqrPayAttr.put("C", "出口信用保险理赔");
        srqrPayAttr.put("I", "出口货物保险理赔");
        srqrPayAttr.put("Y", "买方信贷");
        srqrPayAttr.put("L", "转让信用证");
        srqrPayAttr.put("B", "背对背信用证");

        declType.put("1", "人民币报关");
        declType.put("2", "外币报关");
    }

    /**
     * Accepts "Y", "N" or the same code with its label, e.g. "Y-是".
     */
    public static boolean isRef(String col) {
        return isBelongstoMap(col, yesOrNot);
    }

    public static boolean isPayType(String col) {
        return isBelongstoMap(col, payType);
    }

    public static boolean isJnhkPayAttr(String col) {
        return isBelongstoMap(col, jnhkPayAttr);
    }

    public static boolean isMethod(String col) {
        return isBelongstoMap(col, method);
    }

    public static boolean isJnsrPayType(String col) {
        return isBelongstoMap(col, jnsrPayType);
    }

    public static boolean isJnsrPayAttr(String col) {
        return isBelongstoMap(col, jnsrPayAttr);
    }

    public static boolean isSwsrPayType(String col) {
        return isBelongstoMap(col, swsrPayType);
    }

    public static boolean isSwsrPayAttr(String col) {
        return isBelongstoMap(col, swsrPayAttr);
    }

    public static boolean isSrqrPayType(String col) {
        return isBelongstoMap(col, srqrPayType);
    }

    public static boolean isSrqrPayAttr(String col) {
        return isBelongstoMap(col, srqrPayAttr);
    }

    public static boolean isDeclType(String col) {
        return isBelongstoMap(col, declType);
    }

    private static boolean isBelongstoMap(String col, Map<String, String> list) {
        // Null, empty or whitespace-only input returns false before any trimming.
        if (StringUtils.isBlank(col)) {
            return false;
        } else {
            // Only the ends are trimmed, so " P " becomes "P", but spaces around the separator
            // stay: "P - 货到付款" has key "P " and fails.
            col = col.trim();
        }
        String seperator = "-";
        if (col.contains(seperator)) {
            // Split only at the first separator, so "P-" gives an empty label, which never matches.
            String key = col.split(seperator, 2)[0];
            String value = col.split(seperator, 2)[1];
            // With payType, "P-货到付款" passes because the label matches, while "P-退款" fails: a known
            // code with the wrong label is rejected.
            if (list.containsKey(key)) {
                return value.equals(list.get(key));
            } else {
                return false;
            }
        } else {
            // No separator: only the code is checked, so "O" passes any table containing O and "Z"
            // fails.
            return list.containsKey(col);
        }
    }
}
