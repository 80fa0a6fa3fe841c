/*
 * Holds a mutable bundle of sixteen settings (six numbers and flags, four strings, a Context and
 * five other objects) and gives it value semantics. equals, hashCode and toString all cover the
 * same sixteen fields, read through the public getters, and copy produces a field-for-field
 * shallow duplicate. The nested Tracker type carries a version counter, flags, a timestamp and a
 * TextHolder, and its own equality and hash feed into the outer object's. Each method reads
 * System.currentTimeMillis before and after its work and prints the difference with a decoded
 * suffix only when it exceeds a fixed constant; that check does not change what is stored or
 * returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Plain mutable holder with no constructor logic, so a new instance starts with zero ints, false
 * flags and null references. No method here synchronizes on or locks the instance, so threads that
 * share one need their own coordination.
 */
public class Settings2 {
    private AdLoadController2 header;
    private int count;
    private String title;
    private String subtitle;
    /**
     * Marked nullable; equals, hashCode and toString accept null here, as they do for every other
     * reference field.
     */
    @Nullable
    private AdEventListener3 binding;
    /**
     * Stored exactly as passed in and compared in equals through the Context's own equals method.
     */
    private Context context;
    private ViewStateHolder summary;
    private String label;
    private int height;
    private String author;
    private boolean enabled;
    private String description;
    /**
     * Nested Tracker whose equals and hashCode include its mutable version, so calling increment
     * on it also changes this object's hash code and equality.
     */
    private Tracker tracker;
    private boolean visible;
    private int width;
    private int order;

