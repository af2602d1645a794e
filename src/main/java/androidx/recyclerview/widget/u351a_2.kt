package androidx.recyclerview.widget

/**
 * The list row holder base the app's adapters bind: RecyclerView's own ViewHolder under the name
 * the code uses, so holders built on it fit every RecyclerView.Adapter.
 */
typealias u351a_2 = RecyclerView.ViewHolder
