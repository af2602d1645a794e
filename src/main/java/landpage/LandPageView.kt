package landpage

import mvp.MvpView

/** The view side of the landing page's folder screen (LpShareReceive2Activity), held by its page request. */
interface LandPageView : MvpView
