/*
 * Something that can be refreshed or retried, and reports whether refresh is enabled.
 */
package app.errorview;

public interface Loadable {
    boolean isRefreshEnabled();

    void onRefresh();

    void onRetry();
}
