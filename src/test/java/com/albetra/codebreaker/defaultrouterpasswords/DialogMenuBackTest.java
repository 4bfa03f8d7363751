/*
 * Exercises dialogs, menu items and back handling on both screens. Each test builds fresh
 * activities through App or AsusTest.open. It then inspects the state that Robolectric records,
 * such as the latest dialog, the next started intent, the finishing flag and the pending
 * transition, rather than a real display.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogMenuBackTest {
    @Test
    public void developerDialogShowsTitleAndATappableMessageOnBothScreens() throws Exception {
        // The same checks run on the launcher screen and on a brand's screen, so both layouts need
        // an R.id.dev view that shows this dialog.
        for (Activity activity : new Activity[]{App.start(), AsusTest.open("BENQ")}) {
            activity.findViewById(R.id.dev).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Looks the title up by appcompat's alertTitle id. A dialog not built from appcompat's
            // layout gives null here, and the assertion below fails.
            TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.Title), title.getText().toString());
            // getText keeps the message's styling and links, and comparing toString checks only
            // the visible characters.
            assertEquals(activity.getText(R.string.Message).toString(), message.getText().toString());
            // LinkMovementMethod is what makes links in the message respond to taps.
            assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        }
    }

    @Test
    public void proOpensTheStorePage() throws Exception {
        Activity main = App.start();
        shadowOf(main).clickMenuItem(R.id.pro);
        // The menu item must start an activity. Otherwise getNextStartedActivity gives null and
        // the next line fails with NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.albetra.codebreaker.defaultrouterpasswordspro"), intent.getData());
    }

    @Test
    public void secondBackWithinThreeSecondsClosesTheBrandList() throws Exception {
        Activity main = App.start();
        View exit = main.findViewById(R.id.exit);
        // The first back only shows the exit view and keeps the screen open. A second back while
        // the view shows finishes the activity.
        main.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main = App.start();
        exit = main.findViewById(R.id.exit);
        main.onBackPressed();
        // 3700 ms of simulated time passes the three-second window, so the exit view is hidden
        // again and the next back counts as a first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3700));
        assertEquals(View.INVISIBLE, exit.getVisibility());
        main.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backAndUpCloseABrandsScreen() throws Exception {
        Activity asus = AsusTest.open("BENQ");
        asus.onBackPressed();
        assertTrue(asus.isFinishing());
        // Closing the brand's screen with back sets slide_in as the enter animation of its
        // transition.
        assertEquals(R.anim.slide_in, shadowOf(asus).getPendingTransitionEnterAnimationResourceId());

        asus = AsusTest.open("BENQ");
        // android.R.id.home is the action bar's up button, which must finish this screen too.
        shadowOf(asus).clickMenuItem(android.R.id.home);
        assertTrue(asus.isFinishing());
    }
}
