/*
 * Models a nested inventory where an Inventory holds two lists of Group, each Group holds a list
 * of Section, and each Section holds a list of Measurement plus string labels. The types are plain
 * mutable holders with getters and setters, value-based equals and hashCode, and a toString that
 * joins decoded text pieces with field values. Equality and hashing recurse down the nesting
 * through ArrayList.equals and ArrayList.hashCode, so comparing two inventories compares every
 * group, section and measurement in list order. Every method reads the clock at entry and exit and
 * compares the elapsed milliseconds against a fixed limit before returning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root holder whose own state is the groups and archivedGroups lists declared further down; the
 * nested types are static, so they carry no reference to an enclosing Inventory.
 */
public class Inventory {
   /**
    * Four numeric dimensions with no constructor, so all start at zero until set; it is the only
    * nested type with canEqual, which its equals consults.
    */
   public static class Measurement {
      private int width;
      private int depth;
      private double weight;
      private int height;

      /**
       * Called by equals on the other object, not on this one; a subclass that overrides it to
       * require its own type makes equality fail in both directions against a plain Measurement,
       * which keeps equals symmetric.
       */
      public boolean canEqual(final Object other) {
         // s is the wall-clock start in milliseconds, so n below is how long this call took; the
         // same pattern wraps every method in the file.
         long s = System.currentTimeMillis();
         boolean b = other instanceof Measurement;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return b;
      }

