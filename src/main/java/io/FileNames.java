package io;

import java.io.File;

import kotlin.text.StringsKt;
abstract class FileNames extends FileFunctions {
    /**
     * Returns the file name up to its last dot, e.g. "report.tar.gz" gives "report.tar".
     */
    public static String nameWithoutExtension(File file) {
        String name = file.getName();
        // With no dot in the name, the whole name is returned.
        return StringsKt.substringBeforeLast(name, '.', name);
    }
}
