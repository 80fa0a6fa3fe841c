/*
 * Shrinks a full-size splash ad view into a small floating window pinned to a bottom corner of a
 * container, through one shared instance. The constructor sets margins, corner and duration;
 * targetWidth and targetHeight (and defaultWidth and defaultHeight for unmeasured containers)
 * start at 0 and must be set before shrinkInto. shrinkInto moves the view into the container,
 * animates its scale and position, then on completion wraps it in a new target-sized FrameLayout
 * and notifies the listener. reset drops the held ad and floating view.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class ClickEyeManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public volatile static ClickEyeManager instance;

    /**
     * Held softly so the ad can be collected under memory pressure; reset sets it to null.
     */
    public SoftReference<CSJSplashAd> adRef;

    public int[] screenLocation = new int[2];

    // 动画
    public int defaultWidth;
    public int defaultHeight;
    public int targetWidth;// 开屏视频最终宽度
    public int targetHeight;
    public int margin;
    public int bottomMargin;

    // 角标 0左下角 1 右下角
    public int corner;
    public int animDuration;

    public View floatingView;

    public boolean animating = false;
    /** 开屏点睛已就绪，可在下一个页面继续展示 */
    public boolean clickEyeReady;

    public ClickEyeManager() {
        Application application = AppBootstrap.getApplication();
        // 设置默认宽高
        margin = ViewUtils.dp2px(application, 16);
        bottomMargin = ViewUtils.dp2px(application, 100);
        // Defaults to the bottom-right corner.
        corner = 1;
        animDuration = 300;
    }

    public static ClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (ClickEyeManager.class) {
                if (instance == null) {
                    instance = new ClickEyeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 执行点睛动画
     *
     * @param decorView       要缩小的视图
     * @param windowContainer 承载缩小后视图的容器
     */
    public ViewGroup shrinkInto(final View decorView, final ViewGroup windowContainer, ClickEyeManager.ClickEyeListener listener) {
        if (decorView == null || windowContainer == null) {
            return null;
        }
        // 取到视图的位置坐标
        final int[] screenLocation = new int[2];
        decorView.getLocationOnScreen(screenLocation);

        final Context context = windowContainer.getContext();
        // The decor view's own size serves as the starting layout size and as the base of the
        // scale factors.
        int screenWidth = decorView.getWidth();
        int screenHeight = decorView.getHeight();

        int windowWidth = windowContainer.getWidth();
        int windowHeight = windowContainer.getHeight();

        // 若容器宽高为0，使用计算的默认宽高
        windowWidth = windowWidth == 0 ? defaultWidth : windowWidth;
        windowHeight = windowHeight == 0 ? defaultHeight : windowHeight;

        // For example, targetWidth 360 over a 1080 wide view gives 0.333.
        final float invert_scale_x = targetWidth / (float) screenWidth;
        final float invert_scale_y = targetHeight / (float) screenHeight;
        final float invert_x;

        // 根据 corner 的值来决定角标的位置
        if (corner == 0) {
            // 左下角
            invert_x = margin;
        } else {
            // 右下角
            invert_x = windowWidth - margin - targetWidth;
        }
        // For example, height 1920, bottomMargin 300 and targetHeight 640 give y = 980; on the
        // right corner, width 1080, margin 48 and target 360 give x = 672.
        final float invert_y = windowHeight - bottomMargin - targetHeight;

        // Detached first, because addView throws if the view still has a parent.
        ViewUtils.removeFromParent(decorView);
        // 将当前视图移动到容器中

        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        windowContainer.addView(decorView, fl);


        // Returned to the caller right away, but still empty and unattached until the animation
        // ends.
        final FrameLayout container = new FrameLayout(context);

        // A top-left pivot makes x and y place the shrunken view's top-left corner exactly at
        // invert_x and invert_y.
        decorView.setPivotX(0f);
        decorView.setPivotY(0f);


        /** 播放动画*/
        decorView.animate().scaleX(invert_scale_x).scaleY(invert_scale_y).x(invert_x).y(invert_y)
                .setInterpolator(new OvershootInterpolator(0.0f))
                .setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            /**动画开始回调*/
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onStart(animDuration);
            }

            /**动画结束回调*/
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the animated transform so that the container's size and translation
                // express the shrink instead.
                ViewUtils.removeFromParent(decorView);
                // 因为addView时scaleX和x都已赋值，此处一次性还原并计算差值
                decorView.setScaleX(1);
                decorView.setScaleY(1);
                decorView.setX(0);
                decorView.setY(0);

                int[] windowLocation = new int[2];
                windowContainer.getLocationOnScreen(windowLocation);

                // Offsets adjust for where the container sits on screen compared with where the
                // decor view started.
                float tx = invert_x - windowLocation[0] + screenLocation[0];
                float ty = invert_y - windowLocation[1] + screenLocation[1];
                // -1 is MATCH_PARENT, so the view fills the target-sized container.
                container.addView(decorView, -1, -1);

                /** decorView 动画完成后 容器的大小和位置*/
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                windowContainer.addView(container, params);
                container.setTranslationX(tx);
                container.setTranslationY(ty);

                if (listener != null) listener.onEnd();
            }

            // A cancelled animation leaves the view scaled inside windowContainer and the returned
            // container empty.
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return container;
    }

    public void reset() {
        adRef = null;
        floatingView = null;
    }

    public interface ClickEyeListener {
        void onEnd();

        void onStart(int animDuration);
    }
}
