package home

/** A page of the home feed: its items. */
class HomeState(@JvmField val items: List<*>?)
