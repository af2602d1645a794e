package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The main screen's pages (home, search-browser and, once StartupGate opens, downloads). The
 * activity fills fragments and calls notifyDataSetChanged; pages is the same list.
 */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    @JvmField
    val fragments = ArrayList<Fragment>()

    val pages: ArrayList<Fragment>
        get() = fragments

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
