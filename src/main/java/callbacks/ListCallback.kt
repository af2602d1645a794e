package callbacks

/** A list row's tap listener (position and item), as the download and land-page rows name it. */
typealias ListCallback = app.widget.OnItemClickListener
