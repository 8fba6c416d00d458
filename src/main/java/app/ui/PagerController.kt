/*
 * Pager control contract that declares, for each method, the reflection exceptions it may throw,
 * so Java callers must handle them.
 */
package app.ui

interface PagerController {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setPageSize(first: Int, last: Int)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun selectPage(index: Int)

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class
    )
    /**
     * Only this method also declares InstantiationException.
     */
    fun initWithFlags(rtl: Boolean, plusOne: Int, perPageX100: Int)
}
