/*
 * Drives a splash ad layout with a blurred backdrop and a close button ringed by a countdown.
 * setNativeDate looks up the close progress ring, close button and background image, sizes the
 * ring and the button margins, and builds a 3-second animator that fills the ring and clicks the
 * close button when it ends. It then calls showOtherLayout, which reveals the alternate layout and
 * posts fitBackgroundAndStart; that method shows the backdrop only on tall containers and starts
 * the animator. setupImageHolder installs a binder that blurs each loaded ad bitmap into the
 * backdrop. releaseAnimator detaches and cancels the countdown so it can no longer fire.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdViewHolder extends ClickableNativeAd {

    /** 关闭按钮 **/
    private View closeButton;
    /** 关闭进度条 **/
    private CircleProgressView2 closeProgress;

    /**
     * Holds a blurred copy of the ad image behind it. It is filled in setupImageHolder's binder
     * and shown only when the container is taller than 16:9.
     */
    private ImageView backgroundImage;

    /**
     * Created in setNativeDate, started in fitBackgroundAndStart and set to null by
     * releaseAnimator; while it is null the countdown cannot start.
     */
    private ValueAnimator animator;

    public SplashAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Returns the close button as the ad view, which is null until setNativeDate assigns it.
        View view = closeButton;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 高斯模糊 ，模糊半径为5
     *
     * @param context 上下文对象
     * @param srcBitmap 需要模糊的图片
     * @return 模糊后的图片
     */
    public Bitmap blurBitmap(Context context, Bitmap srcBitmap){
        long start = System.currentTimeMillis();
        //用需要创建高斯模糊bitmap创建一个空的bitmap
        Bitmap outBitmap = null;
    RenderScript rs = null;

        try {
            // The output bitmap matches the source's width and height and is always ARGB_8888,
            // whatever the source config.
            outBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // 初始化Renderscript，该类提供了RenderScript context，创建其他RS类之前必须先创建这个类，其控制RenderScript的初始化，资源管理及释放
            rs = RenderScript.create(context.getApplicationContext());
            // 创建高斯模糊对象
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 创建Allocations，此类是将数据传递给RenderScript内核的主要方法，并制定一个后备类型存储给定类型
            Allocation allIn = Allocation.createFromBitmap(rs, srcBitmap);
            // The source bitmap feeds the input allocation and the new bitmap backs the output, so
            // the blur never overwrites the caller's bitmap.
            Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

            //设定模糊度(注：Radius最大只能设置25.f)
            blurScript.setRadius(5f);

            // Perform the Renderscript
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);

            // Copy the final bitmap created by the out Allocation to the outBitmap
            allOut.copyTo(outBitmap);
            // 在模糊图上叠加一层颜色
            Canvas canvas = new Canvas(outBitmap);
            // The overlay colour comes from a decoded string; if parseColor rejects it, the
            // exception lands in the catch below.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }catch (Exception e) {
            // Any failure while creating or blurring yields null, which setupImageHolder's binder
            // treats as a signal to hide the backdrop.
            return null;
        } finally {
            // 清楚Renderscript对象
            if (rs != null) {
                // The finally block releases the RenderScript context on both the success and the
                // failure path.
                rs.destroy();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1708420016615L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return outBitmap;
    }

    /**
     * 展示其他的样式
     */
    public void showOtherLayout() {
        long start = System.currentTimeMillis();
        // Note that getBannerContainer returns the fl_ad_img child, while the next line searches
        // the whole bannerContainer field.
        ViewGroup container = getBannerContainer();
        bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);

        // Posting defers fitBackgroundAndStart to a later turn of the main loop. By then the
        // layout just made visible has had a chance to be measured, so the measured sizes read
        // there are not stale zeros.
        container.post(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                fitBackgroundAndStart();
                long runEnd = System.currentTimeMillis();
                if (runEnd - runStart > 1708420016615L) {
                    System.out.println(runEnd - runStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理背景图适配并启动关闭倒计时动画
     */
    public void fitBackgroundAndStart(){
        long start = System.currentTimeMillis();
        if(bannerContainer != null){
            // The rate is height over width. For example, 1080×2340 gives 2.17 > 1.78, so the
            // backdrop shows; 1080×1920 gives exactly 16/9, which is not greater, so it is hidden.
            // If both sizes are 0 the result is NaN and the backdrop is hidden; if only the width
            // is 0 the result is infinity and the backdrop shows.
            float rate = (bannerContainer.getMeasuredHeight()*1.0f)/bannerContainer.getMeasuredWidth();
            if(rate>(16f/9f)){
                ViewUtils2.show(backgroundImage);
            }else{
                ViewUtils2.hide(backgroundImage);
            }
        }
        // The animator is null if setNativeDate never ran or releaseAnimator already cleared it;
        // in either case the countdown does not start.
        if(animator!=null) {
            animator.start();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon view, so callers always receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns a child container looked up inside the bannerContainer field, not the field
        // itself.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_splash_style_layout_1;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 释放动画
     */
    public void releaseAnimator(){
        long start = System.currentTimeMillis();
        // Listeners are removed before cancel(). On Android, cancel() also delivers
        // onAnimationEnd, which would otherwise click the close button.
        if(animator!=null){
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes a later fitBackgroundAndStart skip the start.
            animator = null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupImageHolder() {
        long start = System.currentTimeMillis();
        // The anonymous binder keeps the base sizing step, then blurs the same bitmap for the
        // backdrop. It uses CENTER_CROP when the blur succeeds and hides the backdrop when
        // blurBitmap returns null.
        ImageBannerBinder binder = new ImageBannerBinder(getBannerContainer()) {
            @Override
            public void adjustBitmapSize(final Bitmap bitmap, ImageView imageView) {
                long adjustStart = System.currentTimeMillis();
                super.adjustBitmapSize(bitmap, imageView);

                // The blur runs synchronously inside adjustBitmapSize, on whichever thread the
                // binder calls it from.
                Bitmap bbitmap = blurBitmap(imageView.getContext(), bitmap);
                if(bbitmap != null){
                    getBackgroundImage(SplashAdViewHolder.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashAdViewHolder.this).setImageBitmap(bbitmap);
                }else{
                    ViewUtils2.hide(getBackgroundImage(SplashAdViewHolder.this));
                }
                long adjustEnd = System.currentTimeMillis();
                if (adjustEnd - adjustStart > 1708420016614L) {
                    System.out.println(adjustEnd - adjustStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        binder.setImageStyle(1);
        setListener(binder);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * These static accessors give the anonymous listeners and the binder access to the private
     * fields through the enclosing instance.
     */
    public static ImageView getBackgroundImage(SplashAdViewHolder splashAdViewHolder) {
        long start = System.currentTimeMillis();
        ImageView view = splashAdViewHolder.backgroundImage;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static CircleProgressView2 getCloseProgress(SplashAdViewHolder splashAdViewHolder) {
        long start = System.currentTimeMillis();
        CircleProgressView2 progress = splashAdViewHolder.closeProgress;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progress;
    }

    public static View getCloseButton(SplashAdViewHolder splashAdViewHolder) {
        long start = System.currentTimeMillis();
        View view = splashAdViewHolder.closeButton;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(final NativeAdBase<?> data) {
        long start = System.currentTimeMillis();
        // All three views are looked up again on each call. If the layout lacks the progress ring,
        // the getContext call below throws NullPointerException.
        closeProgress = (CircleProgressView2) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);
        backgroundImage = (ImageView) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = closeProgress.getContext();
        int processWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);

        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(processWidth);

        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            // Insets the close button by half the ring's stroke width on every side. For example,
            // a 9 px stroke gives (int) 4.5 = 4 px margins. The margins are only set when the
            // params support margins.
            processWidth = (int) (processWidth/2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(processWidth, processWidth, processWidth, processWidth);
            closeButton.setLayoutParams(layoutParams);
        }

        // The animator runs from 0 to 1 over 3 seconds, and each frame's value is passed to the
        // ring's updateProcess, so the ring fills as the countdown elapses.
        animator = ValueAnimator.ofFloat(0f, 1.0f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long updateStart = System.currentTimeMillis();
                float value = (float) valueAnimator.getAnimatedValue();
                getCloseProgress(SplashAdViewHolder.this).updateProcess(value);
                long updateEnd = System.currentTimeMillis();
                if (updateEnd - updateStart > 1708420016614L) {
                    System.out.println(updateEnd - updateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long callbackStart = System.currentTimeMillis();
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708420016614L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long callbackStart = System.currentTimeMillis();
            // When the countdown completes, a tap on the close button is simulated so that its
            // click handler runs. This listener must be removed first to stop a cancel from
            // triggering it.
            SplashAdViewHolder.getCloseButton(SplashAdViewHolder.this).performClick();
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708420016615L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long callbackStart = System.currentTimeMillis();
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708420016615L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long callbackStart = System.currentTimeMillis();
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708420016615L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // The animator is fully configured before the base binding and before showOtherLayout,
        // because the runnable posted there starts whatever animator the field then holds.
        super.setNativeDate(data);
        closeProgress.setAnimator(animator);
        showOtherLayout();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016615L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
