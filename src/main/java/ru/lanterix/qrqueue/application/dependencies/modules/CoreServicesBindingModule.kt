package ru.lanterix.qrqueue.application.dependencies.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

import ru.lanterix.qrqueue.core.database.entity.MyObjectBox

@Module
class CoreServicesBindingModule {

    /**
     * Not scoped, so each injection builds a new BoxStore from the same context.
     */
    @Provides
    fun provideBoxStore(context: Context): BoxStore {
        return MyObjectBox.builder().androidContext(context).build()
    }

}
