package tw.com.belveren.core.util.clazz

import java.lang.reflect.ParameterizedType

// Resolves the first type argument of the receiver's generic superclass.
fun <T> Any.getGenericClass(): Class<T> {
    // This throws ClassCastException unless the direct superclass is parameterized and its first
    // argument is a plain Class.
    return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
}
