package com.bridator.constant;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Maps five-character account-number prefixes to a bank name in Chinese or English. All state is
 * static and is filled once, when the class loads.
 */
public class Bank {

    /**
     * Length of the account-number prefix used as the map key. Account numbers shorter than this
     * get null from both lookups.
     */
    private static final int ACC_PRE_LEN = 5;

    /**
     * Throws so that even reflective instantiation fails, since the class holds only static
     * members.
     */
    private Bank() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Filled only in the static block below and never changed afterwards. Callers reach the
     * contents only through the copies returned by getBankmapzh and getBankmapen.
     */
    private static Map<String, String> bankMapZh = new HashMap<>();
    private static Map<String, String> bankMapEn = new HashMap<>();

    private static String code00072 = "00072";
    private static String code00073 = "00073";
    private static String code07288 = "07288";
    private static String code07388 = "07388";
    private static String code07272 = "07272";
    private static String code07372 = "07372";
    private static String code07285 = "07285";
    private static String code07385 = "07385";
    private static String code72001 = "72001";
    private static String code73001 = "73001";
    private static String code72004 = "72004";
    private static String code73004 = "73004";
    private static String code07247 = "07247";
    private static String code07347 = "07347";
    private static String code72044 = "72044";
    private static String code73044 = "73044";
    private static String code72013 = "72013";
    private static String code72060 = "72060";
    private static String code72088 = "72088";
    private static String code73088 = "73088";

    private static String code00081 = "00081";
    private static String code00082 = "00082";
    private static String code08185 = "08185";
    private static String code08285 = "08285";

    private static String code00068 = "00068";
    private static String code00069 = "00069";

    private static String code00075 = "00075";
    private static String code00076 = "00076";

    private static String code00070 = "00070";
    private static String code00078 = "00078";

    private static String valueBnpp = "示例金融集团";
    private static String valueBnppFtz = "示例金融集团自贸区支行";
    private static String valueBnppBj = "示例金融集团北京分行";
    private static String valueBnppGz = "示例金融集团广州分行";
    private static String valueBnppTj = "示例金融集团天津分行";

    private static String valueBnppEn = "Sample Finance Group";
    private static String valueBnppFtzEn = "Sample Finance Group FTZ Branch";
    private static String valueBnppBjEn = "Sample Finance Group BeiJing Branch";
    private static String valueBnppGzEn = "Sample Finance Group GuangZhou Branch";
    private static String valueBnppTjEn = "Sample Finance Group TianJin Branch";

    static {
        // Chinese
        bankMapZh.put(code00072, valueBnpp);
        bankMapZh.put(code00073, valueBnpp);
        bankMapZh.put(code07288, valueBnpp);
        bankMapZh.put(code07388, valueBnpp);
        bankMapZh.put(code07272, valueBnpp);
        bankMapZh.put(code07372, valueBnpp);
        bankMapZh.put(code72044, valueBnpp);
        bankMapZh.put(code73044, valueBnpp);
        bankMapZh.put(code72013, valueBnpp);
        bankMapZh.put(code72060, valueBnpp);
        bankMapZh.put(code72088, valueBnpp);
        bankMapZh.put(code73088, valueBnpp);
        bankMapZh.put(code07285, valueBnpp);
        bankMapZh.put(code07385, valueBnpp);
        bankMapZh.put(code72001, valueBnpp);
        bankMapZh.put(code73001, valueBnpp);
        bankMapZh.put(code72004, valueBnpp);
        bankMapZh.put(code73004, valueBnpp);
        bankMapZh.put(code07247, valueBnpp);
        bankMapZh.put(code07347, valueBnpp);

        bankMapZh.put(code00081, valueBnppFtz);
        bankMapZh.put(code00082, valueBnppFtz);
        bankMapZh.put(code08185, valueBnppFtz);
        bankMapZh.put(code08285, valueBnppFtz);

        bankMapZh.put(code00068, valueBnppBj);
        bankMapZh.put(code00069, valueBnppBj);

        bankMapZh.put(code00075, valueBnppGz);
        bankMapZh.put(code00076, valueBnppGz);

        bankMapZh.put(code00070, valueBnppTj);
        bankMapZh.put(code00078, valueBnppTj);

        // English

        bankMapEn.put(code00072, valueBnppEn);
        bankMapEn.put(code00073, valueBnppEn);
        bankMapEn.put(code07288, valueBnppEn);
        bankMapEn.put(code07388, valueBnppEn);
        bankMapEn.put(code07272, valueBnppEn);
        bankMapEn.put(code07372, valueBnppEn);
        bankMapEn.put(code07285, valueBnppEn);
        bankMapEn.put(code07385, valueBnppEn);
        bankMapEn.put(code72001, valueBnppEn);
        bankMapEn.put(code73001, valueBnppEn);
        bankMapEn.put(code72004, valueBnppEn);
        bankMapEn.put(code73004, valueBnppEn);
        bankMapEn.put(code07247, valueBnppEn);
        bankMapEn.put(code07347, valueBnppEn);

        bankMapEn.put(code00081, valueBnppFtzEn);
        bankMapEn.put(code00082, valueBnppFtzEn);
        bankMapEn.put(code08185, valueBnppFtzEn);
        bankMapEn.put(code08285, valueBnppFtzEn);

        bankMapEn.put(code00068, valueBnppBjEn);
        bankMapEn.put(code00069, valueBnppBjEn);

        bankMapEn.put(code00075, valueBnppGzEn);
        bankMapEn.put(code00076, valueBnppGzEn);

        bankMapEn.put(code00070, valueBnppTjEn);
        bankMapEn.put(code00078, valueBnppTjEn);
    }

