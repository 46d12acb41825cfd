package app.common;

/**
 * Two media kinds, image or video.
 */
public enum MediaType2 {
    IMAGE, VIDEO
}
