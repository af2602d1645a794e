package app.event

/** Turns the value of one background step into the value of the next. */
fun interface EventFunction {
    fun apply(data: Any): Any
}
