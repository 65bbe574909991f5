/*
 * Shows the images in the app's folder on external storage one per page in a swipeable pager, with
 * a page counter and back, share and delete buttons. onCreate reads the start position, a path
 * array and a size from the launching intent, lists the folder into the static listFile, and then
 * builds ViewPagerAdapter. The adapter takes its page count from listFile, while each page
 * fragment loads its image from the static filepath array by page index. Page i shows filepath[i],
 * but share and delete act on listFile[i], so the two arrays must list the same files in the same
 * order. Deleting removes the file from the media index and the disk, drops that index from both
 * arrays, and refreshes the counter. Banner and interstitial ads load at startup, and a loaded
 * interstitial is shown on leaving.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photo.whatsbook.GudiPadwaPhotoEditor.NativeExpressUtils.DeleteNativeDialogUtils;
import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.ConnectionDetector;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.Constant;

public class CreationViewActivity extends AppCompatActivity implements View.OnClickListener, DeleteNativeDialogUtils.OnDeleteNativeDialogClick {

    private InterstitialAd mInterstitialAd;
    /**
     * Static, so it outlives this instance; it is set from the intent in onCreate and used both to
     * pick the opening page and to index listFile.
     */
    private static int pagerPosition = 0;
    ViewPagerAdapter pagerAdapter;
    static ViewPager viewPager;


    ImageView btnBackFG, btnShareFG, btnDeleteFG;

    File file;
    /**
     * Files of the app folder; its length is the page count and the current pager item indexes it
     * for share and delete. Each delete replaces it with a shorter copy.
     */
    static File[] listFile;

    String[] FilePathStrings;
    String[] FileNameStrings;
    /**
     * Paths from the caller's intent; each fragment loads filepath[page], so it must match
     * listFile entry for entry, and removeView shrinks it in step.
     */
    static String[] filepath;
    TextView txtCount;
    private Toast toast;

    /**
     * Key under which onSaveInstanceState stores the current page and onRestoreInstanceState reads
     * it back into mCurrentPage.
     */
    String STATE_PAGE_NO = "pageno";
    int mCurrentPage, pagerSize;

    ConnectionDetector cd;
    DeleteNativeDialogUtils deleteNativeDialogUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_creationview);

        init();
        requestForBannerAd();

        cd = new ConnectionDetector(this);
        deleteNativeDialogUtils = new DeleteNativeDialogUtils(this);
        setAdsMobData();

        Intent iget = getIntent();
        if (iget != null) {
            // "position" is the page to open; "size" goes into pagerSize.
            pagerPosition = iget.getExtras().getInt("position");
            filepath = iget.getStringArrayExtra("filepath");
            pagerSize = iget.getIntExtra("size", 0);
        }


        // The folder named by Constant.appFolderName is created if needed and then listed; the
        // listing, not the intent's array, sets the page count.
        try {
        /* SD Card Enabled in Device */
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

        /* Find File */
                file = new File(Environment.getExternalStorageDirectory()
                        + File.separator + Constant.appFolderName);

            } else {
                Toast.makeText(this, "No SDCARD Found!", Toast.LENGTH_LONG)
                        .show();
            }

            boolean success = true;
        /* If File not Exists then Create It */
            if (!file.exists()) {
                // mkdirs returns false when creation fails, so success keeps the listing from
                // running on a folder that isn't there.
                success = file.mkdirs();
            }
            if (success && file.isDirectory()) {
            /* Put List of all File name Inside Array */
                listFile = file.listFiles();

            /* Create String Path */
                FilePathStrings = new String[listFile.length];

            /* Create String Name */
                FileNameStrings = new String[listFile.length];
                // file is moved to the entry at the opening index; for example, position 2 with
                // five files picks listFile[2].
                file = listFile[pagerPosition].getAbsoluteFile();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {/* Set ViewPager Adapter Here */
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            // viewPager was bound in init(), which must run before this.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(pagerPosition);

            // Runs after setCurrentItem so the counter reads the opening page; position 2 of five
            // files shows "3/5".
            setViewPagerIndex();

        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                try {
                    // The counter is only refreshed while files remain, and its total always comes
                    // from listFile.length.
                    if (listFile.length > 0) {
                        setViewPagerIndex();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init() {

        viewPager = findViewById(R.id.viewpager);
        txtCount = findViewById(R.id.lbl_count);

        btnBackFG = findViewById(R.id.img_backfullgallery);
        btnShareFG = findViewById(R.id.btn_sharefullgallery);
        btnDeleteFG = findViewById(R.id.btn_deletefullgallery);

        btnBackFG.setOnClickListener(this);
        btnShareFG.setOnClickListener(this);
        btnDeleteFG.setOnClickListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (viewPager != null) {
            int pageNo = viewPager.getCurrentItem();
            outState.putInt(STATE_PAGE_NO, pageNo);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentPage = savedInstanceState.getInt(STATE_PAGE_NO, 0);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_backfullgallery:
                showInterstitial(); // for ads
                finish();
                break;
            case R.id.btn_sharefullgallery:
                shareImage();
                break;
            case R.id.btn_deletefullgallery:

                // The "delete_image_alert" pref becomes true once the user ticks the dialog's
                // checkbox; after that deletes happen without asking.
                boolean checkDeletePrf = CreationActivity.getBooleanPref(getApplicationContext(), "delete_image_alert", false);
                if (checkDeletePrf) {
                    deleteImage();
                } else {
                    deleteNativeDialogUtils.setDeleteNativeDialog();
                }
                break;

            default:
                break;
        }
    }

    /* Share on Social Media Application */
    private void shareImage() {
        try {
            File fileShare = listFile[viewPager.getCurrentItem()].getAbsoluteFile();
            if (fileShare.exists()) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse("file://" + fileShare));
                try {
                    startActivity(Intent.createChooser(share, "Share photo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the media index row whose DATA column equals the file's canonical path. If no row
     * matched and the absolute path differs, it retries with the absolute path. An IOException
     * from getCanonicalPath is only logged, and nothing is returned, so the caller checks the disk
     * itself.
     */
    public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        try {
            String canonicalPath = file.getCanonicalPath();
            final Uri uri = MediaStore.Files.getContentUri("external");
            final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
            if (result == 0) {
                final String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private void deleteImage() {
        try {
            File fileDelete = listFile[viewPager.getCurrentItem()].getAbsoluteFile();
            if (fileDelete.exists()) {

                deleteFileFromMediaStore(getContentResolver(), fileDelete);
                // The media index may not hold the file or may leave it on disk, so the file is
                // deleted too, and success is told only once it is gone.
                if (fileDelete.exists() && !fileDelete.delete()) {
                    Toast.makeText(getApplicationContext(), "Could not delete photo", Toast.LENGTH_SHORT).show();
                    return;
                }

                // removeView drops this same index from both arrays; deleting index 1 of [a, b, c]
                // leaves [a, c] and a count of 2.
                int pageIndex = viewPager.getCurrentItem();
                pagerAdapter.removeView(pageIndex);

                // The previous toast is cancelled so that rapid deletes do not queue up messages.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getApplicationContext(), "Delete photo successfully", Toast.LENGTH_SHORT);
                toast.show();

                // With pages left, the counter is refreshed; deleting the only page closes the
                // screen.
                if (pagerAdapter.getCount() != 0) {
                    setViewPagerIndex();

                } else {
                    finish();
                }

            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Adapter class extends with FragmentStatePagerAdapter */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The count follows the static listFile, so removeView must replace that array before it
         * notifies.
         */
        public int getCount() {
            return listFile.length;
        }

        public Fragment getItem(int position) {
            // Each fragment gets its own page index and the whole filepath array.
            return Fragment_comman.newInstance(position,filepath);
        }

        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing fragment as gone on
            // notifyDataSetChanged, so after a delete all pages are rebuilt with their new indexes
            // instead of keeping fragments that point at shifted entries.
            return POSITION_NONE;
        }

        /**
         * Copies every entry except index position from both arrays into new ones and notifies the
         * pager. An out-of-range position removes nothing. If filepath has fewer entries than
         * listFile, the loop throws, the exception is logged and neither array changes.
         */
        public void removeView(int position) {
            try {
                List<File> keptFiles = new ArrayList<File>();
                List<String> keptPaths = new ArrayList<String>();
                for (int i = 0; i < listFile.length; i++) {
                    if (position != i) {
                        keptFiles.add(listFile[i]);
                        keptPaths.add(filepath[i]);
                    }

                }
                listFile = keptFiles.toArray(new File[keptFiles.size()]);
                filepath = keptPaths.toArray(new String[keptPaths.size()]);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One pager page. Its index and the path array are kept in its arguments bundle, which the
     * framework restores on recreation, and it loads filepath[mPage] into imgRow with Glide.
     */
    public static class Fragment_comman extends Fragment {
        private int mPage;
        public static final String FILE_PATH = "FILE_PATH";
        public static final String ARG_PAGE = "ARG_PAGE";
        ImageView imgPreview;
        String[] filepath;

        public static Fragment_comman newInstance(int page, String[] _filepath) {
            Bundle args = new Bundle();
            args.putInt(ARG_PAGE, page);
            args.putStringArray(FILE_PATH, _filepath);
            Fragment_comman fragment = new Fragment_comman();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The arguments are read here so that onCreateView can use them.
            mPage = getArguments().getInt(ARG_PAGE);
            filepath = getArguments().getStringArray(FILE_PATH);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.creationview_fragment, container, false);

            ImageView imgRow = rootView.findViewById(R.id.imgRow);
            imgPreview = rootView.findViewById(R.id.imgPreview);
            try {
                // When no array was passed, the page stays empty.
                if (filepath != null)
                    Glide.with(getActivity()).load(filepath[mPage]).crossFade()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Once the image is ready, imgPreview is cleared; returning
                                    // false in both callbacks lets Glide carry on with its default
                                    // handling.
                                    imgPreview.setImageBitmap(null);
                                    return false;
                                }
                            }).into(imgRow);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return rootView;
        }
    }

    private void setViewPagerIndex() {
        // getCurrentItem is zero-based, hence the +1; item 0 of four files reads "1/4".
        int intPageCount = viewPager.getCurrentItem() + 1;
        String strPagerIndex = intPageCount + "/" + listFile.length;
        txtCount.setText(strPagerIndex);
    }

    @Override
    public void onDeleteOkNativeDialogClick(CheckBox checkBox) {
        try {
            if (checkBox.isChecked()) {
                CreationActivity.setBooleanPref(getApplicationContext(), "delete_image_alert", true);
            }
            deleteImage();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void setAdsMobData() {

        // The R.bool.isAdVisible resource switches the interstitial on; when it is false,
        // mInterstitialAd stays null, and showInterstitial skips it by the same check.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID"); //fullscreen ads
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private void requestForBannerAd() {
        // Initializes the ads SDK and loads the banner in adView1 whatever isAdVisible says.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdView mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);
    }

    private void showInterstitial() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            // An interstitial that has not loaded yet is simply not shown; nothing waits for it.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then any loaded interstitial is shown and finish
        // is called.
        super.onBackPressed();
        showInterstitial(); // for ads
        finish();
    }
}
