/*
 * Keeps the latest progress value passed to the listener callback and offers a 16:9
 * width-to-height ratio constant to subclasses.
 */
package unnamed;

public abstract class AbstractFloatHolder implements ProgressListener {
    /**
     * Equals 16 divided by 9, about 1.778.
     */
    public final static float ASPECT_RATIO_16_9 = ((float)16 / 9.0F);
    public float value;

    @Override
    public void onProgress(float percentage) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = percentage;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016595L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
