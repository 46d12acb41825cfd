package rs.belnerel.addUserPost.ui.adapters.models;

import java.io.File;

import app.common.MediaType;

/**
 * A file chosen for a citizen report, with its media kind.
 */
public class FileAdapterModel {
    private File file;
    private MediaType mediaType;

    public FileAdapterModel(File file, MediaType mediaType) {
        this.file = file;
        this.mediaType = mediaType;
    }

    public File getFile() {
        return file;
    }

    /**
     * Any media kind other than IMAGE, a null one included, counts as not an image.
     */
    public boolean isImageType() {
        return mediaType == MediaType.IMAGE;
    }
}
