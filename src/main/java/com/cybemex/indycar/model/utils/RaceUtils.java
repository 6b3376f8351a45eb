/*
 * Static helpers that turn race feed data into lookups, an agenda list and view contents, with no
 * state kept between calls. Races are found in the schedule feed by event id, and sessions and
 * result lists come from the track-activity, entry-list and starting-grid feeds.
 * getAgendasByEventId builds the ordered AgendaEntity list for one event. getSessionResults later
 * uses an entity's type and id to pick its result rows; race entities carry id 0, so races are
 * matched by type instead. The bind methods fill TextViews and CloudinaryImageViews from a Race,
 * and equals compares two races field by field.
 */
package com.cybemex.indycar.model.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.EventModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.SessionModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.AgendaEntity;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.zuzuk.utils.Lc;

public class RaceUtils {

    public static final String STARTING_GREED_RACE_DATE_INPUT_FORMAT = "MM/dd/yyyy";

    public static final String CDN_RACE_DATE_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String GENERAL_RACE_DATE_OUTPUT_FORMAT = "MMMM d, yyyy' / 'h:mma z";

    /**
     * Linear search that returns the first race whose event id matches. A null schedule array or
     * no match logs an error and returns null; the schedule wrapper itself must be non-null.
     */
    public static RaceModel.Race getRaceByEventId(int eventId, ScheduleFeedModel.ScheduleFeed schedule) {
        if (schedule.schedule != null) {
            for (RaceModel.Race race : schedule.schedule) {
                if (race.getEventId() == eventId) return race;
            }
        }
        Lc.e("Race with eventId: " + eventId + " not found in schedule list");
        return null;
    }

    public static RaceModel.Race getCurrentRace(Context context, ScheduleFeedModel.ScheduleFeed schedule) {
        // The stored current event id comes from Config; when none is stored, null is returned
        // without searching.
        Integer currentEventId = Config.ApplicationState.getCurrentEventId(context);
        return currentEventId == null ? null : getRaceByEventId(currentEventId, schedule);
    }

