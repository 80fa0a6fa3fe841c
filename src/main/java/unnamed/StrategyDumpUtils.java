/*
 * Converts auto-strategy protobuf responses into Inventory objects and builds a short text summary
 * of an Inventory's groups. parseResponse maps both strategy lists of a response into groups. Each
 * group's tables become Sections through convertTables, and each table's details become
 * Measurements through convertDetails. describeStrategies reads the two group lists back to
 * produce the summary.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyDumpUtils {

    /**
     * Builds a summary of a header, the combined size of both group lists, and group labels.
     * Archived group labels are listed only when xgStr is still empty after the primary list is
     * checked, but the total always counts both lists.
     */
    public static String describeStrategies(Inventory inventory) {
        long enterNanos = System.currentTimeMillis();
        ArrayList<Inventory.Group> xgs = inventory.getGroups();

        ArrayList<Inventory.Group> v2Groups = inventory.getArchivedGroups();

        StringBuilder sb = new StringBuilder();
        List<Inventory.Group> allGroups = new ArrayList<>();
        int xgSize = 0;
        String xgStr = "";
        // xgSize is assigned inside the condition and stays 0 when xgs is null.
        if (xgs != null && (xgSize = xgs.size()) > 0) {
            xgStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            allGroups.addAll(xgs);
        }
        int v2Size = (null != v2Groups ? v2Groups.size() : 0);

        int totalSize = xgSize + v2Size;

        // Archived groups are added to allGroups only in this branch.
        if (TextUtils.isEmpty(xgStr)) {
            xgStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (v2Groups != null) {
                allGroups.addAll(v2Groups);
            }
        }

        sb.append(xgStr).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(totalSize).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The label section is written only when at least one group exists in either list.
        if (totalSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (Inventory.Group group : allGroups) {
                sb.append(group.getLabel()).append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        String str = sb.toString();
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016320L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    public static Inventory.Group convertStrategy(AdAutoStrategyProto.AdAutoStrategy source) {
        long enterNanos = System.currentTimeMillis();
        Inventory.Group target = new Inventory.Group();
        // Copies the strategy id into the label and the position type into the version.
        target.setLabel(source.getAutoStrategyId());
        target.setVersion(source.getAdPositionType());
        // convertTables returns null for a null or empty table list, so sections can be null.
        target.setSections(convertTables(source.getAdAutoStrategyTablesList()));
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016320L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return target;
    }

    public static Inventory parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long enterNanos = System.currentTimeMillis();
        Inventory inventory = new Inventory();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        // The inventory's groups are set only when the response list is non-null.
        if (strategies != null) {
            ArrayList<Inventory.Group> groupList = new ArrayList<>();
            inventory.setGroups(groupList);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                Inventory.Group group = new Inventory.Group();
                group.setLabel(strategy.getAutoStrategyId());
                group.setVersion(strategy.getAdPositionType());
                // Uses the same mapping as convertStrategy, written inline.
                group.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
                groupList.add(group);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> v2Strategies = response.getAutoV2StrategiesList();
        if (v2Strategies != null) {
            ArrayList<Inventory.Group> archivedGroupList = new ArrayList<>();
            inventory.setArchivedGroups(archivedGroupList);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : v2Strategies) {
                // Archived groups go through convertStrategy.
                archivedGroupList.add(convertStrategy(strategy));
            }
        }
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016320L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return inventory;
    }

    private static ArrayList<Inventory.Measurement> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long enterNanos = System.currentTimeMillis();
        ArrayList<Inventory.Measurement> result = null;
        // Returns null, not an empty list, when details are null or empty.
        if (details != null && details.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Inventory.Measurement measurement1 = new Inventory.Measurement();
                // The casts to int drop any fractional part or high bits of the high and low gap
                // values.
                measurement1.setWidth((int) detail.getEcpmGapHigh());
                measurement1.setDepth((int) detail.getEcpmGapLow());
                measurement1.setHeight(detail.getOrdinate());
                measurement1.setWeight(detail.getProbability());
                result.add(measurement1);
            }
        }
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016320L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    private static ArrayList<Inventory.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long enterNanos = System.currentTimeMillis();
        ArrayList<Inventory.Section> result = null;
        if (tables != null && tables.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Inventory.Section section = new Inventory.Section();
                section.setIndex(table.getAbscissa());
                // The high and low bid prices are stored as level and count, each cast to int.
                section.setLevel((int) table.getBidPriceHigh());
                section.setCount((int) table.getBidPriceLow());
                section.setMeasurements(convertDetails(table.getAutoStrategyDetailsList()));
                // The table's platform list is stored as the section's labels.
                section.setLabels(table.getAdPlatformsList());
                result.add(section);
            }
        }
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016320L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

}
