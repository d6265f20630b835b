package gartalia.bookssong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.d.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongActivity1Test {
    private ActivityController<SongActivity1> controller;
    private PDFView pdfView;
    private a handle;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(SongActivity1.class).setup();
        pdfView = controller.get().findViewById(R.id.pdfView);
        // This relies on the PDF view being the parent's first child and the handle being added
        // after it.
        handle = (a) ((ViewGroup) pdfView.getParent()).getChildAt(1);
    }

    private static boolean touch(View view, int action, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    private String pageNumber() {
        return ((TextView) handle.getChildAt(0)).getText().toString();
    }

    // How far the four A5 pages of the songbook, each as wide as the view, can move.
    private float range() {
        // With a width of 420, each page is 595 px long and the four run 2380 px, so the range is
        // 2380 minus the height.
        return 4 * pdfView.getWidth() * 595 / 420f - pdfView.getHeight();
    }

    @Test
    public void showsTheSongbookWithItsHandle() {
        assertEquals(4, pdfView.getPageCount());
        assertSame(pdfView.getParent(), handle.getParent());
        assertEquals(View.INVISIBLE, handle.getVisibility());
        assertEquals("1", pageNumber());
    }

    @Test
    public void draggingTheViewMovesTheHandleAndPage() {
        touch(pdfView, MotionEvent.ACTION_DOWN, 400);
        // Dragging from 400 to -160 travels 560 px, giving the fraction 560 / range; page 2 holds
        // only if that fraction lies between a quarter and a half.
        touch(pdfView, MotionEvent.ACTION_MOVE, -160);
        assertEquals(View.VISIBLE, handle.getVisibility());
        assertEquals(560 / range() * pdfView.getHeight(), handle.getY(), 0.01);
        assertEquals("2", pageNumber());

        // A drag far past the end clamps the fraction to 1, so the last page is current and the
        // handle rests against the bottom.
        touch(pdfView, MotionEvent.ACTION_MOVE, -5000);
        assertEquals(pdfView.getHeight() - handle.getHeight(), handle.getY(), 0.01);
        assertEquals("4", pageNumber());
    }

    @Test
    public void draggingTheHandleMovesTheDocument() {
        assertTrue(touch(handle, MotionEvent.ACTION_DOWN, 10));
        // The expected fraction of 0.4 falls in the second quarter of four equal pages, hence page
        // 2.
        touch(handle, MotionEvent.ACTION_MOVE, 10 + 0.4f * pdfView.getHeight());
        assertEquals("2", pageNumber());
        // A touch on the view that does not move keeps the document where the handle left it.
        touch(pdfView, MotionEvent.ACTION_DOWN, 200);
        touch(pdfView, MotionEvent.ACTION_MOVE, 200);
        assertEquals(0.4f * (pdfView.getHeight() - handle.getHeight()), handle.getY(), 0.01);
    }

    @Test
    public void handleHidesAfterASecondIdlesWhenAllFitsAndLeavesWithTheScreen() {
        touch(pdfView, MotionEvent.ACTION_DOWN, 400);
        touch(pdfView, MotionEvent.ACTION_MOVE, -160);
        touch(pdfView, MotionEvent.ACTION_UP, -160);
        // The handle must still show 999 ms after the lift and be gone at exactly 1000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(View.VISIBLE, handle.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.INVISIBLE, handle.getVisibility());

        // Pages 100 px wide are 566 px long in all: the whole document fits in 1000 px.
        pdfView.layout(0, 0, 100, 1000);
        assertFalse(touch(handle, MotionEvent.ACTION_DOWN, 10));
        touch(pdfView, MotionEvent.ACTION_DOWN, 300);
        // The view ignores moves while everything fits, so the handle stays hidden and the label
        // keeps page 2 from the first drag.
        touch(pdfView, MotionEvent.ACTION_MOVE, 100);
        assertEquals(View.INVISIBLE, handle.getVisibility());
        assertEquals("2", pageNumber());

        // Destroying the activity detaches the view, which tells the handle to remove itself;
        // idling then runs any posted work.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertNull(handle.getParent());
    }
}
