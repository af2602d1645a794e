package app.adapters

import android.security.keystore.KeyGenParameterSpec
import javax.crypto.SecretKey

/**
 * The key of an encrypted store and the spec its key is generated from in the Android keystore;
 * [key] stays null until one is generated.
 */
class KeyGeneratorSpecCreator {
    @JvmField
    var key: SecretKey? = null

    @JvmField
    var spec: KeyGenParameterSpec? = null
}
