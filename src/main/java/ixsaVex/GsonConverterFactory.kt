/*
 * Supplies Retrofit with request and response converters that share one Gson instance and one
 * compress flag, both fixed when the factory is built. For each body type Retrofit asks about, the
 * factory looks up Gson's adapter for that type and wraps it in the matching converter, so no type
 * is declined with null.
 */
package ixsaVex

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson 的 Retrofit 转换工厂。
 * 统一处理请求序列化与响应反序列化，并支持可控压缩开关。
 */
internal class GsonConverterFactory(
    val gson: Gson,
    val compress: Boolean,
) : Converter.Factory() {

    /**
     * 创建请求体转换器。
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // getAdapter is keyed on the full generic Type, so a parameterized type such as List<Foo>
        // gets an adapter that knows its element type.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter, compress)
    }

    /**
     * 创建响应体转换器。
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter, compress)
    }

    companion object {
        /**
         * 创建转换工厂，可选是否启用压缩。
         */
        fun create(gson: Gson, compress: Boolean): GsonConverterFactory {
            return GsonConverterFactory(gson, compress)
        }
    }
}
