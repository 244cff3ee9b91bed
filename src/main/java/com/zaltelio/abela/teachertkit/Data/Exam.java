/*
 * Room entity for one scheduled exam in table Exam_Database. It holds the date and time as
 * separate nullable integers, plus a time text, a request id and a subject name.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Exam_Database")
public class Exam {
    /**
     * A null id on insert lets SQLite's AUTOINCREMENT assign the key, and Exam_Dao_Impl reads it
     * back through setId.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    @ColumnInfo(name = "Year")
    public Integer year;
    @ColumnInfo(name = "Month")
    public Integer month;
    @ColumnInfo(name = "Day_Of_Month")
    public Integer dayOfMonth;
    @ColumnInfo(name = "Hour")
    public Integer hour;
    @ColumnInfo(name = "Minute")
    public Integer minute;
    @ColumnInfo(name = "Time")
    public String total_time;
    @ColumnInfo(name = "Request_id")
    public Integer request_id;
    @ColumnInfo(name = "Subject_name")
    public String subj_name;
    public Integer getId(){return id;}
    public void setId(Integer id) {this.id = id;}
}
