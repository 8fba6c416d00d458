/*
 * Has only a private constructor, so no code outside it can instantiate it.
 */
package app.ui

class NoInstance2 private constructor() {

}
