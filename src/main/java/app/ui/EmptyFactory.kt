/*
 * Has no members and only a private constructor, so no instance can ever be created.
 */
package app.ui

class EmptyFactory private constructor() {
}
