package app.ui

sealed class SealedBase : BaseMarker
