package com.bridator.logic;

import static com.bridator.Workbooks.index;
import static com.bridator.Workbooks.jnhk;
import static com.bridator.Workbooks.jnsr;
import static com.bridator.Workbooks.rows;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bridator.Workbooks;
import com.bridator.forms.SmartForm;

class SmartFormDataCheckTest {

    @TempDir
    Path dir;

    private final JTextArea log = new JTextArea();

    private SmartForm parse(String[] payment, String[] collection) throws Exception {
        return ConvertExcelData.parseExcelData(Workbooks.write(dir.resolve("wb.xlsx").toFile(), rows(index()),
                rows(payment), rows(), rows(), rows(), rows(), rows(collection)), log);
    }

    @Test
    void badRecordsAreReportedForOnePaymentAndOneCollectionReference() throws Exception {
        String[] payment = jnhk("JN001", "1234.56");
        payment[1] = "XXQ";
        payment[10] = "1000";
        payment[11] = "";
        String[] collection = jnsr("SR001");
        collection[4] = "0007212345678999CNY";

        boolean passed = SmartFormDataCheck.smartFormDataCheck(parse(payment, collection), log);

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
    void cleanRecordsPass() throws Exception {
        boolean passed = SmartFormDataCheck.smartFormDataCheck(parse(jnhk("JN001", "1234.56"), jnsr("SR001")), log);

        assertTrue(passed, log.getText());
        assertTrue(log.getText().contains("表单数据校验通过"));
    }
}
