/*
 * Push-service aliases and a tag for one user id; every string is nullable.
 */
package com.dorriza.unimini.model

data class AliasAndTags(
    val jpushAlias: String?,
    val rpushAlias: String?,
    val tag: String?,
    val upushAlias: String?,
    val upushAliasType: String?,
    val userId: Long
)
