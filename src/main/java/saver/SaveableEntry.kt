/*
 * Pairs a save function with a restore function; restoreValue applies only the restorer.
 */
package saver

class SaveableEntry(
  val saver: (SaverScope, Any?) -> Any?,
  val restorer: (Any) -> Any?,
) {
  fun restoreValue(value: Any): Any? {
    return restorer(value)
  }
}