      /**
       * No range check is made here or in the other setters, so negative or zero dimensions are
       * stored as given.
       */
      public void setWidth(final int width) {
         long s = System.currentTimeMillis();
         this.width = width;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public void setDepth(final int depth) {
         long s = System.currentTimeMillis();
         this.depth = depth;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public void setHeight(final int height) {
         long s = System.currentTimeMillis();
         this.height = height;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public int getHeight() {
         long s = System.currentTimeMillis();
         int result = this.height;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      /**
       * Fields are compared in the order width, height, weight, depth, and the first mismatch
       * returns false; each exit path runs its own timing check before returning.
       */
      @Override
      public boolean equals(final Object other) {
         long s = System.currentTimeMillis();
         if (other == this) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return true;
         }
         if (!(other instanceof Measurement)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final Measurement other2 = (Measurement) other;
         // Asks the other object rather than this one, so a subclass with a stricter canEqual
         // rejects the pair even when this side would accept it.
         if (!other2.canEqual(this)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         // Goes through the getters rather than the fields, and Measurement is not final, so a
         // subclass overriding a getter changes what equals compares.
         if (getWidth() != other2.getWidth()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         if (getHeight() != other2.getHeight()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         // Double.compare is used instead of != so that two NaN weights count as equal and 0.0
         // differs from -0.0, which matches the bit-pattern hash in hashCode.
         if (Double.compare(getWeight(), other2.getWeight()) != 0) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         if (getDepth() != other2.getDepth()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return true;
      }

      @Override
      public int hashCode() {
         long s = System.currentTimeMillis();
         // Folds fields with multiplier 59 in the same order as equals, and int arithmetic wraps
         // silently on overflow. Example: width 2, height 3, weight 0.0, depth 4 gives partial
         // (2+59)*59+3 = 3602, weightBits 0, then (3602*59+0)*59+4 = 12538566.
         int partial = (getWidth() + 59) * 59 + getHeight();
         // The next line XORs the high and low 32 bits of the weight's bit pattern, the same
         // reduction Double.hashCode uses, so weights equal under Double.compare hash the same.
         long weightBits = Double.doubleToLongBits(getWeight());
         int result = (partial * 59 + (int) (weightBits ^ weightBits >>> 32)) * 59 + getDepth();
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      /**
       * Changing any field after the object was put in a hash-based collection changes its
       * hashCode, so the collection can no longer find it.
       */
      public void setWeight(final double weight) {
         long s = System.currentTimeMillis();
         this.weight = weight;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public int getDepth() {
         long s = System.currentTimeMillis();
         int result = this.depth;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public int getWidth() {
         long s = System.currentTimeMillis();
         int result = this.width;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public double getWeight() {
         long s = System.currentTimeMillis();
         double result = this.weight;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      @Override
      public String toString() {
         long s = System.currentTimeMillis();
         // Joins decoded text pieces around width, height, weight and depth in that order, which
         // differs from the field declaration order; weight prints in Double's string form.
         String s2 = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getWidth() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHeight() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getWeight() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDepth() + StringDecoder.decode(new byte[] {}, new byte[] {});
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return s2;
      }
   }

   /**
    * Inventory.equals calls this on the other instance; the elapsed-time limit in Inventory's own
    * methods is one higher than the one used in the nested types.
    */
   public boolean canEqual(final Object other) {
      long s = System.currentTimeMillis();
      boolean b = other instanceof Inventory;
      long n = System.currentTimeMillis() - s;
      // Every member prints a decoded notice if its own call took implausibly long.
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return b;
   }

   public static final int DEFAULT_SIZE = 0x005;
   public static final int MIN_SIZE = 0x002;

   /**
    * Index, level and count are independent ints that this class never cross-checks; count is not
    * kept in step with the size of measurements or labels.
    */
   public static final class Section {

      private int index;
      private int level;
      private int count;

      /**
       * Declared as ArrayList rather than List, so setMeasurements accepts only ArrayList
       * instances, while labels accepts any List.
       */
      private ArrayList<Measurement> measurements;
      private List<String> labels;

      public int getIndex() {
         long s = System.currentTimeMillis();
         int result = this.index;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public void setIndex(final int index) {
         long s = System.currentTimeMillis();
         this.index = index;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      /**
       * Keeps the caller's list reference, so later changes the caller makes through that list
       * show up in this section's equals, hashCode and toString; null is accepted.
       */
      public void setMeasurements(final ArrayList<Measurement> measurements) {
         long s = System.currentTimeMillis();
         this.measurements = measurements;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      /**
       * Accepts any List as given, including null; equality and hashing then follow that list's
       * own equals and hashCode.
       */
      public void setLabels(final List<String> labels) {
         long s = System.currentTimeMillis();
         this.labels = labels;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      /**
       * Returns the stored list, not a copy, and returns null until setMeasurements has been
       * called.
       */
      public ArrayList<Measurement> getMeasurements() {
         long s = System.currentTimeMillis();
         ArrayList<Measurement> result = this.measurements;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      /**
       * Compares index, count, level, then measurements and labels; there is no canEqual step, and
       * because the class is final the instanceof test alone fixes the type.
       */
      @Override
      public boolean equals(final Object other) {
         long s = System.currentTimeMillis();
         if (other == this) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return true;
         }
         if (!(other instanceof Section)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final Section other2 = (Section) other;
         if (getIndex() != other2.getIndex()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         if (getCount() != other2.getCount()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         if (getLevel() != other2.getLevel()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final ArrayList<Measurement> this$measurements = getMeasurements();
         final ArrayList<Measurement> other$measurements = other2.getMeasurements();
         // A null list equals only a null list; otherwise ArrayList.equals compares element by
         // element in order through Measurement.equals, so the same measurements in a different
         // order are unequal.
         if (this$measurements == null ? other$measurements != null : !this$measurements.equals(other$measurements)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final List<String> this$labels = getLabels();
         final List<String> other$labels = other2.getLabels();
         if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return true;
      }

      @Override
      public int hashCode() {
         long s = System.currentTimeMillis();
         // Seeds with index+59, then folds in count and level. Example: index 1, count 2, level 3
         // gives (60*59+2)*59+3 = 208981.
         int partial = ((getIndex() + 59) * 59 + getCount()) * 59 + getLevel();
         ArrayList<Measurement> measurements = getMeasurements();
         // 43 is used for a null list, so a null list and an empty list (whose hash is 1) hash
         // differently, in line with equals, where null and empty are unequal.
         int withMeasurements = partial * 59 + (measurements == null ? 43 : measurements.hashCode());
         List<String> labels = getLabels();
         // Same null rule for labels with the test written the other way round; the result is the
         // same as the measurements form.
         int result = withMeasurements * 59 + (labels != null ? labels.hashCode() : 43);
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public void setCount(final int count) {
         long s = System.currentTimeMillis();
         this.count = count;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public int getCount() {
         long s = System.currentTimeMillis();
         int result = this.count;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      /**
       * Returns the live list reference, or null if setLabels was never called.
       */
      public List<String> getLabels() {
         long s = System.currentTimeMillis();
         List<String> result = this.labels;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public void setLevel(final int level) {
         long s = System.currentTimeMillis();
         this.level = level;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public int getLevel() {
         long s = System.currentTimeMillis();
         int result = this.level;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      @Override
      public String toString() {
         long s = System.currentTimeMillis();
         // Order is index, count, level, measurements, labels; each list prints through its own
         // toString, which calls Measurement.toString on each element, and a null list prints as
         // null.
         String s2 = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getIndex() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLevel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getMeasurements() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabels() + StringDecoder.decode(new byte[] {}, new byte[] {});
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return s2;
      }
   }

   /**
    * Version, title and label are free values with no validation; sections holds the nested
    * Section list.
    */
   public static final class Group {
      private ArrayList<Section> sections;
      private int version;
      private String label;
      private String title;

      /**
       * Returns the stored list itself, not a copy, so adding or removing through the result
       * changes this group and its hashCode.
       */
      public ArrayList<Section> getSections() {
         long s = System.currentTimeMillis();
         ArrayList<Section> result = this.sections;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public void setVersion(final int version) {
         long s = System.currentTimeMillis();
         this.version = version;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public void setLabel(final String label) {
         long s = System.currentTimeMillis();
         this.label = label;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public void setTitle(final String title) {
         long s = System.currentTimeMillis();
         this.title = title;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      public String getTitle() {
         long s = System.currentTimeMillis();
         String result = this.title;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      /**
       * Compares version first, then sections, title and label; title and label use String.equals,
       * so case matters.
       */
      @Override
      public boolean equals(final Object other) {
         long s = System.currentTimeMillis();
         if (other == this) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return true;
         }
         if (!(other instanceof Group)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final Group other2 = (Group) other;
         if (getVersion() != other2.getVersion()) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final ArrayList<Section> this$sections = getSections();
         final ArrayList<Section> other$sections = other2.getSections();
         // Recurses into Section.equals and from there into Measurement.equals, so the whole
         // subtree is compared unless a difference turns up earlier.
         if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final String this$title = getTitle();
         final String other$title = other2.getTitle();
         if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         final String this$label = getLabel();
         final String other$label = other2.getLabel();
         if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long n = System.currentTimeMillis() - s;
            if (n>1708420016318L) {
               System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return false;
         }
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return true;
      }

      @Override
      public int hashCode() {
         long s = System.currentTimeMillis();
         // Fold order is version, sections, title, label, which differs from the equals order only
         // in title and label; this changes the value but not agreement with equals. Example:
         // version 0 with all three references null gives ((59*59+43)*59+43)*59+43 = 12269624.
         int partial = getVersion() + 59;
         ArrayList<Section> sections = getSections();
         int withSections = partial * 59 + (sections == null ? 43 : sections.hashCode());
         String title = getTitle();
         int withTitle = withSections * 59 + (title == null ? 43 : title.hashCode());
         String label = getLabel();
         int result = withTitle * 59 + (label != null ? label.hashCode() : 43);
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public String getLabel() {
         long s = System.currentTimeMillis();
         String result = this.label;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public int getVersion() {
         long s = System.currentTimeMillis();
         int result = this.version;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      public void setSections(final ArrayList<Section> sections) {
         long s = System.currentTimeMillis();
         this.sections = sections;
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }

      @Override
      public String toString() {
         long s = System.currentTimeMillis();
         // Prints sections, title, version and label in that order, with the sections list
         // rendering every nested section and measurement.
         String s2 = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSections() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getVersion() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {});
         long n = System.currentTimeMillis() - s;
         if (n>1708420016318L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return s2;
      }
   }

   /**
    * Two separate lists of groups; no method of this class moves a group from one list to the
    * other, and both are null until set.
    */
   private ArrayList<Group> groups;
   private ArrayList<Group> archivedGroups;

   @Override
   public int hashCode() {
      long s = System.currentTimeMillis();
      ArrayList<Group> groups = getGroups();
      // Starts from the groups hash plus 59 and folds in archivedGroups. Example: both lists null
      // gives (43+59)*59+43 = 6061.
      int n = (groups == null ? 43 : groups.hashCode()) + 59;
      ArrayList<Group> archivedGroups = getArchivedGroups();
      int result = n * 59 + (archivedGroups != null ? archivedGroups.hashCode() : 43);
      long n3 = System.currentTimeMillis() - s;
      if (n3>1708420016319L) {
         System.out.println(n3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Checks identity, then type, then asks the other side's canEqual, before comparing groups and
    * then archivedGroups.
    */
   @Override
   public boolean equals(final Object other) {
      long s = System.currentTimeMillis();
      if (other == this) {
         long n = System.currentTimeMillis() - s;
         if (n>1708420016319L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return true;
      }
      if (!(other instanceof Inventory)) {
         long n = System.currentTimeMillis() - s;
         if (n>1708420016319L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return false;
      }
      final Inventory other2 = (Inventory) other;
      if (!other2.canEqual(this)) {
         long n = System.currentTimeMillis() - s;
         if (n>1708420016319L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return false;
      }
      final ArrayList<Group> this$groups = getGroups();
      final ArrayList<Group> other$groups = other2.getGroups();
      // A null list matches only null, so an empty list and null are unequal; otherwise the
      // comparison walks every group, section and measurement in order.
      if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
         long n = System.currentTimeMillis() - s;
         if (n>1708420016319L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return false;
      }
      final ArrayList<Group> this$archivedGroups = getArchivedGroups();
      final ArrayList<Group> other$archivedGroups = other2.getArchivedGroups();
      // Same rule for archived groups; two inventories holding the same groups split differently
      // between the two lists are unequal.
      if (this$archivedGroups == null ? other$archivedGroups != null : !this$archivedGroups.equals(other$archivedGroups)) {
         long n = System.currentTimeMillis() - s;
         if (n>1708420016319L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return false;
      }
      long n = System.currentTimeMillis() - s;
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return true;
   }

   /**
    * Stores the reference as given with no copy, so the caller and this inventory share the list.
    */
   public void setArchivedGroups(final ArrayList<Group> archivedGroups) {
      long s = System.currentTimeMillis();
      this.archivedGroups = archivedGroups;
      long n = System.currentTimeMillis() - s;
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   /**
    * Returns the live list, or null if it was never set.
    */
   public ArrayList<Group> getArchivedGroups() {
      long s = System.currentTimeMillis();
      ArrayList<Group> n3 = this.archivedGroups;
      long n = System.currentTimeMillis() - s;
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return n3;
   }

   public ArrayList<Group> getGroups() {
      long s = System.currentTimeMillis();
      ArrayList<Group> n3 = this.groups;
      long n = System.currentTimeMillis() - s;
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return n3;
   }

   /**
    * Replacing the list changes this object's hashCode, so an Inventory held as a key in a hash
    * collection must not be changed this way.
    */
   public void setGroups(final ArrayList<Group> groups) {
      long s = System.currentTimeMillis();
      this.groups = groups;
      long n = System.currentTimeMillis() - s;
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   @Override
   public String toString() {
      long s = System.currentTimeMillis();
      // Prints groups, then archivedGroups, each through the list's toString, which renders the
      // whole nested tree, so the string grows with every section, measurement and label.
      String s2 = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getGroups() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getArchivedGroups() + StringDecoder.decode(new byte[] {}, new byte[] {});
      long n = System.currentTimeMillis() - s;
      if (n>1708420016319L) {
         System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return s2;
   }
}
