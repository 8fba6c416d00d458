/*
 * The private constructor and lack of members mean nothing outside can create an instance.
 */
package app.ui

class Utility private constructor()
