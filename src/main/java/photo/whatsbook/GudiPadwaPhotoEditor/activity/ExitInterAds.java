/*
 * Exit screen: a full-screen layout with banner and interstitial ads, a three-column grid of other
 * apps taken from SplashActivity.ExitAPPList, and buttons to return to MainActivity, open a
 * more-apps link, or confirm exit. Each grid tile opens the store page for its package through a
 * chooser. The interstitial is loaded at creation and reloaded after every close, and pressing
 * back only shows it when loaded. Confirming exit sends the user to the home screen and finishes
 * this activity.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.ConnectionDetector;

public class ExitInterAds extends AppCompatActivity {
   private RecyclerView recyclerView;
   AppAdpt appAdpt;
   private GridLayoutManager lLayout;
   private Button more,cancle,exite;
   ConnectionDetector cd;
   /**
    * Created in requestFullScreenAd during onCreate; onBackPressed depends on it being set.
    */
   InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window feature is
        // rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_activity_inter_ads);
        cd = new ConnectionDetector(this);
        requestFullScreenAd();
        requestForBannerAd();


        recyclerView = findViewById(R.id.recycler_app);
        // The list is null when the system recreates this screen without the splash having run.
        appAdpt = new AppAdpt(getApplicationContext(), SplashActivity.ExitAPPList != null ? SplashActivity.ExitAPPList : new ArrayList<HashMap<String, String>>());
        // Three apps per row.
        lLayout = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appAdpt);

        cancle=findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity without finishing this screen, so this screen stays on the
                // back stack below it.
                Intent intent =new Intent(getApplicationContext(),MainActivity.class);
                ExitInterAds.this.startActivity(intent);
            }
        });
        exite =findViewById(R.id.exite);
        exite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert();
            }
        });
        more =findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iapps = new Intent(Intent.ACTION_VIEW);
                iapps.setData(Uri.parse(getResources().getString(R.string.More_Apps_Url)));
                // The link comes from the More_Apps_Url string resource and opens through a
                // chooser.
                ExitInterAds.this.startActivity(Intent.createChooser(iapps, getString(R.string.more_apps)));

            }
        });
    }
    public void alert() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")

                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // setFlags overwrites the flags set by addFlags, so the home intent ends
                        // up with only NEW_TASK and CLEAR_TASK.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Through a chooser, which also opens when no app handles market: URIs.
                        Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        i2 = Intent.createChooser(i2, "Share via").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i2);
                    }
                })
                .setNegativeButton("no", null)
                .show();
    }

    public  void requestFullScreenAd(){
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_ADMOB_EXIT_INTERSTITIAL_ID"); //fullscreen ads
                // The first load starts here; the listener below starts each later load after the
                // ad is closed.
                requestNewInterstitial();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                    }
                });
        }

    private void requestNewInterstitial() {
        // Every load builds a fresh request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();
        mInterstitialAd.loadAd(adRequest);
    }
    private void requestForBannerAd() {
        // The banner is loaded on every creation, without checking connectivity.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // Back never leaves this screen; it only shows a loaded interstitial. The new listener
        // replaces the one from requestFullScreenAd and, like it, loads the next ad on close.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new  AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
        }

    }



    public class AppAdpt extends RecyclerView.Adapter<AppAdpt.MyViewHolder> {

        Context context;
        /**
         * Each map holds one app's name, image URL and package under the keys exit_app_name,
         * exit_app_img and exit_app_packages.
         */
        ArrayList<HashMap<String, String>> Appdata;
        /**
         * Holds the row bound most recently; it is only read within onBindViewHolder.
         */
        HashMap<String, String> display;

        public AppAdpt(Context context, ArrayList<HashMap<String, String>> appData) {
            this.context = context;
            Appdata = appData;
        }

        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup parent, int i) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the inflater applies none of the root's layout_
            // attributes from XML.
            View viewInflate = inflater.inflate(R.layout.exit_app_adpt, null);
            return new MyViewHolder(viewInflate);

        }

        // Binds the app name, icon and store link for the given position.
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int i) {
            display = Appdata.get(i);
            holder.appName.setText(display.get("exit_app_name"));
            final String appimg = display.get("exit_app_img");
            final String appPkg = display.get("exit_app_packages");
            // Shows R.mipmap.logo until the icon URL loads, then a 100x100 center-cropped image.
            Glide.with(context).load(appimg)
                    .placeholder(R.mipmap.logo)
                    .override(100, 100)
                    .centerCrop()
                    .into(holder.appimg);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // NEW_TASK is needed because context is the application context, not an
                        // activity. Any failure to start is caught and ignored.
                        Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg)), "Share via");
                        new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(new_intent);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count tracks the list passed in, which is empty when the splash list was null.
            return Appdata.size();
        }

        /**
         * Looks up the icon, name and clickable tile once per inflated row.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView appimg;
            public TextView appName;
            public RelativeLayout cardView;

            public MyViewHolder(View itemView) {
                super(itemView);
                appimg = itemView.findViewById(R.id.appimg);
                appName = itemView.findViewById(R.id.appname);
                cardView = itemView.findViewById(R.id.App);
            }
        }
    }
}
