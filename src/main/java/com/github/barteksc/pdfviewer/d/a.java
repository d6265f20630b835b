/*
 * Draws a draggable handle beside a PDFView that shows a page number and follows the scroll
 * position. setupLayout must run first: it picks the side, background and size from pdfView.j()
 * and inverted, then adds the handle to pdfView's parent. setScroll moves the handle from a
 * fraction of pdfView's size and shows it. Dragging calls pdfView.a with a fraction computed from
 * relativePosition, and b() hides the handle after a delay through the shared handler and
 * hideRunnable. relativePosition is the state shared by setPosition, updateRelativePosition and
 * onTouchEvent.
 */
package com.github.barteksc.pdfviewer.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.e.e;
import com.github.barteksc.pdfviewer.f;

public class a extends RelativeLayout implements b {

    /**
     * Offset of the handle along the scroll axis, scaled into the handle's own size. Dividing it
     * by the handle's size gives the fraction of pdfView that is passed to pdfView.a.
     */
    private float relativePosition = 0;

    private TextView pageNumberView;
    protected Context context;
    private PDFView pdfView;
    private boolean inverted;
    /**
     * Distance from the touch point to the handle's edge at touch-down, so a drag keeps the handle
     * under the finger instead of jumping its edge to the finger.
     */
    private float touchOffset;
    private Handler handler = new Handler();
    /**
     * b() posts this, and setScroll and touch-down remove it, so the handle hides only after a
     * full second with no scrolling or touching.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            e();
        }
    };

    public a(Context context) {
        this(context, false);
    }

    /**
     * Starts invisible with black 16dip text. pdfView stays null until setupLayout runs, and while
     * it is null touches are not handled.
     */
    public a(Context context, boolean inverted) {
        super(context);
        this.context = context;
        this.inverted = inverted;
        pageNumberView = new TextView(context);

        setVisibility(INVISIBLE);

        setTextColor(Color.BLACK);
        setTextSize(16);
    }

    /**
     * Call once per handle: it adds pageNumberView and this view as children, and Android rejects
     * adding a view that already has a parent. When pdfView.j() is true the handle is 65 by 40 and
     * aligned left or right; otherwise it is 40 by 65 and aligned top or bottom, with inverted
     * choosing left or top.
     */
    @Override
    public void setupLayout(PDFView pdfView) {
        int align, width, height;
        Drawable background;


        if (pdfView.j()) {
            if (inverted) {
                align = ALIGN_LEFT;
                background = ContextCompat.getDrawable(context, f.a.default_scroll_handle_left);
            }
            else {
                align = ALIGN_RIGHT;
                background = ContextCompat.getDrawable(context, f.a.default_scroll_handle_right);
            }
            width = 65;
            height = 40;
        } else {
            if (inverted) {
                align = ALIGN_TOP;
                background = ContextCompat.getDrawable(context, f.a.default_scroll_handle_top);
            }
            else {
                align = ALIGN_BOTTOM;
                background = ContextCompat.getDrawable(context, f.a.default_scroll_handle_bottom);
            }
            width = 40;
            height = 65;
        }

        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }

        RelativeLayout.LayoutParams lp = new LayoutParams(e.a(context, width), e.a(context, height));
        lp.setMargins(0, 0, 0, 0);

        LayoutParams tvlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(pageNumberView, tvlp);

        // The rule anchors the handle to pdfView's id, so pdfView needs an id for the alignment to
        // take effect.
        lp.addRule(align, pdfView.getId());

        ((ViewGroup) pdfView.getParent()).addView(this, lp);
        this.pdfView = pdfView;
    }

    @Override
    public void a() {
        // Removal is posted to run later on the UI queue rather than done at once from inside the
        // caller.
        post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) pdfView.getParent()).removeView(a.this);
            }
        });
    }

    @Override
    public void b() {
        handler.postDelayed(hideRunnable, 1000);
    }

    @Override
    public boolean c() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void d() {
        setVisibility(VISIBLE);
    }

    @Override
    public void e() {
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Before setupLayout, with no pages, or while pdfView.f() is true, touches go to the
        // default handling.
        if (!isHandleEnabled()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // There is no break: touch-down falls through into the move case, so the first
                // touch also repositions the handle and scrolls.
                pdfView.a();
                handler.removeCallbacks(hideRunnable);
                if (pdfView.j()) {
                    touchOffset = event.getRawY() - getY();
                } else {
                    touchOffset = event.getRawX() - getX();
                }
            case MotionEvent.ACTION_MOVE:
                if (pdfView.j()) {
                    // Adding relativePosition back cancels the subtraction inside setPosition, so
                    // the handle's edge lands at the raw coordinate minus touchOffset.
                    setPosition(event.getRawY() - touchOffset + relativePosition);
                    pdfView.a(relativePosition / getHeight(), false);
                } else {
                    setPosition(event.getRawX() - touchOffset + relativePosition);
                    pdfView.a(relativePosition / getWidth(), false);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // On release or cancel the hide is scheduled; it is cancelled again if scrolling
                // or touching resumes within the delay.
                b();
                return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // Skips setText when the digits are unchanged.
        if (!pageNumberView.getText().equals(text)) {
            pageNumberView.setText(text);
        }
    }

    private boolean isHandleEnabled() {
        return pdfView != null && pdfView.getPageCount() > 0 && !pdfView.f();
    }

    @Override
    public void setScroll(float position) {
        // Shows a hidden handle, or cancels a pending hide on a visible one, so continuous
        // scrolling keeps it on screen.
        if (!c()) {
            d();
        } else {
            handler.removeCallbacks(hideRunnable);
        }


        if (pdfView.j()) {
            // Example: position 0.5 with pdfView 1000 high gives 500, before setPosition subtracts
            // relativePosition and clamps.
            setPosition(pdfView.getHeight() * position);
        } else {
            setPosition(pdfView.getWidth() * position);
        }
    }

    private void setPosition(float pos) {
        // An infinite or NaN position is ignored and leaves the handle where it is.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }

        float pdfViewSize;
        if (pdfView.j()) {
            pdfViewSize = pdfView.getHeight();
        } else {
            pdfViewSize = pdfView.getWidth();
        }

        pos -= relativePosition;
        // Clamps between 0 and pdfViewSize minus e.a(context, 40). Example: pdfViewSize 1000, e.a
        // returning 100, relativePosition 0: 950 becomes 900 and -20 becomes 0.
        if (pos < 0) {
            pos = 0;
        } else if (pos > pdfViewSize - e.a(context, 40)) {
            pos = pdfViewSize - e.a(context, 40);
        }

        if (pdfView.j()) {
            setY(pos);
        } else {
            setX(pos);
        }
        updateRelativePosition();

        invalidate();
    }

    // Maps the handle's offset along the scroll axis into the handle's own size
    private void updateRelativePosition() {
        float pos;
        float viewSize;
        float pdfViewSize;

        if (pdfView.j()) {
            pos = getY();
            viewSize = getHeight();
            pdfViewSize = pdfView.getHeight();
        } else {
            pos = getX();
            viewSize = getWidth();
            pdfViewSize = pdfView.getWidth();
        }

        // Example: getY 450, relativePosition 0, pdfView 1000 high and handle 100 high give 45; 45
        // / 100 = 0.45 is the fraction onTouchEvent then sends.
        relativePosition = (pos + relativePosition) / pdfViewSize * viewSize;
    }

    public void setTextColor(int color) {
        pageNumberView.setTextColor(color);
    }

    /**
     * Size is in dip, so it scales with screen density.
     */
    public void setTextSize(int size) {
        pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
