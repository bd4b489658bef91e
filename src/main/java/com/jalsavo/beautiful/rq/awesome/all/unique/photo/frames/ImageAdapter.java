/*
 * Shows a given array of bitmaps as grid cells, one cell per array entry. Positions below the
 * downloaded-frame count get a blue background that marks them. Every cell is center-cropped with
 * 8-pixel padding and has a size derived from the density value.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Number of leading array positions treated as downloaded, so positions 0 through this value
	 * minus one are marked.
	 */
	private int numdownlaodedframes;
	private int density = 0;

	ImageAdapter(Context applicationContext, Bitmap[] bmp,
			int numdownlaodedframes, int pixel) {

		this.mContext = applicationContext;
		this.mThumbIds = bmp;
		this.numdownlaodedframes = numdownlaodedframes;
		this.density = pixel;
	}

	private Bitmap[] mThumbIds;

	public int getCount() {

		return mThumbIds.length;

	}

	public long getItemId(int position) {
		return 0;
	}

	public Object getItem(int index) {

		return mThumbIds[index];
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView i = null;

		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			i = new ImageView(mContext);

			if (position < numdownlaodedframes) {

				i.setBackgroundColor(Color.BLUE);

			}

			// A null entry skips the size comparison and falls to the else branch, and
			// setImageBitmap then shows no image.
			if (mThumbIds[position] != null && mThumbIds[position].getWidth() < mThumbIds[position]
					.getHeight()) {

				i.setLayoutParams(new AbsListView.LayoutParams(
						(int) (density / 1.5),
						(int) (density / 1.5) + density / 3));

			}

			else {

				i.setLayoutParams(new AbsListView.LayoutParams(
						(int) (density / 1.5),
						(int) (density / 1.5) + density / 3));

			}

			i.setScaleType(ImageView.ScaleType.CENTER_CROP);
			i.setPadding(8, 8, 8, 8);

		} else {
			// Bitmap and border follow the position; size stays as set at creation.
			i = (ImageView) convertView;
			// Resetting to transparent keeps a view first built for a marked position from
			// carrying its blue into an unmarked one.
			i.setBackgroundColor(position < numdownlaodedframes ? Color.BLUE : Color.TRANSPARENT);
		}

		i.setImageBitmap(mThumbIds[position]);

		return i;
	}

}
