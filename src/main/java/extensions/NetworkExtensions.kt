package extensions

import android.content.Context
import deeplink.NetworkUtils

/** Whether the active network can reach the internet. */
fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
