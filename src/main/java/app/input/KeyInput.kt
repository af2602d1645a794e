package app.input

import android.view.KeyEvent

/** A key event as the input layer hands it on, wrapping the platform event. */
class KeyInput(val nativeEvent: KeyEvent)
