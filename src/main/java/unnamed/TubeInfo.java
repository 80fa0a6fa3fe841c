/*
 * Data holder for a tube record mapped from JSON by fastjson, with each public field bound to a
 * key through @JSONField. copy makes a field-by-field duplicate without detailParam. toString
 * joins decoded label fragments with every field's value.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo
{
    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    /**
     * Held as a long, unlike the string author id.
     */
    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    /**
     * 播放量
     */
    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    @JSONField(name = "isFinished")
    public boolean isFinished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * The key kSTubeDetailParam maps to an untyped Object, so fastjson stores whatever structure
     * it parses, such as a JSONObject for a JSON object.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    // detailParam is not copied
    public static TubeInfo copy(TubeInfo tubeInfo) {
        // Shallow copy: string fields share references with the source, which is harmless because
        // String is immutable. A null tubeInfo throws NullPointerException.
        TubeInfo info = new TubeInfo();
        info.authorId = tubeInfo.authorId;
        info.authorName = tubeInfo.authorName;
        info.tubeId = tubeInfo.tubeId;
        info.tubeName = tubeInfo.tubeName;
        info.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        info.playCount = tubeInfo.playCount;
        info.coverUrl = tubeInfo.coverUrl;
        info.isFinished = tubeInfo.isFinished;
        info.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        info.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;
        return info;
    }

    @Override
    public String toString()
    {
        // A closing quote is appended only after the string fields; numbers and booleans are
        // appended bare, and a null detailParam appends "null".
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(authorId).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(authorName).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tubeId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tubeName).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(totalEpisodeCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(playCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(coverUrl).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isFinished);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(freeEpisodeCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unlockEpisodeCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(detailParam);
        // Closes the text form after the last field.
        sb.append("}");
        return sb.toString();
    }
}
