/*
 * Holds one drama entry as fastjson maps it from JSON; several fields use JSON names that differ
 * from their Java names. copy produces a separate instance whose progress starts at episode one,
 * and toString renders every field except the SDK object for logs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    @JSONField(name = "id")
    public long id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Stays UPDATE_ONGOING when the JSON has no status.
     */
    @JSONField(name = "status")
    public int status = 0;
    @JSONField(name = "total")
    public int totalEpisodes;
    /**
     * Episodes count from 1, which is also the value kept when the JSON omits current.
     */
    @JSONField(name = "current")
    public int currentEpisode = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Typed as Object, so fastjson does not bind it to a specific class.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    public static final int UPDATE_ONGOING = 0;

    public static final int UPDATE_COMPLETED = 1;

    // Copies the drama with the current episode reset to the first one.
    public static DramaInfo copy(DramaInfo src) {
        DramaInfo result = new DramaInfo();
        // Fields are assigned directly, so strings and csjDrama are shared with src rather than
        // duplicated. A null src throws NullPointerException here.
        result.id = src.id;
        result.title = src.title;
        result.coverImage = src.coverImage;
        result.status = src.status;
        result.totalEpisodes = src.totalEpisodes;
        result.currentEpisode = 1;
        result.type = src.type;
        result.description = src.description;
        result.scriptName = src.scriptName;
        result.scriptAuthor = src.scriptAuthor;
        result.csjDrama = src.csjDrama;
        return result;
    }

    @Override
    public String toString() {
        // csjDrama is the one field left out of the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
