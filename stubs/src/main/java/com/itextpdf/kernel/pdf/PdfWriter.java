/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {

    final OutputStream out;

    /**
     * Opens the target file at once, so a path that cannot be written fails here.
     */
    public PdfWriter(String path) throws FileNotFoundException {
        this.out = new FileOutputStream(path);
    }
}
