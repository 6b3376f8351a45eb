/*
 * Holds one session row of an event agenda and passes it between Android components as a
 * Parcelable. The session id, type, name and results-visibility flag are fixed at construction,
 * while schedule, broadcast and status details are set afterwards. setDateTime derives the
 * displayed date and time text from a Date, so those strings stay null until it runs or timeString
 * is assigned directly. setStatus turns status text into an EntityStatus, and the factory methods
 * build the entry-list and starting-grid rows.
 */
package com.cybemex.indycar.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.SessionModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AgendaEntity implements Parcelable {

    /**
     * ENTRY_LIST and STARTING_GRID are passed as the sessionId of the rows the factories below
     * build.
     */
    public static final int RACE = 0, ENTRY_LIST = 1, STARTING_GRID = 2;
    /**
     * Renders the hour without padding plus AM/PM and a zone name, so 14:05 becomes "2:05 PM"
     * followed by the zone abbreviation.
     */
    public static final String AGENDA_TIME_FORMAT = "h:mm a zzz";
    public static final String AGENDA_DATE_FORMAT = "MMMM dd, yyyy";

    public enum EntityStatus {
        ACTIVE,
        CANCELLED,
        DELAYED_NEW_TIME,
        DELAYED_NO_TIME,
        TBD
    }

    public static AgendaEntity createEntryListAgenda() {
        return new AgendaEntity(ENTRY_LIST, SessionType.ENTRY_LIST, "Entry List", true);
    }

    public static AgendaEntity createStartingGridAgenda() {
        return new AgendaEntity(STARTING_GRID, SessionType.STARTING_GRID, "Starting Grid", true);
    }

    /**
     * The "Coming Soon" assignment must follow setDateTime, because setDateTime overwrites
     * timeString; swapping the two lines would show the formatted clock time instead.
     */
    public static AgendaEntity createFakeStartingGridAgenda(Date dateTime) {
        AgendaEntity entity = new AgendaEntity(STARTING_GRID, SessionType.STARTING_GRID, "Starting Grid", false);
        entity.setDateTime(dateTime);
        entity.timeString = "Coming Soon";
        return entity;
    }

    private final int sessionId;
    private final SessionType sessionType;
    private final String name;
    private final boolean isViewResultsShow;
    private Date dateTime;
    private String dateString;
    private String timeString;
    private String broadcasterLogo;
    private String status;
    private TrackType trackType = TrackType.UNKNOWN;
    private SessionModel.TrackNetwork[] trackNetworks;
    /**
     * Rows count as official and ACTIVE until a setter or setStatus changes them.
     */
    private boolean isOfficial = true;
    private EntityStatus entityStatus = EntityStatus.ACTIVE;

    public AgendaEntity(int sessionId, final SessionType sessionType, final String name, final boolean isViewResultsShow) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.name = name;
        this.isViewResultsShow = isViewResultsShow;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and booleans come back from the
     * 1/0 ints written there; any reordering on one side shifts every later field.
     */
    private AgendaEntity(Parcel in) {
        sessionId = in.readInt();
        sessionType = (SessionType) in.readSerializable();
        name = in.readString();
        isViewResultsShow = in.readInt() == 1;
        dateTime = (Date) in.readSerializable();
        dateString = in.readString();
        timeString = in.readString();
        broadcasterLogo = in.readString();
        status = in.readString();
        trackType = (TrackType) in.readSerializable();
        isOfficial = in.readInt() == 1;
        entityStatus = (EntityStatus) in.readSerializable();
        trackNetworks = (SessionModel.TrackNetwork[]) in.readSerializable();
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(final boolean official) {
        isOfficial = official;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public TrackType getTrackType() {
        return trackType;
    }

    public void setTrackType(final TrackType trackType) {
        this.trackType = trackType;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getStatus() {
        return status;
    }

    public SessionModel.TrackNetwork[] getTrackNetworks() {
        return trackNetworks;
    }

    public boolean isViewResultsShow() {
        return isViewResultsShow;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getName() {
        return name;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public String getDateString() {
        return dateString;
    }

    public EntityStatus getEntityStatus() {
        return entityStatus;
    }

    /**
     * The date is first rendered in the default time zone with a fixed pattern, and that text is
     * handed to TimeUtil with the non-UTC flag to produce both display strings. A null date fails
     * at the first format call, before any field other than dateTime changes.
     */
    public void setDateTime(final Date dateTime) {
        this.dateTime = dateTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sourceDate = sdf.format(dateTime);
        final Boolean NOT_UTC = false;
        dateString = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", AGENDA_DATE_FORMAT, sourceDate, NOT_UTC);
        timeString = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", AGENDA_TIME_FORMAT, sdf.format(dateTime), NOT_UTC);
    }

    public void setBroadcasterLogo(String broadcasterLogo) {
        this.broadcasterLogo = broadcasterLogo;
    }

    public void setNewStatus(String status) {
        this.status = status;
    }

    public void setTrackNetworks(SessionModel.TrackNetwork[] trackNetworks) {
        this.trackNetworks = trackNetworks;
    }

    public String getBroadcasterLogo() {
        return broadcasterLogo;
    }

    public static final Creator<AgendaEntity> CREATOR = new Creator<AgendaEntity>() {
        @Override
        public AgendaEntity createFromParcel(Parcel in) {
            return new AgendaEntity(in);
        }

        @Override
        public AgendaEntity[] newArray(int size) {
            return new AgendaEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any exception while writing is logged and the method returns, so the Parcel keeps only
        // the fields written before the failure.
        try {
            dest.writeInt(sessionId);
            dest.writeSerializable(sessionType);
            dest.writeString(name);
            dest.writeInt(isViewResultsShow ? 1 : 0);
            dest.writeSerializable(dateTime);
            dest.writeString(dateString);
            dest.writeString(timeString);
            dest.writeString(broadcasterLogo);
            dest.writeString(status);
            dest.writeSerializable(trackType);
            dest.writeInt(isOfficial ? 1 : 0);
            dest.writeSerializable(entityStatus);
            dest.writeSerializable(trackNetworks);
        } catch (Exception e) {
            Log.d("Parcel Error ", "Parcel Error -- " + this.getClass().toString());
            return;
        }
    }

    /**
     * Fills entityStatus only; the raw text is stored separately by setNewStatus. Unknown text
     * falls back to ACTIVE, and a null argument throws NullPointerException from the string
     * switch. The two delayed cases match text containing an en dash, so "DELAYED - NO TIME" typed
     * with a hyphen lands in the default.
     */
    public void setStatus(final String status) {
        switch (status) {
            case "ACTIVE":
                entityStatus = EntityStatus.ACTIVE;
                break;
            case "TBD":
                entityStatus = EntityStatus.TBD;
                break;
            case "DELAYED – NO TIME":
                entityStatus = EntityStatus.DELAYED_NO_TIME;
                break;
            case "DELAYED – NEW TIME":
                entityStatus = EntityStatus.DELAYED_NEW_TIME;
                break;
            case "CANCELLED":
                entityStatus = EntityStatus.CANCELLED;
                break;
            default:
                entityStatus = EntityStatus.ACTIVE;
        }
    }
}
