package app.errorview;

public interface Loadable {
    boolean isLoading();

    void onRefresh();

    void onRetry();
}
