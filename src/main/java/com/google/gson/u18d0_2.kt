package com.google.gson

/** Gson's error for a type it cannot build or read, under the name the bundled gson code uses. */
typealias u18d0_2 = JsonIOException
