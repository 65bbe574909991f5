/*
 * Lists the files in the app folder on external storage each time the screen resumes and shows
 * them as 120dp centre-cropped Glide thumbnails in a GridView. The adapter reads the shared
 * listFile array directly, so replacing that array and calling notifyDataSetChanged is how the
 * grid refreshes. A tap passes the tapped position, every file's absolute path in the same order,
 * and the count to CreationViewActivity. Two static helpers read and write booleans in the
 * "pref_name" preferences file.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.Constant;

/**
 * Grid of the saved images in the app folder. A tap opens CreationViewActivity on that image.
 */
public class CreationActivity extends AppCompatActivity {

    GridView gridCreation;
    CreationAdapter creationAdapter;
    /**
     * In File.listFiles() order, which CreationViewActivity's own listing follows.
     */
    File[] listFile = new File[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        gridCreation = findViewById(R.id.grid_creation);
        creationAdapter = new CreationAdapter();
        gridCreation.setAdapter(creationAdapter);
        gridCreation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Paths are built at tap time from the current array, so position indexes the same
                // entry the grid showed; if listFiles returned b, a, c, a tap at 1 sends position
                // 1 and the path of a.
                String[] filepath = new String[listFile.length];
                for (int i = 0; i < listFile.length; i++) {
                    filepath[i] = listFile[i].getAbsolutePath();
                }
                Intent intent = new Intent(CreationActivity.this, CreationViewActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("filepath", filepath);
                intent.putExtra("size", listFile.length);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed again on every return, since the viewer may have deleted images.
        File[] files = new File(Environment.getExternalStorageDirectory()
                + File.separator + Constant.appFolderName).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read; the empty array
        // keeps getCount at 0 instead of throwing.
        listFile = files != null ? files : new File[0];
        creationAdapter.notifyDataSetChanged();
    }

    /**
     * Same preferences file that SplashActivityTest reads for its launch counter.
     */
    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("pref_name", MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences("pref_name", MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    class CreationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listFile.length;
        }

        @Override
        public Object getItem(int position) {
            return listFile[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(CreationActivity.this);
                // Converts 120dp to pixels and truncates: at density 2.0 the cell is 240px tall,
                // at 1.5 it is 180px.
                int size = (int) (120 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            }
            // Runs for new and recycled views alike, so Glide replaces whatever image a reused
            // view held.
            Glide.with(CreationActivity.this).load(listFile[position]).centerCrop().into(imageView);
            return imageView;
        }
    }
}
