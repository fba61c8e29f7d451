/*
 * Extension functions on NavigationHost that resolve the host to a FragmentActivity or Fragment
 * and start activities for a result. startActivity builds an explicit Intent carrying the given
 * pairs as extras and passes it to startForResult. startForResult takes the next shared
 * RequestCodes.requestCode and launches through a temporary ResultFragment. goBack forwards to the
 * activity's back handling, and getFragmentManager throws for hosts of any other type.
 */
package ui.navigation

import android.app.Activity
import android.content.Intent
import analytics.dt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.extras.RequestCodes
import app.extras.ResultFragment

fun NavigationHost.getActivity() = when(this){
    is FragmentActivity -> this
    is Fragment -> requireActivity()
    else -> null
}

fun NavigationHost.startForResult(intent: Intent, callback: ((Intent?) -> Unit)? = null){
    val activity = getActivity()

    // If the host is neither a FragmentActivity nor a Fragment, nothing is launched and the
    // callback is never invoked.
    activity?.let {
        activity.run { 
            val resultFragment = ResultFragment()
            // Incremented before launching so each launch gets a new code; starting from 5, this
            // launch uses 6.
            RequestCodes.requestCode++
            resultFragment.launch(RequestCodes.requestCode, intent){
                callback?.invoke(it)
                // the helper fragment is only needed until the result has arrived
                fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
            }
            
            addFragment(ResultFragment::class.java, fragmentManager.beginTransaction(), resultFragment)
        }
    }
}

/**
 * Reified so T::class.java can name the target; the callback is noinline because it is passed on
 * and stored.
 */
inline fun <reified T: Activity> NavigationHost.startActivity(vararg pairs: Pair<String ,Any>, noinline callback: ((Intent?) -> Unit)? = null) {
    val activity = getActivity()
    val intent = Intent(activity, T::class.java).apply {
        putExtras(bundleOf(*pairs))
    }
    startForResult(intent, callback)
}

fun NavigationHost.goBack(){
    // Any other host type is ignored.
    when(this){
        is FragmentActivity -> onBackPressed()
        is Fragment -> requireActivity().onBackPressed()
    }
}

/**
 * A Fragment host uses its childFragmentManager, so fragments added through it are owned by that
 * fragment.
 */
fun NavigationHost.getFragmentManager() = when(this){
    is FragmentActivity -> supportFragmentManager
    is Fragment -> childFragmentManager
    else -> throw IllegalStateException(dt(longArrayOf(3569563983291093632, -8288083271847371130, -7748677304173864193, 1090136029201713254, 5010986717813797801, 2962154076215172068, 6217037225001234394, 5887453217181787493, 8378845751173249305, -2649075947009991194, 7710582661354886170, -9164663363137426203, 8540853823462409360, 8408845197406199100, -6806012603749637145, -9219471938997753318, -2442992018186768774, 2627401394560324695, 7518066567063428629, 1460365230607063799, -7323952330588319371, 7747849343262172582, 1354586634347214587, 3553794322732440371, -2301136272191493155, 3277495725361971189, -2825297133836266897, -8004549064634904175, -5630666247380372269, -772655148207155331, -2559265299504971463, 4476009471001145148, 1798699410237361725, -4238388175937948393, -5713314662750396455, -3161390542123507683, -1533102443871384318, -2911431652157181097, 711634344053698607, 6434342987803343651, 2230717138385418025)))
}
