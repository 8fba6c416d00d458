/*
 * Empty class with a private constructor only; nothing can instantiate or call it.
 */
package app.ui

class EmptyHelper private constructor() {

}
