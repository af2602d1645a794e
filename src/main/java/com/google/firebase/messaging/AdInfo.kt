package com.google.firebase.messaging

/** The info describing a served ad is held in the generic five-field holder. */
typealias AdInfo = u1f40_2
