/*
 * Scrolling movement method that routes touches through its own static span dispatcher before
 * standard Touch handling.
 */
package span.touch;

import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScrollTouchMethod extends ScrollingMovementMethod {
    public static ScrollTouchMethod instance;

    /**
     * Separate from the dispatcher in LinkTouchMethod, so each class tracks its own pressed span.
     */
    public static SpanTouchDispatcher dispatcher = new SpanTouchDispatcher();

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new ScrollTouchMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Touch.onTouchEvent runs only if the dispatcher returned false.
        return dispatcher.onTouch(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event);
    }
}
