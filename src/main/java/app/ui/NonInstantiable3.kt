/*
 * Blocks direct construction; the only public constructor takes a marker and ignores it.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class NonInstantiable3 private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
