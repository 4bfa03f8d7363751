/*
 * Shows one vendor's default router credentials in a searchable list, chosen by the string extra
 * "pos" that starts the screen. onCreate maps that key to one loadSeries method, which rebuilds
 * the routers list from four parallel string-array resources. It then wraps the list in a
 * ModelAdapter for the RecyclerView. Typing in the action-bar SearchView refilters by name, and
 * tapping a row copies that row's password to the clipboard. A report dialog posts user feedback
 * with Volley, and rewarded video ads are requested at startup and shown whenever one finishes
 * loading.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as its own search-query listener and rewarded-ad listener, so the menu search box and the
 * ad callbacks all reach methods of this instance.
 */
public class Asus extends AppCompatActivity implements SearchView.OnQueryTextListener, RewardedVideoAdListener {
    /**
     * Every loadSeries method replaces this list rather than adding to it.
     */
    List<RouterEntry> routers = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Starts as an adapter over the full list in onCreate, but filterRouters swaps in a new
     * adapter on every query, so row taps read whichever list is currently shown.
     */
    ModelAdapter adapter;
    /**
     * Takes the fixed hint text telling the user that a tap copies the password.
     */
    TextView tapHint;
    Button devButton, reportButton;
    /**
     * Bound to the views of the most recently opened report dialog; sendReport reads them, so it
     * only works after the report button has built a dialog.
     */
    private EditText emailField, modelField, messageField;
    /**
     * Ad instance shared by loadRewardedAd, showRewardedAd and the load callback; it is assigned
     * in onCreate before any of them runs.
     */
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Each loadSeriesN method reads four string arrays (names, IPs, user names, passwords) whose
     * entries line up by index, and builds one RouterEntry per name.
     */
    private void loadSeries14() {
        progressBar.setVisibility(View.VISIBLE);
        // Loop bounds come from the names array, so the IP, user-name and password arrays must be
        // at least as long, or indexing throws ArrayIndexOutOfBoundsException; extra trailing
        // entries are ignored.
        String[] routersName = getResources().getStringArray(R.array.routers14);
        String[] routersIP = getResources().getStringArray(R.array.ip14);
        String[] routersUserName = getResources().getStringArray(R.array.username14);
        String[] routersPassword = getResources().getStringArray(R.array.password14);
        // A fresh list is assigned instead of clearing the old one, so any adapter still holding
        // the previous list keeps its own rows.
        routers = new ArrayList<>();
        // Example: if the names array holds 3 items, i runs 0, 1, 2 and entry 1 pairs names[1]
        // with ip[1], username[1] and password[1].
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        // Loading is synchronous on the UI thread, so both visibility changes happen within one
        // call and the bar is hidden again by the time the method returns.
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries15() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers15);
        String[] routersIP = getResources().getStringArray(R.array.ip15);
        String[] routersUserName = getResources().getStringArray(R.array.username15);
        String[] routersPassword = getResources().getStringArray(R.array.password15);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries16() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers16);
        String[] routersIP = getResources().getStringArray(R.array.ip16);
        String[] routersUserName = getResources().getStringArray(R.array.username16);
        String[] routersPassword = getResources().getStringArray(R.array.password16);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries17() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers17);
        String[] routersIP = getResources().getStringArray(R.array.ip17);
        String[] routersUserName = getResources().getStringArray(R.array.username17);
        String[] routersPassword = getResources().getStringArray(R.array.password17);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries18() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers18);
        String[] routersIP = getResources().getStringArray(R.array.ip18);
        String[] routersUserName = getResources().getStringArray(R.array.username18);
        String[] routersPassword = getResources().getStringArray(R.array.password18);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Matches names case-insensitively by substring, installs a new adapter over the matches, and
     * returns the matching list.
     */
    private List<RouterEntry> filterRouters(List<RouterEntry> model, String query) {

        // Only the query is lowercased here, and each name is lowercased in the loop, so "AB" and
        // "ab" give the same matches. An empty query is contained in every string and so keeps all
        // rows.
        query = query.toLowerCase();

        final List<RouterEntry> modelList = new ArrayList<>();

        for (RouterEntry userRouterModel1 : model) {
            final String text = userRouterModel1.getName().toLowerCase();

            // Example: query "b-1" lowercased stays "b-1" and matches a name "AB-12", because its
            // lowercased form "ab-12" contains it; a name "AB12" does not match.
            if (text.contains(query))
                modelList.add(userRouterModel1);
        }
        // The adapter and layout manager are replaced on each call, so the RecyclerView always
        // shows the list returned here, even when it is empty.
        adapter = new ModelAdapter(modelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return modelList;
    }


    /**
     * Uppercases only the first character and leaves the rest unchanged; null or empty input gives
     * "". Example: "pixel 3" becomes "Pixel 3", while "Pixel 3" is returned as it is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Requests an ad only when none is already loaded; the ad itself appears later through
     * onRewardedVideoAdLoaded.
     */
    private void loadRewardedAd() {

        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }


    @Override
    public void onRewardedVideoAdLoaded() {

        // Every completed load shows the ad at once, so any loadRewardedAd call, including the one
        // in onCreate, ends in an ad being shown when loading succeeds.
        showRewardedAd();

    }


    @Override
    public void onRewardedVideoAdOpened() {

    }


    @Override
    public void onRewardedVideoStarted() {

    }


    @Override
    public void onRewardedVideoAdClosed() {

    }


    @Override
    public void onRewardedVideoAdLeftApplication() {

    }


    /**
     * A failed load is ignored; no retry is scheduled here.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    /**
     * If no ad is ready yet, this starts a load, and the ad is then shown from the load callback
     * instead of here.
     */
    private void showRewardedAd() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            loadRewardedAd();

        }
    }

    /**
     * Counts the device as online only if there is an active network and it reports being
     * connected. The active network info is null when there is no network at all.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Validates the open report dialog's fields, then POSTs them with a device description; each
     * validation failure marks one field and stops before any request is made.
     */
    private void sendReport() {

        final String e_mail = emailField.getText().toString().trim();
        final String model = modelField.getText().toString().trim();
        final String msg = messageField.getText().toString().trim();
        final String manufacturer = Build.MANUFACTURER;
        final String model1 = Build.MODEL;
        final String dev;

        // The device string avoids repeating the maker when the model name already begins with it.
        // Example: maker "acme" and model "acme X1" give "Acme X1"; maker "acme" and model "X1"
        // give "Acme X1" as well. startsWith is case-sensitive, so maker "ACME" with model "acme
        // X1" gives "ACME acme X1".
        if (model1.startsWith(manufacturer)) {
            dev = capitalize(model1);
        } else {
            dev = capitalize(manufacturer) + " " + model1;
        }


        // Checks run in field order (email empty, email format, model, message), and only the
        // first failing field gets an error.
        if (TextUtils.isEmpty(e_mail)) {
            emailField.setError("Required");
            return;
        }

        if (!e_mail.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            emailField.setError("Invalid Email Address");
            return;
        }


        // Values were trimmed, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(model)) {
            modelField.setError("Required");
            return;
        }


        if (TextUtils.isEmpty(msg)) {
            messageField.setError("Required");
            return;
        }

        // The dialog is shown before the request is queued, and both the success and error
        // callbacks dismiss it.
        final ProgressDialog dialog = new ProgressDialog(Asus.this);
        // The response callbacks capture this dialog, so the later toast shows whatever text the
        // server returns.
        dialog.setMessage("Sending..");
        dialog.show();
        String url = "https://reports.example/drp.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        Toast.makeText(Asus.this, response, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Connectivity is checked when the error arrives, to tell the user whether
                        // the device is offline or the request failed for another reason.
                        if (isNetworkAvailable()) {
                            dialog.dismiss();
                            Toast.makeText(Asus.this, "Something Went Wrong..", Toast.LENGTH_LONG).show();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(Asus.this, "Check Your Internet " +
                                    "Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            // Volley sends these pairs as a form-encoded POST body, with keys e_mail, model, msg
            // and dev; the values are the final locals captured above.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("e_mail", e_mail);
                params.put("model", model);
                params.put("msg", msg);
                params.put("dev", dev);
                return params;
            }
        };

        // Sets a 60000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each send, and the request is queued on it at once.
        Volley.newRequestQueue(this).add(stringRequest);
    }


    private void loadSeries2() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers2);
        String[] routersIP = getResources().getStringArray(R.array.ip2);
        String[] routersUserName = getResources().getStringArray(R.array.username2);
        String[] routersPassword = getResources().getStringArray(R.array.password2);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries3() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers3);
        String[] routersIP = getResources().getStringArray(R.array.ip3);
        String[] routersUserName = getResources().getStringArray(R.array.username3);
        String[] routersPassword = getResources().getStringArray(R.array.password3);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries4() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers4);
        String[] routersIP = getResources().getStringArray(R.array.ip4);
        String[] routersUserName = getResources().getStringArray(R.array.username4);
        String[] routersPassword = getResources().getStringArray(R.array.password4);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries5() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers5);
        String[] routersIP = getResources().getStringArray(R.array.ip5);
        String[] routersUserName = getResources().getStringArray(R.array.username5);
        String[] routersPassword = getResources().getStringArray(R.array.password5);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries6() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers6);
        String[] routersIP = getResources().getStringArray(R.array.ip6);
        String[] routersUserName = getResources().getStringArray(R.array.username6);
        String[] routersPassword = getResources().getStringArray(R.array.password6);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries7() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers7);
        String[] routersIP = getResources().getStringArray(R.array.ip7);
        String[] routersUserName = getResources().getStringArray(R.array.username7);
        String[] routersPassword = getResources().getStringArray(R.array.password7);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries8() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers8);
        String[] routersIP = getResources().getStringArray(R.array.ip8);
        String[] routersUserName = getResources().getStringArray(R.array.username8);
        String[] routersPassword = getResources().getStringArray(R.array.password8);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries9() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers9);
        String[] routersIP = getResources().getStringArray(R.array.ip9);
        String[] routersUserName = getResources().getStringArray(R.array.username9);
        String[] routersPassword = getResources().getStringArray(R.array.password9);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries10() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers10);
        String[] routersIP = getResources().getStringArray(R.array.ip10);
        String[] routersUserName = getResources().getStringArray(R.array.username10);
        String[] routersPassword = getResources().getStringArray(R.array.password10);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries11() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers11);
        String[] routersIP = getResources().getStringArray(R.array.ip11);
        String[] routersUserName = getResources().getStringArray(R.array.username11);
        String[] routersPassword = getResources().getStringArray(R.array.password11);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries12() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers12);
        String[] routersIP = getResources().getStringArray(R.array.ip12);
        String[] routersUserName = getResources().getStringArray(R.array.username12);
        String[] routersPassword = getResources().getStringArray(R.array.password12);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void loadSeries13() {
        progressBar.setVisibility(View.VISIBLE);
        String[] routersName = getResources().getStringArray(R.array.routers13);
        String[] routersIP = getResources().getStringArray(R.array.ip13);
        String[] routersUserName = getResources().getStringArray(R.array.username13);
        String[] routersPassword = getResources().getStringArray(R.array.password13);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returning false leaves submit handling to the SearchView; filtering already happens as the
     * text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Runs on every change to the search text and always filters the full routers list, not the
     * previous results, so deleting characters widens the matches again.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        final List<RouterEntry> filteredUserRouterModel = filterRouters(routers, query);
        // filterRouters has already installed an adapter over these matches, and setModels hands
        // the same list to that adapter.
        if (filteredUserRouterModel.size() > 0) {
            adapter.setModels(filteredUserRouterModel);
            return true;
        } else {
            // With no matches the empty adapter stays in place, so the list is blank and a short
            // toast explains why.
            Toast.makeText(this, "Not Found", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Unlike the other loaders, this one does not touch the progress bar; its caller in onCreate
     * sets the bar around the call.
     */
    public void loadSeries0() {
        routers = new ArrayList<>();
        String[] routersName = getResources().getStringArray(R.array.routers0);
        String[] routersIP = getResources().getStringArray(R.array.ip0);
        String[] routersUserName = getResources().getStringArray(R.array.username0);
        String[] routersPassword = getResources().getStringArray(R.array.password0);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
    }

    /**
     * Same resource-array pattern as the other loaders, here with the 1-suffixed arrays.
     */
    public void loadSeries1() {
        progressBar.setVisibility(View.VISIBLE);
        routers = new ArrayList<>();
        String[] routersName = getResources().getStringArray(R.array.routers1);
        String[] routersIP = getResources().getStringArray(R.array.ip1);
        String[] routersUserName = getResources().getStringArray(R.array.username1);
        String[] routersPassword = getResources().getStringArray(R.array.password1);
        routers = new ArrayList<>();
        for (int i = 0; i < routersName.length; i++) {
            RouterEntry wif = new RouterEntry(routersName[i], routersIP[i], routersUserName[i], routersPassword[i]);
            routers.add(wif);
        }
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animations apply to this activity's exit.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }


    /**
     * Order matters here: views are bound first, the list is then loaded for the key, and only
     * then is the adapter built over routers, because loaders replace that field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);

        // The shared layout has an exit view that this screen hides.
        TextView exit = findViewById(R.id.exit);
        exit.setVisibility(View.GONE);

        MobileAds.initialize(Asus.this, "YOUR_ADMOB_APP_ID");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(Asus.this);
        // Starts an ad load right away; since the load callback shows the ad, one may appear on
        // any vendor key, not only on those that also call showRewardedAd.
        loadRewardedAd();
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The title is replaced by a custom view inflated from R.layout.title; getSupportActionBar
        // is used here without the null check made just above.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        View mCustomView = LayoutInflater.from(this).inflate(R.layout.title, null);
        getSupportActionBar().setCustomView(mCustomView);

        // Fixed size lets the RecyclerView skip relayout when its adapter content changes; the
        // divider gives vertical separators between rows.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);

        recyclerView.addItemDecoration(new DividerDecoration(Asus.this, DividerDecoration.VERTICAL_LIST));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Requires an extras bundle carrying "pos"; the switch below uses that string to choose
        // which resource set to load.
        String pos = getIntent().getExtras().getString("pos");
        assert pos != null;
        // Each case loads one numbered series; keys not listed fall to default and leave routers
        // as it was, which on a new activity is the empty list from the field initializer.
        switch (pos) {
            case "ADTRAN":
                // For some keys an ad show is requested before the list loads; with no ad ready
                // this only starts a load.
                showRewardedAd();
                loadSeries1();
                break;
            case "ALCATEL":
                loadSeries2();
                break;
            case "APPLE":
                loadSeries3();
                break;
            case "ASUS":
                showRewardedAd();
                loadSeries4();
                break;
            case "AVAYA":
                loadSeries5();
                break;
            case "BELKIN":
                loadSeries6();
                break;
            case "BENQ":
                loadSeries7();
                break;
            case "BUFFALO":
                loadSeries8();
                break;
            case "CISCO":
                showRewardedAd();
                loadSeries9();
                break;
            case "D-LINK":
                showRewardedAd();
                loadSeries10();
                break;
            case "HP":
                loadSeries11();
                break;
            case "INTEL":
                loadSeries12();
                break;
            case "LINKSYS":
                loadSeries13();
                break;
            case "MOTOROLA":
                loadSeries14();
                break;
            case "NETGEAR":
                showRewardedAd();
                loadSeries15();
                break;
            case "NORTEL":
                loadSeries16();
                break;
            case "TP-LINK":
                showRewardedAd();
                loadSeries17();
                break;
            case "ZYXEL":
                loadSeries18();
                break;
            case "3COM":
                // This key's loader does not manage the progress bar itself, so the visibility is
                // set around the call here.
                progressBar.setVisibility(View.VISIBLE);
                loadSeries0();
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Built after the switch so it wraps the list the loader just created.
        adapter = new ModelAdapter(routers, this);
        tapHint = findViewById(R.id.tap);
        tapHint.setText("Tap on Model To Copy Passwd");

        devButton = findViewById(R.id.dev);

        // Opens an info dialog built from string resources, with a single Ok button that only
        // closes it.
        devButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null as the listener means Ok simply dismisses the dialog.
                AlertDialog alert = new AlertDialog.Builder(Asus.this).setTitle(R.string.Title)
                        .setMessage(R.string.Message).setPositiveButton("Ok", null).create();

                // The message view exists only once the dialog is shown, so it is looked up after
                // show().
                alert.show();

                // Make links in the message clickable
                TextView textView = alert.findViewById(android.R.id.message);
                //noinspection ConstantConditions
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

        reportButton = findViewById(R.id.report);

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and rebinds the three field references, so
                // sendReport always reads the dialog opened last.
                final Dialog dialog = new Dialog(Asus.this);
                dialog.setContentView(R.layout.report);
                dialog.setCancelable(true);

                emailField = dialog.findViewById(R.id.editTextemail);
                modelField = dialog.findViewById(R.id.editTextmodel);
                messageField = dialog.findViewById(R.id.editTextmsg);

                Button ok = dialog.findViewById(R.id.ok_action);
                // Ok calls sendReport without closing this dialog, so validation errors stay
                // visible on the fields.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendReport();
                    }
                });

                Button cancel = dialog.findViewById(R.id.canceldialog);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                dialog.show();
            }
        });

        // This replaces the layout manager set earlier and attaches the adapter built over the
        // loaded list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // Taps are detected with a touch listener on the RecyclerView; the long-press callback
        // does nothing.
        recyclerView.addOnItemTouchListener(new ItemClickGestureListener(getApplicationContext(), recyclerView, new ItemClickGestureListener.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onItemClick(View view, int position) {
                // Position is a row index into the list that the current adapter shows.
                final String smsg = adapter.models.get(position).getPassword();
                // The row's password is copied unless it is the literal "(none)", which gets a
                // message in place of a copy.
                Toast toast;
                // API 19 and above use the ClipData-based clipboard; older releases use the
                // text-only android.text.ClipboardManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (!Objects.equals(smsg, "(none)")) {
                        // "Models" is the clip's label, while the password is the copied text.
                        ClipData clip = ClipData.newPlainText("Models", smsg);
                        clipboard.setPrimaryClip(clip);
                        if (clip != null) {
                            toast = Toast.makeText(getApplicationContext(), smsg + " is copied!", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(getApplicationContext(), smsg + " is not copied!", Toast.LENGTH_SHORT);
                        }
                    } else {
                        toast = Toast.makeText(getApplicationContext(), "No need for password for this model or Unknown", Toast.LENGTH_SHORT);

                    }
                } else {
                    // The legacy clipboard takes plain text directly, with no ClipData.
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (!smsg.equals("(none)")) {
                        clipboard.setText(smsg);
                        if (smsg != null) {
                            toast = Toast.makeText(getApplicationContext(), smsg + " is copied!", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(getApplicationContext(), smsg + " is not copied!", Toast.LENGTH_SHORT);
                        }
                    } else {
                        toast = Toast.makeText(getApplicationContext(), "No need for password for this model or Unknown", Toast.LENGTH_SHORT);

                    }
                }
                // Each branch above assigns toast, so one message is shown for every tap.
                toast.show();
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Registering this activity as the listener makes every keystroke in the search box call
        // onQueryTextChange.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(Asus.this);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens a store page through an ACTION_VIEW intent and consumes the menu event.
        if (id == R.id.pro) {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.routerpasswordspro");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
            return true;
        }

        // finish() marks the activity to close, and onBackPressed then applies the same slide
        // transition used for the back key.
        if (id == android.R.id.home) {
            // close this activity
            this.finish();
            onBackPressed();
            return true;
        }

        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
