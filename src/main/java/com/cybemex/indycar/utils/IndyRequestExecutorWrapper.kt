/*
 * Decorates a RequestAndTaskExecutor by forwarding every call to the wrapped executor. For
 * IndyRequest instances it intercepts the success callback, so indyRequestListener hears about the
 * request before the caller's listener gets the result.
 */
package com.cybemex.indycar.utils

import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.cybemex.indycar.api.requests.base.IndyRequest
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.aggregationtask.TaskProcessor
import org.zuzuk.tasks.base.Task
import org.zuzuk.tasks.local.LocalTask
import org.zuzuk.tasks.remote.base.RemoteRequest

class IndyRequestExecutorWrapper(private val executor: RequestAndTaskExecutor,
                                 @get:JvmName("indyRequestListener")
                                 internal val indyRequestListener: IndyRequestListener)
    : RequestAndTaskExecutor() {

    /**
     * The processor goes only to the wrapped executor, which does the real work; this wrapper's
     * own inherited state is not given it.
     */
    override fun setTaskProcessor(taskProcessor: TaskProcessor) {
        executor.setTaskProcessor(taskProcessor)
    }

    override fun <T> executeRequest(request: RemoteRequest<T>, requestListener: RequestListener<T>) {

        var wrappedRequestListener = requestListener

        // Requests that are not IndyRequest keep the caller's listener unchanged.
        if (request is IndyRequest<*>) {
            val finalRequest = request as IndyRequest<*>
            wrappedRequestListener = object : RequestListener<T> {

                // Failures pass straight through; indyRequestListener is told only about
                // successes.
                override fun onRequestFailure(e: SpiceException) {
                    requestListener.onRequestFailure(e)
                }

                override fun onRequestSuccess(result: T?) {

                    // Order matters: the shared listener runs first, then the caller's listener,
                    // both inside the same callback.
                    indyRequestListener.onIndyRequestSuccess(finalRequest)
                    requestListener.onRequestSuccess(result)
                }
            }
        }

        executor.executeRequest(request, wrappedRequestListener)
    }

    override fun executeTask(task: LocalTask<*>) {
        executor.executeTask(task)
    }

    override fun <T> executeTask(task: Task<T>, requestListener: RequestListener<T>) {
        executor.executeTask(task, requestListener)
    }

    override fun executeWrappedAggregationTask(aggregationTask: AggregationTask) {
        executor.executeWrappedAggregationTask(aggregationTask)
    }

    /**
     * Callback for each successful IndyRequest that runs through this wrapper.
     */
    interface IndyRequestListener {
        fun onIndyRequestSuccess(request: IndyRequest<*>)
    }
}
