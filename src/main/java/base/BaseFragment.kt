package base

import androidx.fragment.app.Fragment

/**
 * The main screen's pages: back is offered to the page in front first (handleBackPress); a page
 * that uses it (onBackPressed true) keeps the screen, any other lets the app go to the background.
 */
abstract class BaseFragment : Fragment() {

    /** Whether this page used the back press; by default it does not. */
    open fun onBackPressed(): Boolean = false

    fun handleBackPress(): Boolean = onBackPressed()
}
