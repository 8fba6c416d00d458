/*
 * Finds the NavController for a fragment or a view, and reads a fragment's generated navigation
 * arguments lazily by reflection.
 */
package tw.com.belveren.core.util

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/*
 * The three Kotlin forms of navigation-fragment-ktx the wallet's screens use, over the Java
 * navigation-fragment 2.3.5 the build has.
 */

/** The NavController of the nav host this fragment is in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** The NavController of the nav host this view is in. */
fun View.findNavController(): NavController = Navigation.findNavController(this)

/** The fragment's generated Args, read once from its arguments through Args.fromBundle. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy {
    // Runs at the first read of the delegate, so the arguments must be set by then. Null arguments
    // throw IllegalStateException, and an Args class without a static fromBundle(Bundle) fails
    // with NoSuchMethodException.
    Args::class.java.getMethod("fromBundle", Bundle::class.java)
        .invoke(null, arguments ?: throw IllegalStateException("Fragment $this has null arguments")) as Args
}
