package purchase

/** Told whether the work it waits for succeeded. */
typealias PurchaseCallback = (Boolean) -> Unit
