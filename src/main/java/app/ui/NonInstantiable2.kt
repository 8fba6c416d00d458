/*
 * Only the public constructor taking a DefaultConstructorMarker reaches the private one.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class NonInstantiable2 private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
