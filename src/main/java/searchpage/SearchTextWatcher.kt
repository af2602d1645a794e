package searchpage

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import databinding.ActivitySearchBinding

/**
 * The search page's input: while it holds text the clear icon shows and the rolling hint hides;
 * emptied, the hint and the hot keywords come back in place of the results.
 */
class SearchTextWatcher(
    @JvmField val binding: ActivitySearchBinding,
    @JvmField val activity: LpCmmSearchActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val empty = s.isNullOrEmpty()
        binding.ivEtClear.visibility = if (empty) View.GONE else View.VISIBLE
        binding.wheelText.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            binding.layoutContent.visibility = View.GONE
            binding.layoutNoNetwork.visibility = View.GONE
            binding.layoutHot.visibility = View.VISIBLE
        }
    }
}
