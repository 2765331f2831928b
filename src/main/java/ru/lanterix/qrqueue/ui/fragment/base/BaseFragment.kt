/*
 * Gives Dagger-injected fragments a typed view binding: the superclass inflates the layout passed
 * to the constructor, and the resulting view goes to the subclass's bindFunc to build binding.
 */
package ru.lanterix.qrqueue.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import ru.lanterix.qrqueue.application.dependencies.viewmodel.NonParametersViewModelFactory

abstract class BaseFragment<B : ViewBinding>(
        @LayoutRes val contentView: Int
) : DaggerFragment(contentView) {

    lateinit var binding: B

    abstract val bindFunc: (View) -> B

    @Inject
    lateinit var nonParametersViewModelFactory: NonParametersViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned only when a view was inflated, and reading it before onCreateView
        // throws.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { v -> binding = bindFunc.invoke(v) }
    }

}
