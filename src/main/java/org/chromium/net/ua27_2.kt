package org.chromium.net

/** Hears a state change given as an int code. */
interface ua27_2 {
    fun ệ(i: Int)
}
