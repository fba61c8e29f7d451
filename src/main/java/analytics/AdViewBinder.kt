package analytics

import android.content.Context
import android.view.View
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.quatatec.ad.R

/** Puts a self-rendered native ad's texts into the views of the native ad layout. */
object AdViewBinder {
    fun bind(context: Context, material: ATNativeMaterial?, view: View, prepareInfo: ATNativePrepareInfo?) {
        material ?: return
        view.findViewById<TextView>(R.id.nativeAdTitle)?.text = material.title
        view.findViewById<TextView>(R.id.nativeAdDesc)?.text = material.descriptionText
        view.findViewById<TextView>(R.id.nativeAdInstallBtn)?.text = material.callToActionText
    }
}
