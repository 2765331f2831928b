/*
 * Binds NonParametersViewModelFactory as the graph's ViewModelProvider.Factory, so injecting the
 * framework factory type yields that class.
 */
package ru.lanterix.qrqueue.application.dependencies.modules

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

import ru.lanterix.qrqueue.application.dependencies.viewmodel.NonParametersViewModelFactory

@Module
abstract class ViewModelFactoryBindingModule {

    @Binds
    abstract fun bindNonParametersViewModelFactory(factory: NonParametersViewModelFactory): ViewModelProvider.Factory


}
