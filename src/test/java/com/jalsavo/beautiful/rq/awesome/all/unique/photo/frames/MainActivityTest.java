/*
 * Robolectric tests that launch the activity through its launcher intent and inspect the three
 * grids it builds. Helpers write JPEG files into the shared Pictures folder or the app's frames
 * folder, fetch a grid by its index under the root layout, and read a cell's bitmap and background
 * colour. One test checks photo filtering, downsampling and a stable count across two starts; the
 * other checks frame order, the highlight on the downloaded frame, view reuse and that the strip
 * shows the same bitmaps.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** Starts the app as the host does: from the launcher intent that the manifest declares. */
	private Activity start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Resolving through the package manager means the test fails if no activity answers the
		// launcher intent.
		ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		intent.setClassName(info.packageName, info.name);
		// setup() drives create, start and resume, so the grids exist when this returns.
		return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
				intent).setup().get();
	}

	private static GridView grid(Activity activity, int index) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 of the content frame is the vertical root layout; index 0 is photos, 1 the
		// frames, 2 the strip.
		return (GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
	}

	private static ImageView cell(GridView grid, int position) {
		// A null convertView asks the adapter for a fresh view.
		return (ImageView) grid.getAdapter().getView(position, null, grid);
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static int background(ImageView view) {
		// No background counts as colour 0, the value of transparent, so unhighlighted cells
		// compare equal to 0.
		return view.getBackground() == null ? 0 : ((ColorDrawable) view.getBackground()).getColor();
	}

	private static File image(File dir, String name, int width, int height) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Compressing a blank bitmap still yields a real JPEG that decodes to width by height.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	@Test
	public void photoGridShowsPicturesAtOneEighthOnceEachStart() throws Exception {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File tall = image(pictures, "tall.jpeg", 80, 160);
		image(pictures, "wide.JPG", 160, 80);
		// notes.txt must be filtered out, leaving two photos.
		new File(pictures, "notes.txt").createNewFile();

		// Starting twice checks that the count stays 2 rather than growing to 4.
		for (int run = 0; run < 2; run++) {
			GridView photos = grid(start(), 0);
			assertEquals(2, photos.getCount());
			// 80 by 160 and 160 by 80, each side decoded at one eighth.
			assertEquals(10, shown(cell(photos, 0)).getWidth());
			assertEquals(10, shown(cell(photos, 1)).getHeight());
		}
		// Name order puts tall.jpeg before wide.JPG, so position 0 holds its path.
		assertEquals(tall.getPath(), GalleryAdapter.getImageId(0));
	}

	@Test
	public void downloadedFrameComesFirstOnBlueThenBundledOnes() throws Exception {
		image(new File(app.getFilesDir(), "frames"), "frame.jpg", 40, 80);
		Activity activity = start();
		GridView frames = grid(activity, 1), strip = grid(activity, 2);
		// One downloaded frame plus every bundled asset.
		int count = 1 + app.getAssets().list("frames").length;

		assertEquals(count, frames.getCount());
		assertEquals(count, strip.getCount());
		// A width of 40, the file's own size, places the downloaded frame at position 0.
		assertEquals(40, shown(cell(frames, 0)).getWidth());
		for (int i = 0; i < count; i++) {
			// Only position 0, the single downloaded frame, is blue; the others have no
			// background.
			assertEquals(i == 0 ? Color.BLUE : 0, background(cell(frames, i)));
			// A view recycled from the other side of the downloaded one.
			assertEquals(i == 0 ? Color.BLUE : 0, background((ImageView) frames.getAdapter()
					.getView(i, cell(frames, i == 0 ? 1 : 0), frames)));
			ImageView stretched = cell(strip, i);
			// assertSame shows both frame grids hand out the very same bitmap objects.
			assertSame(shown(cell(frames, i)), shown(stretched));
			assertEquals(ImageView.ScaleType.FIT_XY, stretched.getScaleType());
			assertEquals(Color.DKGRAY, background(stretched));
		}
	}
}
