/*
 * A single shared ValueState instance, constructed with a null value.
 */
package app.ui

internal object EmptyPlaceholder : ValueState(null)
