/*
 * Public route to package-private FileNames' helper: "a.tar.gz" gives "a.tar".
 */
package io;

import java.io.File;

public abstract class FileUtils extends FileNames {
    public static String nameWithoutExtension(File file) {
        return FileNames.nameWithoutExtension(file);
    }
}
