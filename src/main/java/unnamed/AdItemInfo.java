/*
 * Holds the settings of one ad entry: display text, resource address, token, ordering values,
 * visibility and enabled flags, and source type. Paired getters and setters store and return these
 * values without checking them. Every accessor except getAdType wraps its one read or write
 * between two System.currentTimeMillis calls and prints only when the difference exceeds a fixed
 * constant; that check never changes what is stored or returned. getAdType derives a string key
 * from the source type. Nothing here is synchronized, so sharing one instance across threads needs
 * outside coordination.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告模型
 */
public class AdItemInfo {
    /**
     * Fields of an interface are implicitly public static final, so these can be read as
     * AdItemInfo.AdStateCodes.STATE_DONE without an instance; the three values 0, -1 and 1 are
     * distinct, so a state held as an int can be compared with ==.
     */
    public interface AdStateCodes {
        int STATE_IDLE = 0;
        int STATE_FAILED = -1;
        int STATE_DONE = 1;
    }

    private String path;
    private String label;
    /**
     * Starts as true, so a freshly built entry reports visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private int retryLimit = 0; // 重试限制（暂时无用）
    /**
     * No range check anywhere: it reads 0.0 until setWeight is called, and negative or NaN values
     * are kept exactly as given.
     */
    private double weight; // 权重
    /**
     * Reads 0 until setPosition is called; any int, including a negative one, is accepted.
     */
    private int position; // 显示位置
    private String name;
    // 广告的资源地址
    private String url;
    private String token;
    /**
     * Boxed rather than primitive, so it has a third state: null until setEnabled is called.
     */
    private Boolean enabled;
    // 广告位类型
    private AdSourceType sourceType;

    /**
     * Returns the stored token as is, which is null until setToken is called.
     */
    public String getToken() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        String chunkToReturn_chunkName = this.token;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        // The elapsed time of one field read is compared with a fixed constant; the print runs
        // only above it, and the local already holds the value to return, so the result is the
        // same either way.
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public String getName() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        String chunkToReturn_chunkName = name;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public String getPath() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        String chunkToReturn_chunkName = path;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public String getLabel() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        String chunkToReturn_chunkName = label;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public void setPosition(int position) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.position = position;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 on an instance whose setPosition was never called.
     */
    public int getPosition() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        int chunkToReturn_chunkName = this.position;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public void setPath(String path) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.path = path;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on a new instance because of the field's initializer.
     */
    public boolean isVisible() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        boolean chunkToReturn_chunkName = this.visible;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    /**
     * Passing null is allowed and puts the flag back into its unset state, which is different from
     * Boolean.FALSE.
     */
    public void setEnabled(Boolean enabled) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.enabled = enabled;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setSourceType is called; getAdType reads this same field.
     */
    public AdSourceType getSourceType() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        AdSourceType chunkToReturn_chunkName = this.sourceType;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public String getUrl() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        String chunkToReturn_chunkName = url;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    public void setName(String name) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.name = name;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.label = label;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored unchanged; for example, setWeight(-2.5) makes getWeight return -2.5.
     */
    public void setWeight(double weight) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.weight = weight;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.visible = visible;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.token = token;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.url = url;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, so a caller that unboxes it directly, as in if (item.getEnabled()), throws
     * NullPointerException when setEnabled was never called or was given null.
     */
    public Boolean getEnabled() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        Boolean chunkToReturn_chunkName = this.enabled;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    /**
     * Returns 0.0 when setWeight was never called.
     */
    public double getWeight() {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        double chunkToReturn_chunkName = this.weight;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chunkToReturn_chunkName;
    }

    /**
     * Also changes the key from getAdType: a constant here makes that method return its name, and
     * null makes it return the empty string.
     */
    public void setSourceType(AdSourceType sourceType) {
        long currentTimeMillis_chunkName = System.currentTimeMillis();
        this.sourceType = sourceType;
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420016317L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告形式的名字（没有形式时为空串），缓存通道按它分组。 */
    public String getAdType() {
        // Uses the constant's declared name(), not toString(), so renaming a constant changes the
        // key. A null source type yields "" rather than null, so the result is never null; for
        // example, an entry with no source type gets "", and every such entry shares that same
        // key.
        return sourceType != null ? sourceType.name() : "";
    }
}
