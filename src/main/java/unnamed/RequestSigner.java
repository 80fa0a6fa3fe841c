/*
 * Contract for producing a signature string from a map of request parameters, together with five
 * string constants decoded once when Keys is first initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface RequestSigner {

    public interface Keys {
        public static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Callers must pass a non-null map, as the annotation states.
     */
    String sign(@NonNull Map<String, String> params);
}
