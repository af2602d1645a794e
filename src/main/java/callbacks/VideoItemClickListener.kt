package callbacks

/** The downloaded list's item callback is one of DispatchDelegate's kinds (29: the downloads page). */
typealias VideoItemClickListener = app.player.adapter.DispatchDelegate
