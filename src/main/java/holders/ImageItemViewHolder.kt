package holders

import android.widget.EditText
import java.security.MessageDigest
import java.util.Locale

/**
 * Watches the text fields of a screen that get focus: the text of a field that holds an email
 * address is kept (trimmed, lower case) only as its SHA-256 hash, under "em".
 */
class ImageItemViewHolder {
    @JvmField
    val userData = HashMap<String, String>()

    fun bind(field: EditText) {
        val text = field.text?.toString()?.trim()?.lowercase(Locale.US) ?: return
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()) return
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        userData["em"] = digest.joinToString("") { "%02x".format(it) }
    }
}
