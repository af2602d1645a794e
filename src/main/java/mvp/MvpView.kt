package mvp

/** The view side of an MVP screen, held weakly by its presenter. */
interface MvpView
