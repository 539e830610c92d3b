/*
 * Turns touch events into drag, pinch and fling actions for a PhotoViewAttacher. onTouchEvent
 * passes each event to a ScaleGestureDetector, whose onScale forwards factor and focus to the
 * listener, then follows one active pointer: moves past the touch slop are posted as translations,
 * and a fast enough up starts a FlingRunnable bounded by the displayed rect. Both paths cast the
 * listener to PhotoViewAttacher$a.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    /**
     * Last accepted pointer position; it advances only while dragging, so before the slop is
     * crossed each delta is the distance from the down point.
     */
    public float lastX;
    public float lastY;
    /**
     * -1 means no tracked pointer; the index refresh after each event then looks up id 0.
     */
    public int activePointerId = -1;
    /**
     * Found at the end of each event, so getActiveX and getActiveY use the previous event's index.
     */
    public int activePointerIndex = 0;
    public final ScaleGestureDetector scaleDetector;
    public VelocityTracker velocityTracker;
    /**
     * Set once movement passes the slop; only a down clears it.
     */
    public boolean isDragging;
    public final float touchSlop;
    public final float minFlingVelocity;
    public OnGestureListener listener;

    public TouchGestureHandler(Context context, OnGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Invalid factors are refused; returning false keeps the detector's previous span
                // as the base for the next factor.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                // Only non-negative factors go on: 1.1 at focus (200, 300) becomes a(1.1, 200,
                // 300).
                if (scaleFactor >= 0) {
                    ((PhotoViewAttacher$a) TouchGestureHandler.this.listener).a(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleGestureListener);
    }

    /**
     * An index out of range for this event, such as -1 after the id went missing, throws and falls
     * back to the first pointer.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public final boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    /**
     * Must see every event from down to up or cancel, since the tracker and pointer state are
     * created on down and released there.
     */
    public final void onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so a two-finger pinch reaches onScale.
        scaleDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX, dy = y - lastY;
                if (!isDragging) {
                    // With a slop of 8, a move of (6, 6) gives about 8.49, starts the drag, and
                    // that whole delta is applied.
                    isDragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }

                if (isDragging) {
                    PhotoViewAttacher attacher = ((PhotoViewAttacher$a) listener).this$0;
                    // Move the image unless a scale gesture is running
                    if (!attacher.j.isScaleInProgress()) {
                        OnViewDragListener dragListener = attacher.x;
                        if (dragListener != null) {
                            dragListener.a();
                        }
                        attacher.m.postTranslate(dx, dy);
                        attacher.a();
                        ViewParent parent = attacher.h.getParent();
                        // With f set and neither a scale running nor g set, the parent may take
                        // the event back at an edge; otherwise it is told not to intercept.
                        if (attacher.f && !attacher.j.isScaleInProgress() && !attacher.g) {
                            // At a scroll edge the parent may take over the touch
                            if (attacher.z == 2 || (attacher.z == 0 && dx >= 1.0F) || (attacher.z == 1 && dx <= -1.0F)
                                    || (attacher.A == 0 && dy >= 1.0F) || (attacher.A == 1 && dy <= -1.0F)) {
                                // Reached when z is 2, or z is 0 with dx of at least 1 (3 does,
                                // 0.5 does not), or the matching cases for z 1 and A 0 or 1.
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Updated even during a pinch, so that movement is consumed rather than
                    // replayed as a jump afterwards.
                    lastX = x;
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);
                        velocityTracker.addMovement(event);
                        // Per-second velocities, like minFlingVelocity; vX -1200 and vY 300
                        // against 150 pass, since the larger magnitude counts.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            PhotoViewAttacher attacher = ((PhotoViewAttacher$a) listener).this$0;
                            // A new runnable per fling, posted to h even when c() returns null.
                            attacher.y = attacher.new FlingRunnable(attacher.h.getContext());
                            PhotoViewAttacher.FlingRunnable flingRunnable = attacher.y;
                            int viewWidth = attacher.g(attacher.h);
                            int viewHeight = attacher.f(attacher.h);
                            // Negated because the fling runs on offsets where startX is
                            // -rect.left, which falls as the finger moves right.
                            int velocityX = (int) -vX;
                            int velocityY = (int) -vY;
                            RectF rect = attacher.c();
                            if (rect != null) {
                                int startX = Math.round(-rect.left);
                                float width = viewWidth;
                                int minX;
                                int maxX;
                                // View 1080 wide, rect left -200 and width 1600: startX 200, range
                                // 0 to 520; an image no wider than the view pins the range to
                                // startX.
                                if (width < rect.width()) {
                                    maxX = Math.round(rect.width() - width);
                                    minX = 0;
                                } else {
                                    maxX = startX;
                                    minX = maxX;
                                }
                                int startY = Math.round(-rect.top);
                                float height = viewHeight;
                                int minY;
                                int maxY;
                                if (height < rect.height()) {
                                    maxY = Math.round(rect.height() - height);
                                    minY = 0;
                                } else {
                                    maxY = startY;
                                    minY = maxY;
                                }
                                flingRunnable.b = startX;
                                flingRunnable.c = startY;
                                // Fling only when the image has room to move
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.a.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            attacher.h.post(attacher.y);
                        }
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // Another finger takes over: index 1 if index 0 lifted, else index 0.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    // Restarting here stops the next move from jumping by the gap between fingers.
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                } // Only care if the up is the same id does anything
                break;
            }
        }

        // Indexes shift between events, so the index is found again by id; with no active id it
        // uses id 0, and a miss gives -1, which getActiveX catches.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    }
}
