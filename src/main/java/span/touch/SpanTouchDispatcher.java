/*
 * Tracks which touchable span a finger presses inside a TextView. findSpanAt maps a touch point to
 * the span under it; onTouch presses, selects and finally clicks that span across down, move and
 * up, keeping it in activeSpan between events and telling TouchSpanHitView widgets whether the
 * touch hit a span.
 */
package span.touch;

import widget.TouchSpanHitView;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SpanTouchDispatcher {

    /**
     * Held weakly, so a span dropped from the text can be collected mid-gesture; onTouch then
     * treats it as no span.
     */
    public WeakReference<TouchSpanListener> activeSpan;

    public TouchSpanListener findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {

        TouchSpanListener link = null;

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Shifts view coordinates into layout coordinates: for example x 50 with 10 px left
        // padding and scrollX 0 becomes 40.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off;

        float ox = x;

        try {
            off = layout.getOffsetForHorizontal(line, ox);
            // getOffsetForHorizontal snaps to the nearest character, so a point past a line's ends
            // is set to -1 to keep it from matching the edge character's span.
            if (ox < layout.getLineLeft(line) || ox > layout.getLineRight(line))
                off = -1;
            // When spans overlap, the first one returned wins; an IndexOutOfBoundsException from
            // any of these calls yields null.
            TouchSpanListener[] links = buffer.getSpans(off, off, TouchSpanListener.class);
            if (links.length > 0)
                link = links[0];
        } catch (IndexOutOfBoundsException ignored) {
        }

        return link;
    }

    // Tracks the pressed span across down/move/up and reports whether a span took the event.
    public boolean onTouch(TextView widget, Spannable buffer, MotionEvent event) {
        TouchSpanListener link;
        TouchSpanListener currentSpan = null;

        if (this.activeSpan != null)
            currentSpan = this.activeSpan.get();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            link = findSpanAt(widget, buffer, event);
            if (link != null) {
                link.setSpanPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link));
                this.activeSpan = new WeakReference<>(link);
            }

            if(widget instanceof TouchSpanHitView)
                ((TouchSpanHitView) widget).setTouchSpanHit(link != null);

            return link != null;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            link = findSpanAt(widget, buffer, event);
            // Leaving the pressed span, or moving onto a different one, cancels the press; moving
            // onto a span while nothing is pressed does not start one.
            if (this.activeSpan != null && currentSpan != null && currentSpan != link) {
                currentSpan.setSpanPressed(false);
                this.activeSpan = null;
                Selection.removeSelection(buffer);
                currentSpan = null;
            }

            if(widget instanceof TouchSpanHitView)
                ((TouchSpanHitView) widget).setTouchSpanHit(currentSpan != null);

            return currentSpan != null;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean hit = true;
            // A click fires only for the span pressed at down that no move has cancelled.
            if (currentSpan != null) {
                currentSpan.setSpanPressed(false);

                if (event.getAction() == MotionEvent.ACTION_UP)
                    currentSpan.onClick(widget);
            }
            else
                hit = false;	// no span click occurred

            this.activeSpan = null;
            Selection.removeSelection(buffer);

            if(widget instanceof TouchSpanHitView)
                ((TouchSpanHitView) widget).setTouchSpanHit(hit);

            return hit;
        }

        // Any other action, such as cancel, unpresses and clears tracking without clicking.
        if (currentSpan != null)
            currentSpan.setSpanPressed(false);

        if(widget instanceof TouchSpanHitView)
            ((TouchSpanHitView) widget).setTouchSpanHit(false);

        this.activeSpan = null;
        Selection.removeSelection(buffer);
        return false;
    }
}
