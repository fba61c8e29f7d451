/*
 * Shows a full-screen dialog on a transparent background, with a feed ad in its container and two
 * buttons. Exit dismisses the dialog and sends the activity's task to the background, while
 * continue only dismisses it. All setup happens in onCreate, so binding is only usable once the
 * dialog has been shown.
 */
package ui.exit

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.quatatec.ad.FeedAdView
import com.quatatec.ad.databinding.AdLayoutExitBinding

internal class ExitDialog(
    private val activity: Activity,
    private val adSlotId: String
) : Dialog(activity) {

    lateinit var binding: AdLayoutExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = AdLayoutExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // after setContentView, which sizes a dialog's window to its content
        window?.setLayout(activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)

        // init ad
        FeedAdView(adSlotId, binding.exitAdContainer).show()

        binding.tvExit.setOnClickListener {
            dismiss()
            // Passing true moves the task back even when this activity is not its root, and the
            // activity is kept rather than finished.
            activity.moveTaskToBack(true)
        }

        binding.tvContinue.setOnClickListener { dismiss() }
    }
}
