/*
 * Sealed holder of one mutable Int, with getter and setter shared by subclasses.
 */
package app.ui

sealed class ValueHolder(private var value: Int) {
    fun getValue() = value

    fun setValue(value: Int) {
        this.value = value
    }

    companion object
}
