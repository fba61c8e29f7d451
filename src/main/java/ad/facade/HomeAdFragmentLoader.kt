/*
 * Shows ad UI for a placement, either as a HomeAdFragment placed in a container or as an
 * ExitDialog.
 */
package ad.facade

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.quatatec.ad.widget.HomeAdFragment
import ui.exit.ExitDialog

object HomeAdFragmentLoader {
    fun showAdFragment(activity: AppCompatActivity, containerId: Int, placementId: String) {
        val fragment = HomeAdFragment.newInstance(placementId)
        // The commit is allowed even after the activity has saved its state, but the change may
        // then be lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    fun showAdDialog(activity: Activity, placementId: String) {
        val dialog = ExitDialog(activity, placementId)
        dialog.show()
    }
}
