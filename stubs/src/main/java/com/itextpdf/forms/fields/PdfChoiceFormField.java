/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.forms.fields;

import org.apache.pdfbox.pdmodel.interactive.form.PDField;

/**
 * A form field of the kind for list and combo boxes.
 */
public class PdfChoiceFormField extends PdfFormField {

    public PdfChoiceFormField(PDField field) {
        super(field);
    }
}
