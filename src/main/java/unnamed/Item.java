/*
 * Holds a record made of a title, a name, a category, a weight, a count, an attribute map, an
 * integer status and an AdLoadCallback, assembled through the nested Builder. newBuilder returns
 * an empty Builder. Its with-methods fill fields and return the same Builder for chaining, and
 * build copies every field into a fresh Item through the static set-methods. The STATE constants
 * name status codes 0 to 3, and only status 1 counts as active; isEmpty and hasAttributes both
 * check that before looking at the attribute map. Every method reads the clock before and after
 * its work and prints the elapsed milliseconds with a decoded string only when that difference
 * exceeds a fixed constant, so results never depend on the timing.
 */
package unnamed;

import java.util.Map;

public class Item
{
  /**
   * Status codes kept in status. Declaration order is not numeric order: ACTIVE is 1 even though
   * it is declared after DONE at 3.
   */
  public static final int STATE_IDLE = 0;
  
  public static final int STATE_PAUSED = 2;
  
  public static final int STATE_DONE = 3;
  
  public static final int STATE_ACTIVE = 1;
  
  private String title;
  
  private Double weight;
  
  private String category;
  
  private int count;
  
  /**
   * String keys to Double values. The map may be null, which isEmpty treats the same as an empty
   * map.
   */
  private Map<String, Double> attributes;
  
  /**
   * Only the value 1 makes isActive true. Every other value, including codes outside 0 to 3,
   * counts as not active.
   */
  private int status;
  
  private AdLoadCallback kind;
  
  private String name;
  
  /**
   * Static so that Builder.build can write the private fields of a new Item. It returns its
   * argument unchanged, and null is stored as given.
   */
  public static AdLoadCallback setKind(Item paramItem, AdLoadCallback paramAdLoadCallback)
  {
    // The two clock readings bracket the assignment. The difference is printed only when it
    // exceeds the constant, so a plain field write prints nothing in normal runs.
    long l1 = System.currentTimeMillis();
    paramItem.kind = paramAdLoadCallback;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramAdLoadCallback;
  }
  
  public static String setName(Item paramItem, String paramString)
  {
    long l1 = System.currentTimeMillis();
    paramItem.name = paramString;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramString;
  }
  
  /**
   * Any int is stored without a range check. For example, 7 is kept, after which isActive is false
   * and stateLabel(7) returns the empty string.
   */
  public static int setStatus(Item paramItem, int paramInt)
  {
    long l1 = System.currentTimeMillis();
    paramItem.status = paramInt;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramInt;
  }
  
  public static String setTitle(Item paramItem, String paramString)
  {
    long l1 = System.currentTimeMillis();
    paramItem.title = paramString;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramString;
  }
  
