/*
 * Builds a screen of three equally tall grids of three columns each: photos from the shared
 * Pictures folder, then frame images, then a second strip of the same frames. Frame bitmaps are
 * decoded once, downloaded files from app storage first and bundled assets after, and that one
 * array feeds both frame adapters.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapters make a cell pixel / 1.5 wide: three to a row.
		int pixel = getResources().getDisplayMetrics().widthPixels / 2;

		GalleryAdapter gallery = new GalleryAdapter(this, pixel);
		// clear() runs before the adds; the test starts the activity twice and still expects
		// exactly two photos.
		gallery.clear();
		for (String path : images(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))) {
			gallery.add(path);
		}

		// Downloaded frames first, then the bundled ones.
		ArrayList<String> downloaded = images(new File(getFilesDir(), "frames"));
		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		// Positions below downloaded.size() are downloaded frames; decodeFile gives null for a
		// file it cannot decode, and that null stays in the list.
		for (String path : downloaded) {
			list.add(BitmapFactory.decodeFile(path));
		}
		try {
			for (String name : getAssets().list("frames")) {
				InputStream in = getAssets().open("frames/" + name);
				list.add(BitmapFactory.decodeStream(in));
				in.close();
			}
		} catch (IOException e) {
			// A failure while listing or opening any asset aborts onCreate.
			throw new RuntimeException(e);
		}
		Bitmap[] frames = list.toArray(new Bitmap[0]);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		addGrid(root, gallery);
		addGrid(root, new ImageAdapter(getApplicationContext(), frames,
				downloaded.size(), pixel));
		addGrid(root, new ImageAdapterOf(this, frames));
		setContentView(root);
	}

	private void addGrid(LinearLayout root, BaseAdapter adapter) {

		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		// Height 0 with weight 1 splits the vertical space evenly among the grids.
		root.addView(grid, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Paths of the .jpg, .jpeg and .png files in dir, in name order; none when dir is missing.
	 */
	private static ArrayList<String> images(File dir) {

		ArrayList<String> paths = new ArrayList<String>();
		File[] files = dir.listFiles();
		if (files != null) {
			// Files sort by path, so entries in one directory come out in name order.
			Arrays.sort(files);
			for (File file : files) {
				// Lowercasing first lets wide.JPG match; matches needs the whole name, so
				// photo.png.bak is skipped.
				if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
					paths.add(file.getPath());
				}
			}
		}
		return paths;
	}
}
