/*
 * A base Call that forwards state, cancellation, request and timeout to a wrapped call and leaves
 * enqueue and clone to subclasses, so the result type can differ from that of the inner call.
 */
package com.valdarel.tribe.core.data.retrofit.result_factory

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiResponseCallDelegate<In : Any, Out : Any>(
    protected val proxy: Call<In>
) : Call<Out> {

    override fun clone(): Call<Out> = cloneImpl()
    override fun execute(): Response<Out> = throw NotImplementedError()
    override fun isExecuted() = proxy.isExecuted
    override fun cancel() = proxy.cancel()
    override fun isCanceled() = proxy.isCanceled
    override fun request(): Request = proxy.request()
    override fun timeout(): Timeout = proxy.timeout()

    /**
     * Declared final, so every subclass sends enqueue through enqueueImpl.
     */
    final override fun enqueue(callback: Callback<Out>) = enqueueImpl(callback)

    abstract fun cloneImpl(): Call<Out>

    abstract fun enqueueImpl(callback: Callback<Out>)

}
