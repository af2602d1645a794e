package com.bumptech.glide

object KeyCodePacker {

    /** A key as one Long: the native key code in the upper 32 bits. */
    @JvmStatic
    fun pack(keyCode: Int): Long = keyCode.toLong() shl 32
}
