package io;

/**
 * Base of the file helpers (kotlin.io's FilesKt facade parts, which are not visible outside
 * kotlin.io); declares no members of its own.
 */
abstract class FileFunctions {
}
