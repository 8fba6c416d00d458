package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class NoInstance3 private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()
}
