package app.modifier

import app.ui.UiModifier

/** An element that reads provided values; bindParent runs again whenever they change. */
interface LocalConsumer : UiModifier {
    fun bindParent(scope: LocalReadScope)
}
