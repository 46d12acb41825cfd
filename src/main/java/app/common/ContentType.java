/*
 * Enum of six lower-case content-kind constants, including the combined subscription_and_pdf
 * value.
 */
package app.common;

public enum ContentType {
    all, article, photo, video, subscription, subscription_and_pdf
}
