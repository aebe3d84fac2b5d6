/*
 * Drives GenSmartFormSwing's window through Swing. Private fields are read by reflection, buttons
 * are found by label among the content pane's direct children, and clicks run on the event thread.
 * The tests check the order of the input messages shown in dialogs and the zip-name field's
 * placeholder behaviour. They also check that a bad workbook's problems reach the text area
 * without producing a PDF.
 */
package com.bridator.main;

import static com.bridator.Workbooks.index;
import static com.bridator.Workbooks.jnhk;
import static com.bridator.Workbooks.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bridator.Workbooks;

/**
 * Drives the real window (needs a display, e.g. Xvfb).
 */
class GenSmartFormSwingTest {

    @TempDir
    Path dir;

    private GenSmartFormSwing window;

    private JFrame frame;

    @BeforeEach
    void open() throws Exception {
        // The window is built on the event thread, and the frame is then taken from its private
        // field.
        SwingUtilities.invokeAndWait(() -> window = new GenSmartFormSwing());
        frame = (JFrame) field("frame");
    }

    /**
     * Reads a private field of the window; a renamed field makes this throw NoSuchFieldException.
     */
    private Object field(String name) throws Exception {
        java.lang.reflect.Field f = GenSmartFormSwing.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(window);
    }

    private void setText(String field, String text) throws Exception {
        JTextField f = (JTextField) field(field);
        SwingUtilities.invokeAndWait(() -> f.setText(text));
    }

    /**
     * Only direct children of the content pane are searched. With text null the first component of
     * the type is taken; otherwise the component is cast to AbstractButton so its label can be
     * compared.
     */
    private <T extends Component> T component(Class<T> type, String text) {
        for (Component c : frame.getContentPane().getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    /** Clicks Generate and returns the error dialog's message, closing the dialog. */
    private String generateError() throws Exception {
        AbstractButton gen = component(AbstractButton.class, "生成（Generate）");
        // The click is posted with invokeLater rather than awaited, so this thread can keep
        // polling while the dialog is open.
        SwingUtilities.invokeLater(gen::doClick);
        // Polls for a showing dialog for up to 100 × 100 ms, or ten seconds.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Takes the dialog's first content component as its JOptionPane.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String message = String.valueOf(pane.getMessage());
                    SwingUtilities.invokeAndWait(w::dispose);
                    return message;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog");
    }

    @Test
    void generateChecksItsInputsFirst() throws Exception {
        // The checks fire in order as inputs are filled in: file, file type, target folder, then
        // zip name.
        assertEquals("请选择上传文件", generateError());

        setText("textFieldUpFile", dir.resolve("data.txt").toString());
        assertEquals("请选择excel文件", generateError());

        // An upper-case extension passes the type check.
        setText("textFieldUpFile", dir.resolve("data.XLSX").toString());
        assertEquals("请选择目标路径", generateError());

        setText("textFieldTargetDir", dir.toString());
        SwingUtilities.invokeAndWait(component(AbstractButton.class, "是否压缩（Zip）")::doClick);
        assertEquals("勾选压缩时，请填写压缩文件的名称", generateError());
    }

    @Test
    void zipBoxShowsThePlaceholderUntilTheFieldIsPressed() throws Exception {
        AbstractButton zip = component(AbstractButton.class, "是否压缩（Zip）");
        JTextField name = (JTextField) field("textZipfileName");

        // Ticking the box puts a placeholder in the name field and disables the field.
        SwingUtilities.invokeAndWait(zip::doClick);
        assertEquals("请填写压缩文件的名称", name.getText());
        assertFalse(name.isEnabled());

        // A mouse press clears the placeholder and enables the field.
        SwingUtilities.invokeAndWait(() -> name.dispatchEvent(
                new MouseEvent(name, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertEquals("", name.getText());
        assertTrue(name.isEnabled());

        SwingUtilities.invokeAndWait(() -> name.setText("batch"));
        // Unticking clears a typed name and leaves the field not editable.
        SwingUtilities.invokeAndWait(zip::doClick);
        assertEquals("", name.getText());
        assertFalse(name.isEditable());
    }

    @Test
    void generateWritesTheWorkbooksProblemsToTheTextArea() throws Exception {
        String[] bad = jnhk("JN001", "1234.56");
        bad[1] = "XXQ";
        File wb = Workbooks.write(dir.resolve("bad.xlsx").toFile(), rows(index()), rows(bad));
        setText("textFieldUpFile", wb.getPath());
        setText("textFieldTargetDir", dir.toString());
        // The log area is the view of the first JScrollPane in the content pane.
        JTextArea log = (JTextArea) component(JScrollPane.class, null).getViewport().getView();

        SwingUtilities.invokeAndWait(component(AbstractButton.class, "生成（Generate）")::doClick);
        // Waits up to 200 × 100 ms, or twenty seconds, for the closing 请先修改上述问题 line.
        for (int i = 0; i < 200 && !log.getText().contains("请先修改上述问题"); i++) {
            Thread.sleep(100);
        }

        assertTrue(log.getText().contains("客户参考号：JN001对应的记录"), log.getText());
        assertTrue(log.getText().contains("“汇款币种”填写格式不合法"), log.getText());
        // Failed checks leave no PDF.
        assertFalse(new File(dir.toFile(), "P-JN001.pdf").exists());
    }
}
