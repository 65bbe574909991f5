/*
 * Runs the launch screen: it queues two POST requests to the promo server that fill the static
 * APPList and ExitAPPList, bumps a launch counter kept in SharedPreferences, and starts loading a
 * shared interstitial ad, then routes to MainActivity after a one-second delay. The list requests
 * and the ad load run asynchronously and nothing here waits for them, so MainActivity can open
 * before the lists are filled or the ad is ready. Only when the counter reads 1 does the delayed
 * runnable hand control to Trigger, whose success and error handlers both open MainActivity and
 * finish this activity.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.whatsbook.GudiPadwaPhotoEditor.AdsServiceUtils.AppController;
import photo.whatsbook.GudiPadwaPhotoEditor.R;

/**
 * Splash screen. It counts launches and starts loading both promo lists and the interstitial ad,
 * then opens MainActivity after SPLASH_TIME_OUT. On the first launch it opens MainActivity once
 * the install report is answered, whatever the answer.
 */
public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds before the runnable posted in onCreate runs, so 1000 means one second.
     */
    final int SPLASH_TIME_OUT = 1000;
    int ip;
    String pkg;
    private RecyclerView recyclerView;
    public static InterstitialAd mInterstitialAd;
    private Button start, more, rate;
    /**
     * Endpoint shared by LoadAllApps and ExitLoadAllApps; both POST to this same address and
     * differ only in the parameters they send and in which list they fill.
     */
    String URL = "http://promo-server.example/inter_ad/admin/db_fun.php";
    String account_name = "demo_account";
    /**
     * JSON keys read from the server reply: the top-level success flag and, for each entry, its
     * image, title and package fields.
     */
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_APPIMG = "img_url";
    private static final String TAG_APPNAME = "title";
    private static final String TAG_PKG = "package";
    String app_img;
    String app_name;
    String app_packages;
    /**
     * Static, so the list outlives this activity and can be reached from other classes; each entry
     * is a map with keys app_img, app_name and app_packages, and every onCreate replaces it with
     * an empty list.
     */
    public static ArrayList<HashMap<String, String>> APPList;

    private GridLayoutManager lLayout;

    String Exit_app_img;
    String Exit_app_name;
    String Exit_app_packages;
    /**
     * Same shape as APPList but keyed exit_app_img, exit_app_name and exit_app_packages; it is
     * also replaced on every onCreate.
     */
    public static ArrayList<HashMap<String, String>> ExitAPPList;

    /**
     * Launch count after this launch's increment; the delayed runnable reads it to choose the
     * first-launch path.
     */
    int count;
    /**
     * Install-report URL; Trigger appends the app's package name after package= to build the full
     * query.
     */
    String URL1 = "http://promo-server.example/inter_ad/admin/db_fun.php?task=update_install&package=";


    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Both requests are only queued here; their replies arrive later through the Volley
        // callbacks.
        LoadAllApps();
        ExitLoadAllApps();


        SharedPreferences prefs = getSharedPreferences(
                "pref_name", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The stored count defaults to 0 when absent, so a first launch reads 0 and stores 1, and
        // a second launch reads 1 and stores 2, which skips the install report.
        count = prefs.getInt("gifcol2018_counter", 0);
        count++;
        editor.putInt("gifcol2018_counter", count);
        // commit writes synchronously, so the new count is stored before the delayed runnable can
        // run.
        editor.commit();

        APPList = new ArrayList<>();
        ExitAPPList = new ArrayList<>();

        requestFullScreenAd();

        try {
            // A Handler created without a looper binds to the thread running onCreate, the main
            // thread, so the runnable can start activities directly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On the first launch the install is reported before opening the main screen
                    if (count == 1) {
                        // On this path MainActivity opens from Trigger's answer handlers, not
                        // from this runnable.
                        Trigger();
                    } else {
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(i);
                        // finish removes the splash from the back stack, so Back from MainActivity
                        // does not return here.
                        finish();
                    }
                }
            }, SPLASH_TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh InterstitialAd on each call and stores it in the static mInterstitialAd,
     * replacing any earlier instance; the listener reloads after every close, so the shared object
     * holds a loaded ad again for its next show.
     */
    public void requestFullScreenAd() {

        mInterstitialAd = new InterstitialAd(SplashActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts before the listener is attached; the listener reacts only to closes,
        // which cannot happen before an ad is shown.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    /**
     * Builds a request marked with test device ids and loads it into whichever instance
     * mInterstitialAd currently holds.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Posts to URL without overriding getParams, so no form parameters are sent, and appends one
     * map to APPList for each entry when the reply's success is 1.
     */
    private void LoadAllApps() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Response::", response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            Log.e("jObj_AppURL", String.valueOf(jObj));
                            // getInt throws JSONException when success is missing or not numeric,
                            // which lands in the catch below and adds nothing; any value other
                            // than 1 also adds nothing.
                            int success = jObj.getInt(TAG_SUCCESS);
                            if (success == 1) {

                                JSONArray data = jObj.getJSONArray("response");
                                // A getString failure on entry i ends the loop: entries 0 to i-1
                                // stay in APPList and later ones are skipped. For example, a
                                // three-entry reply whose second entry lacks title leaves exactly
                                // one map.
                                for (int i = 0; i < data.length(); i++) {

                                    JSONObject c = data.getJSONObject(i);
                                    // After the loop these fields hold only the last entry's
                                    // values; the list keeps the full set.
                                    app_img = c.getString(TAG_APPIMG);
                                    app_name = c.getString(TAG_APPNAME);
                                    app_packages = c.getString(TAG_PKG);
                                    Log.d("app_img::", app_img);
                                    Log.d("app_name::", app_name);
                                    Log.d("app_packages::", app_packages);

                                    HashMap<String, String> map = new HashMap<String, String>();

                                    map.put("app_img", app_img);
                                    map.put("app_name", app_name);
                                    map.put("app_packages", app_packages);
                                    APPList.add(map);
                                }


                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the list stays empty and the error text is
                        // shown in a long toast.
                        Log.e("erorr::", error.toString());
                        Toast.makeText(SplashActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                });

        // 30 s initial timeout; with Volley's default of one retry and a backoff multiplier of 1,
        // the retry gets 60 s, so an unreachable server can take about 90 s to reach the error
        // listener.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Same flow as LoadAllApps, but it fills ExitAPPList using exit_-prefixed map keys and sends
     * form parameters.
     */
    private void ExitLoadAllApps() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Response::", response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            Log.e("jObj_AppURL", String.valueOf(jObj));
                            int success = jObj.getInt(TAG_SUCCESS);
                            if (success == 1) {

                                JSONArray data = jObj.getJSONArray("response");
                                for (int i = 0; i < data.length(); i++) {

                                    JSONObject c = data.getJSONObject(i);
                                    Exit_app_img = c.getString(TAG_APPIMG);
                                    Exit_app_name = c.getString(TAG_APPNAME);
                                    Exit_app_packages = c.getString(TAG_PKG);
                                    Log.d("exit_app_img::", Exit_app_img);
                                    Log.d("exit_app_name::", Exit_app_name);
                                    Log.d("exit_app_packages::", Exit_app_packages);

                                    HashMap<String, String> emap = new HashMap<String, String>();

                                    emap.put("exit_app_img", Exit_app_img);
                                    emap.put("exit_app_name", Exit_app_name);
                                    emap.put("exit_app_packages", Exit_app_packages);
                                    ExitAPPList.add(emap);
                                }


                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("erorr::", error.toString());
                        Toast.makeText(SplashActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // Volley form-encodes these into the POST body: task=get_apps, and dev_id taken
                // from the Exit_Inter_ADS_Account_Name string resource.
                Map<String, String> params = new HashMap<String, String>();
                params.put("task", "get_apps");
                params.put("dev_id", getResources().getString(R.string.Exit_Inter_ADS_Account_Name));
                return params;
            }
        };

        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Reports this install to the server through URL1, then opens MainActivity and finishes this
     * activity whether the reply parses, fails to parse or the request errors.
     */
    private void Trigger() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL1 + getPackageName(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TriggerResponse::", response);
                        Log.e("url", URL1);
                        try {
                            // The reply is parsed only for logging; its content does not change
                            // what happens next.
                            JSONObject jObj = new JSONObject(response);
                            Log.e("jObj_AppURL", String.valueOf(jObj));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // The launch counter is already past 1 and the report is not sent again,
                        // so MainActivity opens whatever the answer, as after a failed request.
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("erorr::", error.toString());
                        // Same ending as the success path, so a failed report still lets the user
                        // in after the toast.
                        Toast.makeText(SplashActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
