package app.dispatch2

/** How a task card shows its items: at most maxItems titles, joined by separator. */
class Config(@JvmField val maxItems: Int, @JvmField val separator: String)
