package app.input

/** The key input handler of an element, provided to the focus targets inside it. */
interface KeyInputHandler
