/*
 * Link movement method that offers each touch first to a shared span dispatcher, falling back to
 * plain Touch scrolling only when no span takes the event.
 */
package span.touch;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMethod extends LinkMovementMethod {
    public static LinkTouchMethod instance;

    public static SpanTouchDispatcher dispatcher = new SpanTouchDispatcher();

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new LinkTouchMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Skips LinkMovementMethod's own span click handling, since super is never called.
        return dispatcher.onTouch(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event);
    }
}
