/*
 * Declares an empty class that cannot be instantiated from outside it.
 */
package app.ui

class Constants2 private constructor() {
}
