/*
 * The caller stores the request code, intent and callback with launch and then adds the fragment,
 * whose onCreate starts the activity. Only the returned data Intent reaches the callback, whatever
 * the result code.
 */
package app.extras

import android.app.Fragment
import android.content.Intent
import android.os.Bundle

/** Headless fragment that starts one activity for a result and hands the result to its callback. */
@Suppress("DEPRECATION")
class ResultFragment : Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    /**
     * Must run before the fragment is added, since onCreate reads the intent; with no launch,
     * nothing is started.
     */
    fun launch(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { startActivityForResult(it, requestCode) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored.
        if (requestCode == this.requestCode) callback?.invoke(data)
    }
}
