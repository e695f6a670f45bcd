/*
 * Passes the file name to JNIHelper.call4 and returns its Boolean.
 */
package app.calmenex

import cn.tongdun.mobrisk.core.tools.JNIHelper

object NativeFileChecker {
    fun checkFile(fileName: String): Boolean {
        return JNIHelper.call4(fileName)
    }
}
