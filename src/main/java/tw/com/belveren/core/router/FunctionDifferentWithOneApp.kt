/*
 * Enumerates two feature identifiers, Home and Payment, with no attached data.
 */
package tw.com.belveren.core.router

enum class FunctionDifferentWithOneApp {

    Home,
    Payment
}
