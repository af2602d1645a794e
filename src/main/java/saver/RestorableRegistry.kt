/*
 * Keeps restored values as a list per key and records value providers per key in registration
 * order; blank keys are refused with IllegalArgumentException.
 */
package saver

import androidx.compose.ui.platform.BundleSaveableCheck

class RestorableRegistry(
  originalMap: LinkedHashMap<String, List<Any?>>?,
  val canBeSaved: BundleSaveableCheck,
) : SaveableStateRegistry {
  val restored: MutableMap<String, List<Any?>> = originalMap?.toMutableMap() ?: mutableMapOf()

  val registered: MutableMap<Any, MutableList<() -> Any?>> = mutableMapOf()

  /**
   * Hands values out in order: a key holding [a, b] gives a, then b, then null, because the tail
   * is put back after each call.
   */
  override fun consumeRestoredValue(key: String): Any? {
    val list = restored.remove(key)
    return if (list == null || list.isEmpty()) {
      null
    } else {
      val result = list[0]
      if (list.size > 1) {
        restored[key] = list.subList(1, list.size)
      }
      result
    }
  }

  override fun canSave(value: Any): Boolean {
    return canBeSaved.invoke(value) as Boolean
  }

  override fun registerProvider(
    key: String,
    valueProvider: () -> Any?,
  ): ChannelItemBinding {
    require(!key.isBlank()) { "Registered key is empty or blank" }
    registered.getOrPut(key, ::ArrayList).add(valueProvider)
    return ChannelItemBinding(this, key, valueProvider)
  }
}
