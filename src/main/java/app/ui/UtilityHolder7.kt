/*
 * Only the public constructor can be called, and it ignores its marker argument.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class UtilityHolder7 private constructor() {
	constructor(marker: DefaultConstructorMarker?) : this()
}
