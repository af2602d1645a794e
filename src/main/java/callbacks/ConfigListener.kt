package callbacks

import app.account.ChangeListener

/** Hears the ad config once it is loaded (AdConfigManager hands its ChangeListener on as this). */
typealias ConfigListener = ChangeListener
