/*
 * Callbacks a span implements so the dispatcher can press and click it.
 */
package span.touch;

import android.view.View;

public interface TouchSpanListener {
    void setSpanPressed(boolean pressed);
    void onClick(View widget);
}
