package observable

/** A delegated property that can be read and written: Kotlin's ReadWriteProperty. */
typealias ReadWriteProperty<T, V> = kotlin.properties.ReadWriteProperty<T, V>
