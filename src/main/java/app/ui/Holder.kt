/*
 * Only a private constructor exists, so no outside code can create instances.
 */
package app.ui

class Holder private constructor()
