/*
 * Holds one ad record: title, subtitle, content, a double score and a long timestamp. The getters
 * and setters do no validation, so any field may be null, NaN or negative. equals and hashCode
 * read all five fields through the getters rather than the fields, so a subclass that overrides a
 * getter changes both in step. canEqual lets a subclass refuse equality with this base type, which
 * keeps equals symmetric. toString builds a one-line text form from the same five fields.
 */
package unnamed;

public class AdInfo2 {
    private double score;
    private String content;
    private String subtitle;
    private String title;
    private long timestamp;

    /**
     * Returns true for any AdInfo2 or subclass instance and false for null, since instanceof
     * rejects null. equals calls it on the other object, so a subclass that overrides it to accept
     * only its own type makes both a.equals(b) and b.equals(a) false when the types differ.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdInfo2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value as given. NaN and infinities are accepted, and equals compares them through
     * Double.compare.
     */
    public void setScore(double score) {
        long startTime = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Runs the cheap checks first, in a fixed order: identity, type, canEqual, score, timestamp,
     * then the three strings. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        long startTime = System.currentTimeMillis();
        if (other == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (!(other instanceof AdInfo2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            AdInfo2 that = (AdInfo2) other;
            // Asks the other object rather than this one, so a subclass with a narrower canEqual
            // can veto equality with a plain AdInfo2.
            if (!that.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016516L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (Double.compare(this.getScore(), that.getScore()) != 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016516L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getTimestamp() != that.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016516L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                // A string pair is equal when both are null or when equals holds. A null on only
                // one side returns false; for example, a null title against "" is unequal.
                Object thisTitle = this.getTitle();
                Object thatTitle = that.getTitle();
                if (thisTitle == null) {
                    if (thatTitle != null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016516L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisTitle.equals(thatTitle)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016516L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                Object thisContent = this.getContent();
                Object thatContent = that.getContent();
                if (thisContent == null) {
                    if (thatContent != null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016516L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisContent.equals(thatContent)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016516L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                Object thisSubtitle = this.getSubtitle();
                Object thatSubtitle = that.getSubtitle();
                if (thisSubtitle == null) {
                    if (thatSubtitle != null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016516L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisSubtitle.equals(thatSubtitle)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016516L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Reached only when every field matched.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016516L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }
    }

    /**
     * Folds the five fields together with the multiplier 59, using 43 in place of a null string's
     * hash. The int arithmetic wraps on overflow without error.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // The 64-bit score bits and the timestamp are each folded to 32 bits by XOR of their high
        // and low halves, so both halves affect the hash.
        long scoreBits = Double.doubleToLongBits(this.getScore());
        long timestampValue = this.getTimestamp();
        String titleValue = this.getTitle();
        // With score 0.0, timestamp 0 and all strings null: 0 + 59 = 59, then 59*59 + 0 = 3481,
        // then 3481*59 + 43 = 205422, and the next two steps give 12119941 and 715076562.
        int result = (((int) (scoreBits ^ scoreBits >>> 32) + 59) * 59 + (int) (timestampValue >>> 32 ^ timestampValue)) * 59
                + (titleValue == null ? 43 : titleValue.hashCode());
        String contentValue = this.getContent();
        result = result * 59 + (contentValue == null ? 43 : contentValue.hashCode());
        String subtitleValue = this.getSubtitle();
        // The null test is written the other way round from the two above but gives the same
        // result, 43 for null.
        result = result * 59 + (subtitleValue != null ? subtitleValue.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setSubtitle(String subtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String value = this.subtitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public double getScore() {
        long startTime = System.currentTimeMillis();
        double value = this.score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setContent(String content) {
        long startTime = System.currentTimeMillis();
        this.content = content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getContent() {
        long startTime = System.currentTimeMillis();
        String value = this.content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Concatenates title, content, score, subtitle and timestamp in that order, between strings
     * returned by StringDecoder.decode. A null string field appears as the text null, and the
     * score uses Double's default text form.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
