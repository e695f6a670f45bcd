/*
 * Lists a small numeric code for every network the ConnectivityManager reports, and checks whether
 * a given code is among them.
 */
package app.calmenex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkTypeFinder {
    fun containsNetworkType(context: Context?, target: Int): Boolean {
        return getNetworkTypes(context).contains(target)
    }

    fun getNetworkTypes(context: Context?): List<Int> {
        val networks = mutableListOf<Int>()
        // A null context gives an empty list, so containsNetworkType is then false.
        if (context == null) return networks
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any Throwable stops the scan but keeps the codes collected so far.
        try {
            val allNetworks = manager.allNetworks
            if (allNetworks.isEmpty()) return networks
            for (net in allNetworks) {
                // A network with no info falls through to code 0.
                val info: NetworkInfo? = manager.getNetworkInfo(net)
                // 1 mobile, 2 wifi, 3 vpn, 4 ethernet, 0 anything else
                val type = when (info?.type) {
                    ConnectivityManager.TYPE_WIFI -> 2
                    ConnectivityManager.TYPE_MOBILE -> 1
                    ConnectivityManager.TYPE_ETHERNET -> 4
                    ConnectivityManager.TYPE_VPN -> 3
                    else -> 0
                }
                networks.add(type)
            }
        } catch (_: Throwable) {
        }
        return networks
    }
}
