/*
 * Classifies an ad loader into an AdSourceType with a two-level table lookup. The string returned
 * by the loader's feature support through resolveUnitId picks one inner table, and the loader's ad
 * type number picks the entry in it. The static initializer fills the tables once, when the class
 * is first used, and resolveSourceType only reads them after that. A miss at either level, or a
 * loader without a usable feature support, yields AdSourceType.OTHER, so the method never returns
 * null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {
    /**
     * The outer key is a decoded string and the inner key is an ad type number. The map is public
     * and mutable, so entries added or removed elsewhere change every later result of
     * resolveSourceType. The keys must stay distinct, because HashMap.put under an equal key would
     * replace the earlier inner table.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // Each table is registered under its key before it is filled. This works because the outer
        // map holds a reference to this same inner map, so the puts that follow are visible
        // through sourceTypeMap.
        Map<Integer, AdSourceType> firstSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstSourceTypes);
        // Several numbers may share one type: here 3, 5 and 7 all map to FEED. A number that is
        // not listed, such as 4, finds no entry.
        firstSourceTypes.put(3,AdSourceType.FEED);
        firstSourceTypes.put(5,AdSourceType.FEED);
        firstSourceTypes.put(6,AdSourceType.REWARD_VIDEO);
        firstSourceTypes.put(7,AdSourceType.FEED);
        firstSourceTypes.put(8,AdSourceType.SPLASH);
        firstSourceTypes.put(9,AdSourceType.INTERACTION);
        firstSourceTypes.put(10,AdSourceType.BANNER);
        firstSourceTypes.put(11,AdSourceType.INTERACTION);
        firstSourceTypes.put(12,AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> secondSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondSourceTypes);
        secondSourceTypes.put(1,AdSourceType.INTERACTION);
        secondSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        secondSourceTypes.put(4,AdSourceType.FEED);
        secondSourceTypes.put(5,AdSourceType.FULL_VIDEO);
        secondSourceTypes.put(6,AdSourceType.INTERACTION);
        secondSourceTypes.put(7,AdSourceType.SPLASH);
        secondSourceTypes.put(8,AdSourceType.FEED);
        secondSourceTypes.put(12,AdSourceType.INTERACTION);
        secondSourceTypes.put(15,AdSourceType.INTERACTION);
        secondSourceTypes.put(16,AdSourceType.FEED);
        secondSourceTypes.put(17,AdSourceType.FEED);
        secondSourceTypes.put(20,AdSourceType.BANNER);
        secondSourceTypes.put(21,AdSourceType.BANNER);
        secondSourceTypes.put(23,AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdSourceTypes);
        thirdSourceTypes.put(2,AdSourceType.SPLASH);
        thirdSourceTypes.put(3,AdSourceType.FEED);
        thirdSourceTypes.put(9,AdSourceType.FEED);
        thirdSourceTypes.put(4,AdSourceType.FEED);
        thirdSourceTypes.put(5,AdSourceType.FEED);
        thirdSourceTypes.put(6,AdSourceType.REWARD_VIDEO);
        thirdSourceTypes.put(7,AdSourceType.BANNER);
        thirdSourceTypes.put(8,AdSourceType.INTERACTION);
        thirdSourceTypes.put(10,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthSourceTypes);
        fourthSourceTypes.put(1,AdSourceType.REWARD_VIDEO);
        fourthSourceTypes.put(2,AdSourceType.FEED);
        fourthSourceTypes.put(3,AdSourceType.INTERACTION);
        fourthSourceTypes.put(4,AdSourceType.BANNER);
        fourthSourceTypes.put(5,AdSourceType.FULL_VIDEO);
        fourthSourceTypes.put(6,AdSourceType.SPLASH);
        fourthSourceTypes.put(7,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthSourceTypes);
        // This table holds a single entry, so under this key only ad type 1 resolves, to FEED, and
        // every other number falls back to OTHER.
        fifthSourceTypes.put(1,AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthSourceTypes);
        sixthSourceTypes.put(1,AdSourceType.FEED);
        sixthSourceTypes.put(2,AdSourceType.INTERACTION);
        sixthSourceTypes.put(3,AdSourceType.FEED);
        sixthSourceTypes.put(4,AdSourceType.SPLASH);
        sixthSourceTypes.put(5,AdSourceType.REWARD_VIDEO);
        sixthSourceTypes.put(6,AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhSourceTypes);
        seventhSourceTypes.put(1,AdSourceType.REWARD_VIDEO);
        seventhSourceTypes.put(2,AdSourceType.FULL_VIDEO);
        seventhSourceTypes.put(3,AdSourceType.FEED);
        seventhSourceTypes.put(4,AdSourceType.FEED);
        seventhSourceTypes.put(5,AdSourceType.FEED);
        // Storing OTHER gives the same result as leaving the number out, because resolveSourceType
        // turns a missing entry into OTHER as well.
        seventhSourceTypes.put(6,AdSourceType.OTHER);
        seventhSourceTypes.put(7,AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthSourceTypes);
        eighthSourceTypes.put(1,AdSourceType.REWARD_VIDEO);
        eighthSourceTypes.put(2,AdSourceType.INTERACTION);
        eighthSourceTypes.put(3,AdSourceType.FEED);
        eighthSourceTypes.put(4,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthSourceTypes);
        ninthSourceTypes.put(1,AdSourceType.SPLASH);
        ninthSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        ninthSourceTypes.put(3,AdSourceType.FULL_VIDEO);
        ninthSourceTypes.put(5,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthSourceTypes);
        tenthSourceTypes.put(1,AdSourceType.SPLASH);
        tenthSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        tenthSourceTypes.put(3,AdSourceType.FULL_VIDEO);
        tenthSourceTypes.put(4,AdSourceType.INTERACTION);
        tenthSourceTypes.put(5,AdSourceType.BANNER);
        tenthSourceTypes.put(6,AdSourceType.FEED);
        tenthSourceTypes.put(7,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhSourceTypes);
        eleventhSourceTypes.put(1,AdSourceType.SPLASH);
        eleventhSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        eleventhSourceTypes.put(4,AdSourceType.INTERACTION);
        eleventhSourceTypes.put(5,AdSourceType.BANNER);
        eleventhSourceTypes.put(8,AdSourceType.FEED);

        Map<Integer, AdSourceType> twelfthSourceTypes = new HashMap<>();
        // This table gets no entries, so any loader whose key selects it resolves to OTHER.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthSourceTypes);

    }

    /**
     * Requires a non-null adLoader, since getFeatureSupport is called on it directly. Example: if
     * resolveUnitId returns the key of the first table and getAdType returns 8, the result is
     * SPLASH. With ad type 4 under the same key, the inner lookup gives null and the result is
     * OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader){
        long startTime = System.currentTimeMillis();
        AdSourceType result = null;
        AbstractAdLoader featureSupport = adLoader.getFeatureSupport();
        // A null feature support, or a DefaultFeatureSupport instance, skips both lookups and
        // leaves result null, so it becomes OTHER below.
        if (featureSupport != null && !(featureSupport instanceof DefaultFeatureSupport)){
            // An unknown key, including null, makes HashMap.get return null, and the check that
            // follows handles that case.
            Map<Integer, AdSourceType> tempMap = sourceTypeMap.get(adLoader.getFeatureSupport().resolveUnitId());
            if (tempMap != null){
                // The ad type is used as an Integer key, so it must equal one of the numbers put
                // in the static block to match.
                result = tempMap.get(adLoader.getAdType());
            }
        }
        if (result == null){
            result = AdSourceType.OTHER;
        }
        // The elapsed time covers only the lookups above. The message goes to standard output only
        // when that time exceeds the fixed limit, and the return value is the same either way.
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1708420016448L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
