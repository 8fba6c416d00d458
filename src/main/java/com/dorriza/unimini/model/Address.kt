/*
 * One place result with coordinates, name, type, distance and text address.
 */
package com.dorriza.unimini.model

data class Address(
    val location: Pair<Double, Double>,
    val name: String,
    val type: String,
    val distance: Int,
    val address: String,
)
