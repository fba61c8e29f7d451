/*
 * Builds device identity strings for analytics. Manufacturer, model and OS name come from system
 * properties through RomUtils when a vendor ROM check passes, otherwise from Build fields, and
 * each result is cached in a private field of this singleton. A blank result counts as not cached,
 * so it is looked up again on every call. getDescription and getFullModel join these values with
 * Build fields.
 */
package app.analytics

import android.os.Build

object DeviceInfo {
    private var manufacturer: String = ""
    private var osName: String = ""
    private var model: String = ""
    private var description: String = ""

    fun getManufacturer(): String {
        if (manufacturer.isNotBlank()) return manufacturer
        var name = RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // On a vendor ROM where one property equals a decoded value, ignoring case, the name comes
        // from another property instead.
        if (RomUtils.isVendorRom() && RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .equals(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        ) name = RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        manufacturer = name
        return manufacturer
    }

    fun getModel(): String {
        if (model.isNotBlank()) return model
        // The vendor check is tried before the second vendor check, so a device passing both reads
        // the first property.
        model = if (RomUtils.isVendorRom()) RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        else if (RomUtils.isSecondVendorRom()) RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())) else Build.MODEL
        return model
    }

    fun getOsName(): String {
        if (osName.isNotBlank()) return osName
        // On a vendor ROM, a match in isOsMatch gives a prefix plus one property; otherwise a
        // non-blank property gets the prefix, or a third property is used as is.
        osName = if (RomUtils.isVendorRom()) if (isOsMatch()) StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())) else {
            val realNumber: String = RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (realNumber.isNotBlank()) StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realNumber
            else RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (RomUtils.isSecondVendorRom()) RomUtils.getProp(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        else ""
        return osName
    }

    // Invokes a static no-argument method looked up by reflection; empty on any failure.
    fun readSystemProperty(): String {
        try {
            val clazz = Class.forName(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val getMethod = clazz.getMethod(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The Class object is passed as the receiver, which a static method ignores; a null
            // result fails the cast and is caught below.
            return getMethod.invoke(clazz) as String
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    fun getDescription(): String {
        if (description.isNotBlank()) return description
        // Calling getModel, getOsName and getManufacturer here also fills their caches.
        description =
            "[${Build.BRAND}${StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${Build.VERSION.SDK_INT}${StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${Build.MODEL}${StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${getModel()}${StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${getOsName()}${StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${getManufacturer()}]"
        return description
    }

    fun isOsMatch(): Boolean = readSystemProperty().equals(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)

    fun getFullModel(): String = "${Build.MODEL}${StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())}${getModel()}"
}
