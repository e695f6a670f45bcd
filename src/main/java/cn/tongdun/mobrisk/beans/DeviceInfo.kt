/*
 * Holds detection results as nullable strings, which a reporter copies into JSON under each
 * field's name.
 */
package cn.tongdun.mobrisk.beans

import annotations.FieldKey

/**
 * What the caller found on the device. Each field is reported under its name, or its FieldKey;
 * a null field is left out.
 */
class DeviceInfo {
    var root: String? = null
    var debug: String? = null
    var filesAbsolutePath: String? = null
    var packageName: String? = null
    var xposed: String? = null
    var magisk: String? = null
    var hook: String? = null
    var emulator: String? = null
    var vpn: String? = null

    /**
     * Carries a FieldKey, so it appears as device_info_tampered in the report, not under its
     * camel-case name.
     */
    @FieldKey("device_info_tampered")
    var deviceInfoTampered: String? = null
}
