package ad.facade

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.quatatec.ad.real.RealOpenAd

class OpenAdWrapper(
    private val activity: ComponentActivity,
    private val posId: String,
    private val container: ViewGroup,
    private val onFinished: () -> Unit,
    private val onProgress: (secondsLeft: Int) -> Unit
) {
    private val ad = RealOpenAd(activity, posId, container, onFinished, onProgress)
    fun load() = ad.loadAd()
}
