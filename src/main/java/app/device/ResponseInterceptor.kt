package app.device

import okhttp3.Interceptor
import okhttp3.Response

/** Hands each response on as it came. */
object ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
