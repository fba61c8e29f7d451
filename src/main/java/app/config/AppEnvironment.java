/*
 * Declares the app-level environment: startup with a Context, string lookup by string resource id,
 * opening privacy, service and titled web pages, plus login state, channel, app name, debug flag
 * and icon.
 */
package app.config;

import android.content.Context;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

public interface AppEnvironment {
    void init(@NotNull Context context);

    void openPrivacyPolicy(@NotNull Context context);

    /**
     * This and getString both take an androidx string resource id and must return a non-null
     * String.
     */
    @NotNull
    String getStringRes(@StringRes int resId);

    void openService(@NotNull Context context);

    @NotNull
    String getString(@StringRes int resId);

    void openWebPage(@NotNull Context context, @NotNull String title, @NotNull String url);

    boolean isLoggedIn();

    @NotNull
    String getChannel();

    @NotNull
    String getAppName();

    boolean isDebug();

    int getAppIcon();
}
