/*
 * Room entity mapping one row of table_stat_event; each public field is one column.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One statistics event waiting in table_stat_event: is_upload marks it sent, uploaded marks it confirmed.
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * Room assigns the id on insert while the field is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    /**
     * The time stored when the event was cached.
     */
    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
