package landpage

import mvp.MvpView

/** The view side of the share-link landing page (LpShareReceiveActivity), held by its loader. */
interface LpShareReceiveView : MvpView
