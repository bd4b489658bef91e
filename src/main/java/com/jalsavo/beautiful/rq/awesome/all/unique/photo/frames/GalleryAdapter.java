/*
 * Backs a grid of photo thumbnails from file paths kept in a static list, so every instance and
 * the static getImageId read and change the same entries. Callers fill the list with clear and
 * add. getView then decodes the file at each position and shows it in a padded, center-cropped
 * ImageView.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

	private Context context;
	private int density = 0;

	/**
	 * One Options object is reused for every decode, so its fields are set again on each getView
	 * call.
	 */
	private BitmapFactory.Options options = new BitmapFactory.Options();

	public static ArrayList<String> imageList = new ArrayList<String>();

	GalleryAdapter(Context context, int pixel) {
		this.context = context;

		this.density = pixel;
	}

	void clear() {

		imageList.clear();

	}

	void add(String image_path) {

		imageList.add(image_path);
	}

	public static String getImageId(int pos) {

		return imageList.get(pos);
	}

	@Override
	public int getCount() {

		return imageList.size();
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView iv;

		// Decodes at one eighth of each side, so a 4000x3000 photo yields a 500x375 bitmap and
		// grid memory stays low.
		options.inSampleSize = 8;

		options.inJustDecodeBounds = false;

		Bitmap bm = BitmapFactory.decodeFile(imageList.get(position), options);

		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			iv = new ImageView(this.context);

			// A path that no longer decodes (deleted or unsupported) gives no bitmap.
			if (bm != null && bm.getWidth() < bm.getHeight()) {

				// Cell size comes from density: with 300, width is 300/1.5 = 200 and height is 200
				// + 100 = 300.
				iv.setLayoutParams(new AbsListView.LayoutParams(
						(int) (density / 1.5),
						(int) (density / 1.5) + density / 3));

			}

			else {

				iv.setLayoutParams(new AbsListView.LayoutParams(
						(int) (density / 1.5),
						(int) (density / 1.5) + density / 3));

			}

			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setPadding(8, 8, 8, 8);

		} else {
			iv = (ImageView) convertView;
		}

		iv.setImageBitmap(bm);

		return iv;
	}

}
