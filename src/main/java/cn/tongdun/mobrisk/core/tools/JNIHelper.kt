/*
 * The object's initializer loads the native library, so the first use of call4 triggers the load.
 */
package cn.tongdun.mobrisk.core.tools

object JNIHelper {
    init {
        System.loadLibrary("calmenex")
    }

    /**
     * Whether a file exists at the path, answered by the native library.
     */
    external fun call4(path: String): Boolean
}
