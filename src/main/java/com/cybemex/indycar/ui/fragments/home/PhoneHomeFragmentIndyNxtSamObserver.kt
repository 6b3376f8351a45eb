/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash come from the wrapped function,
 * so two wrappers around the same function instance are treated as the same observer by equality
 * checks.
 */
package com.cybemex.indycar.ui.fragments.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PhoneHomeFragmentIndyNxtSamObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFun = functionDelegate
        val thatFun = (other as? FunctionAdapter)?.functionDelegate

        return if (other is Observer<*> && other is FunctionAdapter) thisFun == thatFun else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
