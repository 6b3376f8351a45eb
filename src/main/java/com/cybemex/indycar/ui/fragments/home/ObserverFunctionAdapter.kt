package com.cybemex.indycar.ui.fragments.home

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/*
* Adapter function for observing call
* Otherwise equals comparison will return false for 2 same functions
* */
private class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>)
    : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Adapters wrapping the same function are equal, so removing an observer with a new adapter
     * still matches the registered one.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter)
                && functionDelegate == other.functionDelegate

    /**
     * Hash follows the wrapped function, matching equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(it: Any?) {
        function(it)
    }
}
