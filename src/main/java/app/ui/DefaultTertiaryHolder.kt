/*
 * Single shared instance of AbstractBaseHolder, adding no members or overrides.
 */
package app.ui

object DefaultTertiaryHolder : AbstractBaseHolder()
