/*
 * Holds one AdConfig4 and reports it ready only when it is non-null, has adReqFreqConfig set and
 * has userMustang true.
 */
package unnamed;

public class ConfigGate {
    private final AdConfig4 config;

    public ConfigGate(AdConfig4 config) {
        this.config = config;
    }

    public AdConfig4 getConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig4 config = this.config;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016519L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{
                    }));
        }

        return config;
    }

    public boolean isConfigReady() {
        long startTime = System.currentTimeMillis();
        //判断userMustang是否为1
        AdConfig4 config = getConfig();
        // The checks short-circuit, so a null config gives false and does not throw. The repeated
        // getConfig() calls read the same final field.
        boolean ready = config != null && getConfig().adReqFreqConfig != null
                && getConfig().userMustang;

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016519L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{
                    }));
        }

        return ready;
    }

}
