package com.google.firebase.messaging

/** Thrown when a buffer has less free space than a write needs. */
class u30ac_2(message: String) : Exception(message)
