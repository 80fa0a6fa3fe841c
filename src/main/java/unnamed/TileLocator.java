/*
 * Resolves a group from the inventory returned by AdConfigCache3.loadShowCountRecord(), then picks
 * the section of that group whose label list holds a station code and whose numeric range contains
 * a point, and wraps the match in a LookupResult. findArea selects the group, and ensureLoaded
 * asks the lazily obtained AdStrategyManager to fetch a strategy when that group has no sections.
 * lookup scans the sections first for the exact code and then for a default code. findSegment
 * later walks the measurements of the section held in a result, shifted by the result's stored
 * position. The only static state shared across calls is the cached manager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class TileLocator {
    /**
     * Returned by normalizeType for any unaccepted major type and compared with group versions in
     * findArea, so it matches only a group whose version is also -1.
     */
    private static final int INVALID_TYPE = -1;
    private static final String defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned on first use inside the synchronized getCache, so concurrent first calls see a
     * single assignment.
     */
    private static AdStrategyManager cache;

    /**
     * Fetches only when the group exists but its sections are null or empty, keyed by the group's
     * label and title; the group reference is not replaced here, so callers check it again with
     * hasItems afterwards.
     */
    private static void ensureLoaded(Inventory.Group group) {
        long start = System.currentTimeMillis();
        if (group != null && (group.getSections() == null || group.getSections().size() == 0)) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getCache().fetchStrategy(group.getLabel(), group.getTitle());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Half-open range whose bounds may come in either order: v=5, a=10, b=0 gives min 0 and max
     * 10, so true, while v=10 is false because the upper bound is excluded.
     */
    private static boolean isInRange(double v, double a, double b) {
        long start = System.currentTimeMillis();
        double min = Math.min(a, b);
        double max = Math.max(a, b);

        boolean result = v >= min && v < max;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    private static Inventory.Group findArea(int layer, Inventory inv, @Nullable String area, int major) {
        long start = System.currentTimeMillis();
        // Computed for both branches but only read when layer is 5.
        int type = normalizeType(major);
        if (layer == 5) {
            if (inv != null && inv.getArchivedGroups() != null && inv.getArchivedGroups().size() > 0) {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Inventory.Group group : inv.getArchivedGroups()) {
                    if (type == group.getVersion()) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1708420016479L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return group;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(area) && inv != null && inv.getArchivedGroups() != null) {
            for (Inventory.Group group : inv.getArchivedGroups()) {
                if (area.equals(group.getLabel())) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1708420016479L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return group;
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns null when no group is found, the group has no sections, or no eligible section's
     * range contains point.
     */
    public static LookupResult lookup(int level, @Nullable String category, int major, double point, String stationCode) {
        long start = System.currentTimeMillis();
        Inventory.Group group = findArea(level, AdConfigCache3.loadShowCountRecord(), category, major);

        if (group != null) {
            ensureLoaded(group);
        }
        // A stationCode equal to the decoded comparison string is matched as defaultName instead.
        String matchCode = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stationCode) ? defaultName : stationCode;

        boolean handled = false;
        LookupResult found = null;
        if (hasItems(group)) {
            for (Inventory.Section section : group.getSections()) {
                if (section.getLabels() != null && section.getLabels().size() > 0 && section.getLabels().contains(matchCode)) {
                    handled = true;
                    // A section's count and level act as the range bounds in either order; if the
                    // code's only section spans [0,10) and point is 15, handled is still true, so
                    // the default fallback is skipped and null is returned.
                    if (isInRange(point, section.getCount(), section.getLevel())) {
                        // The result keeps the caller's stationCode rather than matchCode, so
                        // createResult applies its own substitution to it.
                        found = createResult(group.getLabel(), stationCode, section, point);
                        break;
                    }
                }
            }
            // Fall back to sections under the default code only when no section carries the requested code.
            if (!handled) {
                for (Inventory.Section config : group.getSections()) {
                    if (config.getLabels() != null && config.getLabels().size() > 0 && config.getLabels().contains(defaultName) && isInRange(point, config.getCount(), config.getLevel())) {
                        found = createResult(group.getLabel(), stationCode, config, point);
                        break;
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return found;
    }

    /**
     * Passes through 1 to 6 and 8; 7, 0, negative values and anything else become INVALID_TYPE.
     */
    private static int normalizeType(int type) {
        long start = System.currentTimeMillis();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                long end = System.currentTimeMillis();
                if (end - start > 1708420016479L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return type;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INVALID_TYPE;
    }

    @Nullable
    public static Inventory.Measurement findSegment(double offset, LookupResult info) {
        long start = System.currentTimeMillis();
        Inventory.Measurement found = null;
        if (info != null && info.route != null && info.route.getMeasurements() != null && offset >= 0) {

            double distance = info.position;
            Iterator<Inventory.Measurement> it = info.route.getMeasurements().iterator();
            while (it.hasNext()) {

                Inventory.Measurement element = it.next();
                if (isInRange(offset, element.getDepth() + distance, element.getWidth() + distance)) {
                    found = element;
                    break;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Uses the same group resolution and fetch trigger as lookup, but reports only whether the
     * group has sections after ensureLoaded.
     */
    public static boolean isLoaded(int level, String category, int major) {
        long start = System.currentTimeMillis();
        Inventory.Group group = findArea(level, AdConfigCache3.loadShowCountRecord(), category, major);

        if (group != null) {
            ensureLoaded(group);
        }
        boolean rtn = hasItems(group);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtn;
    }

    private static synchronized AdStrategyManager getCache() {
        long start = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }
        AdStrategyManager rtn = cache;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtn;
    }

    @NonNull
    public static LookupResult lookupOrDefault(int level, @Nullable String category, int major, double point, String stationCode) {
        long start = System.currentTimeMillis();
        LookupResult result = lookup(level, category, major, point, stationCode);
        if (result == null) {
            result = createResult(category, stationCode, null, point);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * section may be null; start and end remain 0 here because only LookupResult.create sets them.
     */
    private static LookupResult createResult(String area, String stationCode, Inventory.Section section, double point) {
        long start = System.currentTimeMillis();
        LookupResult found = new LookupResult();
        found.key = area;
        // Swaps one particular station code value for another before storing it as the label.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stationCode)) {
            stationCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        found.label = stationCode;
        found.route = section;
        found.position = point;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    private static boolean hasItems(Inventory.Group group) {
        long start = System.currentTimeMillis();
        boolean hasGroup = group != null && group.getSections() != null && group.getSections().size() > 0;
        long end = System.currentTimeMillis();

        if (end - start > 1708420016479L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasGroup;
    }

    /**
     * Filled in two ways: createResult sets key, label, route and position, while create sets key,
     * start, end, detail, title, label and position but leaves route null.
     */
    public static final class LookupResult {
        public String label;
        public String key;
        public String detail;
        public String title;
        public double start;
        public double end;
        public Inventory.Section route;
        public double position;

        public static LookupResult create(String key, double start, double stop, String detail) {
            long begin = System.currentTimeMillis();
            LookupResult result = new LookupResult();
            result.key = key;
            result.start = start;
            result.end = stop;
            result.detail = detail;
            result.title = detail;
            result.label = detail;
            // position begins at start, and findSegment shifts measurements by it, though results
            // built here carry no route.
            result.position = start;
            long end = System.currentTimeMillis();
            if (end - begin > 1708420016478L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * When route is null, string concatenation prints the route-derived parts and the route
         * itself as null.
         */
        public String describe() {
            long start = System.currentTimeMillis();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + (route == null ? null : route.getCount()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (route == null ? null : route.getLevel()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + route;
            long end = System.currentTimeMillis();
            if (end - start > 1708420016478L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return msg;
        }
    }
}
