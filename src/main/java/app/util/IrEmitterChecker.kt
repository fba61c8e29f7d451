/*
 * Reports whether the device has an infrared emitter.
 */
package app.util

import android.content.Context
import android.hardware.ConsumerIrManager

object IrEmitterChecker {

    // 红外硬件检查
    fun hasIrEmitter(context: Context): Boolean {
        // A missing service, a service of another type, or any exception all give false.
        return try {
            val irManager: Any? = context.getSystemService(Context.CONSUMER_IR_SERVICE)
            (irManager as? ConsumerIrManager)?.hasIrEmitter() ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun checkIrEmitter(context: Context):Boolean {
        return hasIrEmitter(context)
    }

}
