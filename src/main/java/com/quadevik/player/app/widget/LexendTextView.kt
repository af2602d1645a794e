package com.quadevik.player.app.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView drawn in the app's Lexend face (assets/fonts/lexend.ttf); the style's weight (bold,
 * italic) is kept on top of it.
 */
class LexendTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTypeface(lexend(context), typeface?.style ?: Typeface.NORMAL)
    }

    companion object {
        private var cached: Typeface? = null

        /** Loaded once per process from the assets. */
        @JvmStatic
        fun lexend(context: Context): Typeface =
            cached ?: Typeface.createFromAsset(context.applicationContext.assets, "fonts/lexend.ttf").also { cached = it }
    }
}
