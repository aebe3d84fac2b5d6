/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.forms.fields;

import java.io.IOException;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceCharacteristicsDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;

public class PdfFormField {

    /** ZapfDingbats characters of the check box styles 1 to 6: check, circle, cross, diamond, square, star */
    private static final String CHECK_CHARS = "4l8unH";

    protected final PDField field;

    public PdfFormField(PDField field) {
        this.field = field;
    }

    public PdfFormField setValue(String value) throws IOException {
        field.setValue(value);
        return this;
    }

    /**
     * The appearance is left to the viewer either way (the form asks viewers to draw it), so
     * generateAppearance changes nothing here.
     */
    public PdfFormField setValue(String value, boolean generateAppearance) throws IOException {
        return setValue(value);
    }

    /**
     * Sets the mark a check box shows when it is on: 1 check, 2 circle, 3 cross, 4 diamond,
     * 5 square, 6 star.
     */
    public PdfFormField setCheckType(int checkType) {
        for (PDAnnotationWidget widget : field.getWidgets()) {
            PDAppearanceCharacteristicsDictionary mk = widget.getAppearanceCharacteristics();
            if (mk == null) {
                mk = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
                widget.setAppearanceCharacteristics(mk);
            }
            mk.getCOSObject().setString(COSName.CA, CHECK_CHARS.substring(checkType - 1, checkType));
        }
        return this;
    }

    public PdfFormField setBorderWidth(float borderWidth) {
        for (PDAnnotationWidget widget : field.getWidgets()) {
            PDBorderStyleDictionary border = widget.getBorderStyle();
            if (border == null) {
                border = new PDBorderStyleDictionary();
                widget.setBorderStyle(border);
            }
            border.setWidth(borderWidth);
        }
        return this;
    }
}
