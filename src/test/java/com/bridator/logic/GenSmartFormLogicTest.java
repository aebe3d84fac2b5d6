/*
 * Runs GenSmartFormLogic.genSmartFormPdf into a temporary folder and reads the filled PDFs back
 * with PDFBox. Payment references give files named P-<ref>.pdf and collection references give
 * C-<ref>.pdf. The tests check which section boxes read "Yes" and what text fills named fields,
 * including values joined from the company row. The last test checks that a zip name sends the
 * PDFs into numbered archives of at most six.
 */
package com.bridator.logic;

import static com.bridator.Workbooks.bgd;
import static com.bridator.Workbooks.index;
import static com.bridator.Workbooks.jnhk;
import static com.bridator.Workbooks.jnsr;
import static com.bridator.Workbooks.jwhk;
import static com.bridator.Workbooks.kjfk;
import static com.bridator.Workbooks.kjsk;
import static com.bridator.Workbooks.rows;
import static com.bridator.Workbooks.srqr;
import static com.bridator.Workbooks.swsr;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bridator.Workbooks;

import net.lingala.zip4j.ZipFile;

class GenSmartFormLogicTest {

    @TempDir
    Path dir;

    private JTextArea generate(File workbook, String zipName) {
        JTextArea log = new JTextArea();
        // The zip name is passed through as given; an empty string means no archive.
        GenSmartFormLogic.genSmartFormPdf(workbook, dir.toString(), zipName, log);
        return log;
    }

    /**
     * Maps each field's full name to its value. Choice fields join their selected values with
     * commas, and check boxes read "Yes" or "Off".
     */
    private Map<String, String> fields(String pdf) throws IOException {
        Map<String, String> values = new HashMap<>();
        try (PDDocument doc = PDDocument.load(dir.resolve(pdf).toFile())) {
            for (PDField field : doc.getDocumentCatalog().getAcroForm(null).getFieldTree()) {
                values.put(field.getFullyQualifiedName(), field instanceof PDChoice
                        ? String.join(",", ((PDChoice) field).getValue()) : field.getValueAsString());
            }
        }
        return values;
    }

    @Test
    void paymentRowsFillTheirPdfs() throws IOException {
        // Three payment references: JN001 with two customs rows, and JW001 and JW002 with one
        // declaration row each; JW002 uses pay type "A".
        File wb = Workbooks.write(dir.resolve("pay.xlsx").toFile(), rows(index()),
                rows(jnhk("JN001", "1234.56")), rows(jwhk("JW001", "P"), jwhk("JW002", "A")),
                rows(kjfk("JW001"), kjfk("JW002")),
                rows(bgd("JN001", "223320230000000001"), bgd("JN001", "223320230000000002")));

        JTextArea log = generate(wb, "");

        // The customs rows share JN001, so they add no fourth file.
        assertTrue(log.getText().contains("往账 PDF 文件 3 个；来账 PDF 文件 0 个"), log.getText());
        Map<String, String> jn = fields("P-JN001.pdf");
        assertEquals("Yes", jn.get("c_jnhk"));
        assertEquals("Yes", jn.get("f_jnhk_tk"));
        assertEquals("Yes", jn.get("c_bgd"));
        assertEquals("JN001", jn.get("f_jnhk_custRefNo"));
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", jn.get("f_jnhk_remtAmtWord"));
        assertEquals("1234.56", jn.get("f_jnhk_othamt"));
        // The remitter name joins the company's English name, Chinese name and address with
        // semicolons.
        assertEquals("ACME Trading Co;示例贸易有限公司;上海市浦东新区一号", jn.get("f_jnhk_remtName"));
        assertEquals("示例贸易有限公司", jn.get("sbxx_orgname_zh"));
        // Customs fields are numbered by row, so the second customs row fills the f_bgd1_2_
        // fields.
        assertEquals("223320230000000002", jn.get("f_bgd1_2_bgdh"));
        assertEquals("100.50", jn.get("f_bgd1_1_hyje"));
        assertTrue(jn.get("smttool_no").startsWith("MA1K2B3C4"), jn.get("smttool_no"));
        // Sections with no record for the reference stay "Off".
        assertEquals("Off", jn.get("c_jwhk"));

        Map<String, String> jw = fields("P-JW001.pdf");
        assertEquals("Yes", jw.get("c_jwhk"));
        assertEquals("Yes", jw.get("c_kjfk"));
        assertEquals("1", jw.get("f_kjfk_declType"));
        assertEquals("1000", jw.get("f_kjfk_payAmtTotal"));
        // Only the two names are joined here, so the value ends with a semicolon.
        assertEquals("ACME Trading Co;示例贸易有限公司;", jw.get("f_kjfk_declOrgName"));
        assertEquals("600", jw.get("f_kjfk_declGenTrade"));
        assertEquals("400", jw.get("f_kjfk_serviceTrade"));
        assertEquals("222011;", jw.get("f_kjfk_serviceTradePaycode"));
        assertEquals("壹仟元整", jw.get("f_jwhk_remtAmtWord"));

        Map<String, String> prepaid = fields("P-JW002.pdf");
        // Under pay type "A" the declaring organisation and the goods-trade amount stay empty, and
        // the 600 goods amount goes to the prepayment field instead.
        assertEquals("", prepaid.get("f_kjfk_declOrgName"));
        assertEquals("", prepaid.get("f_kjfk_declGenTrade"));
        assertEquals("600", prepaid.get("f_kjfk_prePay"));
        assertEquals("Off", prepaid.get("f_kjfk_declType"));
    }

