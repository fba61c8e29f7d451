/*
 * Callbacks for a load's start, end and failure; the error text may be null.
 */
package app.errorview;

import org.jetbrains.annotations.Nullable;

public interface LoadCallbacks {
    void onLoadStart();

    void onLoadEnd();

    void onLoadError(@Nullable String error);
}
