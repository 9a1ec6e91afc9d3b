/*
 * Wraps a Kotlin function as a LiveData Observer and exposes the function through FunctionAdapter,
 * so two wrappers around one function compare equal and hash alike.
 */
package com.torderio.xiaofu.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData Observer that forwards each value to a function.
 */
class FunctionObserver<T>(private val mFunction: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        mFunction.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return mFunction
    }

    override fun hashCode(): Int {
        return mFunction.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }

        if (other !is FunctionAdapter) {
            return false
        }

        // Equality depends only on the wrapped function, which matches hashCode.
        return mFunction == other.getFunctionDelegate()
    }

}
