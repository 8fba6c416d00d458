/*
 * Callbacks for a pager's middle-item setup, item clicks and page switches.
 */
package app.ui

interface PagerListener<T> {
    fun onMiddleItemInit(data: T)
    fun onClicked(data: T, dataIndex: Int)
    fun onSwitchPageView(position: Int, data: T)
}