    @Test
    void collectionRowsFillTheirPdfs() throws IOException {
        // An .xls workbook whose collection rows fill sheets 7 to 10. SW001 appears on the swsr,
        // srqr and kjsk sheets, so all three fill one PDF.
        File wb = Workbooks.write(dir.resolve("col.xls").toFile(), rows(index()), rows(), rows(),
                rows(), rows(), rows(), rows(jnsr("SR001")), rows(swsr("SW001")),
                rows(srqr("SW001")), rows(kjsk("SW001")));

        JTextArea log = generate(wb, "");

        // One file each for SR001 and SW001.
        assertTrue(log.getText().contains("往账 PDF 文件 0 个；来账 PDF 文件 2 个"), log.getText());
        Map<String, String> jn = fields("C-SR001.pdf");
        assertEquals("Yes", jn.get("c_jnsr"));
        assertEquals("Yes", jn.get("f_jnsr_tk"));
        assertEquals("SR001", jn.get("f_jnsr_refNo"));
        assertEquals("500", jn.get("f_jnsr_othamt"));
        assertEquals("ACME Trading Co;示例贸易有限公司;", jn.get("f_jnsr_custnm"));

        Map<String, String> sw = fields("C-SW001.pdf");
        assertEquals("Yes", sw.get("c_swsr"));
        assertEquals("Yes", sw.get("c_srqr"));
        assertEquals("Yes", sw.get("c_kjsk"));
        assertEquals("SW001", sw.get("f_srqr_refNo"));
        assertEquals("USA", sw.get("f_swsr_country"));
        assertEquals("2", sw.get("f_kjsk_declType"));
        assertEquals("800", sw.get("f_kjsk_recAmtTotal"));
        // The 800 total splits into the row's 500 and 300 code lines.
        assertEquals("500", sw.get("f_kjsk_declGenTrade"));
        assertEquals("300", sw.get("f_kjsk_serviceTrade"));
    }

    @Test
    void pdfsAreZippedSixToAnArchiveOnlyWithAName() throws IOException {
        List<String[]> seven = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            seven.add(jnhk("JN00" + i, "10"));
        }
        // Seven payment rows, one more than an archive holds.
        File wb = Workbooks.write(dir.resolve("seven.xlsx").toFile(), rows(index()), seven);

        generate(wb, "");
        // Without a zip name the PDFs stay in the folder.
        assertEquals(7, dir.toFile().list((d, name) -> name.endsWith(".pdf")).length);

        generate(wb, "batch");
        // The second run writes to the same folder, and none of the seven PDFs remains there
        // afterwards.
        assertEquals(0, dir.toFile().list((d, name) -> name.endsWith(".pdf")).length);
        String[] zips = dir.toFile().list((d, name) -> name.startsWith("batch-"));
        Arrays.sort(zips);
        assertEquals(2, zips.length);
        // Archive names are the zip name, fourteen digits and a sequence number starting at 1;
        // both archives share the digits.
        assertTrue(zips[0].matches("batch-\\d{14}-1\\.zip"), zips[0]);
        assertEquals(zips[0].replace("-1.zip", "-2.zip"), zips[1]);
        int[] entries = { new ZipFile(dir.resolve(zips[0]).toFile()).getFileHeaders().size(),
                new ZipFile(dir.resolve(zips[1]).toFile()).getFileHeaders().size() };
        // The first archive holds six files and the second holds the remaining one.
        assertArrayEquals(new int[] { 6, 1 }, entries);
    }
}
