/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.forms;

import java.util.LinkedHashMap;
import java.util.Map;

import com.itextpdf.forms.fields.PdfButtonFormField;
import com.itextpdf.forms.fields.PdfChoiceFormField;
import com.itextpdf.forms.fields.PdfFormField;
import com.itextpdf.forms.fields.PdfSignatureFormField;
import com.itextpdf.forms.fields.PdfTextFormField;
import com.itextpdf.kernel.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

public class PdfAcroForm {

    private final PDAcroForm acroForm;

    private PdfAcroForm(PDAcroForm acroForm) {
        this.acroForm = acroForm;
    }

    /**
     * The document's form, or null when it has none and createIfNotExist is false. Viewers are
     * asked to draw the field appearances themselves, because the standard fonts that PDFBox
     * would draw them with hold no Chinese characters.
     */
    public static PdfAcroForm getAcroForm(PdfDocument document, boolean createIfNotExist) {
        PDDocument doc = document.getPDDocument();
        PDAcroForm form = doc.getDocumentCatalog().getAcroForm(null);
        if (form == null) {
            if (!createIfNotExist) {
                return null;
            }
            form = new PDAcroForm(doc);
            doc.getDocumentCatalog().setAcroForm(form);
        }
        form.setNeedAppearances(true);
        return new PdfAcroForm(form);
    }

    /**
     * Every field by its full name, as the class for its kind.
     */
    public Map<String, PdfFormField> getFormFields() {
        Map<String, PdfFormField> fields = new LinkedHashMap<>();
        for (PDField field : acroForm.getFieldTree()) {
            PdfFormField formField;
            if (field instanceof PDButton) {
                formField = new PdfButtonFormField(field);
            } else if (field instanceof PDChoice) {
                formField = new PdfChoiceFormField(field);
            } else if (field instanceof PDSignatureField) {
                formField = new PdfSignatureFormField(field);
            } else if (field instanceof PDTextField) {
                formField = new PdfTextFormField(field);
            } else {
                formField = new PdfFormField(field);
            }
            fields.put(field.getFullyQualifiedName(), formField);
        }
        return fields;
    }
}
