package coordinator

/** The layout parameters of a coordinator layout's child, which carry its behaviour. */
typealias BehaviorLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
