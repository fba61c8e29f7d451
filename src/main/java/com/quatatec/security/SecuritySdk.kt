/*
 * Runs a fixed set of device checks and reports which ones returned a positive code. checkAll runs
 * the checks on the caller's thread and returns the codes as one string. check runs them on a
 * background thread, reports each hit through onFind, and then reports the overall result through
 * onComplete.
 */
package com.quatatec.security

import android.content.Context
import security.detect.AdSwitch
import security.detect.EmulatorCheck
import security.detect.HookCheck
import security.detect.LoadResult
import security.detect.NetworkCheck
import security.detect.ProcessCheck
import security.detect.ProxyCertCheck
import security.detect.RootCheck
import security.detect.SimCheck
import security.detect.UsbCheck
import security.detect.VpnCheck
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SecuritySdk {
    /**
     * With a single thread, overlapping check calls queue up and run one after another, and their
     * callbacks run on this thread rather than on the main one.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    private fun checkInternal(context: Context, onResult: (Int) -> Unit) {
        onResult(RootCheck.checkRoot(context))
        onResult(AdSwitch.check(context))
        onResult(LoadResult.Companion.instance().checkLoad(context))
        onResult(LoadResult.Companion.instance().checkUnload(context))
        onResult(SimCheck.checkSimAbsent(context))
        onResult(VpnCheck.checkVpnInterface())
        onResult(EmulatorCheck.checkEmulator())
        onResult(HookCheck.checkXposed())
        onResult(HookCheck.checkFrida())
        onResult(ProcessCheck.Companion.instance().checkProcess(context))
        onResult(ProxyCertCheck.detectProxyCert())
        onResult(NetworkCheck.checkNetwork(context))
        onResult(UsbCheck.check(context))
    }

    /**
     * Keeps the positive codes and subtracts 1000 from each, so [1003, 0, 1007] becomes "3/7".
     */
    private fun convertListToString(list: List<Int>): String = list.filter { it > 0 }.map { it - 1000 }.joinToString("/")

    fun checkAll(context: Context): String {
        return try {
            // The tenth entry is a constant 0 that convertListToString drops. The proxy
            // certificate and network checks run only through check.
            val list = listOf(
                RootCheck.checkRoot(context),
                AdSwitch.check(context),
                LoadResult.Companion.instance().checkLoad(context),
                LoadResult.Companion.instance().checkUnload(context),
                SimCheck.checkSimAbsent(context),
                VpnCheck.checkVpnInterface(),
                EmulatorCheck.checkEmulator(),
                HookCheck.checkXposed(),
                ProcessCheck.Companion.instance().checkProcess(context),
                0,
                UsbCheck.check(context),
                HookCheck.checkFrida()
            )
            convertListToString(list)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun check(context: Context, onFind:(Int) -> Unit, onComplete: (Boolean) -> Unit) {
        executorService.execute {
            runCatching {
                var ret = false
                checkInternal(context) {
                    if (it > 0) {
                        ret = true
                        onFind(it)
                    }
                }
                // onComplete gets true only when no check returned a positive code. After a throw
                // it gets false, even if some onFind calls have already happened.
                onComplete(ret.not())
            }.onFailure {
                it.printStackTrace()
                onComplete(false)
            }
        }
    }
}
