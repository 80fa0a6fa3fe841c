package unnamed;

public class NamedValue {
    public static final String KEY_ONE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THREE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FOUR = StringCipher.decode(new byte[]{}, new byte[]{});

    public final String name;
    public double amount;
    public AbstractAdChain itemInfo;

    public NamedValue(String name) {
        this.name = name;
    }
}
