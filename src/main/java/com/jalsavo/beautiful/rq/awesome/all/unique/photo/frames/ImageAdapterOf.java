/*
 * Displays an array of bitmaps as stretched images, each on a dark gray frame formed by 10-pixel
 * padding. Items are identified only by their position.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class ImageAdapterOf extends BaseAdapter {

	private Bitmap[] bmps;

	private Context context;

	ImageAdapterOf(Context context, Bitmap[] bmps) {

		this.context = context;

		this.bmps = bmps;

	}

	@Override
	public int getCount() {

		return bmps.length;

	}

	@Override
	public Object getItem(int position) {

		// Returns the boxed position rather than the bitmap, so callers get the index back.
		return position;

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView iv;

		if (convertView == null) {

			iv = new ImageView(this.context);

			// FIT_XY stretches the bitmap to fill the padded area, ignoring its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);

			iv.setBackgroundColor(Color.DKGRAY);
			iv.setPadding(10, 10, 10, 10);
		} else {

			iv = (ImageView) convertView;

		}

		iv.setImageBitmap(bmps[position]);

		return iv;
	}

}
