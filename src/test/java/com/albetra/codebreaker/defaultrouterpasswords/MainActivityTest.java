package com.albetra.codebreaker.defaultrouterpasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        List<List<String>> rows = App.rows((RecyclerView) activity.findViewById(R.id.recycler_view));
        assertEquals(19, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            int models = res.getStringArray(res.getIdentifier("routers" + i, "array", activity.getPackageName())).length;
            assertEquals(Arrays.asList(brands[i], categories[i], Integer.toString(models)), rows.get(i));
        }
    }
}
