package app.browser

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Watches a search input; kind 0 (the search page): the clear icon shows while there is text. */
class SearchTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            else -> (target as BrowserNavigator).binding.ழ.visibility =
                if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
