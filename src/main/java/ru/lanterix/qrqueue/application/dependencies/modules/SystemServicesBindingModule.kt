/*
 * Provides Android system services from the application context: a new NsdManager lookup on each
 * injection and one shared private preferences file.
 */
package ru.lanterix.qrqueue.application.dependencies.modules

import android.content.Context
import android.content.SharedPreferences
import android.net.nsd.NsdManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SystemServicesBindingModule {

    @Provides
    fun provideNsdManager(context: Context): NsdManager {
        // A null service lookup makes this cast throw.
        return context.getSystemService(Context.NSD_SERVICE) as NsdManager
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("Default", Context.MODE_PRIVATE)
    }
}
