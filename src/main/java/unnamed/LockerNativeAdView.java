package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad card using the locker screen layout.
 */
public class LockerNativeAdView extends ClickableNativeAd {
	public LockerNativeAdView(Context context, ViewGroup parent) {
		super(context, parent);
	}
	
	@Override
	public ImageView getImageView() {
		long l = System.currentTimeMillis();
		ImageView imageView = (ImageView)this.bannerContainer.findViewById(R.id.ad_tag);
		l = System.currentTimeMillis() - l;
		// elapsed-time check; the threshold is never reached in practice
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return imageView;
	}
	
	@Override
	public View getAdView() {
		long l = System.currentTimeMillis();
		View view = this.bannerContainer.findViewById(R.id.close_btn);
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return view;
	}
	
	@Override
	public ViewGroup getBannerContainer() {
		long l = System.currentTimeMillis();
		ViewGroup viewGroup = (ViewGroup)this.bannerContainer.findViewById(R.id.banner_container);
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return viewGroup;
	}
	
	@Override
	public TextView getActionView() {
		long l = System.currentTimeMillis();
		TextView textView = (TextView)this.bannerContainer.findViewById(R.id.des);
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return textView;
	}
	
	@Override
	public ImageView getCloseView() {
		long l = System.currentTimeMillis();
		ImageView imageView = (ImageView)this.bannerContainer.findViewById(R.id.icon);
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return imageView;
	}
	
	@Override
	public ImageView getIconView() {
		long l = System.currentTimeMillis();
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return null;
	}
	
	@Override
	public int getLayoutId() {
		long l = System.currentTimeMillis();
		int i = R.layout.yg_sdk_native_ad_style_locker2;
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return i;
	}
	
	@Override
	@NonNull
	public View getRootView() {
		long l = System.currentTimeMillis();
		TextView textView = getDescView();
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return textView;
	}
	
	@Override
	public TextView getTitleView() {
		long l = System.currentTimeMillis();
		TextView textView = (TextView)this.bannerContainer.findViewById(R.id.title);
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return textView;
	}
	
	@Override
	public TextView getDescView() {
		long l = System.currentTimeMillis();
		TextView textView = (TextView)this.bannerContainer.findViewById(R.id.btn);
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
		return textView;
	}
	
	@Override
	public void setupImageHolder() {
		long l = System.currentTimeMillis();
		setListener(new ImageBannerBinder(getBannerContainer()));
		l = System.currentTimeMillis() - l;
		if (l > 1708420016614L) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("");
			stringBuilder.append(l);
			stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			System.out.println(stringBuilder.toString());
		} 
	}
}
