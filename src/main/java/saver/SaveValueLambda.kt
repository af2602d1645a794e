/*
 * Saver function that ignores its scope and returns the given value unchanged.
 */
package saver

object SaveValueLambda : (SaverScope, Any?) -> Any? {
  override fun invoke(
    scope: SaverScope,
    value: Any?,
  ): Any? {
    return value
  }
}
