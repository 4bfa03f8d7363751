/*
 * Prints rather than asserts, so this test passes whatever the screen shows. It fails only if
 * starting the app or reading its rows throws.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start here, where Robolectric is the host and no launcher runs: starts the launcher
 * activity through the manifest's launcher intent and prints the rows that its screen shows.
 * Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Activity activity = App.start();
        for (List<String> row : App.rows(App.list(activity))) {
            // A row's texts are joined in view order. A brand row, for example, prints as name |
            // category | count.
            System.out.println(String.join(" | ", row));
        }
    }
}
