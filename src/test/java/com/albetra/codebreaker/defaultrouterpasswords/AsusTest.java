/*
 * Checks the model screen that opens from a brand row. open reaches it as a user does, by tapping
 * the brand's row on the launcher screen. The tests then search it, tap rows to copy passwords and
 * compare its rows with the resource arrays through MainActivityTest's helpers.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AsusTest {
    /** Starts the app and taps the brand's row, as a user opens a brand. */
    static Activity open(String brand) throws Exception {
        Activity main = App.start();
        // indexOf gives -1 for a brand that is not in R.array.brand, and tapping that position
        // fails. This assumes the launcher list shows the array unfiltered and in order.
        App.tap(App.list(main), Arrays.asList(main.getResources().getStringArray(R.array.brand)).indexOf(brand));
        return App.startNext(main);
    }

    @Test
    public void searchShowsTheMatchingModelsOrNotFound() throws Exception {
        Activity asus = open("NETGEAR");
        App.search(asus, "nighthawk");
        assertEquals(Arrays.asList("Nighthawk R7000"), MainActivityTest.names(App.rows(App.list(asus))));

        App.search(asus, "no such model");
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.list(asus).getAdapter().getItemCount());
    }

    @Test
    public void tapCopiesTheShownRowsPasswordButNoneCopiesNothing() throws Exception {
        Activity asus = open("D-LINK");
        ClipboardManager clipboard = (ClipboardManager) asus.getSystemService(Context.CLIPBOARD_SERVICE);
        // Filtering to 2750 leaves that model at position 0, so the tap below hits it.
        App.search(asus, "2750");
        App.tap(App.list(asus), 0);
        assertEquals("admin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("admin is copied!", ShadowToast.getTextOfLatestToast());

        App.search(asus, "615");
        App.tap(App.list(asus), 0);
        assertEquals("No need for password for this model or Unknown", ShadowToast.getTextOfLatestToast());
        // The second tap shows the message instead of copying, so the clip from the first tap is
        // still in place.
        assertEquals("admin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void adtranListsEveryEntryOfItsArrays() throws Exception {
        Activity asus = open("ADTRAN");
        // Assumes ADTRAN sits at index 1 of the brand array, so its screen must match the
        // routers1, ip1, username1 and password1 arrays row for row.
        assertEquals(MainActivityTest.models(asus.getResources(), 1), App.rows(App.list(asus)));
    }
}
