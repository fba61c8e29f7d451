/*
 * Declares a paged list screen over item type M. It supplies layout managers, an adapter, item and
 * header decorations, a load-more wrapper and a paging buffer, and receives results or errors
 * together with the RefreshView that started the load. Retry and refresh fall back to refresh();
 * load-more and enabled default to true.
 */
package app.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.load.LoadConfig;
import app.load.DataResult;
import app.ui.RefreshView;

import loadmore.ListAdapterWrapper;
import app.paging.PagingBuffer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListPage<M> {
    int getColumnCount();

    int getCurrentPage();

    @NotNull
    RecyclerView.LayoutManager createGridLayoutManager(@NotNull Context context);

    void initialize(@NotNull Context context);

    @Nullable
    RecyclerView.ItemDecoration getItemDecoration();

    @NotNull
    RecyclerView.LayoutManager createLayoutManager();

    boolean hasError();

    /**
     * Gets the loaded list wrapped in a DataResult, plus the RefreshView so the implementation can
     * update it.
     */
    void onResult(@NotNull DataResult<List<M>> result2, @NotNull RefreshView refreshView);

    @NotNull
    RecyclerView.Adapter<?> createAdapter();

    void refresh();

    boolean hasMoreData();

    @NotNull
    PagingBuffer<M> source();

    @NotNull
    PagingBuffer<M> getDataSource();

    @Nullable
    RecyclerView.ItemDecoration getHeaderDecoration(@NotNull Context context);

    @NotNull
    ListAdapterWrapper loader();

    int getPageSize();

    /**
     * Gets the failure, the LoadConfig of the failed load and the RefreshView that was in use.
     */
    void onError(@NotNull Throwable throwable, @NotNull LoadConfig loadConfig, @NotNull RefreshView refreshView);

    void loadInitial(@NotNull RefreshView refreshView);

    /**
     * Both retry and pull-to-refresh run the same refresh() unless an implementation overrides
     * them.
     */
    default void onRetry() { refresh(); }

    default void onRefresh() { refresh(); }

    default boolean isLoadMoreEnabled() { return true; }

    /**
     * Empty unless overridden, so a reload with a new config changes nothing by default.
     */
    default void reload(@NotNull LoadConfig config) { }

    default boolean isEnabled() { return true; }

    void onDestroy();
}
