/*
 * Member-less singleton of SealedBase, constructed with a null argument.
 */
package app.ui

object NoopTask : SealedBase(null) {
}
