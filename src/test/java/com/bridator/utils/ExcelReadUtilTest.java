/*
 * Writes small .xlsx files and reads them with readExcel from row 1. The first sheet checks number
 * and formula text, padding to the header width and dropping a blank row. The second sheet checks
 * that a header-only sheet still gets an empty list. A text file shows that read failures surface
 * as runtime exceptions.
 */
package com.bridator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelReadUtilTest {

    @TempDir
    Path dir;

    @Test
    void rowsAreShownTextPaddedToTheSheetWidthWithoutBlankRows() throws Exception {
        File file = dir.resolve("wb.xlsx").toFile();
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet first = wb.createSheet("企业信息");
            Row header = first.createRow(0);
            for (int c = 0; c < 4; c++) {
                header.createCell(c).setCellValue("H" + c);
            }
            // The number 1000.5 comes back as the text "1000.5".
            first.createRow(1).createCell(0).setCellValue(1000.5);
            // A row holding only a space is dropped as blank.
            first.createRow(2).createCell(1).setCellValue(" ");
            Row formula = first.createRow(3);
            formula.createCell(0).setCellValue("A");
            // The formula cell is read as its evaluated result, "2".
            formula.createCell(2).setCellFormula("1+1");
            wb.createSheet("other").createRow(0).createCell(0).setCellValue("header only");
            wb.write(out);
        }

        Map<String, ArrayList<ArrayList<String>>> sheets = ExcelReadUtil.readExcel(file, 1);

        assertEquals(List.of("sheet1", "sheet2"), new ArrayList<>(sheets.keySet()));
        // Both rows are padded to the header's four columns.
        assertEquals(List.of(List.of("1000.5", "", "", ""), List.of("A", "", "2", "")), sheets.get("sheet1"));
        assertEquals(List.of(), sheets.get("sheet2"));
    }

    @Test
    void unreadableFileThrowsUnchecked() throws Exception {
        // A plain text file named .xlsx.
        File file = Files.writeString(dir.resolve("not.xlsx"), "plain text").toFile();

        assertThrows(RuntimeException.class, () -> ExcelReadUtil.readExcel(file, 1));
    }
}
