/*
 * Builds a two-entry map of signing parameters. A timestamp and a sign identifier are gathered
 * into a list, which is serialized to a JSON array and is also passed to the signature routine,
 * where a fixed marker is added before SignUtils signs it.
 */
package ixsaVex

import com.google.gson.Gson
import crypt.StringCrypt

/**
 * 请求签名信息构建器（内部使用）。
 */
object RequestSigner {
    /**
     * 构建签名参数对，包含“待签名数据”JSON 与“签名结果”两项。
     */
    fun buildSignParams(): Map<String, String> {
        val signData = buildSignInputs()
        // If serialization throws, the error is printed and the input entry falls back to an empty
        // string, while the signature is still computed from the same list.
        val signInput = try {
            Gson().toJson(signData)
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
        val sign = computeSignature(signData)
        return mapOf(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) to signInput,
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) to sign
        )
    }

    /**
     * 构造签名所需的原始输入数据。
     * 顺序为：[时间戳, 签名标识]。
     */
    internal fun buildSignInputs(): List<String> {
        return listOf(
            System.currentTimeMillis().toString(),
            SignUtils.signId()
        )
    }

    /**
     * 按既定规则计算签名值。
     */
    internal fun computeSignature(data: List<String>): String {
        // The copy leaves the caller's list unchanged. The marker is prepended only when it is
        // absent, so [ts, id] becomes [marker, ts, id], and a list that already holds it is signed
        // as it is.
        val finalList = ArrayList(data)
        if (!finalList.contains(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))) {
            finalList.add(0, StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        }
        return SignUtils.sign(finalList)
    }
}
