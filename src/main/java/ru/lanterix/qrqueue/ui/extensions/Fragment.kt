/*
 * Tags any fragment with its runtime class's simple name, as pushFragment does.
 */
package ru.lanterix.qrqueue.ui.extensions

import androidx.fragment.app.Fragment

inline val Fragment.TAG: String
    get() = this::class.java.simpleName
