/*
 * Stores a flat record of strings, numbers, flags and times behind getters and setters. Almost
 * every accessor wraps one field read or write in a wall-clock measurement. remainingTime and
 * getElapsed subtract baseTime from startTime or timestamp, and classifyStatus stores a status as
 * index and maps it to a type of 1 to 4 through the timed setters. formatValue turns an int into
 * text and treats the UNSET and NO_VALUE sentinels specially. No call order is enforced, but the
 * derived results depend on the base and start fields having been set first, since unset
 * primitives read as zero. A trailing group of fields has plain accessors with no timing.
 */
package unnamed;

// Each accessor measures its own run time and prints it once it passes a fixed threshold.
public class ItemRecord {

    private static final int WIDE_SPAN = 4;
    /**
     * LEVEL_ONE through LEVEL_FOUR hold 1 to 4, the same values classifyStatus writes into type as
     * literals, so a type read back can be compared against these constants.
     */
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_THREE = 3;
    /**
     * UNSET, which is -2, is the one input for which formatValue returns decoded text instead of
     * the number's own digits.
     */
    public static final int UNSET = -2;
    public static final int LEVEL_FOUR = 4;
    public static final int SLOT_COUNT = 4;
    private static final int MODERATE_LEVEL = 2;
    private static final int LEVEL_THREE_PRIVATE = 3;

    private static final int MINOR_LEVEL = 1;

    /**
     * NO_VALUE is -1. formatValue renders it as "-1", and remainingTime returns the same -1
     * literal when startTime is null.
     */
    public static final int NO_VALUE = -1;
    public static final int PAIR_SIZE = 2;

    /**
     * Boxed so that null can stand for no start time. A new record starts with null here, and
     * remainingTime checks for it before unboxing.
     */
    private Long startTime;

    /**
     * Boxed, so getEnabled returns null until setEnabled is called, unlike the primitive flags
     * active and visible, which start false.
     */
    private Boolean enabled;
    /**
     * Minuend of getElapsed. It stays 0 until setTimestamp is called, and in that case getElapsed
     * returns the negation of baseTime.
     */
    private long timestamp;
    private String label;

    private String host;
    private double ratio;

    private String name;

    private long endTime;

    private double score;

    private int count;
    /**
     * classifyStatus writes 1 to 4 here, while setType stores any int it is given. A fresh record
     * reads 0.
     */
    private int type;

    private String detail;
    /**
     * Shared subtrahend of remainingTime and getElapsed, so changing it shifts both results by the
     * same amount.
     */
    private long baseTime;
    private int size;
    private String title;
    private String url;

    private int level;
    private String prefix;

    private String alias;
    private String owner;
    private String summary;
    private int position;
    private int depth;
    private String description;
    private boolean visible;
    /**
     * Holds the status last passed to classifyStatus, or a value set directly through setIndex,
     * whichever came later.
     */
    private int index;

    private int code;
    private int minSize;
    private String text;
    private double weight;
    private String tag;

    private String message;

    private String key;
    private boolean active;
    private int priority;

