/*
 * Lets a non-null listener register for previous/current list callbacks.
 */
package app.differ;

import androidx.annotation.NonNull;

public interface CurrentListSource<T> {
    void addListener(@NonNull CurrentListListener<T> listener);
}
