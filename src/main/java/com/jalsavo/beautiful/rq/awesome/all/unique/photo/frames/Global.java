/*
 * Holds two process-wide bitmap slots, both null until assigned.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

import android.graphics.Bitmap;

public class Global {

	public static Bitmap argBitmap = null;
	public static Bitmap adBimap = null;
}
