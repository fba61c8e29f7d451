package app.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.load.LoadConfig;
import app.load.Result2;
import app.ui.RefreshView;

import adapter.ListAdapterWrapper;
import app.paging.PagingBuffer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListPage<M> {
    int getColumnCount();

    int getPageSize();

    @NotNull
    RecyclerView.LayoutManager createGridLayoutManager(@NotNull Context context);

    void initialize(@NotNull Context context);

    @Nullable
    RecyclerView.ItemDecoration createItemDecoration();

    @NotNull
    RecyclerView.LayoutManager createLayoutManager();

    boolean hasError();

    void load(@NotNull Result2<List<M>> result2, @NotNull RefreshView refreshView);

    @NotNull
    RecyclerView.Adapter<?> createAdapter();

    void refresh();

    boolean hasMoreData();

    @NotNull
    PagingBuffer<M> getSource();

    @NotNull
    PagingBuffer<M> getDataSource();

    @Nullable
    RecyclerView.ItemDecoration createHeaderDecoration(@NotNull Context context);

    @NotNull
    ListAdapterWrapper getLoader();

    int getSpanCount();

    void handleError(@NotNull Throwable throwable, @NotNull LoadConfig loadConfig, @NotNull RefreshView refreshView);

    void attachView(@NotNull RefreshView refreshView);

    void onDestroy();
}
