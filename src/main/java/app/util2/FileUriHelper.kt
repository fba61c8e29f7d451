/*
 * Builds a Uri for a file and puts it on an Intent. From Android N it is a FileProvider content
 * Uri for the given authority, with a read grant and an optional write grant. Before N it is a
 * plain file Uri with no grant flags. Both wrappers fix the write grant to false.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileUriHelper {

    @JvmStatic
    fun getFileUri(context: Context, authority: String, file: File): Uri {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // every path that the authority's provider declares.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, authority, file);
        } else {
            Uri.fromFile(file);
        }
    }

    @JvmStatic @JvmOverloads
    fun setFileIntentData(context:Context, authority:String, intent:Intent, file:File, mimeType:String?=null, grantWrite:Boolean=false) {
        // A null or blank type sets only the data, so the intent keeps no type.
        if(mimeType == null || mimeType.isBlank()) {
            intent.setData(getFileUri(context, authority, file));
        }else {
            intent.setDataAndType(getFileUri(context, authority, file), mimeType);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(grantWrite)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    @JvmStatic @JvmOverloads
    fun setFileIntentDataWithType(context: Context, authority:String, intent: Intent, file: File, mimeType:String?) {
        setFileIntentData(context, authority, intent, file, mimeType, false);
    }

    @JvmStatic @JvmOverloads
    fun setFileIntentDataNoType(context:Context, authority:String, intent:Intent, file:File) {
        setFileIntentData(context, authority, intent, file, null, false);
    }

}
