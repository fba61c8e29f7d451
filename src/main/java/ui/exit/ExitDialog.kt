package ui.exit

import android.app.Activity
import android.app.Dialog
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
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.setLayout(activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)

        binding = AdLayoutExitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init ad
        FeedAdView(adSlotId, binding.exitAdContainer).show()

        binding.tvExit.setOnClickListener {
            dismiss()
            activity.moveTaskToBack(true)
        }

        binding.tvContinue.setOnClickListener { dismiss() }
    }
}
