package fullscreen

import adload.LoadedAd

/** an app-open ad of one network. */
interface AppOpenAdProvider : LoadedAd
