package unnamed;

import android.view.View;

/**
 * 图片加载进度回调
 */
public interface ImageProgressListener {
	/**
	 * 图片加载进度更新
	 */
	void onProgressUpdate(String imageUri, View view, int current, int total);
}
