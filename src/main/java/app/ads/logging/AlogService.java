/*
 * Declares a logging service interface under the ATSApi name "alog", with each method tagged by
 * its own ATSMethod number. It covers setup (context with JSON config, a scheduled executor, a
 * level, or a name and path), tag-based log calls at several levels, optionally with a Throwable,
 * and flush and close.
 */
package app.ads.logging;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * The numbers run from 1 to 17 with no gaps or repeats, so each of the four info and four debug
 * overloads has its own tag.
 */
@ATSApi("alog")
public interface AlogService {

    @ATSMethod(1)
    void configure(Context context, JSONObject config);

    @ATSMethod(2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(3)
    void flush();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void init(Context context, String name, String path);

    @ATSMethod(6)
    void info(String message);

    @ATSMethod(7)
    void debug();

    @ATSMethod(8)
    void info(String tag, String message);

    @ATSMethod(9)
    void debug(String tag, String message);

    @ATSMethod(10)
    void event(String tag, String message);

    @ATSMethod(11)
    void warn(String tag, String message);

    @ATSMethod(12)
    void info(String tag, Throwable throwable);

    @ATSMethod(13)
    void info(String tag, String message, Throwable throwable);

    @ATSMethod(14)
    void error(String tag, String message);

    @ATSMethod(15)
    void debug(String tag, String message, Throwable throwable);

    @ATSMethod(16)
    void debug(String tag, Throwable throwable);

    @ATSMethod(17)
    void close();
}
