package searchpage

/** The view side of the net-disk search page (LpCmmSearchActivity). */
interface SearchPageView : mvp.MvpView
