/*
 * Holds shared string constants used across the program: two entry prefixes, a group of c_ and f_
 * names, file suffixes, and spacing and line-break pieces for building text. Being compile-time
 * constants, they are copied into calling classes, so a changed value needs those classes
 * recompiled too.
 */
package com.bridator.constant;

public class SmtConst {

    /**
     * Throws to block instantiation; the class only carries constants.
     */
    private SmtConst() {
        throw new IllegalStateException("Utility class");
    }

    public static final String PAYMENT_PREFIX = "P-";

    public static final String COLLECTION_PREFIX = "C-";

    public static final String YES = "Yes";

    public static final String OFF = "Off";

    public static final String JNHK ="c_jnhk";

    public static final String JWHK ="c_jwhk";

    public static final String KJFK ="c_kjfk";

    public static final String BGD ="c_bgd";

    public static final String DZSW ="c_dzsw";

    public static final String JNSR ="c_jnsr";

    public static final String SWSR ="c_swsr";

    public static final String SRQR ="c_srqr";

    public static final String KJSK ="c_kjsk";

    /**
     * The TK_ names put "_tk" after the base name, unlike the *_PREFIX names below, which end in
     * "_" so that a suffix can follow.
     */
    public static final String TK_JNHK ="f_jnhk_tk";

    public static final String TK_JWHK ="f_jwhk_tk";

    public static final String TK_JNSR ="f_jnsr_tk";

    public static final String TK_SWSR ="f_swsr_tk";

    public static final String SMTTOOL_NO = "smttool_no";

    public static final String PDF_SUFFIX = ".pdf";

    public static final String T = "  ===>  ";

    /**
     * SPACE (eight spaces) and BR (CRLF) match the indent and line end built into the validation
     * messages of the form classes, so joined messages read as one indented line each.
     */
    public static final String BR = "\r\n";

    public static final String SPACE = "        ";

    public static final String CNY = "CNY";

    public static final String XLSX = ".xlsx";

    public static final String XLS = ".xls";

    public static final String SBXX_PREFIX = "sbxx_";

    public static final String JNHK_PREFIX = "f_jnhk_";

    public static final String JWHK_PREFIX = "f_jwhk_";

    public static final String KJFK_PREFIX = "f_kjfk_";

    public static final String BGD1_PREFIX = "f_bgd1_";

    public static final String BGD2_PREFIX = "f_bgd2_";

    public static final String DZSW_PREFIX = "f_dzsw_";

    public static final String JNSR_PREFIX = "f_jnsr_";

    public static final String SWSR_PREFIX = "f_swsr_";

    public static final String SRQR_PREFIX = "f_srqr_";

    public static final String KJSK_PREFIX = "f_kjsk_";
}
