/*
 * Checks that buildReport puts the device id, every non-null DeviceInfo field and a derived label
 * object into its JSON result.
 */
package app.calmenex

import cn.tongdun.mobrisk.beans.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CalmeNexReporterTest {
    /**
     * Applies the given setters to a fresh DeviceInfo and reports it under the device id "id".
     */
    private fun report(init: DeviceInfo.() -> Unit) = CalmeNexReporter.buildReport("id", DeviceInfo().apply(init))

    private fun label(init: DeviceInfo.() -> Unit) = report(init).getJSONObject("device_risk_label")

    @Test
    fun reportHoldsSetFieldsAndTheirLabel() {
        val json = report {
            root = "true"; debug = "1"; hook = "frida"; deviceInfoTampered = "false"
            packageName = "com.example"; filesAbsolutePath = "/data/user/0/com.example/files"
        }
        assertEquals("id", json.getString("device_id"))
        val detail = json.getJSONObject("device_detail")
        assertEquals("1", detail.getString("debug"))
        assertEquals("false", detail.getString("device_info_tampered"))
        // vpn was never set, so its null value is left out of device_detail.
        assertFalse(detail.has("vpn"))
        val label = json.getJSONObject("device_risk_label")
        assertEquals("true", label.getString("root"))
        assertEquals("true", label.getString("debug"))
        assertEquals("true", label.getString("hook"))
        assertEquals("false", label.getString("multiple"))
        assertEquals("false", label.getString("device_info_tampered"))
    }

    @Test
    fun labelRules() {
        // Not every debug value counts: "yes" labels false here, while "1" labelled true in the
        // first test.
        assertEquals("false", label { debug = "yes" }.getString("debug"))
        // An empty hook string labels false, unlike "frida".
        assertEquals("false", label { hook = "" }.getString("hook"))
        // A files path under /data/user/10 labels multiple as true, while the /data/user/0 path in
        // the first test gave false.
        val cloned = label { packageName = "com.example"; filesAbsolutePath = "/data/user/10/com.example/files" }
        assertEquals("true", cloned.getString("multiple"))
    }
}
