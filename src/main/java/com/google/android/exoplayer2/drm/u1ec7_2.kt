package com.google.android.exoplayer2.drm

/** The DRM session type the app's session factory declares (the app's own bundled class in this package). */
class u1ec7_2
