/*
 * Drives the report form from end to end. send opens it with a screen's report button, fills the
 * three fields and presses OK, and the tests then read field errors, the latest dialog or the
 * toast that the network answer produces. Only the first test starts ReportServer, and the last
 * test expects the failure toast when no server is running. awaitToast polls because the answer
 * arrives from another thread while the main looper waits to be idled.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /** Opens the report form from the brand list, types the three fields and presses OK. */
    private static Dialog send(String email, String model, String msg) throws Exception {
        return send(App.start(), email, model, msg);
    }

    /** Opens the report form on the given screen, types the three fields and presses OK. */
    private static Dialog send(Activity screen, String email, String model, String msg) {
        // Each call opens a new form, which ShadowDialog.getLatestDialog returns because it is the
        // last dialog shown.
        screen.findViewById(R.id.report).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editTextemail)).setText(email);
        ((EditText) form.findViewById(R.id.editTextmodel)).setText(model);
        ((EditText) form.findViewById(R.id.editTextmsg)).setText(msg);
        // OK either sends the report or puts an error on the first bad field and leaves the form
        // as the latest dialog.
        form.findViewById(R.id.ok_action).performClick();
        return form;
    }

    /** Idles the main looper until Volley's answer has shown a toast, for ten seconds at most. */
    private static String awaitToast() throws InterruptedException {
        // The answer's callback is posted to the main looper, which runs only when idled here, so
        // each 50 ms sleep is followed by an idle. Up to 200 rounds bound the wait. If no toast
        // appears, this returns null.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void reportReachesTheServerAndItsAnswerIsShown() throws Exception {
        // Sets the device that the app reports in the dev field. The expected value Acme X1 shows
        // the manufacturer capitalised and joined to the model.
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("X1");
        ReportServer server = ReportServer.start();
        try {
            send("me@mail.com", "RT-N12", "wrong password");
            assertEquals("Thank you! Your report on RT-N12 was received.", awaitToast());
            assertEquals(List.of(Map.of("e_mail", "me@mail.com", "model", "RT-N12", "msg", "wrong password", "dev", "Acme X1")),
                    server.reports());
        } finally {
            // Stopping in finally frees port 443 even when an assertion fails, so later tests find
            // nothing listening there.
            server.stop();
        }
    }

    @Test
    public void theFirstBadFieldGetsAnErrorAndNothingIsSent() throws Exception {
        // Each case gives the email, model, message, the field expected to be flagged and its
        // error text. Fields are checked in that order, so only the first bad one gets an error. A
        // message of a single space counts as empty.
        for (String[] c : Arrays.asList(
                new String[]{"", "RT-N12", "msg", "email", "Required"},
                new String[]{"me@mail", "RT-N12", "msg", "email", "Invalid Email Address"},
                new String[]{"me@mail.com", "", "msg", "model", "Required"},
                new String[]{"me@mail.com", "RT-N12", " ", "msg", "Required"})) {
            Dialog form = send(c[0], c[1], c[2]);
            EditText email = form.findViewById(R.id.editTextemail);
            EditText model = form.findViewById(R.id.editTextmodel);
            EditText msg = form.findViewById(R.id.editTextmsg);
            EditText bad = c[3].equals("email") ? email : c[3].equals("model") ? model : msg;
            assertEquals(c[4], bad.getError().toString());
            for (EditText field : new EditText[]{email, model, msg}) {
                if (field != bad) {
                    assertNull(field.getError());
                }
            }
            // The filled form is still the latest dialog, so OK opened nothing further after the
            // error.
            assertSame(form, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void bothFormsTakeAFullDomainAndRefuseOneWithoutADot() throws Exception {
        for (Activity screen : new Activity[]{App.start(), AsusTest.open("ASUS")}) {
            // me@mailcom has no dot after the @, so both the launcher screen and the ASUS screen
            // refuse it.
            Dialog form = send(screen, "me@mailcom", "RT-N12", "msg");
            assertEquals("Invalid Email Address", ((EditText) form.findViewById(R.id.editTextemail)).getError().toString());
            // Dots in the local part, mixed case, a hyphen and digits in a label, and a domain of
            // several labels are all accepted.
            form = send(screen, "Ann.Lee@Mail-2.Example.co.uk", "RT-N12", "msg");
            assertNull(((EditText) form.findViewById(R.id.editTextemail)).getError());
            // A valid form leads to another dialog being shown, so the filled form is no longer
            // the latest one.
            assertNotSame(form, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void withNoServerListeningSomethingWentWrongIsShown() throws Exception {
        // No server is started here, so the request fails and the app shows its error toast.
        send("me@mail.com", "RT-N12", "wrong password");
        assertEquals("Something Went Wrong..", awaitToast());
    }
}
