package searchpage

import android.view.View
import android.widget.AdapterView
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import databinding.ActivitySearchBinding

/** A hot keyword tapped on the search page goes into the input and is searched ("hot_tag"). */
class SuggestionClickListener(
    @JvmField val binding: ActivitySearchBinding,
    @JvmField val activity: LpCmmSearchActivity,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val keyword = parent.getItemAtPosition(position)?.toString() ?: return
        binding.etSearch.setText(keyword)
        binding.etSearch.setSelection(keyword.length)
        activity.performSearch(keyword, "hot_tag")
    }
}
