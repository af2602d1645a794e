package com.appsflyer.internal

/** String building helpers. */
object u36de_2 {
    /** The number followed by the separator, e.g. 12 and "/" give "12/". */
    @JvmStatic
    fun 㨒(number: Int, separator: String): String = number.toString() + separator

    /** The builder's text followed by the exception's message. */
    @JvmStatic
    fun 䃆(e: Throwable, builder: StringBuilder): String = builder.append(e.message).toString()
}
