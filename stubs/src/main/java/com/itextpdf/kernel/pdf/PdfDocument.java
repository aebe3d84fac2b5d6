/*
 * Stand-in for the iText class of this name, written for this project on Apache PDFBox: only the
 * members that the project calls. iText itself is not used here.
 */
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * A document read from a PdfReader that close() writes, with its changes, to the PdfWriter.
 */
public class PdfDocument implements Closeable {

    private final PDDocument document;

    private final PdfWriter writer;

    public PdfDocument(PdfReader reader, PdfWriter writer) throws IOException {
        this.document = reader.document;
        this.writer = writer;
        if (document.isEncrypted()) {
            if (!reader.isUnethicalReading() && !document.getCurrentAccessPermission().isOwnerPermission()) {
                close(document, writer);
                throw new IOException("PdfReader is not opened with owner password");
            }
            // The filled copy is written without the template's protection.
            document.setAllSecurityToBeRemoved(true);
        }
    }

    public PDDocument getPDDocument() {
        return document;
    }

    @Override
    public void close() throws IOException {
        try {
            document.save(writer.out);
        } finally {
            close(document, writer);
        }
    }

    private static void close(PDDocument document, PdfWriter writer) throws IOException {
        try {
            document.close();
        } finally {
            writer.out.close();
        }
    }
}
