package app.errorview;

import android.content.Context;
import android.view.View;

import app.ui.RefreshCallback;
import app.ui.RefreshView;

import org.jetbrains.annotations.NotNull;

public interface PageView extends LoadCallbacks, RefreshCallback, Loadable {
    @NotNull
    RefreshView getPresenter();

    @NotNull
    View getView();

    @NotNull
    LoadCallbacks getCallbacks();

    @NotNull
    RefreshView createPresenter(@NotNull Context context);

    @NotNull
    View getTitleView();

    @NotNull
    View wrapView(@NotNull Context content, @NotNull View view);

    @NotNull
    View getHeaderView();

    @NotNull
    View createHeaderView(@NotNull Context context);

    @NotNull
    View createFooterView(@NotNull Context context);

    @NotNull
    View createErrorView(@NotNull Context context);
}
