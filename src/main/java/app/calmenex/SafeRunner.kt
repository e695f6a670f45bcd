/*
 * Runs blocks so any Exception is dropped or replaced by a fallback.
 */
package app.calmenex

fun runSafely(code: () -> Unit) {
    try {
        code()
    } catch (_: Exception) {
    }
}

fun <T> runSafelyOr(code: () -> T, fallback: T): T {
    return try {
        code()
    } catch (_: Exception) {
        fallback
    }
}
