/*
 * Links each tab bar position to the pager page it shows; Payment has no page.
 */
package tw.com.belveren.core.main

/**
 * The items of the SDK home's tab bar, by their index in the bar (the round payment item is second)
 * and the page of the pager each shows (-1: none, payment opens its own screen).
 */
enum class MainTabbarType(val index: Int, val page: Int) {
    Home(0, 0),
    Payment(1, -1),
    Wallet(2, 1),
    Account(3, 2);

    companion object {
        /**
         * Searches the values in order; an index with no tab gives null.
         */
        fun fromIndex(index: Int): MainTabbarType? = values().firstOrNull { it.index == index }
    }
}
