/*
 * Appends the exception message to the caller's builder, then error-logs the builder's text.
 */
package util.log;

import com.tencent.mm.opensdk.utils.Log;

public final class LogHelper {

    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }
}
