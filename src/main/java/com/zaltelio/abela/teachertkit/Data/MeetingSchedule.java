/*
 * Room entity for one meeting in table MeetingSchedule_Database, with a date and time split into
 * integers, a time text, a request id and a title.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MeetingSchedule_Database")
public class MeetingSchedule {
    @PrimaryKey(autoGenerate = true)

    private Integer meeting_id;
    public Integer meeting_year;
    public Integer meeting_month;
    public Integer meeting_dayOfMonth;
    public Integer meeting_hour;
    public Integer meeting_minute;
    public String meeting_total_time;
    public Integer meeting_request_id;
    public String meeting_title;
    public Integer getMeeting_id(){return meeting_id;}
    public void setMeeting_id(Integer id) {this.meeting_id = id;}
}
