/*
 * Checks the launcher screen against the app's own resources. Rows read through App are compared
 * with R.array.brand and R.array.category, and for each brand with the four arrays that models
 * loads by name. models and names are also reused by AsusTest to check a brand's screen.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startListsEveryBrandWithItsCategoryAndModelCount() throws Exception {
        Activity activity = App.start();
        assertTrue(activity instanceof MainActivity);
        Resources res = activity.getResources();
        String[] brands = res.getStringArray(R.array.brand);
        String[] categories = res.getStringArray(R.array.category);
        List<List<String>> rows = App.rows(App.list(activity));
        // Fixes the brand count at 19, so adding or removing a brand in the resources means
        // changing this number as well.
        assertEquals(19, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Each row must show exactly three texts in this order. The count shown is the length
            // of that brand's routers array, as a decimal string.
            assertEquals(Arrays.asList(brands[i], categories[i], Integer.toString(models(res, i).size())), rows.get(i));
        }
    }

    @Test
    public void searchShowsTheMatchingBrandsOrNotFound() throws Exception {
        Activity activity = App.start();
        // The mixed-case query shows that matching ignores case. The three results keep the brand
        // array's order.
        App.search(activity, "lInK");
        assertEquals(Arrays.asList("D-LINK", "LINKSYS", "TP-LINK"), names(App.rows(App.list(activity))));

        App.search(activity, "no such brand");
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.list(activity).getAdapter().getItemCount());
    }

    @Test
    public void tappingABrandOpensItsModels() throws Exception {
        Activity main = App.start();
        // Position 4 is expected to be ASUS. The extra named pos carries the brand's name, not its
        // index.
        App.tap(App.list(main), 4);
        Activity models = App.startNext(main);
        assertTrue(models instanceof Asus);
        assertEquals("ASUS", models.getIntent().getStringExtra("pos"));
        assertEquals(models(main.getResources(), 4), App.rows(App.list(models)));
        assertEquals("Tap on Model To Copy Passwd", ((TextView) models.findViewById(R.id.tap)).getText().toString());
    }

    @Test
    public void tapAfterASearchOpensTheShownBrand() throws Exception {
        Activity main = App.start();
        App.search(main, "link");
        // After filtering, position 1 is the second shown brand. The intent must therefore carry
        // LINKSYS, not the brand at index 1 of the full list.
        App.tap(App.list(main), 1);
        assertEquals("LINKSYS", App.startNext(main).getIntent().getStringExtra("pos"));
    }

    /** The rows that brand i's screen is to show: model, gateway, user name and password. */
    static List<List<String>> models(Resources res, int i) {
        String[][] columns = new String[4][];
        String[] names = {"routers", "ip", "username", "password"};
        for (int c = 0; c < 4; c++) {
            // getIdentifier builds names such as routers4 or password4 at run time. A missing
            // array gives id 0, and getStringArray then throws Resources.NotFoundException.
            columns[c] = res.getStringArray(res.getIdentifier(names[c] + i, "array", "com.albetra.codebreaker.defaultrouterpasswords"));
        }
        List<List<String>> rows = new ArrayList<>();
        // The row count follows the routers array. A shorter ip, username or password array throws
        // ArrayIndexOutOfBoundsException, and extra entries in longer ones are ignored.
        for (int r = 0; r < columns[0].length; r++) {
            rows.add(Arrays.asList(columns[0][r], columns[1][r], columns[2][r], columns[3][r]));
        }
        return rows;
    }

    /**
     * Keeps only each row's first text, the brand or model name, so search results can be compared
     * by name.
     */
    static List<String> names(List<List<String>> rows) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows) {
            names.add(row.get(0));
        }
        return names;
    }
}
