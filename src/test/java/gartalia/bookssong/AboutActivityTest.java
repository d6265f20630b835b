/*
 * Robolectric test that runs AboutActivity through setup and checks its label's font. It then
 * clicks the two buttons and reads each intent they start from the shadow activity's record of
 * started activities.
 */
package gartalia.bookssong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void homeOpensMainAndShareSendsTheAppText() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView label = activity.findViewById(R.id.textView7);
        // The shadow typeface keeps the asset name the font was created from, so this checks that
        // the label got that asset font.
        assertEquals("NamTeng_Web_Pro.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());

        activity.findViewById(R.id.button).performClick();
        // getNextStartedActivity removes the intent it returns, so the share click below is read
        // on its own.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.button2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser under EXTRA_INTENT, which is how
        // Intent.createChooser wraps it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("DevTips", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Now Learn Android with DevTips"));
    }
}
