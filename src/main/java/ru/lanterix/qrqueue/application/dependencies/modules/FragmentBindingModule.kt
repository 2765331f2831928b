/*
 * Groups fragment injector bindings by including MainBindingModule, and declares none of its own.
 */
package ru.lanterix.qrqueue.application.dependencies.modules

import dagger.Module

import ru.lanterix.qrqueue.ui.fragment.main.MainBindingModule

@Module(includes = [MainBindingModule::class])
abstract class FragmentBindingModule
