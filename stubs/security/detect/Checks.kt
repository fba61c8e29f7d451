// Stand-in for the device-integrity SDK security.detect (not available here): it runs no probe and
// reports every check as not detected (0; a finding would be a code of 1000 or more).
package security.detect

import android.content.Context

object RootCheck {
    fun checkRoot(context: Context): Int = 0
}

object AdSwitch {
    fun check(context: Context): Int = 0
}

class LoadResult {
    fun checkLoad(context: Context): Int = 0
    fun checkUnload(context: Context): Int = 0

    companion object {
        private val instance = LoadResult()
        fun instance(): LoadResult = instance
    }
}

object SimCheck {
    fun checkSimAbsent(context: Context): Int = 0
}

object VpnCheck {
    fun checkVpnInterface(): Int = 0
}

object EmulatorCheck {
    fun checkEmulator(): Int = 0
}

object HookCheck {
    fun checkXposed(): Int = 0
    fun checkFrida(): Int = 0
}

class ProcessCheck {
    fun checkProcess(context: Context): Int = 0

    companion object {
        private val instance = ProcessCheck()
        fun instance(): ProcessCheck = instance
    }
}

object ProxyCertCheck {
    fun detectProxyCert(): Int = 0
}

object NetworkCheck {
    fun checkNetwork(context: Context): Int = 0
}

object UsbCheck {
    fun check(context: Context): Int = 0
}
