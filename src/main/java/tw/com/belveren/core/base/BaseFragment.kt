package tw.com.belveren.core.base

import android.os.Build
import android.os.Bundle

import java.io.Serializable

/**
 * Only API 33 and later have the class-typed getter. Older releases cast unchecked.
 */
inline fun <reified T : Serializable> Bundle.getSerializableObject(name: String, clazz: Class<T>): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(name, clazz)
    else -> getSerializable(name) as T?
}
