/*
 * Implements each AdListener callback with the same body: it reads the system clock twice in a
 * row, keeps the difference in milliseconds, and prints that difference joined with a string from
 * StringDecoder only when it exceeds a fixed constant. No callback keeps state between calls or
 * reads its arguments, so the order in which the ad framework fires them has no effect here.
 */
package unnamed;

public class AdCallbackTimer extends AdListener {

    @Override
    public void onAdShown() {
        // This first read is only a start mark; the next line overwrites cach2 with the gap
        // between two reads, e.g. reads at 5000 and 5002 leave 2.
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        // The gap is compared with a fixed millisecond constant; at or below it nothing is printed
        // and the callback simply returns.
        if(cach2 > 1708420016417L){
            // The long gap comes first, so the concatenation converts it to text and appends the
            // decoded string after it.
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReward(Object data) {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdExpired() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdReady(){
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdDestroyed() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdClicked() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdClosed() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdFailed(String error) {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdLoaded() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onSkippedVideo() {
        long cach2 = System.currentTimeMillis();
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016417L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
