package com.appsflyer.internal

/** String building helpers. */
object StringHelpers {
    /** The number followed by the separator, e.g. 12 and "/" give "12/". */
    @JvmStatic
    fun withSeparator(number: Int, separator: String): String = number.toString() + separator

    /** The builder's text followed by the exception's message. */
    @JvmStatic
    fun appendMessage(e: Throwable, builder: StringBuilder): String = builder.append(e.message).toString()
}