    /**
     * Stores the reference as given, without wrapping it. The timing lines around the assignment
     * only print when the measured difference is above the constant; the assignment happens either
     * way.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true for any Settings2, including subclass instances. equals calls it on the other
     * object, so a subclass that overrides it to demand its own type makes equality fail in both
     * directions instead of only one.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        long elapsedTime;
        boolean returnValue = other instanceof Settings2;
        // Same elapsed-time check as in the other methods; it can only print, and returnValue is
        // returned unchanged.
        elapsedTime = System.currentTimeMillis() - startTime;if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this object and
     * by any copy that shares the same holder.
     */
    public ViewStateHolder getSummary() {
        long startTime = System.currentTimeMillis();
        ViewStateHolder localVariable = this.summary;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * order is compared in equals and mixed into hashCode, so changing it on an instance already
     * used as a key in a hash-based collection leaves that entry under its old hash.
     */
    public void setOrder(int order) {
        long startTime = System.currentTimeMillis();
        this.order = order;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * equals and hashCode call this getter rather than reading the field, so a subclass that
     * overrides it also changes how instances compare and hash.
     */
    public int getWidth() {
        long startTime = System.currentTimeMillis();
        int localVariable = this.width;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Replaces the tracker reference; a null tracker compares equal only to another null tracker
     * and contributes 43 to the hash code.
     */
    public void setTracker(Tracker tracker) {
        long startTime = System.currentTimeMillis();
        this.tracker = tracker;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored string; null is possible when setDescription was never called or was
     * given null.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String localVariable = this.description;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Read by equals, hashCode and toString through this getter, so its result, not the field
     * directly, decides comparisons.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int localVariable = this.count;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Accepts null; equals then treats this description as equal only to another null description.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored subtitle, which starts as null until setSubtitle is called.
     */
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String localVariable = this.subtitle;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Compares all sixteen fields and returns false at the first difference. The six primitives
     * (count, height, enabled, width, visible, order) are checked first with !=, then the ten
     * references in declaration order with a null-safe test. The elapsed-time check runs before
     * every return. For example, with title "a" on this instance and null on the other, the title
     * step returns false because "a".equals(null) is false; with the sides swapped it returns
     * false because this side is null and the other is not.
     */
    @Override
    public boolean equals(final Object o) {
        long localStartTime = System.currentTimeMillis();
        long endTime;
        // Identity short-cut: returns true without reading any field, so an instance equals itself
        // whatever its fields' equals methods do.
        if (o == this) {
            endTime = System.currentTimeMillis() - localStartTime;
            if (endTime > 1708420016460L) {

                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (!(o instanceof Settings2)) {
            endTime = System.currentTimeMillis() - localStartTime;
            if (endTime > 1708420016460L) {

                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            Settings2 other = (Settings2) o;
            // Asks the other object rather than this one, so a subclass that overrides canEqual
            // can refuse equality even when this is the base type.
            if (!other.canEqual(this)) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getCount() != other.getCount()) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getHeight() != other.getHeight()) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getWidth() != other.getWidth()) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isVisible() != other.isVisible()) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getOrder() != other.getOrder()) {
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                // For each reference field, both null counts as equal, exactly one null as
                // different, and otherwise the field's own equals decides.
                AdLoadController2 this$header = this.getHeader();
                AdLoadController2 other$header = other.getHeader();
                // When this side is null the field matches only if the other side is null too; the
                // comparison then falls through to the next field.
                if (this$header == null) {
                    if (other$header != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$header.equals(other$header)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String this$title = this.getTitle();
                String other$title = other.getTitle();
                if (this$title == null) {
                    if (other$title != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$title.equals(other$title)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String this$subtitle = this.getSubtitle();
                String other$subtitle = other.getSubtitle();
                if (this$subtitle == null) {
                    if (other$subtitle != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$subtitle.equals(other$subtitle)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // binding is the nullable field; two instances that both lack a binding pass this
                // step.
                AdEventListener3 this$binding = this.getBinding();
                AdEventListener3 other$binding = other.getBinding();
                if (this$binding == null) {
                    if (other$binding != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$binding.equals(other$binding)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Context is compared with its own equals; for a Context class that does not
                // override it, that means the same instance.
                Context this$context = this.getContext();
                Context other$context = other.getContext();
                if (this$context == null) {
                    if (other$context != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$context.equals(other$context)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                ViewStateHolder this$summary = this.getSummary();
                ViewStateHolder other$summary = other.getSummary();
                if (this$summary == null) {
                    if (other$summary != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$summary.equals(other$summary)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String this$label = this.getLabel();
                String other$label = other.getLabel();
                if (this$label == null) {
                    if (other$label != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$label.equals(other$label)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String this$author = this.getAuthor();
                String other$author = other.getAuthor();
                if (this$author == null) {
                    if (other$author != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$author.equals(other$author)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String this$description = this.getDescription();
                String other$description = other.getDescription();
                if (this$description == null) {
                    if (other$description != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$description.equals(other$description)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Delegates to Tracker.equals, which includes the mutable version, so the same two
                // Settings2 objects can compare equal before an increment and unequal after it.
                Tracker this$tracker = this.getTracker();
                Tracker other$tracker = other.getTracker();
                if (this$tracker == null) {
                    if (other$tracker != null) {
                        endTime = System.currentTimeMillis() - localStartTime;
                        if (endTime > 1708420016460L) {

                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$tracker.equals(other$tracker)) {
                    endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1708420016460L) {

                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Reached only when every one of the sixteen fields matched.
                endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1708420016460L) {

                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }
    }

    /**
     * Combines the same sixteen fields that equals compares, in the same order, so instances that
     * are equal get equal hash codes. Each step multiplies the running result by 59 and adds the
     * field's contribution, and int overflow simply wraps. With count 2 and height 3: 1*59+2 = 61,
     * then 61*59+3 = 3602, and the remaining fields continue from there.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        result = result * 59 + this.getCount();
        result = result * 59 + this.getHeight();
        // Booleans add 79 for true and 97 for false, so both states change the hash and they
        // change it by different amounts.
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getWidth();
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + this.getOrder();
        AdLoadController2 $header = this.getHeader();
        // A null reference adds 43, so a null field and a field whose own hash is 0 give different
        // results.
        result = result * 59 + ($header == null ? 43 : $header.hashCode());
        String $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        String $subtitle = this.getSubtitle();
        result = result * 59 + ($subtitle == null ? 43 : $subtitle.hashCode());
        AdEventListener3 $binding = this.getBinding();
        result = result * 59 + ($binding == null ? 43 : $binding.hashCode());
        Context $context = this.getContext();
        result = result * 59 + ($context == null ? 43 : $context.hashCode());
        ViewStateHolder $summary = this.getSummary();
        result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
        String $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        String $author = this.getAuthor();
        result = result * 59 + ($author == null ? 43 : $author.hashCode());
        String $description = this.getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        Tracker $tracker = this.getTracker();
        // The tracker's hash includes its version, so this value changes after each
        // Tracker.increment even if no Settings2 setter was called.
        result = result * 59 + ($tracker == null ? 43 : $tracker.hashCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * count is part of equals and hashCode; any int is accepted, including negative values.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the reference without copying; the header's own equals and hashCode then take part in
     * this object's.
     */
    public void setHeader(AdLoadController2 header) {
        long startTime = System.currentTimeMillis();
        this.header = header;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Flips the flag that hashCode maps to 79 or 97.
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Any int is stored as is; no range check is applied.
     */
    public void setHeight(int height) {
        long startTime = System.currentTimeMillis();
        this.height = height;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the shared Tracker itself, so calling increment on the result changes this object's
     * hash code.
     */
    public Tracker getTracker() {
        long startTime = System.currentTimeMillis();
        Tracker localVariable = this.tracker;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Stores the holder reference; a later change to that holder's state can change this object's
     * equality if the holder's equals depends on it.
     */
    public void setSummary(ViewStateHolder summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May return null; equals and hashCode check for null before using the result.
     */
    public AdLoadController2 getHeader() {
        long startTime = System.currentTimeMillis();
        AdLoadController2 localVariable = this.header;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Accepts null or any string; the value is compared with String.equals, so case and whitespace
     * matter.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Read through this getter by equals and hashCode, like every other field.
     */
    public int getHeight() {
        long startTime = System.currentTimeMillis();
        int localVariable = this.height;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Builds a new instance by assigning all sixteen fields directly, bypassing the setters and
     * their clock checks. The copy is shallow: header, binding, context, summary and tracker are
     * the same objects as in the original, so calling increment on the copy's tracker also changes
     * the original's tracker and hash code. The string fields are shared too, which has no effect
     * on either object because strings cannot be modified.
     */
    public Settings2 copy() {
        long startTime = System.currentTimeMillis();
        Settings2 settings = new Settings2();
        settings.header = this.header;
        settings.count = this.count;
        settings.title = this.title;
        settings.subtitle = this.subtitle;
        settings.binding = this.binding;
        settings.context = this.context;
        settings.summary = this.summary;
        settings.label = this.label;
        settings.height = this.height;
        // The assignment order differs from the declaration order, but that has no effect because
        // each line writes a separate field of an object no other code can see yet.
        settings.tracker = this.tracker;
        settings.author = this.author;
        settings.enabled = this.enabled;
        settings.description = this.description;
        settings.visible = this.visible;
        settings.width = this.width;
        settings.order = this.order;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return settings;
    }

    /**
     * Returns the flag that equals compares and hashCode maps to 79 or 97.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean localVariable = this.visible;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Stores the subtitle as given, null included.
     */
    public void setSubtitle(String subtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Accepts null, which clears the binding; a null binding equals only another null binding and
     * adds 43 to the hash code.
     */
    public void setBinding(@Nullable AdEventListener3 binding) {
        long startTime = System.currentTimeMillis();
        this.binding = binding;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the label as given; equals compares it with String.equals.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null until setLabel has been called with a value.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String localVariable = this.label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Read through this getter by equals, hashCode and toString.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean localVariable = this.enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * The local variable shadows the field but holds the same value read from it.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    /**
     * Stores the author as given, null included.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Part of equals and hashCode, so changing it on an instance used as a hash key moves it to a
     * different hash.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May return null; callers must check before use.
     */
    @Nullable
    public AdEventListener3 getBinding() {
        long startTime = System.currentTimeMillis();
        AdEventListener3 localVariable = this.binding;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Returns the stored order; no default other than the int zero applies.
     */
    public int getOrder() {
        long startTime = System.currentTimeMillis();
        int localVariable = this.order;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Returns the stored title, null until set.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String localVariable = this.title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Any int is stored; equals compares it with != and hashCode adds it directly.
     */
    public void setWidth(int width) {
        long startTime = System.currentTimeMillis();
        this.width = width;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored author, null until set.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String localVariable = this.author;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return localVariable;
    }

    /**
     * Joins decoded fragments with all sixteen field values in declaration order, each read
     * through its getter. Java string concatenation writes null references as the text null and
     * calls toString on the others, so header, binding, context, summary and the nested Tracker
     * each contribute their own text.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeader() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBinding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOrder() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTracker() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static nested type, so it holds no reference to an enclosing Settings2 and one instance can
     * be shared by several of them, as copy does. version starts at 0 and changes only through
     * increment or the private setVersion; flags, timestamp and meta are plain fields with
     * unsynchronized setters.
     */
    public static class Tracker {
        private TextHolder meta;
        private int flags;
        private long timestamp;
        /**
         * volatile, so getVersion in one thread sees the latest value written in another without a
         * lock. The ++ in increment is a read followed by a write, which is why increment also
         * holds the instance lock.
         */
        private volatile int version = 0;

        /**
         * Private; it writes the volatile field directly and, unlike increment, takes no lock.
         */
        private void setVersion(int version) {
            long startTime = System.currentTimeMillis();
            this.version = version;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Returns true for any Tracker or subclass instance; Tracker.equals calls it on the other
         * side, as the outer class does.
         */
        public boolean canEqual(final Object other) {
            long startTime = System.currentTimeMillis();
            long elapsedTime;
            boolean returnValue = other instanceof Tracker;
            elapsedTime = System.currentTimeMillis() - startTime;if (elapsedTime > 1708420016460L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

            return returnValue;
        }

        /**
         * synchronized on this Tracker, so calls from several threads are applied one at a time
         * and none is lost; two threads that each call it once starting from 0 leave version at 2.
         * Because version is in equals and hashCode, every call also changes the hash of this
         * Tracker and of any Settings2 holding it.
         */
        public synchronized void increment() {
            long startTime = System.currentTimeMillis();
            ++this.version;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Stores the TextHolder reference; it is compared null-safely in equals and adds 43 to the
         * hash when null.
         */
        public void setMeta(TextHolder meta) {
            long startTime = System.currentTimeMillis();
            this.meta = meta;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Any long is accepted; hashCode folds it to 32 bits, so distinct timestamps can share a
         * hash.
         */
        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Returns the stored reference itself, not a copy.
         */
        public TextHolder getMeta() {
            long startTime = System.currentTimeMillis();
            TextHolder localVariable = this.meta;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return localVariable;
        }

        /**
         * Follows the outer equals: identity, type, canEqual, then version, flags and timestamp by
         * value and meta null-safely. Each side's version is read once through getVersion, so a
         * concurrent increment can change the result between two calls.
         */
        @Override
        public boolean equals(final Object o) {
            long startTime = System.currentTimeMillis();
            long elapsedTime;
            if (o == this) {
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420016460L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            } else if (!(o instanceof Tracker)) {
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420016460L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                Tracker other = (Tracker) o;
                if (!other.canEqual(this)) {
                    elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016460L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                } else if (this.getVersion() != other.getVersion()) {
                    elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016460L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                } else if (this.getFlags() != other.getFlags()) {
                    elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016460L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                } else if (this.getTimestamp() != other.getTimestamp()) {
                    elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016460L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                } else {
                    TextHolder this$meta = this.getMeta();
                    TextHolder other$meta = other.getMeta();
                    if (this$meta == null) {
                        if (other$meta != null) {
                            elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1708420016460L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return false;
                        }
                    } else if (!this$meta.equals(other$meta)) {
                        elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1708420016460L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }

                    elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016460L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            }
        }

        /**
         * Mixes version, flags, timestamp and meta with the same multiply-by-59 scheme as the
         * outer class, matching the fields equals uses.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getVersion();
            result = result * 59 + this.getFlags();
            long $timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into 32 bits by xoring its high half into its low half.
            // The unsigned shift brings in zeros, so for timestamp 0x100000002 the high half 1 xor
            // the low half 2 gives 3.
            result = result * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
            TextHolder $meta = this.getMeta();
            // A null meta adds 43, the same null contribution the outer class uses.
            result = result * 59 + ($meta == null ? 43 : $meta.hashCode());
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * Stores flags as a plain int; equals compares the whole value, not single bits.
         */
        public void setFlags(int flags) {
            long startTime = System.currentTimeMillis();
            this.flags = flags;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Read by equals, hashCode and toString through this getter.
         */
        public int getFlags() {
            long startTime = System.currentTimeMillis();
            int localVariable = this.flags;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return localVariable;
        }

        /**
         * Returns the stored long, 0 until setTimestamp is called.
         */
        public long getTimestamp() {
            long startTime = System.currentTimeMillis();
            long localVariable = this.timestamp;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return localVariable;
        }

        /**
         * A single volatile read; the value can already be out of date by the time the caller uses
         * it if another thread calls increment.
         */
        public int getVersion() {
            long startTime = System.currentTimeMillis();
            int localVariable = this.version;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return localVariable;
        }

        /**
         * Joins decoded fragments with version, flags, meta and timestamp, in that order, which
         * differs from the field declaration order; a null meta appears as the text null.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getFlags() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016460L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
