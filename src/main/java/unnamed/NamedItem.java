/*
 * Holds a single nullable name, and its equality and hash depend only on that name. equals follows
 * the canEqual pattern, so a subclass overriding canEqual can refuse equality with plain NamedItem
 * objects. Every method measures its own running time and prints it when it exceeds a fixed
 * threshold.
 */
package unnamed;

public class NamedItem {

    private String name;

    /**
     * Returns true for any NamedItem, including subclasses; equals calls it on the other object
     * rather than on itself.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();
        boolean r = o instanceof NamedItem;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016224L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016224L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016224L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof NamedItem)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016224L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        NamedItem other = (NamedItem) o;
        // Asking the other side keeps equals symmetric: a subclass that narrows canEqual rejects
        // this object whichever side the call starts from.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016224L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        String thisName = this.getName();
        String otherName = other.getName();
        // Null-safe comparison: two null names are equal, while a null and a non-null name are
        // not.
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016224L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016224L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        String thisName = this.getName();
        // Consistent with equals, since equal names give equal hashes. A null name gives 59 + 43 =
        // 102, and the name "a" gives 59 + 97 = 156.
        int r = 59 + (thisName == null ? 43 : thisName.hashCode());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016224L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String r = this.name;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016224L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Wraps the name between two decoded strings; a null name appears as the text "null"
        // through string concatenation.
        String r = StringDecoder.decode(new byte[]{},new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{},new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016224L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
}
