/*
 * Fills each grid cell with an ad's icon and app name, taken from the list given at construction.
 * getView reuses recycled rows through a RecordHolder stored as the view tag. This means the view
 * lookups and the typeface setup run only when a row is first inflated. The icon is then fetched
 * by URL through the shared Volley ImageLoader.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.AdsServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import photo.whatsbook.GudiPadwaPhotoEditor.R;

public class AdsGridAdapter extends ArrayAdapter<AdsDataGetSet> {

	// declare variables
	Context context;
	private int layoutResourceId;
	/**
	 * The same list instance is handed to super, so positions here match the adapter's count.
	 */
	ArrayList<AdsDataGetSet> data = new ArrayList<>();

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param layoutResourceId
	 * @param data
	 */
	public AdsGridAdapter(Context context, int layoutResourceId,ArrayList<AdsDataGetSet> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			RecordHolder holder;

			if (row == null) {

				// The context must be an Activity; any other Context makes this cast throw
				// ClassCastException.
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new RecordHolder();

				holder.appIcon = row.findViewById(R.id.appicon);
				holder.txtGridAppName = row.findViewById(R.id.txt_grid_appname);
				// The font is loaded from assets on every new inflation, not once per adapter.
				Typeface Light = Typeface.createFromAsset(context.getAssets(), "style/ads_font.otf");
				holder.txtGridAppName.setTypeface(Light);
				row.setTag(holder);
			}

			else {
				holder = (RecordHolder) row.getTag();
			}

			AdsDataGetSet adData = data.get(position);
			ImageLoader imageLoader = AppController.getInstance().getImageLoader();
			holder.appIcon.setImageUrl(adData.getApp_icon(), imageLoader);
			
			holder.txtGridAppName.setText(adData.getApp_name());
			
			return row;
		}

	/**
	 * Holder class
	 * 
	 */
	private class RecordHolder {
		NetworkImageView appIcon;
		TextView txtGridAppName;
	}
}
