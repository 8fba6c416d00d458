package app.ui

import androidx.lifecycle.ViewModel

/** DeeplinkActivity's view model (missing from the first commit); the screen keeps no state in it. */
class DeeplinkViewModel : ViewModel()
