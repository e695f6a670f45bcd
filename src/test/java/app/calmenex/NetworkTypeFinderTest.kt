/*
 * Uses Robolectric's shadow ConnectivityManager to register four connected networks. It then
 * checks that NetworkTypeFinder reports one type per network in registration order, keeping
 * duplicates.
 */
package app.calmenex

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkTypeFinderTest {
    @Test
    fun oneTypePerNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Starts from no networks, so the shadow's defaults do not join the list.
        manager.clearAllNetworks()
        val types = listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_VPN, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)
        types.forEachIndexed { id, type ->
            val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
            manager.addNetwork(ShadowNetwork.newInstance(id + 1), info)
        }
        // The expected codes are not the TYPE_ constants: wifi maps to 2, VPN to 3 and mobile to
        // 1, and the second wifi network repeats 2.
        assertEquals(listOf(2, 3, 1, 2), NetworkTypeFinder.getNetworkTypes(context))
        assertTrue(NetworkTypeFinder.containsNetworkType(context, 3))
        // No registered network maps to 4, so it is absent.
        assertFalse(NetworkTypeFinder.containsNetworkType(context, 4))
        // A null context yields an empty list.
        assertEquals(emptyList<Int>(), NetworkTypeFinder.getNetworkTypes(null))
    }
}
