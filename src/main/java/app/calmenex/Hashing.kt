/*
 * Hex-encoded message digests plus a delimiter splitter; hashString and hashBytes return an empty
 * string when digesting throws, for example on an unknown algorithm name.
 */
package app.calmenex

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

fun hashString(input: String, algorithm: String): String {
    return runSafelyOr({
        digestText(algorithm, input)
    }, "")
}

/**
 * Empty pieces are dropped: "a,,b," with "," yields ["a", "b"]; an empty delimiter returns the
 * whole input as one piece, an empty input none.
 */
fun splitString(input: String, delimiter: String): List<String> {
    val parts = mutableListOf<String>()
    if (input.isEmpty()) return parts
    if (delimiter.isEmpty()) {
        parts.add(input)
        return parts
    }
    if (input == delimiter) return parts

    var start = 0
    var cursor = 0
    while (cursor != -1) {
        cursor = input.indexOf(delimiter, start)
        if (cursor != -1) {
            if (cursor != start) {
                parts.add(input.substring(start, cursor))
            }
            start = cursor + delimiter.length
        } else if (start < input.length) {
            parts.add(input.substring(start))
        }
    }
    return parts
}

private fun digestBytes(algorithm: String, input: ByteArray): String {
    val digest = MessageDigest.getInstance(algorithm)
    digest.update(input)
    return toHex(digest.digest())
}

fun hashBytes(input: ByteArray, algorithm: String): String {
    return runSafelyOr({
        digestBytes(algorithm, input)
    }, "")
}

fun toHex(input: ByteArray): String {
    val result = StringBuilder()
    for (value in input) {
        // Each byte becomes two uppercase digits, a negative one read unsigned, so -1 gives "FF".
        result.append(String.format("%02X", value))
    }
    return result.toString()
}

private fun digestText(algorithm: String, input: String): String {
    val digest = MessageDigest.getInstance(algorithm)
    // Text is encoded as UTF-8 before digesting.
    digest.update(input.toByteArray(StandardCharsets.UTF_8))
    return toHex(digest.digest())
}
