package tw.com.belveren.core.base

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.util.log.Logger
import v1.Beagle

import java.io.Serializable

/**
 * Only API 33 and later have the class-typed getter. Older releases cast unchecked.
 */
inline fun <reified T : Serializable> Bundle.getSerializableObject(name: String, clazz: Class<T>): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(name, clazz)
    else -> getSerializable(name) as T?
}

/**
 * Base of the SDK's fragments: its logger and its screen tags (start when created, end when
 * destroyed, as BaseActivity does).
 */
open class BaseFragment : Fragment() {
    protected val logger = Logger(this)
    private var mScreenTagStart: Beagle.ScreenTag? = null
    private var mScreenTagEnd: Beagle.ScreenTag? = null

    fun setScreenTag(screenTagStart: Beagle.ScreenTag, screenTagEnd: Beagle.ScreenTag) {
        mScreenTagStart = screenTagStart
        mScreenTagEnd = screenTagEnd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mScreenTagStart?.let { tag(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        mScreenTagEnd?.let { tag(it) }
    }
}

/** A fragment that handles the back button itself. */
interface BaseFragmentBackInterface {
    fun backEvent()
}

/** A fragment that handles the app bar's right button. */
interface BaseFragmentRightEventInterface {
    fun rightEvent()
}
