package app.analytics

import android.os.Build

object DeviceInfo {
    private var manufacturer: String = ""
    private var osName: String = ""
    private var model: String = ""
    private var description: String = ""

    fun getManufacturer(): String {
        if (manufacturer.isNotBlank()) return manufacturer
        var name = RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
        if (RomUtils.isVendorRom() && RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                .equals(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()), true)
        ) name = RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
        manufacturer = name
        return manufacturer
    }

    fun getModel(): String {
        if (model.isNotBlank()) return model
        model = if (RomUtils.isVendorRom()) RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
        else if (RomUtils.isSecondVendorRom()) RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())) else Build.MODEL
        return model
    }

    fun getOsName(): String {
        if (osName.isNotBlank()) return osName
        osName = if (RomUtils.isVendorRom()) if (isOsMatch()) u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())) else {
            val realNumber: String = RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
            if (realNumber.isNotBlank()) u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + realNumber
            else RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
        } else if (RomUtils.isSecondVendorRom()) RomUtils.getProp(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
        else ""
        return osName
    }

    // Invokes a static no-argument method looked up by reflection; empty on any failure.
    fun readSystemProperty(): String {
        try {
            val clazz = Class.forName(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
            val getMethod = clazz.getMethod(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
            return getMethod.invoke(clazz) as String
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    fun getDescription(): String {
        if (description.isNotBlank()) return description
        description =
            "[${Build.BRAND}${u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())}${Build.VERSION.SDK_INT}${u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())}${Build.MODEL}${u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())}${getModel()}${u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())}${getOsName()}${u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())}${getManufacturer()}]"
        return description
    }

    fun isOsMatch(): Boolean = readSystemProperty().equals(u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()), true)

    fun getFullModel(): String = "${Build.MODEL}${u4e28u4e28Ii.lu4e28_2.l丨(byteArrayOf(), byteArrayOf())}${getModel()}"
}
