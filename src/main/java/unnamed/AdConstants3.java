/*
 * Groups constants into nested interfaces: four integer state codes plus string keys for
 * preferences, logging and configuration. Every string key is the result of a StringDecoder.decode
 * call, run once when its nested interface is first initialized, so later reads return that stored
 * result.
 */
package unnamed;

public interface AdConstants3 {
    /**
     * The codes run 1 to 4, but they are not declared in numeric order, so code should rely on the
     * values and not on declaration order.
     */
    interface AdStates {
        int STATE_FIRST = 1;
        int STATE_THIRD = 3;
        int STATE_FOURTH = 4;
        int STATE_SECOND = 2;
    }

    /**
     * The keys are computed during interface initialization, so an exception thrown by decode here
     * would surface as an initialization error on first access to any field of this interface.
     */
    interface PrefKeys {
        String labelFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Members of an interface are implicitly public and static, so the explicit modifier here
     * makes no difference compared with the sibling interfaces.
     */
    public interface LogKeys {
        String logKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Fifteen configuration keys, each computed in the same way as the other key groups.
     */
    interface ConfigKeys {
        String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
