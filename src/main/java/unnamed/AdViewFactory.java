/*
 * Picks and builds the view holder that renders a native ad, based on an integer style type and
 * the ad's image data. Two public entry points, createAdView and createStyledAdView, hand off to
 * buildBasicAdView and buildStyledAdView with the empty-data check turned on. Each builder first
 * asks isAdDataEmpty whether the ad has no image at all; if so, it returns a fixed fallback view
 * without looking at the type. Otherwise a switch maps the type to a concrete holder class, built
 * from the given Context and parent, and unmatched types go to a default class. No state is kept
 * between calls, and every return path creates a new instance.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Static-only factory with no fields, so callers can use it from any point in the code without
 * setup or ordering rules. Every method reads the wall-clock time before and after its work and
 * passes the elapsed milliseconds to a conditional console print. That timing never affects which
 * view is returned.
 */
public class AdViewFactory {


    /**
     * Entry point for the basic family of holders, the one typed as AdViewHolder. It always passes
     * checkQuery as true, so an ad with no images is sent to the basic fallback view whatever type
     * is requested. The type is passed through unchanged, and the holder is returned as built.
     */
    public static AdViewHolder createAdView(int type, Context context, ViewGroup parent, NativeAdData<?> adViewVO) {
        long start = System.currentTimeMillis();
        // The result comes entirely from buildBasicAdView. The elapsed time measured around this
        // call also counts the time spent inside that method's own timing block.
        AdViewHolder holder = buildBasicAdView(type, context, parent, adViewVO, true);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016605L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return holder;
    }

