package app.focus

/** Sets focus properties of the targets inside it. */
class FocusPropertiesModifier(val properties: (FocusPropertiesScope) -> Unit)
