package app.focus

/** Whether a target can take focus, and the requesters that focus moves to in each direction. */
class FocusPropertiesScope {
    var enabled = true
    var next = FocusRequesterRegistry.DEFAULT
    var previous = FocusRequesterRegistry.DEFAULT
    var up = FocusRequesterRegistry.DEFAULT
    var down = FocusRequesterRegistry.DEFAULT
    var left = FocusRequesterRegistry.DEFAULT
    var right = FocusRequesterRegistry.DEFAULT
    var start = FocusRequesterRegistry.DEFAULT
    var end = FocusRequesterRegistry.DEFAULT
}
