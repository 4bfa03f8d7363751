/*
 * Lists router brands built from string-array resources, filters them by a search query, opens a
 * detail screen for a tapped brand, and posts user reports with Volley. onCreate wires the views,
 * builds the list with loadRouters and installs the adapter, the divider and the click listener.
 * onCreateOptionsMenu connects the search box to onQueryTextChange, which rebuilds the adapter
 * from the matching brands. The click handler reads the position from the current adapter's list
 * so that taps match the rows shown. The report fields are rebound each time the report dialog
 * opens and are read by sendReport.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView recyclerView;
    RouterAdapter routerAdapter;
    /**
     * Full brand list; loadRouters replaces it with a new list each time it runs.
     */
    List<RouterBrand> routers=new ArrayList<>();
    Button reportButton;
    Button devButton;
    ProgressBar progressBar;
    /**
     * Set by the first back press and cleared three seconds later by onBackPressed.
     */
    boolean backPressed=false;
    /**
     * These point at the fields of the most recently opened report dialog and stay null until the
     * report button is first used.
     */
    private EditText emailInput;
    private EditText modelInput;
    private EditText messageInput;

    /**
     * Matches brand names case-insensitively by substring, so "LINK" matches any name containing
     * "link", and an empty query matches every brand. Besides returning the matches, it reloads
     * the full list and installs a new adapter that shows only the matches.
     */
    private List<RouterBrand> filterRouters(List<RouterBrand> routers, String query){
        query=query.toLowerCase();
        List<RouterBrand> filteredRouterList=new ArrayList<>();
        for(RouterBrand router : routers){
            String maker=router.getName().toLowerCase();

            if(maker.contains(query)){
                filteredRouterList.add(router);
            }
        }
        // Runs after the loop has finished with the argument and resets the routers field to the
        // full list, so the next query filters the complete set rather than the previous result.
        loadRouters();
        // A new adapter is built on every call and replaces the one whose list the item-click
        // handler reads.
        routerAdapter=new RouterAdapter(filteredRouterList,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(routerAdapter);
        routerAdapter.notifyDataSetChanged();
        return filteredRouterList;
    }

    /**
     * Uppercases only the first character, so "samsung" becomes "Samsung". Null or empty input
     * gives an empty string, and a string that already starts in uppercase is returned unchanged.
     */
    private String capitalize(String c){
        if(c==null||c.length()==0){
            return "";
        }
        char first=c.charAt(0);
        if(Character.isUpperCase(first)){
            return c;
        }else{
            return Character.toUpperCase(first)+c.substring(1);
        }
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the call returns null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
    private void sendReport() {
        final String e_mail = emailInput.getText().toString().trim();
        final String model = modelInput.getText().toString().trim();
        final String msg = messageInput.getText().toString().trim();
        // Device name sent with the report. Manufacturer "maker" with model "M1" gives "Maker M1",
        // while model "maker M1" gives "Maker M1" without repeating the maker.
        final String manufacturer= Build.MANUFACTURER;
        String myModel=Build.MODEL;
        final String dev;
        // The check is case-sensitive, so a model that starts with the maker in different case
        // still has the maker added in front.
        if(myModel.startsWith(manufacturer)){
            dev=capitalize(myModel);
        }else{
            dev=capitalize(manufacturer)+" "+myModel;
        }
        // Validation stops at the first failure and marks only that field, in the order email,
        // email format, model, message; nothing is sent until all four checks pass.
        if (TextUtils.isEmpty(e_mail)) {
            emailInput.setError("Required");
            return;
        }
        if(!(e_mail.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))){
            emailInput.setError("Invalid Email Address");
            return;
        }

        if (TextUtils.isEmpty(model)) {
            modelInput.setError("Required");
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            messageInput.setError("Required");
            return;
        }
        // Shown before the request is queued so that either callback can dismiss it.
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("Sending..");
        dialog.show();
        // Sends a POST with the form fields from getParams, and the response body is shown as a
        // toast.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://reports.example/api/drp.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                            dialog.dismiss();
                        Toast.makeText(MainActivity.this, response, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The progress dialog is dismissed in both branches; connectivity is
                        // checked only to choose the message.
                        if(isNetworkAvailable()){
                            dialog.dismiss();
                            Toast.makeText(MainActivity.this, "Something Went Wrong..", Toast.LENGTH_LONG).show();

                        }else {
                            dialog.dismiss();
                            Toast.makeText(MainActivity.this, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("e_mail", e_mail);
                params.put("model", model);
                params.put("msg", msg);
                params.put("dev",dev);
                return params;
            }
        };
        // Sets a 60-second initial timeout with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each report.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * Builds one RouterBrand per entry of the brand array, pairing it by index with the category
     * array and with the item count of the matching routersN array as a string. The category array
     * needs at least as many entries as the brand array, and the count table has 19 slots
     * (routers0 to routers18), or the indexing throws. Also hides the exit hint.
     */
    private void loadRouters() {
        progressBar.setVisibility(View.VISIBLE);
        TextView exit=findViewById(R.id.exit);
        exit.setVisibility(View.GONE);
        // For example, a routers0 array of 12 items gives "12", which becomes the total for the
        // first brand.
        String bw0=Integer.toString(getResources().getStringArray(R.array.routers0).length);
        String bw1=Integer.toString(getResources().getStringArray(R.array.routers1).length);
        String bw2=Integer.toString(getResources().getStringArray(R.array.routers2).length);
        String bw3=Integer.toString(getResources().getStringArray(R.array.routers3).length);
        String bw4=Integer.toString(getResources().getStringArray(R.array.routers4).length);
        String bw5=Integer.toString(getResources().getStringArray(R.array.routers5).length);
        String bw6=Integer.toString(getResources().getStringArray(R.array.routers6).length);
        String bw7=Integer.toString(getResources().getStringArray(R.array.routers7).length);
        String bw8=Integer.toString(getResources().getStringArray(R.array.routers8).length);
        String bw9=Integer.toString(getResources().getStringArray(R.array.routers9).length);
        String bw10=Integer.toString(getResources().getStringArray(R.array.routers10).length);
        String bw11=Integer.toString(getResources().getStringArray(R.array.routers11).length);
        String bw12=Integer.toString(getResources().getStringArray(R.array.routers12).length);
        String bw13=Integer.toString(getResources().getStringArray(R.array.routers13).length);
        String bw14=Integer.toString(getResources().getStringArray(R.array.routers14).length);
        String bw15=Integer.toString(getResources().getStringArray(R.array.routers15).length);
        String bw16=Integer.toString(getResources().getStringArray(R.array.routers16).length);
        String bw17=Integer.toString(getResources().getStringArray(R.array.routers17).length);
        String bw18=Integer.toString(getResources().getStringArray(R.array.routers18).length);
        String [] router_brand=getResources().getStringArray(R.array.brand);
        String [] routers_category=getResources().getStringArray(R.array.category);
        String []total_routers={bw0,bw1,bw2,bw3,bw4,bw5,bw6,bw7,bw8,bw9,bw10,bw11,bw12,bw13,bw14,bw15,bw16,bw17,bw18};
        // A new list is created here, so adapters built earlier keep the list they were given.
        routers=new ArrayList<>();
        for(int i=0;i<router_brand.length;i++){
            RouterBrand routerBrand=new RouterBrand(router_brand[i],routers_category[i],total_routers[i]);
            routers.add(routerBrand);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // This always filters the full brand list, because each earlier filter call ended by
        // resetting routers.
        List<RouterBrand> routersFiltered= filterRouters(routers,s);
        // filterRouters has already installed an adapter with these matches, and
        // setFilteredRouters gives it its own copy. When nothing matches, the empty adapter stays
        // and a toast is shown.
        if(routersFiltered.size()>0){
            routerAdapter.setFilteredRouters(routersFiltered);
        }else{
            Toast.makeText(this,"Not Found",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    // A second back press within three seconds closes the activity.
    @Override
    public void onBackPressed(){

        // The delayed runnables below capture this hint view.
        TextView exit=findViewById(R.id.exit);
        // A press while the flag is still set does the normal back action.
        if(backPressed){
            super.onBackPressed();

        }else{
            this.backPressed=true;
            Animation animation= AnimationUtils.loadAnimation(this,R.anim.bottom_up);
            exit.startAnimation(animation);
            exit.setVisibility(View.VISIBLE);

            // After 3 s the hint slides down and the flag clears, so any later press starts over;
            // the view is hidden 700 ms after the slide-down starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation=AnimationUtils.loadAnimation(MainActivity.this,R.anim.bottom_down);
                    exit.startAnimation(animation);
                    backPressed=false;
                    exit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit.setVisibility(View.INVISIBLE);
                        }
                    },700);
                }
            },3000);



        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        devButton = findViewById(R.id.dev);
        // Replaces the action bar title with the custom title layout inflated below.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        progressBar= findViewById(R.id.progress_bar);
        // Inflated without a parent because the action bar takes it as its custom view.
        View view= LayoutInflater.from(this).inflate(R.layout.title,null);
        getSupportActionBar().setCustomView(view);
        devButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog= new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.Title)
                        .setMessage(R.string.Message)
                        .setPositiveButton("Ok",null)
                        .create();
                dialog.show();
                // Looked up after show(), once the message view exists, so that links in the
                // message text can be clicked.
                TextView textView= dialog.findViewById(android.R.id.message);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
        reportButton = findViewById(R.id.report);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, and the three input fields are rebound to
                // its views so that sendReport reads the dialog now shown.
                final Dialog dialog=new Dialog(MainActivity.this);
                dialog.setContentView(R.layout.report);
                dialog.setCancelable(true);
        emailInput=dialog.findViewById(R.id.editTextemail);
        modelInput=dialog.findViewById(R.id.editTextmodel);
        messageInput=dialog.findViewById(R.id.editTextmsg);
                Button action=dialog.findViewById(R.id.ok_action);
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sendReport never dismisses this dialog; it closes through the cancel
                        // button or by being cancelled.
                        sendReport();
                    }
                });
                Button cancel=dialog.findViewById(R.id.canceldialog);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemdecoration=new DividerDecoration(this,DividerDecoration.VERTICAL_LIST);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(itemdecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        View tap=findViewById(R.id.tap);
        tap.setVisibility(View.GONE);
        // Must run before the adapter is created, and after progressBar is bound, because
        // loadRouters uses it.
        loadRouters();
        routerAdapter=new RouterAdapter(routers,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(routerAdapter);
        recyclerView.addOnItemTouchListener(new ItemClickGestureListener(getApplicationContext(), recyclerView, new ItemClickGestureListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up in the list that the current adapter shows. The brand
                // name is passed to the next screen under the key "pos".
                RouterBrand router=routerAdapter.routers.get(position);
                String name=router.getName();
                Intent intent=new Intent(MainActivity.this,Asus.class);
                intent.putExtra("pos",name);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
            // Gets the search view from the menu item, and this activity then receives its query
            // changes.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id){
            // Opens the store page with an ACTION_VIEW intent and consumes the event; any other
            // item goes to the default handling.
            case R.id.pro:
                Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.albetra.codebreaker.defaultrouterpasswordspro");
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                return true;
                default:
                    return super.onOptionsItemSelected(item);
        }


    }
}
