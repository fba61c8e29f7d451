package app.analytics

import device.info.DeviceInfo as Rom

/** System properties and vendor-ROM checks, read through device.info.DeviceInfo. */
object RomUtils {
    fun getProp(key: String): String = Rom.execAndReadLine(key).orEmpty()

    fun isVendorRom(): Boolean = Rom.isAnyKnownBrand()

    fun isSecondVendorRom(): Boolean = Rom.hasRomProp()
}