    /**
     * Entry point for the styled family, whose holders are typed as NativeAdHolder. It mirrors
     * createAdView but routes to buildStyledAdView, again with checkQuery fixed to true. The two
     * families use separate type numbers and separate fallbacks, so the same type number can give
     * unrelated views depending on which entry point is called.
     */
    public static NativeAdHolder createStyledAdView(int type, Context context, ViewGroup parent, NativeAdData<?> adViewVO) {
        long start = System.currentTimeMillis();
        // Passing true here turns on the empty-image fallback. Calling buildStyledAdView directly
        // with false is the only way to get the type-specific view for an ad that has no images.
        NativeAdHolder holder = buildStyledAdView(type, context, parent, adViewVO, true);

        long end = System.currentTimeMillis();
        if (end - start > 1708420016605L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return holder;
    }

    /**
     * Maps a styled type to a concrete NativeAdHolder subclass. It returns on every path, so it
     * never yields null for a non-null context. The adViewVO argument is read only by the
     * empty-data check and by type 4. Every other type ignores it and may receive null.
     */
    public static NativeAdHolder buildStyledAdView(int type, Context context, ViewGroup parent, NativeAdData<?> adViewVO, boolean checkQuery) {
        long start = System.currentTimeMillis();
        // The fallback needs all three conditions. A null adViewVO skips the check and goes
        // straight to the type switch, which is why isAdDataEmpty can assume a non-null argument.
        // For example, an ad with an empty image list and a null single image returns a
        // BannerNativeAdView for any type. An ad with only the single image set goes on to the
        // switch.
        if (checkQuery && adViewVO != null && isAdDataEmpty(adViewVO)) {
            BannerNativeAdView banner = new BannerNativeAdView(context, parent);
            long end = System.currentTimeMillis();
            if (end - start > 1708420016605L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return banner;
        }
        // The default label sits partway through the cases, but Java matches a switch by value and
        // not by position. Types 13, 14, 15 and all later cases are still reached by their own
        // labels. Only values that match no label, such as 2, 5 or 12, fall to
        // NativeAdViewHolder3.
        switch (type) {
            case 1: {
                NativeAdTemplate template = new NativeAdTemplate(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return template;
            }
            // Type 3 always gives SingleAdView. Type 4 gives the same class whenever its
            // multi-image condition fails.
            case 3: {
                SingleAdView template = new SingleAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return template;
            }
            case 4: {
                // A multi-image layout is chosen only when there are at least two images. With a
                // list of size 1, an empty list, a null list or a null adViewVO, control falls
                // through to the single-image view below. For example, three images give
                // NativeAdViewHolder5 and one image gives SingleAdView.
                if (adViewVO != null && adViewVO.getImageList() != null && adViewVO.getImageList().size() > 1) {
                    NativeAdViewHolder5 template = new NativeAdViewHolder5(context, parent);
                    long end = System.currentTimeMillis();
                    if (end - start > 1708420016605L) {
                        System.out.println((end - start) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return template;
                }
                // The single-image fallback for type 4 also covers a null adViewVO, because the
                // condition above short-circuits before calling getImageList.
                SingleAdView template = new SingleAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return template;
            }
            case 10: {
                NativeAdHolder2 template = new NativeAdHolder2(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return template;
            }
            case 11: {
                LogoAdView template = new LogoAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return template;
            }
            // Catch-all for any styled type without its own label, including negative values and
            // any values added to the callers but not to this switch.
            default: {
                NativeAdViewHolder3 template = new NativeAdViewHolder3(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return template;
            }
            // Reached by its own label even though it appears after default in the source.
            case 13: {
                NativeAdViewHolder4 holder = new NativeAdViewHolder4(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 14: {
                NativeBannerAdView holder = new NativeBannerAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 15: {
                // Type 15 builds the same class as the empty-data fallback at the top of this
                // method. A type-15 ad therefore looks the same whether or not it has images.
                BannerNativeAdView holder = new BannerNativeAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 23:
            case 22:
            case 24:
            // Four types share one block, and the ranged checks below split them again. Because
            // only 21 to 24 can reach here, "type <= 21" means exactly 21, "<= 22" means 22, "<=
            // 23" means 23, and the tail handles 24. Changing the case labels without changing
            // these comparisons would send a new value to the wrong view.
            case 21: {
                // 广告滚动样式
                if (type <= 21) {
                    // Type 21 uses the marquee template with constructor argument 3.
                    AdMarqueeTemplateView adView = new AdMarqueeTemplateView(context, parent, 3);
                    long end = System.currentTimeMillis();
                    if (end - start > 1708420016605L) {
                        System.out.println((end - start) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return adView;
                } else if (type <= 22) {
                    // Type 22 uses the same marquee template class as 21, but with argument 2.
                    AdMarqueeTemplateView adView = new AdMarqueeTemplateView(context, parent, 2);
                    long end = System.currentTimeMillis();
                    if (end - start > 1708420016605L) {
                        System.out.println((end - start) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return adView;
                } else if (type <= 23) {
                    // Type 23 switches to the MarqueeNativeAdHolder class with argument 2. It
                    // pairs with type 24, which uses argument 3, the same way 22 pairs with 21.
                    MarqueeNativeAdHolder adView = new MarqueeNativeAdHolder(context, parent, 2);
                    long end = System.currentTimeMillis();
                    if (end - start > 1708420016605L) {
                        System.out.println((end - start) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return adView;
                }
                // Only type 24 reaches this point, after failing all three range checks above.
                MarqueeNativeAdHolder adView = new MarqueeNativeAdHolder(context, parent, 3);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            // The cases from here to the end of the switch are listed out of numeric order. Each
            // is matched only by its own value, so their order has no effect on which view is
            // built.
            case 36: {
                NewsNativeAdHolder adView = new NewsNativeAdHolder(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 37: {
                Style15AdView adView = new Style15AdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 38: {
                NativeAdStyleView adView = new NativeAdStyleView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 39: {
                NativeAdViewHolder adView = new NativeAdViewHolder(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 40: {
                NativeAdBannerView adView = new NativeAdBannerView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 41: {
                CarouselAdView adView = new CarouselAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 42: {
                NativeAdLayoutHolder adView = new NativeAdLayoutHolder(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 55: {
                LockerNativeAdView adView = new LockerNativeAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 49: {
                NewsAdViewHolder adView = new NewsAdViewHolder(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 43: {
                NewsSingleImageAdView adView = new NewsSingleImageAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 48: {
                NewsNativeAdView adView = new NewsNativeAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 47: {
                BannerOverlayAdView adView = new BannerOverlayAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 46: {
                NativeStyleAdView adView = new NativeStyleAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 45: {
                NativeAdView2 adView = new NativeAdView2(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 44: {
                NativeAdTemplate2 adView = new NativeAdTemplate2(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 56: {
                NativeAdViewHolder2 adView = new NativeAdViewHolder2(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 35: {
                NewsAdStyle13View adView = new NewsAdStyle13View(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            case 34: {
                RewardAdView adView = new RewardAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return adView;
            }
            // Type 57 is the only class here imported from a separate package rather than sharing
            // this factory's package.
            case 57: {
                NativeAdStyle29 view = new NativeAdStyle29(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return view;
            }
        }
    }


    /**
     * Maps a basic type to a concrete AdViewHolder subclass, using the same structure as
     * buildStyledAdView but with a different set of type numbers. Here adViewVO is read only by
     * the empty-data check, so apart from that check the result depends on type alone. Every path
     * returns a new instance.
     */
    public static AdViewHolder buildBasicAdView(int type, Context context, ViewGroup parent, NativeAdData<?> adViewVO, boolean checkQuery) {
        long start = System.currentTimeMillis();
        // When checkQuery is true and the non-null ad has neither a non-empty image list nor a
        // single image, NativeInteractionStyle6View is returned regardless of type. The styled
        // builder uses BannerNativeAdView for the same case.
        if (checkQuery && adViewVO != null && isAdDataEmpty(adViewVO)) {
            NativeInteractionStyle6View holder = new NativeInteractionStyle6View(context, parent);
            long end = System.currentTimeMillis();
            if (end - start > 1708420016605L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return holder;
        }
        // Unlike the styled switch, default here is the last label. Any type outside 6 to 9, 16 to
        // 20, 25, 26, 33 and 50 produces NativeInteractionView3.
        switch (type) {
            case 9: {
                InteractionAdView holder = new InteractionAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 8: {
                NativeInteractionAdView holder = new NativeInteractionAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 7: {
                InteractionViewHolder holder = new InteractionViewHolder(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 6: {
                NativeAdViewBinder holder = new NativeAdViewBinder(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 20: {
                InteractionAdView2 holder = new InteractionAdView2(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 18: {
                NativeInteractionView2 holder = new NativeInteractionView2(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 19: {
                NativeInteractionView holder = new NativeInteractionView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 17: {
                InteractionAdView3 holder = new InteractionAdView3(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            // Type 16 builds the same class as this method's empty-data fallback, so for type 16
            // the image check makes no difference to the result.
            case 16: {
                NativeInteractionStyle6View holder = new NativeInteractionStyle6View(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 25: {
                AnimatedButtonTemplate holder = new AnimatedButtonTemplate(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 26: {
                InteractionAdView4 holder = new InteractionAdView4(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 50: {
                NewsAdStyleView holder = new NewsAdStyleView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            case 33: {
                ShortVideoAdView holder = new ShortVideoAdView(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
            // Catch-all for unmatched basic types. Styled type numbers such as 1 or 57 passed to
            // this method land here rather than on their styled views.
            default: {
                NativeInteractionView3 holder = new NativeInteractionView3(context, parent);
                long end = System.currentTimeMillis();
                if (end - start > 1708420016605L) {
                    System.out.println((end - start) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return holder;
            }
        }
    }

    private static boolean isAdDataEmpty(@NonNull NativeAdData<?> adViewVO) {
        long start = System.currentTimeMillis();
        // Both image sources must be missing. An empty list with a non-null single image returns
        // false, and so does a one-item list with a null single image. getImageList is called
        // twice, so its result should not change between the two calls.
        boolean is = (adViewVO.getImageList() == null || adViewVO.getImageList().isEmpty()) && adViewVO.getImage() == null;
        long end = System.currentTimeMillis();

        if (end - start > 1708420016605L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return is;
    }


}
