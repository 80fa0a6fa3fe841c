/*
 * Holds eleven configuration values, ten strings and an int status, behind plain getters and
 * setters with no validation, defaulting or link between fields. Each accessor does its single
 * read or write between two System.currentTimeMillis() samples. It prints the elapsed milliseconds
 * plus a StringDecoder result to standard output only when that difference exceeds a fixed
 * threshold. The class is abstract but declares no abstract methods, so it is used through
 * subclasses, which reach the private fields only through these accessors. Nothing is
 * synchronized, so threads sharing an instance need their own locking to see each other's writes.
 */
package unnamed;

public abstract class AdConfig3 {
    /**
     * Every string field starts as null and stays null until its setter runs, so each getter can
     * return null.
     */
    private String host;

    /**
     * status is a primitive int, so getStatus returns 0 before setStatus is called, while the
     * string getters return null then.
     */
    private int status;

    private String source;

    private String token;

    private String key;

    private String value;

    private String path;

    private String url;

    private String name;

    private String mode;

    private String region;

    public String getMode() {
        // The field is read between two clock samples, and their difference l is tested against a
        // fixed threshold. For samples 1000 and 1001, l is 1, far below the threshold, so nothing
        // prints and the field value is returned.
        long currentTimeMillis = System.currentTimeMillis();
        // The value is captured before the timing check, so the check can print but never changes
        // what is returned.
        String result = mode;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        // Only a difference larger than this constant prints anything; an equal difference does
        // not.
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same timing wrapper as getMode; only the field read differs.
     */
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = source;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = name;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = path;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = region;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The returned reference is the stored one, so callers see exactly what setValue last stored,
     * null included.
     */
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = value;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = host;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = token;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = key;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = url;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Same wrapper around the int field; no conversion or range check is applied to status.
     */
    public int getStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = status;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Stores the argument reference as given, null included; setters run in any order because no
     * field depends on another.
     */
    public void setSource(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The parameter is named src but is stored into token; source is set only through setSource.
     */
    public void setToken(String src) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = src;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A later call simply overwrites host, and the previous value is not kept anywhere.
     */
    public void setHost(String host) {
        long currentTimeMillis = System.currentTimeMillis();
        this.host = host;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setName(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        this.name = name;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = path;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Any int is accepted, including negative values and 0, which is also the unset default.
     */
    public void setStatus(int status) {
        long currentTimeMillis = System.currentTimeMillis();
        this.status = status;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMode(String mode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mode = mode;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = value;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same timing wrapper as the getters; the print check comes after the assignment, so the field
     * is already updated when it runs.
     */
    public void setRegion(String region) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region = region;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * url is stored as a plain string; no parsing or format check happens here.
     */
    public void setUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url = url;
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016490L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
