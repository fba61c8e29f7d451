package app.config;

import android.content.Context;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

public interface AppEnvironment {
    void init(@NotNull Context context);

    void onCreate(@NotNull Context context);

    @NotNull
    String getStringRes(@StringRes int resId);

    void onResume(@NotNull Context context);

    @NotNull
    String getString(@StringRes int resId);

    void showDialog(@NotNull Context context, @NotNull String title, @NotNull String content);

    boolean isLoggedIn();

    @NotNull
    String getChannel();

    @NotNull
    String getAppName();

    boolean isDebug();

    int getVersionCode();
}
