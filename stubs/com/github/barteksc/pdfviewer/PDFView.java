// Stand-in for the PDF view library's PDFView. The document is real: PDFBox reads its pages from
// the app's assets. The library's page renderer is not rebuilt: each page is drawn as a plain page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.d.b;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a PDF with its pages one after another along the scroll axis, each as wide as the view
 * across that axis. A finger dragging the view moves the document, and the view drives its scroll
 * handle.
 */
public class PDFView extends RelativeLayout {

    private static final int PAGE_GAP = 4;

    private final Paint pagePaint = new Paint();
    // Each page's length along the scroll axis over its size across it.
    private float[] pageRatios = new float[0];
    private boolean swipeVertical = true;
    private b scrollHandle;
    // How far the document has moved from its start, in pixels.
    private float scroll;
    private float lastTouch;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pagePaint.setColor(Color.WHITE);
    }

    /** Loads a PDF from the app's assets; the view must already stand in its parent. */
    public void load(String assetName, b scrollHandle, boolean swipeVertical) {
        // Reads the pages at once on the calling thread and throws if the asset cannot be read,
        // unlike the library, which decodes in a background task and passes failures to its error
        // listener or to the log.
        try (InputStream in = getContext().getAssets().open(assetName);
             PDDocument document = PDDocument.load(in)) {
            pageRatios = new float[document.getNumberOfPages()];
            for (int i = 0; i < pageRatios.length; i++) {
                PDRectangle box = document.getPage(i).getMediaBox();
                pageRatios[i] = swipeVertical ? box.getHeight() / box.getWidth()
                        : box.getWidth() / box.getHeight();
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot read " + assetName, ex);
        }
        this.swipeVertical = swipeVertical;
        this.scrollHandle = scrollHandle;
        scrollHandle.setupLayout(this);
        scrollHandle.setPageNum(1);
        invalidate();
    }

    public int getPageCount() {
        return pageRatios.length;
    }

    /** Whether the pages run vertically. */
    public boolean j() {
        return swipeVertical;
    }

    /** Whether the whole document fits in the view. */
    public boolean f() {
        return documentLength() <= viewLength();
    }

    /** Stops a fling in progress; this stand-in has none to stop. */
    public void a() {
    }

    /**
     * Moves the document to a fraction of its length, 0 the start and 1 the end. The current page
     * is the one at the same fraction of the document, so the first page is current at 0 and the
     * last at 1.
     */
    public void a(float offset, boolean moveHandle) {
        offset = Math.max(0, Math.min(1, offset));
        scroll = offset * (documentLength() - viewLength());
        float at = offset * documentLength();
        int page = 0;
        float pageEnd = pageLength(0);
        while (page < pageRatios.length - 1 && pageEnd <= at) {
            pageEnd += pageLength(++page);
        }
        if (moveHandle) {
            scrollHandle.setScroll(offset);
        }
        scrollHandle.setPageNum(page + 1);
        invalidate();
    }

    private float viewLength() {
        return swipeVertical ? getHeight() : getWidth();
    }

    private float pageLength(int page) {
        return pageRatios[page] * (swipeVertical ? getWidth() : getHeight());
    }

    private float documentLength() {
        float length = 0;
        for (int page = 0; page < pageRatios.length; page++) {
            length += pageLength(page);
        }
        return length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touch = swipeVertical ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!f()) {
                    a((scroll + lastTouch - touch) / (documentLength() - viewLength()), true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollHandle.b();
                break;
        }
        lastTouch = touch;
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollHandle.a();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        float start = -scroll;
        for (int page = 0; page < pageRatios.length; page++) {
            float end = start + pageLength(page);
            if (swipeVertical) {
                canvas.drawRect(0, start + PAGE_GAP, getWidth(), end, pagePaint);
            } else {
                canvas.drawRect(start + PAGE_GAP, 0, end, getHeight(), pagePaint);
            }
            start = end;
        }
    }
}
