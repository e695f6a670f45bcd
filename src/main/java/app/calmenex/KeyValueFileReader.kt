/*
 * Reads key-separator-value lines, keeping only requested keys; a missing file gives an empty map.
 */
package app.calmenex

import java.io.File

object KeyValueFileReader {
    fun readKeyValues(fileName: String, keys: List<String>, sep: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val file = File(fileName)
        if (!file.exists()) {
            return result
        }

        file.readLines().forEach { line ->
            if (line.isEmpty()) return@forEach
            val parts = splitString(line, sep)
            if (parts.isEmpty()) return@forEach
            val key = parts[0].trim()
            if (key.isEmpty() || !keys.contains(key)) return@forEach
            if (parts.size > 1) {
                // The value is everything after the first separator, trimmed, so "k = a = b" with
                // "=" gives "a = b"; a later line for the same key overwrites.
                result[key] = line.substringAfter(parts[0]).substringAfter(sep).trim()
            }
        }

        return result
    }
}
