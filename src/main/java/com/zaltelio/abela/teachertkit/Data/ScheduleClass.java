package com.zaltelio.abela.teachertkit.Data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ScheduleClass")
public class ScheduleClass {

    @ColumnInfo(name = "Name")
    public String name;

    @ColumnInfo(name = "Hour")
    public Integer hour;

    @ColumnInfo(name = "Minute")
    public Integer minute;

    @ColumnInfo(name = "Schedule_Time")
    public String schedule_time;

    @ColumnInfo(name = "Class_Room")
    public String class_room;

    @ColumnInfo(name = "Day")
    public String day;

    @ColumnInfo(name = "Request_id")
    public Integer request_id;

    /**
     * Integer rather than int, so a new object with a null id lets SQLite autogenerate schedule_id
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "schedule_id")
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
