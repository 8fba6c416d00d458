package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens that name their binding and view model as type arguments (missing from the first commit;
 * written from DeeplinkActivity): the base screen with the binding [B] inflated into its content and a [VM]
 * from the activity's ViewModelProvider.
 */
abstract class BaseActivity<B : ViewBinding, VM : ViewModel> : BaseActivity2() {
    lateinit var binding: B

    private val typeArguments get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy { ViewModelProvider(this)[typeArguments[1] as Class<VM>] }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = (typeArguments[0] as Class<B>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        binding = inflate.invoke(null, layoutInflater, baseBinding.content.root, true) as B
    }
}
