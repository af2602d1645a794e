package androidx.fragment.app

/** The fragment manager of a fragment's children, under the name the bundled code uses. */
typealias u15e3_2 = FragmentManager
