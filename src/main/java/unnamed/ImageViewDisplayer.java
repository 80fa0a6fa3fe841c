package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Just sets {@link android.graphics.Bitmap} into {@link ImageAware image aware view} <b>without any
 * animation</b>.
 * */
public final class ImageViewDisplayer implements ImageDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
	}
}
