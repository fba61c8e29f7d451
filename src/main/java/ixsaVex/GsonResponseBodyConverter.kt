/*
 * Reads the whole response into a byte array, builds a string from it and parses that string with
 * the Gson adapter chosen for the target type.
 */
package ixsaVex

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 响应体转换器。
 * 读取响应字节后交给 Gson 解析为目标对象。
 */
internal class GsonResponseBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val compress: Boolean,
) : Converter<ResponseBody, T> {

    /**
     * 将响应字节按 UTF-8 解码后反序列化为目标对象。
     */
    @Throws(IOException::class)
    override fun convert(body: ResponseBody): T? {
        // bytes() consumes the body, so it can be read only once.
        val respBytes = body.bytes()
        return adapter.fromJson(String(respBytes))
    }
}
