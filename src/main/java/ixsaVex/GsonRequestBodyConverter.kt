/*
 * Turns a value into a request body in four steps. Gson writes the value into an in-memory buffer,
 * debug mode logs the bytes, the compress flag decides whether they are compressed or sent
 * unchanged, and the result is wrapped with a fixed media type.
 */
package ixsaVex

import app.device.ApiClient
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import crypt.StringCrypt
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlin.text.Charsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * 请求体转换器。
 * 将接口方法入参序列化为 JSON，并按开关决定是否压缩。
 */
internal class GsonRequestBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val compress: Boolean,
) : Converter<T, RequestBody> {
    /**
     * The media type and charset are resolved once for each converter instance, not on every call.
     */
    private val mediaType: MediaType = StringCrypt.decrypt(byteArrayOf(), byteArrayOf()).toMediaType()
    private val charset = Charset.forName(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))

    /**
     * 将对象转换为 JSON 请求体，并在需要时按开关执行压缩/debug 输出。
     */
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JSON writer flushes the OutputStreamWriter into the buffer, so reading the
        // bytes before this point could miss output that is still buffered.
        jsonWriter.close()
        val input = buffer.readByteArray()
        // 开关开启时，debug 打印压缩前请求体。
        if (ApiClient.debugEnabled) {
            // The log shows the bytes before compression, decoded as UTF-8 whatever charset was
            // used to write them.
            ApiClient.logLongMessage(
                StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
                "<<<<<<request_body>>>>>>" + input.toString(Charsets.UTF_8),
            )
        }
        // 开关为 true 时压缩，为 false 时原样发送。
        val body = if (compress) {
            BytesCompressor.compress(input)
        } else {
            input
        }
        return RequestBody.create(mediaType, body)
    }
}
