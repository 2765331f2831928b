package ru.lanterix.qrqueue.application.dependencies.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

import javax.inject.Singleton

import ru.lanterix.qrqueue.core.database.entity.MyObjectBox

@Module
class CoreServicesBindingModule {

    /**
     * Scoped, so every injection shares the one BoxStore that a database directory may have open.
     */
    @Provides
    @Singleton
    fun provideBoxStore(context: Context): BoxStore {
        return MyObjectBox.builder().androidContext(context).build()
    }

}
