/*
 * Creates a new ChainedActionHandler with a null argument on every call and returns it typed as a
 * JsonFilter.
 */
package unnamed;

public class LoaderFactory {

    public JsonFilter create() {
        long inmillis = System.currentTimeMillis();
        ChainedActionHandler result = new ChainedActionHandler(null);
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016940L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
