/*
 * The private constructor stops any code outside this class from creating instances.
 */
package app.ui

class ConstructorMarker private constructor()
