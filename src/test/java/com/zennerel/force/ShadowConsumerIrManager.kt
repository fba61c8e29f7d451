package com.zennerel.force

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Device stand-in: gives the host an IR emitter (the host has no IR service); the app's own check still runs. */
@Implements(ConsumerIrManager::class)
class ShadowConsumerIrManager {
    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    fun hasIrEmitter(): Boolean = true
}
