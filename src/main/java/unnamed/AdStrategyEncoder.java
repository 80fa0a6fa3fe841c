/*
 * Converts an ad auto-strategy protobuf response into an Inventory, and writes an Inventory's
 * group labels out as a text summary. parseResponse maps each flash config to a group whose
 * sections come from convertGroups, which fills each section's measurements through convertItems.
 * Each address becomes an archived group through convertAddress. serialize reads only the two
 * group lists and their labels, not versions, sections or titles. Every method also times itself
 * and prints the elapsed milliseconds with a decoded suffix only past a fixed limit; the returned
 * value never depends on that check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyEncoder {
    public static String serialize(Inventory inventory) {
        long currentTime = System.currentTimeMillis();
        
        ArrayList<Inventory.Group> groups = inventory.getGroups();
        ArrayList<Inventory.Group> archivedGroups = inventory.getArchivedGroups();
        
        StringBuilder builder = new StringBuilder();
        
        // A null list counts as zero. The output is the total count, the active count, the active
        // labels, the archived count and then the archived labels, joined by decoded pieces. With
        // 2 active groups and 1 archived group, the numbers written are 3, 2, then 1.
        int groupsSize = (groups != null) ? groups.size() : 0;
        int archivedGroupsSize = (archivedGroups != null) ? archivedGroups.size() : 0;
        int totalSize = groupsSize + archivedGroupsSize;
        
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(totalSize);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(groupsSize);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // The opening and closing pieces of a label block are written only when the list has
        // entries, so an empty list leaves just its count. Every label is followed by a separator,
        // including the last one.
        if (groupsSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Inventory.Group group : groups) {
                builder.append(group.getLabel());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(archivedGroupsSize);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        if (archivedGroupsSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Inventory.Group group : archivedGroups) {
                builder.append(group.getLabel());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        String result = builder.toString();
        
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708420016319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    /**
     * Addresses carry no strategy tables, so sections are set to null and the URL becomes the
     * group's title; flash groups built in parseResponse get no title.
     */
    private static Inventory.Group convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        long startTime = System.currentTimeMillis();
        
        Inventory.Group group = new Inventory.Group();
        group.setLabel(autoStrategyAddress.getAutoStrategyId());
        group.setVersion(autoStrategyAddress.getAdPositionType());
        group.setSections(null);
        group.setTitle(autoStrategyAddress.getUrl());
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return group;
    }
    
    public static Inventory parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        
        Inventory inventory = new Inventory();
        
        // Process flash list
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        // The new list is attached to the inventory before it is filled and receives every
        // converted config in list order. A null flash list means setGroups is never called.
        if (flashList != null) {
            ArrayList<Inventory.Group> groups = new ArrayList<Inventory.Group>();
            inventory.setGroups(groups);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Inventory.Group group = new Inventory.Group();
                group.setLabel(config.getAutoStrategyId());
                group.setVersion(config.getAdPositionType());
                group.setSections(convertGroups(config.getAdAutoStrategyTablesList()));
                groups.add(group);
            }
        }
        
        // Process address list
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        // Same pattern for addresses, which go into the archived groups; a null address list means
        // setArchivedGroups is never called.
        if (addrList != null) {
            ArrayList<Inventory.Group> archivedGroups = new ArrayList<Inventory.Group>();
            inventory.setArchivedGroups(archivedGroups);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                archivedGroups.add(convertAddress(address));
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return inventory;
    }
    
    private static ArrayList<Inventory.Measurement> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long startTime = System.currentTimeMillis();
        
        ArrayList<Inventory.Measurement> result = null;
        
        // Returns null, not an empty list, when items is null or empty, so a section's
        // measurements can be null. ECPM gap high maps to width and gap low maps to depth, both
        // narrowed to int by the cast; ordinate maps to height and probability maps to weight.
        if (items != null && items.size() > 0) {
            result = new ArrayList<Inventory.Measurement>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Inventory.Measurement measurement = new Inventory.Measurement();
                measurement.setWidth((int) item.getEcpmGapHigh());
                measurement.setDepth((int) item.getEcpmGapLow());
                measurement.setHeight(item.getOrdinate());
                measurement.setWeight(item.getProbability());
                result.add(measurement);
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    private static ArrayList<Inventory.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long startTime = System.currentTimeMillis();
        
        ArrayList<Inventory.Section> result = null;
        
        // Same null rule as convertItems. Abscissa maps to index, and bid price high and low map
        // to level and count, narrowed to int. The detail list goes through convertItems to become
        // measurements, and the platform list becomes labels.
        if (groups != null && groups.size() > 0) {
            result = new ArrayList<Inventory.Section>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Inventory.Section section = new Inventory.Section();
                section.setIndex(group.getAbscissa());
                section.setLevel((int) group.getBidPriceHigh());
                section.setCount((int) group.getBidPriceLow());
                section.setMeasurements(convertItems(group.getAutoStrategyDetailsList()));
                section.setLabels(group.getAdPlatformsList());
                result.add(section);
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
}
