package app.state

/** Holds one current value that handlers read when they run. */
class StateHolder(var value: Any?)
