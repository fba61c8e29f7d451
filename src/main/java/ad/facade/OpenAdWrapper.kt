/*
 * Passes its activity, placement, container and both callbacks to a RealOpenAd built at
 * construction, and load starts that ad loading.
 */
package ad.facade

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.quatatec.ad.real.RealOpenAd

class OpenAdWrapper(
    private val activity: ComponentActivity,
    private val placementId: String,
    private val container: ViewGroup,
    private val onShown: () -> Unit,
    private val onResult: (resultCode: Int) -> Unit
) {
    private val ad = RealOpenAd(activity, placementId, container, onShown, onResult)
    fun load() = ad.loadAd()
}
