package app.ui

internal object DefaultInstance : SealedBase(null)
