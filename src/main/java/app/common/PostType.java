/*
 * Enum of three post kinds: regular, latest and special.
 */
package app.common;

public enum PostType {
    POST, LATEST_POST, SPECIAL
}
