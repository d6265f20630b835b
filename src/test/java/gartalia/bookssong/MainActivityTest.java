/*
 * Robolectric tests of MainActivity. One test checks that both menu buttons use the asset font and
 * start the songs and about screens. The other checks that back shows a dialog whose positive
 * button only closes it, while its negative button finishes the activity.
 */
package gartalia.bookssong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test object for each method, so each test gets its own freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void buttonsInTheFontOpenSongsAndAbout() {
        Button songs = activity.findViewById(R.id.Button1);
        Button about = activity.findViewById(R.id.Button2);
        assertEquals("NamTeng_Web_Pro.ttf", shadowOf(songs.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("NamTeng_Web_Pro.ttf", shadowOf(about.getTypeface()).getFontDescription().getFamilyName());

        songs.performClick();
        // Each getNextStartedActivity call takes the oldest start not yet read, so the two clicks
        // are checked in order.
        assertEquals(SongActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        about.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndOnlyTheNegativeButtonLeaves() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, such as the dismissal, before the
        // asserts.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Back alone must not finish the activity; it only opens the dialog.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press opens a new dialog, so the latest one is fetched again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
