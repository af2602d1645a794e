package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R

/** The pages of the downloader guide, one step of downloading a video from a web page each. */
class PagerAdapter : RecyclerView.Adapter<PagerAdapter.PageHolder>() {

    private val pages = intArrayOf(
        R.string.c07_guide_open_page,
        R.string.c07_guide_tap_download,
        R.string.c07_guide_pick_video,
    )

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_guide_page)
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.text.setText(pages[position])
    }
}