    /**
     * Returns the first session whose type matches, taken from any event with this id. Events
     * without an id or sessions are skipped, and if a matching event has no session of that type
     * the scan moves on to later events.
     */
    public static SessionModel.Session getEventRaceSessionByType(int eventId, SessionType sessionType, TrackActivityModel.TrackActivity trackActivity) {
        if (trackActivity.trackActivity == null) return null;
        for (EventModel.Event event : trackActivity.trackActivity) {
            if (event.hasEventId() && event.sessions != null) {
                if (event.getEventId() == eventId) {
                    for (SessionModel.Session session : event.sessions) {
                        if (session.hasSessionType() && SessionType.getSessionType(session) == sessionType) {
                            return session;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The agenda's session type picks which feed is searched. Each branch returns null, never an
     * empty list, when the feed, the event or its rows are missing or empty.
     */
    public static List<EntryModel.Entry> getSessionResults(int eventId, AgendaEntity agendaEntity,
                                                           EntryListModel.EntryListFeed entriesFeed,
                                                           StartingGridFeedModel.StartingGridFeed startingGridFeed,
                                                           TrackActivityModel.TrackActivity trackActivityFeed) {
        switch (agendaEntity.getSessionType()) {
            case ENTRY_LIST:
                if (entriesFeed.entries == null || entriesFeed.entries.length == 0) return null;
                for (EntryModel.EntryList entryList : entriesFeed.entries) {
                    if (entryList.hasEventId() && entryList.getEventId() == eventId) {
                        // Only the first entry list for the event is used; an empty one gives null
                        // even if a later list has rows.
                        return entryList.entries == null || entryList.entries.length == 0 ? null : Arrays.asList(entryList.entries);
                    }
                }
                break;
            case STARTING_GRID:
                if (startingGridFeed.startingGrid == null || startingGridFeed.startingGrid.length == 0) return null;
                for (StartingGridFeedModel.StartingGrid startingGrid : startingGridFeed.startingGrid) {
                    if (startingGrid.hasEventId() && startingGrid.getEventId() == eventId) {
                        // The grid's rows sit one level deeper, in entries.entries, so both levels
                        // are null-checked.
                        return startingGrid.entries == null || startingGrid.entries.entries == null || startingGrid.entries.entries.length == 0
                                ? null
                                : Arrays.asList(startingGrid.entries.entries);
                    }
                }
                break;
            case QUALIFYING:
            case PRACTICE:
            case RACE:
                if (trackActivityFeed.trackActivity == null || trackActivityFeed.trackActivity.length == 0) return null;
                for (EventModel.Event event : trackActivityFeed.trackActivity) {
                    if (event.hasEventId() && event.getEventId() == eventId) {
                        if (event.sessions == null || event.sessions.length == 0) return null;
                        for (SessionModel.Session session : event.sessions) {
                            if (session.hasSessionId()
                                    // If requested session is race, check session type, otherwise check session id
                                    && (agendaEntity.getSessionId() == session.getSessionId()
                                    || agendaEntity.getSessionType() == SessionType.RACE && SessionType.getSessionType(session) == SessionType.RACE)) {
                                // A session hidden from the schedule (flag equal to 1) or with
                                // status INACTIVE, in any letter case, yields null even when it
                                // has results.
                                return session.getHideFromSchedule() == 1 || session.getStatus().equalsIgnoreCase("INACTIVE")
                                        ? null
                                        : Arrays.asList(session.results);
                            }
                        }
                    }
                }
                break;
        }

        return null;
    }

    /**
     * Fixed-format form used for the broadcast time in bindRaceInfoToView: the source is read with
     * CDN_RACE_DATE_INPUT_FORMAT and written with GENERAL_RACE_DATE_OUTPUT_FORMAT. A null parse
     * result gives null.
     */
    private static String parseRaceDate(String source) {
        Date date = TimeUtils.parseUTCDate(CDN_RACE_DATE_INPUT_FORMAT, source);
        return date != null ? TimeUtils.formatAsLocalDate(GENERAL_RACE_DATE_OUTPUT_FORMAT, date) : null;
    }

    /**
     * Same parse-then-format step as the private overload, with caller-chosen formats; null comes
     * back when TimeUtils.parseUTCDate returns null.
     */
    public static String parseRaceDate(String source, String sourceFormat, String resultFormat) {
        Date date = TimeUtils.parseUTCDate(sourceFormat, source);
        return date != null ? TimeUtils.formatAsLocalDate(resultFormat, date) : null;
    }

    public static void bindRaceInfoToView(View view, RaceModel.Race race, int raceNameTxtId, int raceLogoId, int raceDescriptionTxtId,
                                          boolean showTime, boolean isCapsEnabled, Integer raceCityTxtId

    ) {
        // Passing -1 as the broadcast logo id makes the full overload skip the broadcast logo,
        // because it only handles ids greater than zero.
        bindRaceInfoToView(view, race, raceNameTxtId, raceLogoId, raceDescriptionTxtId, -1, showTime, isCapsEnabled, raceCityTxtId);
    }

    public static void bindRaceInfoToView(View view, RaceModel.Race race, int raceNameTxtId, int raceLogoId, int raceDescriptionTxtId, int raceBroadcastLogoId,
                                          boolean showTime, boolean isCapsEnabled, Integer raceCityTxtId

    ) {
        // A null race hides the whole view; a non-null race ends by making it VISIBLE again, so
        // recycled views can switch between the two states.
        if (race != null) {
            TextView raceNameTV = view.findViewById(raceNameTxtId);
            String raceName;
            if (race.hasName()) {
                raceName = race.getName();
                if (isCapsEnabled) {
                    raceName = raceName.toUpperCase();
                }
            } else {
                // A race without a name shows the dashes string, which is never upper-cased.
                raceName = view.getResources().getString(R.string.dashes);
            }
            // The name is written only when it differs from the text already shown.
            if (!raceNameTV.getText().equals(raceName))
                raceNameTV.setText(raceName);

            /**
             * Race Logo
             */
            if (race.hasEventLogo()) {
                // Without an event logo, null is passed to the image view instead of leaving the
                // previous race's URL in place.
                CloudinaryImageView logoSrcView = view.findViewById(raceLogoId);
                logoSrcView.setImageUrl(race.getEventLogo());
            } else {
                CloudinaryImageView logoSrcView = view.findViewById(raceLogoId);
                logoSrcView.setImageUrl(null);
            }

            /**
             * TV Broadcast Logo
             */
            if (raceBroadcastLogoId > 0 && view.findViewById(raceBroadcastLogoId) != null) {
                if (race.hasTvChannelIconUrl()) {
                    CloudinaryImageView broadcastLogoSrcView = view.findViewById(raceBroadcastLogoId);
                    broadcastLogoSrcView.setImageUrl(race.getTvChannelIconUrl());
                } else {
                    CloudinaryImageView broadcastLogoSrcView = view.findViewById(raceBroadcastLogoId);
                    broadcastLogoSrcView.setImageUrl(null);
                }
            }

            /**
             * Various Details
             */
            TextView raceInfoTV = view.findViewById(raceDescriptionTxtId);
            // When no city view id is given, the location text is merged into the description view
            // instead.
            TextView raceCityTV = raceCityTxtId != null ? view.findViewById(raceCityTxtId) : null;

            StringBuilder infoSb = new StringBuilder();
            StringBuilder raceCitySb = new StringBuilder();

            // Location is built as "city, state". For example, city "Springfield" and state "IL"
            // give "Springfield, IL", while state "IL" alone gives "IL" with no leading comma.
            if (race.hasCity()) {
                raceCitySb.append(race.getCity());
            }

            if (race.hasState()) {
                if (raceCitySb.length() > 0) {
                    raceCitySb.append(", ");
                }
                raceCitySb.append(race.getState());
            }

            // Without a separate city view the description starts with the location. With one, the
            // description holds only the optional time line, which then begins with a newline.
            if (raceCityTV == null) {
                infoSb.append(raceCitySb);
            }

            // With showTime set and a broadcast time present, the converted date goes on its own
            // line, e.g. "Springfield, IL" followed by a newline and then the formatted date and
            // zone.
            if (showTime && race.hasBroadcastTime()) {
                infoSb.append('\n').append(parseRaceDate(race.getBroadcastTime()));
            }

            if (!raceInfoTV.getText().equals(infoSb))
                raceInfoTV.setText(infoSb);

            // The city view gets only the location text; it is set when its current text does not
            // equal the builder.
            if (raceCityTV != null) {
                if (!raceCityTV.getText().equals(raceCitySb))
                    raceCityTV.setText(raceCitySb);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True when at least one of the five extra documents has a value. TextUtils.isEmpty counts
     * both null and "" as absent.
     */
    public static boolean isRaceHaveExtras(RaceModel.Race race) {
        return !TextUtils.isEmpty(race.getEventMap()) || !TextUtils.isEmpty(race.getWeekendSchedule())
                || !TextUtils.isEmpty(race.getSpotterGuide()) || !TextUtils.isEmpty(race.getDriverPerformances())
                || !TextUtils.isEmpty(race.getPitAssignments());
    }

    /**
     * Builds the agenda in a fixed order: one entry-list item if the event has an entry list, then
     * practice and qualifying sessions in feed order, then one starting-grid item (real or fake),
     * then race sessions. Only the first matching event in each feed is used.
     */
    public static ArrayList<AgendaEntity> getAgendasByEventId(
            Integer eventId, EntryListModel.EntryListFeed entryListFeed, TrackActivityModel.TrackActivity trackActivityFeed,
            StartingGridFeedModel.StartingGridFeed startingGridFeed, boolean isFakeStartingGridAgendaEnable) {

        ArrayList<AgendaEntity> result = new ArrayList<>();
        if (entryListFeed.entries != null) {
            for (EntryModel.EntryList entry : entryListFeed.entries) {
                if (entry.hasEventId() && eventId == entry.getEventId()) {
                    // The break keeps the entry list to one item even if several lists share the
                    // event id.
                    result.add(AgendaEntity.createEntryListAgenda());
                    break;
                }
            }
        }

        List<AgendaEntity> practiceAndQualifyEntities = new ArrayList<>();
        List<AgendaEntity> raceEntities = new ArrayList<>();

        if (trackActivityFeed.trackActivity != null) {
            for (EventModel.Event event : trackActivityFeed.trackActivity) {
                if (event.hasEventId() && eventId == event.getEventId()) {
                    // A matching event with no sessions stops the scan, so later events with the
                    // same id are not searched.
                    if (event.sessions == null || event.sessions.length == 0) break;
                    TrackType trackType = TrackType.getTrackType(event);
                    for (SessionModel.Session session : event.sessions) {
                        // Sessions without an id or label are logged and left out of the agenda.
                        if (!session.hasSessionId() || !session.hasSessionLabel()) {
                            Lc.e("Bad session data on event: " + eventId);
                            continue;
                        }

                        // An empty results array counts as having no results; the official flag
                        // must be present and above zero.
                        boolean sessionHaveResult = session.results != null && session.results.length > 0;
                        boolean resultIsOfficial = session.hasResultsOfficial() && session.getResultsOfficial() > 0;
                        SessionType sessionType = SessionType.getSessionType(session);
                        // Race sessions get id 0, which is why getSessionResults matches race
                        // agendas by session type rather than by id.
                        int sessionId = sessionType != SessionType.RACE ? session.getSessionId() : 0;
                        AgendaEntity agendaEntity = new AgendaEntity(sessionId, sessionType, session.getSessionLabel(), sessionHaveResult);
                        Date dateTime = null;
                        try {
                            // This parser has no time zone set, so the start time is read in the
                            // device's default zone. A parse failure only leaves the entity's date
                            // unset; the entity is still added.
                            dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(session.getStartDateTime());

                            if (dateTime != null) {
                                agendaEntity.setDateTime(dateTime);

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        agendaEntity.setTrackType(trackType);
                        agendaEntity.setOfficial(resultIsOfficial);
                        agendaEntity.setStatus(session.getStatus());
                        agendaEntity.setBroadcasterLogo(session.getBroadcasterLogo());
                        agendaEntity.setNewStatus(session.getStatus());
                        agendaEntity.setTrackNetworks(session.trackNetworks);
                        // Only qualifying, practice and race sessions are collected; sessions of
                        // any other type are built but then dropped.
                        switch (sessionType) {
                            case QUALIFYING:
                            case PRACTICE:
                                practiceAndQualifyEntities.add(agendaEntity);
                                break;
                            case RACE:
                                raceEntities.add(agendaEntity);
                                break;
                        }
                    }
                    // Stops after the first event with this id has been processed.
                    break;
                }
            }
        }
        result.addAll(practiceAndQualifyEntities);
        boolean startingGridAgendaExists = false;
        if (startingGridFeed.startingGrid != null) {
            for (StartingGridFeedModel.StartingGrid startingGrid : startingGridFeed.startingGrid) {
                if (startingGrid.hasEventId() && eventId == startingGrid.getEventId()) {
                    AgendaEntity agendaEntity = AgendaEntity.createStartingGridAgenda();
                    startingGridAgendaExists = true;
                    Date startingGridDateTime = null;
                    if (startingGrid.hasEventDate()) {
                        // Starting-grid dates use the month/day/year pattern; a missing or
                        // unparsable date leaves the item without a date.
                        startingGridDateTime = TimeUtils.parseETDate(STARTING_GREED_RACE_DATE_INPUT_FORMAT, startingGrid.getEventDate());
                    }
                    if (startingGridDateTime != null) {
                        agendaEntity.setDateTime(startingGridDateTime);
                    }

                    // A missing official flag counts as official; a flag of 0 is not official, and
                    // 1 or any other non-zero value is.
                    agendaEntity.setOfficial(!startingGrid.hasIsOfficial() || startingGrid.getIsOfficial() != 0);
                    result.add(agendaEntity);
                    break;
                }
            }
        }
        // Without a real starting grid, add a fake one dated at the first race session
        if (!startingGridAgendaExists && isFakeStartingGridAgendaEnable && raceEntities.size() > 0 && raceEntities.get(0).getEntityStatus() != AgendaEntity.EntityStatus.TBD) {
            AgendaEntity agendaEntity = AgendaEntity.createFakeStartingGridAgenda(raceEntities.get(0).getDateTime());
            result.add(agendaEntity);
        }

        // Races go last, after any starting-grid item, so the grid always comes before the race it
        // precedes.
        result.addAll(raceEntities);
        return result;

    }


    /**
     * Same reference or both null gives true, and exactly one null gives false. Otherwise event
     * id, track id, zip and track length are compared as values, and the strings through
     * StringUtils.equals, where two nulls count as equal. Race fields not listed here do not
     * affect the result.
     */
    public static boolean equals(RaceModel.Race race, RaceModel.Race another) {
        if (race == another) return true;
        if (race == null || another == null) return false;

        if (race.getEventId() != another.getEventId()) return false;
        if (race.getTrackId() != another.getTrackId()) return false;
        // The zip is compared with != on the getter's value, the same way as the two ids.
        if (race.getZip() != another.getZip()) return false;
        // Float.compare gives an exact comparison, with no tolerance for rounding differences in
        // track length.
        if (Float.compare(race.getTrackLength(), another.getTrackLength()) != 0) return false;
        if (!StringUtils.equals(race.getName(), another.getName())) return false;
        if (!StringUtils.equals(race.getDescription(), another.getDescription())) return false;
        if (!StringUtils.equals(race.getCity(), another.getCity())) return false;
        if (!StringUtils.equals(race.getState(), another.getState())) return false;
        if (!StringUtils.equals(race.getCountry(), another.getCountry())) return false;
        if (!StringUtils.equals(race.getTrackLengthDescription(), another.getTrackLengthDescription()))
            return false;
        if (!StringUtils.equals(race.getTrackDescription(), another.getTrackDescription()))
            return false;
        if (!StringUtils.equals(race.getTrackInfo(), another.getTrackInfo())) return false;
        if (!StringUtils.equals(race.getGreenFlag(), another.getGreenFlag())) return false;
        if (!StringUtils.equals(race.getBroadcastTime(), another.getBroadcastTime()))
            return false;
        if (!StringUtils.equals(race.getRaceWinner(), another.getRaceWinner())) return false;
        if (!StringUtils.equals(race.getTvChannelIconUrl(), another.getTvChannelIconUrl()))
            return false;
        if (!StringUtils.equals(race.getTrackName(), another.getTrackName())) return false;
        if (!StringUtils.equals(race.getEventMap(), another.getEventMap())) return false;
        if (!StringUtils.equals(race.getEventLogo(), another.getEventLogo())) return false;
        if (!StringUtils.equals(race.getWeekendSchedule(), another.getWeekendSchedule()))
            return false;
        if (!StringUtils.equals(race.getSpotterGuide(), another.getSpotterGuide())) return false;
        if (!StringUtils.equals(race.getDriverPerformances(), another.getDriverPerformances()))
            return false;
        if (!StringUtils.equals(race.getPitAssignments(), another.getPitAssignments()))
            return false;
        if (!StringUtils.equals(race.getRadioIconUrl(), another.getRadioIconUrl())) return false;
        if (!StringUtils.equals(race.getTrackType(), another.getTrackType())) return false;

        return true;
    }

    /**
     * Unlike bindRaceInfoToView, this sets the text every time and never makes the view VISIBLE,
     * so a view hidden by an earlier null item stays hidden.
     */
    public static void bindRaceName(View qa_view, RaceModel.Race item, int qa_race_name_text_id, boolean isUpperCase) {
        if (item != null) {
            TextView raceName = qa_view.findViewById(qa_race_name_text_id);
            String name;
            if (item.hasName()) {
                name = item.getName();
                if (isUpperCase) {
                    name = name.toUpperCase();
                }
            } else {
                name = qa_view.getResources().getString(R.string.dashes);
            }
            raceName.setText(name);
        } else {
            qa_view.setVisibility(View.GONE);
        }
    }

    public static void bindRaceDate(View qa_view, RaceModel.Race item, int qa_date_text_id, String date_format, boolean isUpperCase) {
        if (item != null) {
            TextView raceDate = qa_view.findViewById(qa_date_text_id);

            // The broadcast time is HTML-unescaped before parsing. If parsing fails, the exception
            // is printed and the label is cleared.
            String broadcastTime = Utils.unescapeHtml(item.getBroadcastTime());
            // The broadcast time is read as UTC. The output SimpleDateFormat has no zone set, so
            // date_format is applied in the device's default zone. isUpperCase does not change the
            // output.
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = parseFormat.parse(broadcastTime);
                SimpleDateFormat format = new SimpleDateFormat(date_format);
                String date_str = format.format(date);
                raceDate.setText(date_str);
            } catch (ParseException e) {
                e.printStackTrace();
                raceDate.setText("");
            }

        } else {
            qa_view.setVisibility(View.GONE);
        }
    }

    public static void bindRaceTime(View qa_view, RaceModel.Race item, int race_time_id, String time_format, boolean isUpperCase) {
        if (item != null) {
            TextView raceTimeTV = qa_view.findViewById(race_time_id);

            // The green-flag time is unescaped and then converted from the fixed pattern to
            // time_format by TimeUtil.convertWithTimeZone; the returned string is shown as is.
            String timeStr = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", time_format, Utils.unescapeHtml(item.getGreenFlag()), false);
            raceTimeTV.setText(timeStr);

        } else {
            qa_view.setVisibility(View.GONE);
        }
    }

    public static void bindRaceTimeWithTBD(View qa_view, RaceModel.Race item, int race_time_id, String time_format, boolean isUpperCase) {
        if (item != null) {
            TextView raceTimeTV = (TextView) qa_view.findViewById(race_time_id);
            String timeStr = TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss", time_format, Utils.unescapeHtml(item.getGreenFlag()));
            // The converted green-flag time always gets ", TBD" appended, whatever the race's
            // status.
            raceTimeTV.setText(timeStr + ", TBD");
        } else {
            qa_view.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of enableRaceHubEventEssential: it swaps the slot background, label colour and
     * icon to their disabled resources. icon_disabled_id is the ImageView's id, and
     * disabled_icon_id is the drawable it gets.
     */
    public static void disableRaceHubEventEssential(View view, View item_slot, int tvLabelId, int icon_disabled_id, int disabled_icon_id) {
        item_slot.setBackgroundResource(R.drawable.race_hub_event_essential_item_container_disable);
        TextView eeLabel = view.findViewById(tvLabelId);
        eeLabel.setTextColor(view.getContext().getResources().getColor(R.color.event_essential_disable_text_color));

        ImageView button_icon = view.findViewById(icon_disabled_id);
        button_icon.setImageResource(disabled_icon_id);
    }

    /**
     * Restores the normal background and dark grey label, and sets enabled_icon_id on the same
     * ImageView that the disable method uses.
     */
    public static void enableRaceHubEventEssential(View view, View item_slot, int tvLabelId, int icon_disabled_id, int enabled_icon_id) {
        item_slot.setBackgroundResource(R.drawable.race_hub_event_essential_item_container);
        TextView eeLabel = view.findViewById(tvLabelId);
        eeLabel.setTextColor(view.getContext().getResources().getColor(R.color.text_color_dark_grey));

        ImageView button_icon = view.findViewById(icon_disabled_id);
        button_icon.setImageResource(enabled_icon_id);
    }

    /**
     * Parses the unescaped green-flag time with fromFormat in the device's default zone and
     * reformats it with toFormat. A ParseException is printed and the method returns null.
     */
    public static String convertTime(String fromFormat, String toFormat, RaceModel.Race item) {
        String result = null;
        String greenFlag = Utils.unescapeHtml(item.getGreenFlag());
        SimpleDateFormat parseFormat = new SimpleDateFormat(fromFormat);
        try {
            Date date = parseFormat.parse(greenFlag);
            SimpleDateFormat format = new SimpleDateFormat(toFormat);
            result = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


}
