/*
 * Exercises the helpers: the native file check against a temporary folder, key-value file parsing,
 * hashing to upper-case hex, string splitting and the runners that swallow exceptions.
 */
package app.calmenex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class HelpersTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun checkFileAsksTheNativeLibrary() {
        assertTrue(NativeFileChecker.checkFile(folder.newFile().path))
        assertFalse(NativeFileChecker.checkFile(folder.root.path + "/missing"))
    }

    @Test
    fun readKeyValuesKeepsListedKeys() {
        val file = folder.newFile()
        // Keys and values are trimmed and a later line wins, so " a = 3 " overrides a=1. "other"
        // is not listed, and "b" has no separator, so both are skipped.
        file.writeText("a=1\nother=2\n\n a = 3 \nb\nc=x\n")
        val keys = listOf("a", "b", "c")
        assertEquals(mapOf("a" to "3", "c" to "x"), KeyValueFileReader.readKeyValues(file.path, keys, "="))
        // A missing file yields an empty map rather than an exception.
        assertEquals(emptyMap<String, String>(), KeyValueFileReader.readKeyValues(folder.root.path + "/missing", keys, "="))
    }

    @Test
    fun hashing() {
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", hashString("abc", "SHA-256"))
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", hashBytes("abc".toByteArray(), "SHA-1"))
        // Each byte becomes two upper-case hex digits, so -1 shows as FF.
        assertEquals("0AFF", toHex(byteArrayOf(0x0A, -1)))
        // An unknown algorithm name gives an empty string instead of throwing.
        assertEquals("", hashString("abc", "NO-SUCH"))
    }

    @Test
    fun splitting() {
        // Empty pieces are dropped, so doubled and trailing separators add nothing.
        assertEquals(listOf("a", "b"), splitString("a,,b,", ","))
        // An empty separator leaves the string whole.
        assertEquals(listOf("a,b"), splitString("a,b", ""))
        assertEquals(emptyList<String>(), splitString(",", ","))
        assertEquals(listOf("a", "b"), splitString("a::b", "::"))
    }

    @Test
    fun safeRunners() {
        runSafely { throw IllegalStateException() }
        // runSafely catches exceptions but lets an Error such as AssertionError through.
        assertThrows(AssertionError::class.java) { runSafely { throw AssertionError() } }
        // runSafelyOr returns the fallback only when the block throws.
        assertEquals(1, runSafelyOr({ throw IllegalStateException() }, 1))
        assertEquals(2, runSafelyOr({ 2 }, 1))
    }
}
