package com.obrato.statistics

import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands the first non-empty id to the waiting call; both id sources share one continuation. */
internal fun CancellableContinuation<String>.resumeWithId(id: String?) {
    if (!id.isNullOrEmpty() && isActive) {
        try {
            resume(id)
        } catch (ignore: IllegalStateException) {
            // the other source resumed it first
        }
    }
}

class OaidCallback(private val cont: CancellableContinuation<String>) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) = cont.resumeWithId(oaid)
}

class DeviceIdCallback(private val cont: CancellableContinuation<String>) : DemoHelper.AppIdsCallback {
    override fun onIdsReceived(ids: String?) = cont.resumeWithId(ids)
}
