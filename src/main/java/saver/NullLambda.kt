/*
 * Singleton no-argument function that returns null on every call.
 */
package saver

object NullLambda : () -> Any? {
  override fun invoke(): Any? {
    return null
  }
}
