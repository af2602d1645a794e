// Stand-in for HTSuperScrollerLayout (a third-party "consecutive scroller" layout that no registry
// serves): a vertical layout whose children stand one under the other and that scrolls as a whole
// when they are taller than it. The code only uses it as the root of the media-files page.
package githu.ab12.scroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HTSuperScrollerLayout extends LinearLayout {
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public HTSuperScrollerLayout(Context context) {
        this(context, null);
    }

    public HTSuperScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the height they ask for (the content may run past the bottom edge).
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int content = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(content, heightMeasureSpec));
        contentHeight = content;
    }

    private int contentHeight;

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - lastY) > touchSlop && maxScroll() > 0) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int y = (int) (getScrollY() + lastY - ev.getY());
                scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }
}