    /**
     * The timing pattern repeated by each timed accessor: read the clock, touch the field, read
     * the clock again and subtract. The difference is printed followed by decoded text only when
     * it exceeds the constant. System.currentTimeMillis is wall-clock time in milliseconds, so a
     * clock adjustment between the two reads changes the measured span and can even make it
     * negative.
     */
    public void setTimestamp(long timestamp) {
        long time = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - time;
        // The comparison is strict, so an elapsed value exactly equal to the constant prints
        // nothing.
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public String getName() {
        long time = System.currentTimeMillis();
        // The field is copied to a local before the second clock read. The measured span therefore
        // covers the read, and the value returned is the one captured inside that span.
        String value = this.name;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Any string, including null, is stored as given. There is no trimming or validation.
     */
    public void setName(String name) {
        long time = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * There is no range check, so negative counts are stored unchanged and returned by getCount.
     */
    public void setCount(int count) {
        long time = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Returns 0.0 for a record whose ratio was never set.
     */
    public double getRatio() {
        long time = System.currentTimeMillis();
        double result = this.ratio;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    public String getLabel() {
        long time = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * The code field is separate from resultCode in the untimed group and from the type that
     * classifyStatus derives.
     */
    public int getCode() {
        long time = System.currentTimeMillis();
        int result = this.code;
        long elapsed = System.currentTimeMillis() - time;
        // This getter compares against a constant one greater than the one most accessors use, and
        // so do getDescription, getMinSize, getTag, getCount, getLevel, getPriority, getPosition,
        // getPrefix, getEndTime, getAlias and getWeight. For example, an elapsed of 1708420016489
        // prints in getName but not here.
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    public String getDescription() {
        long time = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    /**
     * The field is a primitive, so this returns false until setActive(true) is called. Compare
     * getEnabled, which can return null.
     */
    public boolean isActive() {
        long time = System.currentTimeMillis();
        boolean status = this.active;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return status;
    }

    public void setRatio(double ratio) {
        long time = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Returns the boxed field itself, so callers may receive null and must check before unboxing
     * into a long.
     */
    public Long getStartTime() {
        long time = System.currentTimeMillis();
        Long value = this.startTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Passing null sends remainingTime back to its -1 path. Any non-null value makes remainingTime
     * subtract baseTime from it.
     */
    public void setStartTime(Long startTime) {
        long time = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Like the other setters, this overwrites unconditionally, and its timing is independent of
     * any getter timing.
     */
    public void setLabel(String label) {
        long time = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setVisible(boolean visible) {
        long time = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * endTime is only stored and returned. Neither remainingTime nor getElapsed reads it.
     */
    public void setEndTime(long endTime) {
        long time = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Both remainingTime and getElapsed subtract this value, so setting it changes both derived
     * results at once.
     */
    public void setBaseTime(long baseTime) {
        long time = System.currentTimeMillis();
        this.baseTime = baseTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Subtracts baseTime from startTime when a start time is present. For example, startTime 5000
     * and baseTime 2000 give 3000, and a start before the base gives a negative result. The timing
     * check is duplicated on both return paths so that each exit is measured.
     */
    public long remainingTime() {
        long time = System.currentTimeMillis();
        // The null check has to come first, because the subtraction unboxes startTime and would
        // throw NullPointerException on null.
        if (startTime != null) {
            // Long subtraction wraps on overflow instead of throwing, so extreme inputs yield a
            // value of the wrong sign.
            long remaining = startTime - baseTime;
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708420016488L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
            }
            return remaining;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        // This is the same value as NO_VALUE. A startTime exactly one less than baseTime also
        // yields -1, so the result alone does not tell the two cases apart.
        return -1;
    }

    /**
     * Returns null until setHost is called.
     */
    public String getHost() {
        long time = System.currentTimeMillis();
        String value = this.host;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public String getDetail() {
        long time = System.currentTimeMillis();
        String value = this.detail;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Records the raw status through setIndex, then chooses a type through setType. Both setters
     * run their own timing, so the span measured here includes theirs, and each may print
     * separately.
     */
    public void classifyStatus(int status) {
        long time = System.currentTimeMillis();
        // The index is written before the branches, so it holds the raw status whichever type is
        // chosen.
        setIndex(status);
        // 501, 502, 503, 504, 506 and 507 give type 1. The lists are disjoint and the range check
        // comes last, so each status matches exactly one branch.
        if (status == 503 || status == 501 || status == 502
             || status == 504 || status == 507 || status == 506) {
            setType(1);
        } else if (status == 500 || status == 509 || status == 505) {
            // 500, 505 and 509 give type 2. For example, status 505 leaves index 505 and type 2.
            setType(2);
        } else if (status >= 1000) {
            // Any status from 1000 upward gives type 3. For example, 1200 sets index 1200 and type
            // 3.
            setType(3);
        } else {
            // Everything else, such as 200, 508, 999, 0 or a negative value, falls through to type
            // 4.
            setType(4);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public String getUrl() {
        long time = System.currentTimeMillis();
        String value = this.url;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Any int is accepted and stored as given, and getPriority returns it unchanged.
     */
    public void setPriority(int priority) {
        long time = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public String getMessage() {
        long time = System.currentTimeMillis();
        String value = this.message;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * No minimum is enforced against minSize. The two fields are stored independently.
     */
    public void setSize(int size) {
        long time = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * classifyStatus also calls this, so a later classifyStatus call overwrites any index set
     * directly here.
     */
    public void setIndex(int index) {
        long time = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public String getTitle() {
        long time = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * A null message is stored as given and returned by getMessage.
     */
    public void setMessage(String message) {
        long time = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public String getKey() {
        long time = System.currentTimeMillis();
        String value = this.key;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Returns 0 until setTimestamp is called. That matters for getElapsed, which uses this field.
     */
    public long getTimestamp() {
        long time = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setUrl(String url) {
        long time = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Keys are stored as given, with no null check or normalization.
     */
    public void setKey(String key) {
        long time = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setWeight(double weight) {
        long time = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setOwner(String owner) {
        long time = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Reads 0 on a fresh record, and nothing ties it to size.
     */
    public int getMinSize() {
        long time = System.currentTimeMillis();
        int value = this.minSize;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public String getTag() {
        long time = System.currentTimeMillis();
        String value = this.tag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setLevel(int level) {
        long time = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * After classifyStatus this equals the raw status, for example 503, not the derived type.
     */
    public int getIndex() {
        long time = System.currentTimeMillis();
        int value = this.index;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public int getCount() {
        long time = System.currentTimeMillis();
        int value = this.count;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Turns an int into text, checking the two sentinels before the general case. For example, 7
     * gives "7", -1 gives "-1" and -2 gives the decoded text.
     */
    public String formatValue(int value) {
        long time = System.currentTimeMillis();
        // UNSET is tested first because it is the only input whose output is not its own decimal
        // digits.
        if (value == UNSET) {
            String result = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708420016488L) {
                System.out.println(elapsed + StringDecoder.decode
                                    (new byte[]{
                    }, new byte[]{
                    }));
            }
            return result;
        } else if (value == NO_VALUE) {
            // This produces the same text the general branch would give for -1, so the result
            // matches either way.
            String result = String.valueOf(NO_VALUE);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708420016488L) {
                System.out.println(elapsed + StringDecoder.decode
                                    (new byte[]{
                    }, new byte[]{
                    }));
            }
            return result;
        } else {
            // For an int, String.valueOf always returns a non-null decimal string, so callers get
            // a non-null result on this path.
            String result = String.valueOf(value);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708420016488L) {
                System.out.println(elapsed + StringDecoder.decode
                                    (new byte[]{
                    }, new byte[]{
                    }));
            }
            return result;
        }
    }

    public String getText() {
        long time = System.currentTimeMillis();
        String value = this.text;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setHost(String host) {
        long time = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * classifyStatus writes through here with 1 to 4, but direct callers may store any int,
     * including 0 or negatives.
     */
    public void setType(int type) {
        long time = System.currentTimeMillis();
        this.type = type;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Overwrites text without affecting title, summary or description, which are separate fields.
     */
    public void setText(String text) {
        long time = System.currentTimeMillis();
        this.text = text;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public double getScore() {
        long time = System.currentTimeMillis();
        double value = this.score;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * May return null. Unboxing the result into a boolean without a check throws
     * NullPointerException.
     */
    public Boolean getEnabled() {
        long time = System.currentTimeMillis();
        Boolean flag = this.enabled;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return flag;
    }

    /**
     * The threshold here is the higher constant, so this check prints only for a strictly larger
     * elapsed than in setLevel.
     */
    public int getLevel() {
        long time = System.currentTimeMillis();
        int value = this.level;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Plain assignment. isActive reads this value back and applies no other logic.
     */
    public void setActive(boolean active) {
        long time = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public int getPriority() {
        long time = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setDetail(String detail) {
        long time = System.currentTimeMillis();
        this.detail = detail;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setMinSize(int minSize) {
        long time = System.currentTimeMillis();
        this.minSize = minSize;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Subtracts baseTime from timestamp with no null check, since both are primitives. For
     * example, timestamp 9000 and baseTime 4000 give 5000, and with neither set the result is 0.
     * Long subtraction wraps on overflow instead of throwing.
     */
    public long getElapsed() {
        long time = System.currentTimeMillis();
        long result = timestamp - baseTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    public void setPosition(int position) {
        long time = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Depth is stored without bounds, and getDepth returns it unchanged.
     */
    public void setDepth(int depth) {
        long time = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setScore(double score) {
        long time = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Accepts null, which getEnabled then returns as is, and that differs from storing false.
     */
    public void setEnabled(Boolean enabled) {
        long time = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setSummary(String summary) {
        long time = System.currentTimeMillis();
        this.summary = summary;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Reads the same summary field as the setter, without the this qualifier. It returns null
     * until setSummary is called.
     */
    public String getSummary() {
        long time = System.currentTimeMillis();
        String result = summary;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    /**
     * The higher threshold applies here but not in setPosition, so the two halves of this pair
     * print at different spans.
     */
    public int getPosition() {
        long time = System.currentTimeMillis();
        int value = this.position;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setPrefix(String prefix) {
        long time = System.currentTimeMillis();
        this.prefix = prefix;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public int getDepth() {
        long time = System.currentTimeMillis();
        int value = this.depth;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * The local named text only holds the prefix field and does not touch the text field.
     */
    public String getPrefix() {
        long time = System.currentTimeMillis();
        String text = this.prefix;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return text;
    }

    public void setAlias(String alias) {
        long time = System.currentTimeMillis();
        this.alias = alias;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    public void setTitle(String title) {
        long time = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Returns 0 until setEndTime is called, because endTime is a primitive long.
     */
    public long getEndTime() {
        long time = System.currentTimeMillis();
        long value = this.endTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Primitive field, so this is false on a fresh record until setVisible(true) is called.
     */
    public boolean isVisible() {
        long time = System.currentTimeMillis();
        boolean result = this.visible;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    public String getOwner() {
        long time = System.currentTimeMillis();
        String value = this.owner;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setCode(int code) {
        long time = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Returns null until setAlias is called. The alias is stored independently of name.
     */
    public String getAlias() {
        long time = System.currentTimeMillis();
        String result = this.alias;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    public void setTag(String tag) {
        long time = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Returns 0.0 for a record whose weight was never set. score and ratio are separate doubles.
     */
    public double getWeight() {
        long time = System.currentTimeMillis();
        double value = this.weight;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    public void setDescription(String description) {
        long time = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
    }

    /**
     * Reads 0 on a fresh record, and no relation to minSize is checked.
     */
    public int getSize() {
        long time = System.currentTimeMillis();
        int result = this.size;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    /**
     * Returns the base value that remainingTime and getElapsed both subtract.
     */
    public long getBaseTime() {
        long time = System.currentTimeMillis();
        long value = this.baseTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return value;
    }

    /**
     * Reads 0 on a fresh record, which is outside the 1 to 4 that classifyStatus writes, so a 0
     * shows classification never ran.
     */
    public int getType() {
        long time = System.currentTimeMillis();
        int result = this.type;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708420016488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
        }
        return result;
    }

    // ---- what an ad position's load session records (AdPositionController) ----
    private int resultCode;
    /**
     * Plain long that is 0 until set. It takes no part in remainingTime or getElapsed, which use
     * the timed fields.
     */
    private long requestTime;
    /**
     * stgId, stgName and crowdId start as null and are stored exactly as given.
     */
    private String stgId;
    private String stgName;
    private String crowdId;

    /**
     * Unlike the accessors above, the accessors in this group do no timing and print nothing, so
     * they return immediately.
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * Stored independently of code, type and index. classifyStatus does not touch this field.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * Overwrites without validation, so negative or zero times are kept as given.
     */
    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    /**
     * Any string, including null, replaces the previous crowdId.
     */
    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }
}
