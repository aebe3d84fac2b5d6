/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.forms.fields;

import org.apache.pdfbox.pdmodel.interactive.form.PDField;

/**
 * A form field of the kind for check boxes, radio buttons and push buttons.
 */
public class PdfButtonFormField extends PdfFormField {

    public PdfButtonFormField(PDField field) {
        super(field);
    }
}
