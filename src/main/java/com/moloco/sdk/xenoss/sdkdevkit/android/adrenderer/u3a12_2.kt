package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Either a toast's content (a message with an icon; [ệ] builds its view, [㣑] is its gravity,
 * 0 for the toast's default place) or one part of a projection mesh (the texture it uses, its
 * vertex and texture coordinates, and in [㣑] how its triangles are drawn).
 */
class u3a12_2 private constructor(
    @JvmField val message: String?,
    @JvmField val icon: Int,
    @JvmField val vertices: FloatArray?,
    @JvmField val textureCoords: FloatArray?,
    @JvmField var 㣑: Int,
) {
    /** A toast showing [message] after the drawable [icon]. */
    constructor(message: String, icon: Int) : this(message, icon, null, null, 0)

    /** A mesh part drawn with texture [textureId] in draw mode [mode]. */
    constructor(textureId: Int, vertices: FloatArray, textureCoords: FloatArray, mode: Int) :
        this(null, textureId, vertices, textureCoords, mode)

    /** The toast's view: the icon and the message in a dark rounded box. */
    fun ệ(context: Context): View {
        val density = context.resources.displayMetrics.density
        val box = LinearLayout(context)
        box.orientation = LinearLayout.HORIZONTAL
        box.gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * density).toInt()
        box.setPadding(pad, pad, pad, pad)
        box.background = GradientDrawable().apply {
            setColor(Color.argb(220, 33, 33, 33))
            cornerRadius = 8 * density
        }
        if (icon != 0) {
            val image = ImageView(context)
            image.setImageResource(icon)
            val size = (20 * density).toInt()
            box.addView(image, LinearLayout.LayoutParams(size, size).apply { marginEnd = (8 * density).toInt() })
        }
        val text = TextView(context)
        text.text = message
        text.setTextColor(Color.WHITE)
        text.textSize = 14f
        box.addView(text)
        return box
    }
}
