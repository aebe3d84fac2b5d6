/*
 * Stand-in for the iText class of this name, written for this project on plain java.io: only the
 * member that the project calls. iText itself is not used here.
 */
package com.itextpdf.io.util;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes the file if it exists; a missing file is not an error.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
