/*
 * Declares a DialogFragment subclass that adds no members of its own.
 */
package app.ui

import androidx.fragment.app.DialogFragment

class CommonDialogFragment : DialogFragment()
