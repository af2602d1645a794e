package app.coroutine.render

import u361c.u3676_2

suspend fun u3676_2.flush() {
    // This delegates entirely to the call below, passing this scope.
    com.facebook.appevents.u1ca0_2.㐈(this)
}
