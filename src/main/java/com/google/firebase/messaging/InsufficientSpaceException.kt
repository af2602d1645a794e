package com.google.firebase.messaging

/** Thrown when a buffer has less free space than a write needs. */
class InsufficientSpaceException(message: String) : Exception(message)
