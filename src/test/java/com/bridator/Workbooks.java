/*
 * Writes test workbooks in the upload layout. write creates sheetCount sheets, each with a header
 * row of letters as wide as that sheet's entry in WIDTHS, and puts the given rows below it from
 * row 1. The row builders each return one record's columns in order for one sheet, and rows wraps
 * them into the list a sheet takes. The tests change single elements of these arrays to make one
 * check fail.
 */
package com.bridator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Builds upload workbooks for the tests: a header row (A, B, ...) as wide as the sheet's columns,
 * then the given rows. Row helpers give records that pass every check.
 */
public final class Workbooks {

    /** Columns of sheet1 to sheet11, as ConvertExcelData reads them. */
    private static final int[] WIDTHS = { 7, 20, 19, 9, 5, 4, 21, 24, 19, 9, 1 };

    /**
     * The company row and the payment and collection rows share this account, so they match;
     * SmartFormDataCheckTest replaces it to get the no-matching-company message.
     */
    public static final String ACC = "0007212345678901CNY";

    /**
     * GenSmartFormLogicTest expects the generated PDF number to begin with this code's ninth to
     * seventeenth characters.
     */
    public static final String ORG_CODE = "91310000MA1K2B3C4D";

    private Workbooks() {
    }

    /** sheets.get(i) holds the data rows of sheet i + 1; missing sheets get only a header. */
    public static File write(File file, int sheetCount, List<List<String[]>> sheets) throws IOException {
        // The file extension picks the format: ".xls" gives HSSF, and any other name gives XSSF.
        try (Workbook wb = file.getName().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
                OutputStream out = new FileOutputStream(file)) {
            for (int s = 0; s < sheetCount; s++) {
                Sheet sheet = wb.createSheet("表" + (s + 1));
                Row header = sheet.createRow(0);
                // WIDTHS has 11 entries, so a sheetCount above 11 fails here. The full-width
                // header also lets a reader that pads to the widest row see every column, even
                // when the data rows are shorter.
                for (int c = 0; c < WIDTHS[s]; c++) {
                    header.createCell(c).setCellValue(String.valueOf((char) ('A' + c)));
                }
                List<String[]> rows = s < sheets.size() ? sheets.get(s) : List.of();
                for (int r = 0; r < rows.size(); r++) {
                    // Data start at row 1, below the header.
                    Row row = sheet.createRow(r + 1);
                    for (int c = 0; c < rows.get(r).length; c++) {
                        row.createCell(c).setCellValue(rows.get(r)[c]);
                    }
                }
            }
            wb.write(out);
        }
        return file;
    }

    public static List<String[]> rows(String[]... rows) {
        return Arrays.asList(rows);
    }

    /** An 11-sheet workbook; the arrays are the sheets in order. */
    @SafeVarargs
    public static File write(File file, List<String[]>... sheets) throws IOException {
        return write(file, 11, Arrays.asList(sheets));
    }

    public static String[] index() {
        return new String[] { "ACME Trading Co", "示例贸易有限公司", ACC, ORG_CODE, "上海市浦东新区一号", "张三", "13800000000" };
    }

    /** 境内汇款申请书, one line of 121010 for the whole amount. */
    public static String[] jnhk(String ref, String amt) {
        // The amount appears twice, as the total and as its single line, so the two always agree.
        return new String[] { ref, "CNY", amt, ACC, "P", "N", "O", "CHN", "121010", "CNY", amt, "货款",
                "", "", "", "", "", "", "", "" };
    }

    /** 境外汇款申请书: 600 of 121010 and 400 of 222011. */
    public static String[] jwhk(String ref, String payType) {
        // 600 plus 400 equals the 1000 total. The tests pass payType "A" to get the prepaid form.
        return new String[] { ref, "CNY", "1000", ACC, payType, "N", "USA", "121010", "CNY", "600", "货款",
                "222011", "CNY", "400", "运费", "", "HT-1", "", "" };
    }

    public static String[] kjfk(String ref) {
        return new String[] { ref, "100%", "30", "1", "", "", "", "备注", "" };
    }

    public static String[] bgd(String ref, String bgdh) {
        return new String[] { ref, bgdh, "CNY", "100.50", "" };
    }

    public static String[] jnsr(String ref) {
        return new String[] { ref, "CNY", "500", "T", ACC, "某公司", "O", "N", "N", "121010", "CNY", "500", "货款",
                "", "", "", "", "", "", "", "" };
    }

    public static String[] swsr(String ref) {
        return new String[] { ref, "CNY", "800", "T", ACC, "Foreign Co", "USA", "N", "", "", "121010", "CNY",
                "500", "货款", "222011", "CNY", "300", "运费", "", "", "", "", "", "" };
    }

    public static String[] srqr(String ref) {
        return new String[] { ref, "CNY", "800", "T", ACC, "Foreign Co", "USA", "O", "N", "", "121010", "CNY",
                "500", "货款", "222011", "CNY", "300", "运费", "" };
    }

    public static String[] kjsk(String ref) {
        return new String[] { ref, "", "", "2", "", "", "", "", "" };
    }
}
