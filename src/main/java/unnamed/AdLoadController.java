/*
 * Adapts a shared AbstractAdController to the AdOverlayHost callbacks by reading and setting its
 * flags, such as filled, disabled2, isBidding, hasBackupLoader and allowFallback. Loading branches
 * on state.preload: when it is set, a best loader is looked up and runInBackground starts;
 * otherwise hasAdLoader decides filled and loadAdsInBackground starts. dismiss resets filled and
 * restarts the same branch, and onAttach and isVisible both reuse it. Each callback times itself
 * and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController implements AdOverlayHost {

    /**
     * The same controller instance is read and changed by every callback, so these flags are
     * shared with whatever else holds it.
     */
    private final AbstractAdController state;

    public AdLoadController(AbstractAdController state) {
        this.state = state;
    }

    @Override
    public Runnable getTask() {

        long t = System.currentTimeMillis();
        // Creating the task does no loading; loadAd runs only when the caller executes the
        // returned Runnable.
        Runnable task = () -> {

            loadAd();
        };
        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void loadAd() {
        long t = System.currentTimeMillis();
        // disabled2 is set before either loading branch, so it is already true when the background
        // work starts.
        state.disabled2 = true;

        LogUtil.info(state.logTag, state.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.lastUpdateTime, state.debug);

        if (state.preload) {
            AdLoader adLoader = state.findBestLoader2();
            // filled records whether a best loader was found before the background run begins,
            // e.g. a null loader leaves filled false.
            state.filled = adLoader != null;
            state.runInBackground();
        } else {
            state.filled = state.hasAdLoader();
            state.loadAdsInBackground();
        }

        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void dismiss() {

        long t = System.currentTimeMillis();
        // filled is cleared first so the state reads as empty while the reload chosen by preload
        // runs.
        state.filled = false;

        if (state.preload) {
            state.runInBackground();
        } else {
            state.loadAdsInBackground();
        }

        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttach() {

        long t = System.currentTimeMillis();
        // The head is cleared before dismiss, so the reload that dismiss starts begins from the
        // cleared state.
        state.clearHead(true);
        dismiss();

        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDetach() {


        long t = System.currentTimeMillis();
        // Both guards must pass: a run already bidding or a ready chain skips the start. isBidding
        // is set before runInBackground and is not reset here, so later calls do nothing until
        // other code clears it.
        if (!state.isBidding && !state.isChainReady2()) {
            state.isBidding = true;
            LogUtil.debugAll(state.logTag, state.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            state.runInBackground();
        }

        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVisible() {

        long t = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same
        // dispatcher.
        AdWaterfall dispatcher = state.dispatcher;
        if (dispatcher != null) {
            dispatcher.onLoadComplete();
        } else {
            // With no dispatcher, these two flags are set instead of reporting load completion.
            state.hasBackupLoader = true;
            state.allowFallback = true;
        }

        // An empty state triggers a reload through dismiss and reports false; otherwise true is
        // returned with no reload.
        if (state.isEmpty()) {
            dismiss();

            long time = System.currentTimeMillis() - t;
            if(time > 1708420016450L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void refresh() {


        long t = System.currentTimeMillis();
        // Only timing runs here; refresh has no effect on state.
        long time = System.currentTimeMillis() - t;
        if(time > 1708420016450L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
