package net.brirenex.data_hub.util

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import net.brirenex.gps_wrapper.R

/**
 * Hands callback the message of a failed request: request_timeout for a timeout,
 * internet_not_available for an unknown host, other_exception_of_request for anything else. This
 * is the build's form of RequestErrorHandler.java, which stays out.
 */
class RequestErrorHandler(@JvmField val callback: (Any?) -> Any?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback(
            when (exception) {
                is SocketTimeoutException -> R.string.request_timeout
                is UnknownHostException -> R.string.internet_not_available
                else -> R.string.other_exception_of_request
            }
        )
    }
}
