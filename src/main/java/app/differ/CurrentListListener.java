/*
 * Callback that receives the previous list and the current list together, both non-null.
 */
package app.differ;

import androidx.annotation.NonNull;

import java.util.List;

public interface CurrentListListener<T> {
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