    /**
     * Returns the Chinese bank name for an account number. Blank input or input under five
     * characters gives null. For example, "0008112345" has prefix "00081" and gives the FTZ branch
     * name, and an unknown numeric prefix gives the name stored for 00072.
     */
    public static String getZhiStr(final String accNo) {
        if (StringUtils.isBlank(accNo))
            return null;

        if (accNo.length() >= ACC_PRE_LEN) {
            String zhiStr = bankMapZh.get(accNo.substring(0, ACC_PRE_LEN));
            // An unknown prefix falls back to the 00072 entry rather than null. So a non-blank
            // account of five or more characters that does not start with "FT" always gets a name.
            if (StringUtils.isBlank(zhiStr)) {
                zhiStr = bankMapZh.get(code00072);
            }
            // substring(3, 8) needs at least eight characters. A shorter account starting with
            // "FT" keeps the prefix or fallback result.
            if (accNo.length() >= 8) {
                // Accounts starting with "FT" (case-sensitive) are keyed by the characters at
                // indexes 3 to 7, skipping index 2. For example, "FTX00068" looks up "00068". This
                // runs after the fallback and replaces its result without a fallback of its own,
                // so an unmatched code gives null.
                if (accNo.substring(0, 2).equals("FT")) {
                    zhiStr = bankMapZh.get(accNo.substring(3, 8));
                }
            }
            return zhiStr;
        }

        return null;
    }

    /**
     * English counterpart of getZhiStr, with the same null, fallback and "FT" rules.
     */
    public static String getToStr(final String accNo) {
        if (StringUtils.isBlank(accNo))
            return null;

        if (accNo.length() >= ACC_PRE_LEN) {
            String toStr = bankMapEn.get(accNo.substring(0, ACC_PRE_LEN));
            if (StringUtils.isBlank(toStr)) {
                // The English table has no keys 72044, 73044, 72013, 72060, 72088 or 73088. These
                // prefixes still get valueBnppEn here, through this fallback.
                toStr = bankMapEn.get(code00072);
            }
            if (accNo.length() >= 8) {
                if (accNo.substring(0, 2).equals("FT")) {
                    toStr = bankMapEn.get(accNo.substring(3, 8));
                }
            }
            return toStr;
        }
        return null;
    }

    /**
     * Returns a copy, so changes made by the caller do not reach the shared table.
     */
    public static Map<String, String> getBankmapzh() {
        return new HashMap<>(bankMapZh);
    }

    public static Map<String, String> getBankmapen() {
        return new HashMap<>(bankMapEn);
    }
}
