/*
 * Turns a DeviceInfo object into a JSON report: buildReport copies each declared field into a
 * detail object by reflection, then buildDetail derives risk flags from that detail, and both go
 * into the report beside the device id. Each step runs under runSafely, so a failing field or put
 * is skipped while the rest still fills in.
 */
package app.calmenex

import annotations.FieldKey
import cn.tongdun.mobrisk.beans.DeviceInfo
import org.json.JSONObject
import java.io.File

object CalmeNexReporter {
    // A files path whose part before the package name is deeper than usual,
    // or does not end in user "0", is reported as a multiple (cloned) app.
    private fun multipleFlag(json: JSONObject): String {
        val filesPath = json.optString("filesAbsolutePath")
        val packageName = json.optString("packageName")
        // Example: "/data/user/0/com.x/files" with package "com.x" splits to ["/data/user/0/",
        // "/files"]; the leading part splits on "/" into 4 pieces ending in "0", so the result is
        // "false", while "/data/user/10/com.x/files" gives "true".
        val leftParts = filesPath.split(Regex(packageName)).dropLastWhile { it.isEmpty() }
        if (leftParts.isEmpty()) return "false"

        val expectedSize = if (leftParts[0].startsWith(File.separator)) 4 else 3
        val targetParts = leftParts[0].split(Regex(File.separator)).dropLastWhile { it.isEmpty() }
        return if (targetParts.size > expectedSize || targetParts[targetParts.size - 1] != "0") "true" else "false"
    }

    private fun hookFlag(json: JSONObject): String = if (json.optString("hook").isEmpty()) "false" else "true"

    private fun readEmulator(json: JSONObject): String = json.optString("emulator")

    private fun readVpn(json: JSONObject): String = json.optString("vpn")

    private fun readDeviceInfoTampered(json: JSONObject): String = json.optString("device_info_tampered")

    private fun buildDetail(json: JSONObject): JSONObject {
        val detail = JSONObject()
        runSafely {
            detail.put("root", json.optString("root"))
            // Detail values are strings; optInt parses a numeric one and gives 0 otherwise, so
            // only a positive number counts as debug.
            detail.put("debug", (json.optInt("debug") > 0).toString())
            detail.put("multiple", multipleFlag(json))
            detail.put("xposed", json.optString("xposed"))
            detail.put("magisk", json.optString("magisk"))
            detail.put("hook", hookFlag(json))
            detail.put("emulator", readEmulator(json))
            detail.put("vpn", readVpn(json))
            detail.put("device_info_tampered", readDeviceInfoTampered(json))
        }
        return detail
    }

    fun buildReport(deviceId: String, deviceInfo: DeviceInfo): JSONObject {
        val json = JSONObject()
        val detail = JSONObject()

        deviceInfo::class.java.declaredFields
            .forEach { field ->
                runSafely {
                    field.isAccessible = true
                    // Uses the FieldKey annotation's value as the key when present, else the field
                    // name.
                    val key = field.declaredAnnotations
                        .filterIsInstance<FieldKey>()
                        .firstOrNull()
                        ?.value
                        ?: field.name
                    detail.put(key, field.get(deviceInfo)?.toString())
                }
            }

        runSafely {
            json.put("device_id", deviceId)
            json.put("device_risk_label", buildDetail(detail))
            json.put("device_detail", detail)
        }
        return json
    }
}
