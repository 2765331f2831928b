/*
 * Collects a flow on the owner's lifecycleScope, so collection ends when the owner is destroyed.
 */
package ru.lanterix.qrqueue.core.extesions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.observe(lifecycleOwner: LifecycleOwner, state: Lifecycle.State = Lifecycle.State.STARTED, observer: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the lifecycle is at least state and restarts on re-entry.
        flowWithLifecycle(lifecycleOwner.lifecycle, state).collect {
            observer(it)
        }
    }
}
