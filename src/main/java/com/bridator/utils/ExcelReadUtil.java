/*
 * Reads every sheet of a .xls or .xlsx file into lists of cell display text, keyed "sheet1",
 * "sheet2" and so on by position rather than by sheet name. Each sheet is scanned twice: once to
 * find its widest row, then to read the rows from startRow on, padding each row to that width and
 * dropping rows whose cells are all blank.
 */
package com.bridator.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Excel 文件读取的实用操作类
 */
public class ExcelReadUtil {

	private ExcelReadUtil() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * 读取 .xls 或 .xlsx 文件的全部 sheet
	 * @param file			Excel 文件
	 * @param startRow		从第几行开始读取（0 为第一行，1 跳过表头）
	 * @return				按 sheet 顺序以 "sheet1"、"sheet2"…… 为键，每行为各单元格显示的文本
	 */
	public static Map<String, ArrayList<ArrayList<String>>> readExcel(File file, int startRow) {
		Map<String, ArrayList<ArrayList<String>>> excelMap = new LinkedHashMap<>();
		// The file is opened read-only, with no password.
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			DataFormatter formatter = new DataFormatter();
			// With the evaluator a formula cell shows its computed result, so 1+1 reads as "2".
			FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
			for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
				Sheet sheet = workbook.getSheetAt(s);
				// 以最宽的一行（含表头）为列数，空单元格补 ""，按固定列读取时不会越界
				int width = 0;
				for (Row row : sheet) {
					width = Math.max(width, row.getLastCellNum());
				}
				ArrayList<ArrayList<String>> rows = new ArrayList<>();
				for (int r = startRow; r <= sheet.getLastRowNum(); r++) {
					Row row = sheet.getRow(r);
					if (row == null) {
						continue;
					}
					ArrayList<String> cells = new ArrayList<>(width);
					boolean blank = true;
					for (int c = 0; c < width; c++) {
						// An absent cell is null, which DataFormatter formats as "".
						String text = formatter.formatCellValue(row.getCell(c), evaluator);
						// Whitespace-only cells count as blank, so a row holding just " " is
						// dropped.
						blank = blank && StringUtils.isBlank(text);
						cells.add(text);
					}
					// 整行为空的不读取
					if (!blank) {
						rows.add(cells);
					}
				}
				excelMap.put("sheet" + (s + 1), rows);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("读取 Excel 文件出错：" + file, e);
		}
		return excelMap;
	}
}