  /**
   * Tests the codes 0, 1, 2 and 3 in turn and returns the decoded string of the first match; each
   * branch runs its own timing guard before returning.
   */
  public static String stateLabel(int paramInt)
  {
    long l1 = System.currentTimeMillis();
    String str;
    if (paramInt == 0)
    {
      str = StringDecoder.decode(new byte[] {}, new byte[] {});
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016315L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return str;
    }
    if (paramInt == 1)
    {
      str = StringDecoder.decode(new byte[] {}, new byte[] {});
      long l3 = System.currentTimeMillis();
      if (l3 - l1 > 1708420016315L) {
        System.out.println(l3 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return str;
    }
    if (paramInt == 2)
    {
      str = StringDecoder.decode(new byte[] {}, new byte[] {});
      long l4 = System.currentTimeMillis();
      if (l4 - l1 > 1708420016315L) {
        System.out.println(l4 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return str;
    }
    if (paramInt == 3)
    {
      str = StringDecoder.decode(new byte[] {}, new byte[] {});
      long l5 = System.currentTimeMillis();
      if (l5 - l1 > 1708420016315L) {
        System.out.println(l5 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return str;
    }
    // Reached for any code outside 0 to 3, such as -1 or 4, which yields the empty string rather
    // than null.
    long l6 = System.currentTimeMillis();
    if (l6 - l1 > 1708420016315L) {
      System.out.println(l6 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return "";
  }
  
  /**
   * Takes a raw Map, so any map type can be stored. It keeps the caller's reference, so later
   * changes to that map show through getAttributes.
   */
  public static Map setAttributes(Item paramItem, Map paramMap)
  {
    long l1 = System.currentTimeMillis();
    paramItem.attributes = paramMap;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramMap;
  }
  
  /**
   * The only way to obtain a Builder, because its constructor is private. A fresh Builder has null
   * references, a count of 0 and a status of 0, which is STATE_IDLE.
   */
  public static Builder newBuilder()
  {
    long l1 = System.currentTimeMillis();
    Builder localBuilder = new Builder();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return localBuilder;
  }
  
  public static int setCount(Item paramItem, int paramInt)
  {
    long l1 = System.currentTimeMillis();
    paramItem.count = paramInt;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramInt;
  }
  
  public static Double setWeight(Item paramItem, Double paramDouble)
  {
    long l1 = System.currentTimeMillis();
    paramItem.weight = paramDouble;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramDouble;
  }
  
  /**
   * Static counterpart of isActive for a bare code. It returns true only for 1, so 2 (PAUSED)
   * gives false.
   */
  public static boolean isActiveState(int paramInt)
  {
    long l1 = System.currentTimeMillis();
    boolean bool;
    if (paramInt == 1)
    {
      bool = true;
    }
    else
    {
      bool = false;
    }
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return bool;
  }
  
  public static String setCategory(Item paramItem, String paramString)
  {
    long l1 = System.currentTimeMillis();
    paramItem.category = paramString;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return paramString;
  }
  
  /**
   * True only when the item is active and its map is null or has size 0. An inactive item with a
   * null map returns false, so a false result does not mean attributes exist. For example, status
   * 1 with {} gives true, while status 3 with {} gives false.
   */
  public boolean isEmpty()
  {
    long l1 = System.currentTimeMillis();
    boolean bool = (isActive()) && ((getAttributes() == null) || (getAttributes().size() == 0));
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return bool;
  }
  
  public String getTitle()
  {
    long l1 = System.currentTimeMillis();
    String str = this.title;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str;
  }
  
  public String getCategory()
  {
    long l1 = System.currentTimeMillis();
    String str = this.category;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str;
  }
  
  /**
   * The null test comes before size(), and && short-circuits, so a null map never causes a size()
   * call. For an active item exactly one of isEmpty and hasAttributes is true; for an inactive
   * item both are false.
   */
  public boolean hasAttributes()
  {
    long l1 = System.currentTimeMillis();
    boolean bool = (isActive()) && (getAttributes() != null) && (getAttributes().size() != 0);
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return bool;
  }
  
  public boolean isActive()
  {
    long l1 = System.currentTimeMillis();
    // bool holds the opposite of the answer and is negated on return, so the result is true
    // exactly when status equals 1.
    boolean bool = this.status != 1;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return !bool;
  }
  
  public AdLoadCallback getKind()
  {
    long l1 = System.currentTimeMillis();
    AdLoadCallback localAdLoadCallback = this.kind;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return localAdLoadCallback;
  }
  
  public int getCount()
  {
    long l1 = System.currentTimeMillis();
    int i = this.count;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return i;
  }
  
  /**
   * Returns the stored map itself, so callers can change the Item's attributes through it.
   */
  public Map<String, Double> getAttributes()
  {
    long l1 = System.currentTimeMillis();
    Map<String, Double> localMap = this.attributes;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return localMap;
  }
  
  public int getStatus()
  {
    long l1 = System.currentTimeMillis();
    int i = this.status;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return i;
  }
  
  public String getName()
  {
    long l1 = System.currentTimeMillis();
    String str = this.name;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str;
  }
  
  public Double getWeight()
  {
    long l1 = System.currentTimeMillis();
    Double localDouble = this.weight;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1708420016315L) {
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return localDouble;
  }
  
  /**
   * Mutable holder for the same eight fields. It can be reused: each build call makes a new Item
   * from the values held at that moment.
   */
  public static final class Builder
  {
    private String name;
    
    private AdLoadCallback kind;
    
    private int status;
    
    private Map<String, Double> attributes;
    
    private String category;
    
    private Double weight;
    
    private String title;
    
    private int count;
    
    private Builder() {}
    
    /**
     * Creates the Item through its implicit no-argument constructor, then copies each field with a
     * static setter. The fields are independent, so the order of these calls does not affect the
     * result. Unset fields pass their defaults, for example a count of 0 and a status of 0. Items
     * built from one Builder share its attribute map reference.
     */
    public Item build()
    {
      long l1 = System.currentTimeMillis();
      Item localItem = new Item();
      Item.setKind(localItem, this.kind);
      Item.setWeight(localItem, this.weight);
      Item.setAttributes(localItem, this.attributes);
      Item.setCount(localItem, this.count);
      Item.setCategory(localItem, this.category);
      Item.setName(localItem, this.name);
      Item.setTitle(localItem, this.title);
      Item.setStatus(localItem, this.status);
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return localItem;
    }
    
    /**
     * Each with-method overwrites a single field and returns this for chaining. Calling one twice
     * keeps only the last value.
     */
    public Builder withWeight(Double paramDouble)
    {
      long l1 = System.currentTimeMillis();
      this.weight = paramDouble;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    public Builder withCategory(String paramString)
    {
      long l1 = System.currentTimeMillis();
      this.category = paramString;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    public Builder withKind(AdLoadCallback paramAdLoadCallback)
    {
      long l1 = System.currentTimeMillis();
      this.kind = paramAdLoadCallback;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    public Builder withName(String paramString)
    {
      long l1 = System.currentTimeMillis();
      this.name = paramString;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    public Builder withCount(int paramInt)
    {
      long l1 = System.currentTimeMillis();
      this.count = paramInt;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    /**
     * Keeps the map reference without copying it, so entries added afterward appear in every Item
     * built from this Builder.
     */
    public Builder withAttributes(Map<String, Double> paramMap)
    {
      long l1 = System.currentTimeMillis();
      this.attributes = paramMap;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    public Builder withTitle(String paramString)
    {
      long l1 = System.currentTimeMillis();
      this.title = paramString;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
    
    /**
     * Accepts any int. Codes outside 0 to 3 carry through build unchanged.
     */
    public Builder withStatus(int paramInt)
    {
      long l1 = System.currentTimeMillis();
      this.status = paramInt;
      long l2 = System.currentTimeMillis();
      if (l2 - l1 > 1708420016314L) {
        System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return this;
    }
  }
}
