/*
 * Holds one Bitmap reference, with a static counter shared by every instance.
 */
package com.bin.wrap;

import android.graphics.Bitmap;

class BitmapNum {
	Bitmap bitmap;
	static int counter;
	
	public BitmapNum(Bitmap bitmaptemp)
	{
		bitmap =bitmaptemp;
	}
}
