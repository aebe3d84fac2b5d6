/*
 * Tests ConvertExcelData.parseExcelData on workbooks built by Workbooks. A workbook short of
 * eleven sheets, or one with a repeated reference, gives null and a message in the text area. A
 * valid workbook gives a SmartForm whose maps hold the records by reference.
 */
package com.bridator.logic;

import static com.bridator.Workbooks.bgd;
import static com.bridator.Workbooks.index;
import static com.bridator.Workbooks.jnhk;
import static com.bridator.Workbooks.jnsr;
import static com.bridator.Workbooks.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.bridator.Workbooks;
import com.bridator.forms.JnhkInf;
import com.bridator.forms.SmartForm;

class ConvertExcelDataTest {

    @TempDir
    Path dir;

    private final JTextArea log = new JTextArea();

    @Test
    void workbookWithFewerThanElevenSheetsIsRejected() throws Exception {
        // Ten sheets with a valid company row are still rejected, so the sheet count alone decides
        // this case.
        File wb = Workbooks.write(dir.resolve("ten.xlsx").toFile(), 10, List.of(rows(index())));

        assertNull(ConvertExcelData.parseExcelData(wb, log));
        assertTrue(log.getText().contains("上传文件不是正确的模板文件"), log.getText());
    }

    @Test
    void duplicateReferenceIsReported() throws Exception {
        File wb = Workbooks.write(dir.resolve("dup.xlsx").toFile(), rows(index()),
                rows(jnhk("JN001", "10"), jnhk("JN001", "20")));

        assertNull(ConvertExcelData.parseExcelData(wb, log));
        // The expected text shows the layout: the sheet name, a CRLF, then an arrow line naming
        // the repeated reference.
        assertTrue(log.getText().contains("境内汇款申请书：\r\n  ===>  客户参考号：JN001 不能重复！"), log.getText());
        assertTrue(log.getText().contains("请先修改上述问题"), log.getText());
    }

    @ParameterizedTest
    @ValueSource(strings = { "good.xls", "good.xlsx" })
    void goodWorkbookGivesItsRecordsByReference(String name) throws Exception {
        // Runs for both .xls and .xlsx. The empty rows() keep sheets 3, 4 and 6 empty, so the
        // customs rows land in sheet 5 and the collection row in sheet 7.
        File wb = Workbooks.write(dir.resolve(name).toFile(), rows(index()), rows(jnhk("JN001", "1234.56")),
                rows(), rows(), rows(bgd("JN002", "223320230000000001"), bgd("JN002", "223320230000000002")),
                rows(), rows(jnsr("SR001")));

        SmartForm form = ConvertExcelData.parseExcelData(wb, log);

        JnhkInf jnhk = form.getJnhkMap().get("JN001");
        assertEquals("1234.56", jnhk.getRemtAmt());
        assertEquals("货款", jnhk.getTransRem1());
        // A blank contract number comes back as "N/A", while a blank second code stays "".
        assertEquals("N/A", jnhk.getContrno());
        assertEquals("", jnhk.getTxcode2());
        assertEquals("示例贸易有限公司", form.getIndexMap().get(Workbooks.ACC).getOrgnameZh());
        assertEquals(2, form.getBgdMap().get("JN002").size());
        // JN002 has only customs rows, yet it still counts as a payment reference.
        assertEquals(Set.of("JN001", "JN002"), form.getPaymentNeddGenKeySet());
        assertEquals(Set.of("SR001"), form.getCollectionNeddGenKeySet());
    }
}
