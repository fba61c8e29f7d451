/*
 * A one-method interface through which a view receives a touch-span-hit flag.
 */
package widget;

public interface TouchSpanHitView {
    void setTouchSpanHit(boolean hit);
}
