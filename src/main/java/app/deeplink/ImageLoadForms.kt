package app.deeplink

import android.widget.ImageView

// The image load in the call form the dialogs and card adapters use (view.loadImage(url, true, 3f)):
// no placeholder, center-cropped when asked, with corners of radius.

fun ImageView.loadImage(url: String, centerCrop: Boolean, radius: Float) =
    loadImageWithoutPlaceholder(url, centerCrop, radius)
