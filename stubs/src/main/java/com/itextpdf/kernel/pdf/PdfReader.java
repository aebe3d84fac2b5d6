/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader {

    final PDDocument document;

    private boolean unethicalReading;

    /**
     * Parses the whole PDF from the stream, which is closed afterwards.
     */
    public PdfReader(InputStream is) throws IOException {
        try (InputStream in = is) {
            this.document = PDDocument.load(in);
        }
    }

    /**
     * With true, a template protected by an owner password opens as if the owner password had
     * been given.
     */
    public PdfReader setUnethicalReading(boolean unethicalReading) {
        this.unethicalReading = unethicalReading;
        return this;
    }

    boolean isUnethicalReading() {
        return unethicalReading;
    }
}
