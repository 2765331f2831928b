/*
 * Makes MainFragment injectable through a generated subcomponent and adds MainFragmentViewModel to
 * the multibound ViewModel map, keyed by its class.
 */
package ru.lanterix.qrqueue.ui.fragment.main

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import ru.lanterix.qrqueue.application.dependencies.annotation.ViewModelKey

@Module
abstract class MainBindingModule {

    @ContributesAndroidInjector
    abstract fun bindMainFragment(): MainFragment

    @Binds
    @IntoMap
    @ViewModelKey(MainFragmentViewModel::class)
    abstract fun bindMainFragmentViewModel(mainFragmentViewModel: MainFragmentViewModel): ViewModel

}
