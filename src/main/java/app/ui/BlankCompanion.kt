/*
 * Stateless class whose only public constructor ignores its marker argument and delegates to the
 * private one.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class BlankCompanion private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
