/*
 * Property delegate holding one value: reads return it, and each write first asks beforeChange,
 * which allows every change unless overridden, then stores the value and calls afterChange with
 * the old and new values.
 */
package observable

import com.inmobi.media.I9
import kotlin.reflect.KProperty

abstract class ObservableProperty(value: I9?) : ReadWriteProperty<Any?, Any?> {
  private var value: Any? = value

  override operator fun getValue(
    thisRef: Any?,
    property: KProperty<*>,
  ): Any? {
    return value
  }

  override operator fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: Any?,
  ) {
    val oldValue = this.value
    // A false result drops the write, leaving the old value in place and skipping afterChange.
    if (!beforeChange(property, oldValue, value)) {
      return
    }
    this.value = value
    afterChange(property, oldValue, value)
  }

  open fun beforeChange(
    property: KProperty<*>,
    oldValue: Any?,
    newValue: Any?,
  ): Boolean {
    return true
  }

  abstract fun afterChange(
    property: KProperty<*>,
    oldValue: Any?,
    newValue: Any?,
  )

  override fun toString(): String {
    return "ObservableProperty(value=$value)"
  }
}
