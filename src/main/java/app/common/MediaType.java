/*
 * Tells whether a media item is a still image or a video.
 */
package app.common;

public enum MediaType {
    IMAGE, VIDEO
}
