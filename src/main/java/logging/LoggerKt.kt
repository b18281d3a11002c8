/*
 * Kotlin entry point to Logger.error; the empty args array makes the message log unformatted.
 */
package logging

fun logError(message: String, throwable: Throwable? = null) {
    Logger.error(message, emptyArray(), throwable)
}
