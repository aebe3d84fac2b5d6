/*
 * Tests SmartFormDataCheck.smartFormDataCheck on forms parsed from generated workbooks. When rows
 * are bad it returns false and writes one message per problem under the record's reference. When
 * rows are clean it returns true and writes a pass message. Each test starts from the valid rows
 * in Workbooks and changes single columns to trigger particular messages.
 */
package com.bridator.logic;

import static com.bridator.Workbooks.bgd;
import static com.bridator.Workbooks.index;
import static com.bridator.Workbooks.jnhk;
import static com.bridator.Workbooks.jnsr;
import static com.bridator.Workbooks.jwhk;
import static com.bridator.Workbooks.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.JTextArea;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bridator.Workbooks;
import com.bridator.forms.SmartForm;

class SmartFormDataCheckTest {

    @TempDir
    Path dir;

    private final JTextArea log = new JTextArea();

    /**
     * Puts the company row in sheet 1, one 境内汇款 row in sheet 2 and one 境内收入 row in sheet 7,
     * rewriting wb.xlsx on each call.
     */
    private SmartForm parse(String[] company, String[] payment, String[] collection) throws Exception {
        return ConvertExcelData.parseExcelData(Workbooks.write(dir.resolve("wb.xlsx").toFile(), rows(company),
                rows(payment), rows(), rows(), rows(), rows(), rows(collection)), log);
    }

    @Test
    void badRecordsAreReportedForOnePaymentAndOneCollectionReference() throws Exception {
        String[] payment = jnhk("JN001", "1234.56");
        // One bad currency yields two messages: its own format error, and a mismatch with the line
        // currency, which stays CNY.
        payment[1] = "XXQ";
        // A line amount of 1000 no longer adds up to the 1234.56 total.
        payment[10] = "1000";
        payment[11] = "";
        String[] collection = jnsr("SR001");
        // An account missing from the company sheet leaves the collection row without a company.
        collection[4] = "0007212345678999CNY";

        boolean passed = SmartFormDataCheck.smartFormDataCheck(parse(index(), payment, collection), log);

        String text = log.getText();
        assertFalse(passed);
        assertTrue(text.contains("客户参考号：JN001对应的记录"), text);
        assertTrue(text.contains("“汇款币种”填写格式不合法"), text);
        assertTrue(text.contains("相应币种1和汇款币种不一致"), text);
        assertTrue(text.contains("相应金额1和相应金额2之和不等于汇款金额"), text);
        assertTrue(text.contains("“交易附言1”不能为空"), text);
        assertTrue(text.contains("银行行内流水号：SR001对应的记录"), text);
        assertTrue(text.contains("“境内收入申报单”， 对应的账号，无法匹配对应的企业信息"), text);
    }

    @Test
    void malformedCodesAccountsAndAmountsAreReportedInsteadOfStoppingTheCheck() throws Exception {
        String[] company = index();
        company[2] = "FTN123";
        // The thousands separator makes the amount malformed.
        String[] payment = jnhk("JN001", "1,000");
        payment[3] = "FTN123";
        payment[4] = "P-";
        payment[7] = "CHN-";
        String[] collection = jnsr("SR001");
        collection[4] = "FTN1234";

        boolean passed = SmartFormDataCheck.smartFormDataCheck(parse(company, payment, collection), log);

        String text = log.getText();
        assertFalse(passed);
        assertTrue(text.contains("“汇款金额”格式不合法"), text);
        assertTrue(text.contains("“本笔款项请选择”填写格式不合法"), text);
        assertTrue(text.contains("“收款人常驻国家（地区）名称及代码”填写格式不合法"), text);
        // once for the company's account, once for the collection account
        assertEquals(2, StringUtils.countMatches(text, "自贸区账号第四到第八位是正确的行号"), text);
    }

    @Test
    void customsAndTaxRecordsWithoutAnAccountAreAccepted() throws Exception {
        SmartForm form = ConvertExcelData.parseExcelData(Workbooks.write(dir.resolve("wb.xlsx").toFile(),
                rows(index()), rows(jnhk("JN001", "100")), rows(jwhk("JW001", "P")), rows(),
                rows(bgd("JN001", "223320230000000001"), bgd("JW001", "223320230000000002")),
                rows(new String[] { "JN001", "44010020230001", "AB12CD", "" },
                        new String[] { "JW001", "44010020230001", "AB12CD", "" })), log);
        // The loop clears those accounts to null after parsing, and the check must still accept
        // these records.
        for (String key : new String[] { "JN001", "JW001" }) {
            form.getBgdMap().get(key).get(0).setAccNo(null);
            form.getDzswMap().get(key).get(0).setAccNo(null);
        }

        assertTrue(SmartFormDataCheck.smartFormDataCheck(form, log), log.getText());
    }

    @Test
    void cleanRecordsPass() throws Exception {
        // Unchanged rows from Workbooks must pass every check.
        boolean passed = SmartFormDataCheck.smartFormDataCheck(parse(index(), jnhk("JN001", "1234.56"), jnsr("SR001")), log);

        assertTrue(passed, log.getText());
        assertTrue(log.getText().contains("表单数据校验通过"));
    }
}
