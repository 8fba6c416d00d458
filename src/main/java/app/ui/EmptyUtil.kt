/*
 * Holds no members, and its private constructor prevents any instance from being made.
 */
package app.ui

class EmptyUtil private constructor() {

}
