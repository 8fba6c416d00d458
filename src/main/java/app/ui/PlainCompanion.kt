package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class PlainCompanion private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
