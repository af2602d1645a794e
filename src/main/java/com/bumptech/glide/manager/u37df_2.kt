package com.bumptech.glide.manager

/** Glide's retriever of the request managers that follow activity and fragment lifecycles. */
class u37df_2
