/*
 * Click callback by item position; @Throws declares its reflection exceptions for Java callers.
 */
package app.ui

interface ItemClickListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun  onItemClick(itemPosition: Int)
}
