/*
 * Joins the load callbacks, refresh callback and refresh/retry contract into one page contract. It
 * builds the refresh, header, loading and error views from a Context, exposes the built views
 * through getters, and wraps a given content view.
 */
package app.errorview;

import android.content.Context;
import android.view.View;

import app.ui.RefreshCallback;
import app.ui.RefreshView;

import org.jetbrains.annotations.NotNull;

public interface PageView extends LoadCallbacks, RefreshCallback, Loadable {
    @NotNull
    RefreshView getRefreshView();

    @NotNull
    View getErrorView();

    @NotNull
    LoadCallbacks getCallbacks();

    @NotNull
    RefreshView createRefreshView(@NotNull Context context);

    @NotNull
    View getLoadingView();

    /**
     * The parameter named content is the Context, and view is the view to wrap.
     */
    @NotNull
    View wrapView(@NotNull Context content, @NotNull View view);

    @NotNull
    View getContentView();

    @NotNull
    View createHeaderView(@NotNull Context context);

    @NotNull
    View createLoadingView(@NotNull Context context);

    @NotNull
    View createErrorView(@NotNull Context context);
}
