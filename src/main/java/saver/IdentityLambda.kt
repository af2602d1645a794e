/*
 * Function object that returns its argument unchanged, as a shared singleton.
 */
package saver

object IdentityLambda : (Any) -> Any {
  override fun invoke(value: Any): Any {
    return value
  }
}
