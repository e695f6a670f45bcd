/*
 * A command-line demo that reads the listed keys from a key=value file and fills a DeviceInfo from
 * them. It then prints the report indented by two spaces and asks the native checker about each
 * further path argument.
 */
package app.calmenex

import cn.tongdun.mobrisk.beans.DeviceInfo

// Usage: ExampleKt <key=value file> [path to check...]
fun main(args: Array<String>) {
    val keys = listOf(
        "root", "debug", "filesAbsolutePath", "packageName", "xposed", "magisk", "hook",
        "emulator", "vpn", "device_info_tampered"
    )
    // Keys outside this list are dropped, and keys absent from the file stay null in DeviceInfo.
    val values = KeyValueFileReader.readKeyValues(args[0], keys, "=")
    val deviceInfo = DeviceInfo().apply {
        root = values["root"]
        debug = values["debug"]
        filesAbsolutePath = values["filesAbsolutePath"]
        packageName = values["packageName"]
        xposed = values["xposed"]
        magisk = values["magisk"]
        hook = values["hook"]
        emulator = values["emulator"]
        vpn = values["vpn"]
        deviceInfoTampered = values["device_info_tampered"]
    }
    // The device id is the SHA-256 hex of the map's text form, so it comes from the values read
    // rather than from the device.
    val deviceId = hashString(values.toString(), "SHA-256")
    println(CalmeNexReporter.buildReport(deviceId, deviceInfo).toString(2))
    args.drop(1).forEach { println("$it: ${NativeFileChecker.checkFile(it)}") }
}
