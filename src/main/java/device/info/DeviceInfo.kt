/*
 * Reads device identity on Android: version and brand fields from Build, plus values fetched by
 * running a shell command or by calling a static method found through reflection. Every
 * command-based property goes through execAndReadLine, which adds a decoded prefix to the command,
 * keeps only the first output line and returns null on any failure. Brand checks compare the
 * upper-cased brand against constants that StringCrypt.StringDecoder decodes on each call. Nothing
 * is cached, so every property read repeats its work.
 */
package device.info

import android.os.Build
import android.text.TextUtils
import android.util.Log

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object DeviceInfo {
    val osProp: String?
        get() = execAndReadLine(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val propValue: String?
        get() = execAndReadLine(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    /**
     * 获取安卓版本
     */
    val androidVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 读取品牌
     */
    val brand: String
        get() = Build.BRAND

    /**
     * 判断是否为指定品牌
     */
    fun isBrandA(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 判断是否为指定品牌
     */
    fun isBrandB(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 判断是否为指定品牌
     */
    fun isBrandC(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * 判断是否为指定品牌
     */
    fun isBrandD(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 判断是否为指定品牌
     */
    fun isBrandE(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 判断是否为指定品牌
     */
    fun isBrandF(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 判断是否为指定品牌
     */
    fun isBrandG(): Boolean {
        return upperBrand == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Upper-cases with a fixed locale, so every isBrand check compares against the same form
     * whatever the device's default locale is.
     */
    val upperBrand: String
        get() = brand.uppercase(Locale.CHINA)

    val systemProperty: String?
        get() {
            var result: String? = null
            try {
                // Loads a class by decoded name and invokes its declared one-String method; any
                // lookup, invoke or cast failure, including a null return hitting the String cast,
                // is printed and leaves result null.
                val c = Class.forName(
                    StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val get = c.getDeclaredMethod(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), String::class.java)
                result = get.invoke(c, StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return result
        }

    val romVersion: String?
        get() {
            val manufacturer = Build.MANUFACTURER
            // A non-matching manufacturer gets an empty string while a failed command gives null,
            // so callers can tell the two apart.
            if (!TextUtils.isEmpty(manufacturer) && manufacturer == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                return execAndReadLine(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return ""
        }

    /**
     * A failed command yields null, which never equals the constant, so failure reads as false.
     */
    val propMatch: Boolean
        get() = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) == execAndReadLine(
            StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

    /**
     * 执行命令并读取输出的第一行，失败时返回 null
     */
    fun execAndReadLine(command: String): String? {
        var retStr: String? = null
        var bufferedReader: BufferedReader? = null
        try {
            val process = Runtime.getRuntime()
                .exec(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + command)
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            // readLine gives null when the process prints nothing; the !! turns that into an
            // exception, so empty output also ends in the catch and returns null.
            retStr = bufferedReader.readLine()!!
            bufferedReader.close()
        } catch (e: Throwable) {

            val tag = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMessage = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            Log.e(tag, errorMessage + command, e)
            return null
        } finally {
            // Covers exits through the catch, where the close in the try was skipped; a failure
            // here is only logged and leaves the result unchanged.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e: Throwable) {
                    val tag = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val errorMessage = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    Log.e(tag, errorMessage, e)
                }
            }
        }
        return retStr
    }

    fun isAnyKnownBrand(): Boolean {
        // Same upper-casing as upperBrand; true when the brand equals either of two decoded
        // constants.
        return brand.uppercase(Locale.CHINA) == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()
        ) || brand.uppercase(Locale.CHINA) == StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun hasRomProp(): Boolean {
        // True only when the command succeeded and printed a non-empty first line.
        return !TextUtils.isEmpty(execAndReadLine(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }
}
