/*
 * Holds no state. Its public constructor takes a DefaultConstructorMarker and delegates to the
 * private one.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class UtilHolder2 private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
