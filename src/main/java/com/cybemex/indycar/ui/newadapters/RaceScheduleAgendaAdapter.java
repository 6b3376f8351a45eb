/*
 * Shows a list of scheduled race events, one row per entry: the event name, plus a status text
 * chosen from the race status string passed in at construction. Rows are inflated from the race
 * schedule item layout. Each bind reads the entry at that position.
 */
package com.cybemex.indycar.ui.newadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.scheduledrace.ScheduleRaceMock;

import java.util.List;

/**
 * The context and status are fixed when the adapter is built. The list is used as given, so the
 * item count follows that list's size.
 */
public class RaceScheduleAgendaAdapter extends RecyclerView.Adapter<RaceScheduleAgendaAdapter.VideoViewHolder> {

    private Context mContext;
    private List<ScheduleRaceMock> mockSchedule;
    private String mRaceStatus;
    public RaceScheduleAgendaAdapter(Context mCtx,String raceStatus, List<ScheduleRaceMock> mocScheduleRace) {
        this.mContext = mCtx;
        this.mRaceStatus = raceStatus;
        this.mockSchedule = mocScheduleRace;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.race_schedule_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        ScheduleRaceMock sm = mockSchedule.get(position);
        holder.scheduleEvent.setText(sm.getEventName());
        // The status is compared case-insensitively. For "Completed Race", every row shows the
        // literal "Results". For any other value, including null, the row shows the entry's event
        // data. The "next Race" branch produces the same text as the fallback.
        if(mRaceStatus !=null && mRaceStatus.equalsIgnoreCase("completed race")){
            holder.scheduleStatus.setText("Results");
        }else if(mRaceStatus !=null && mRaceStatus.equalsIgnoreCase("next Race")){
            holder.scheduleStatus.setText(sm.getEventData());
        }else{
            holder.scheduleStatus.setText(sm.getEventData());

        }

    }

    @Override
    public int getItemCount() {
        return mockSchedule.size();
    }


    /**
     * Holds the two text views of one row. The event name goes into the view with id
     * favourite_driver_name, and the status goes into agenda_item_session_name.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        private TextView scheduleEvent, scheduleStatus;

        public VideoViewHolder(View itemView) {
            super(itemView);
            scheduleStatus = itemView.findViewById(R.id.agenda_item_session_name);
            scheduleEvent = itemView.findViewById(R.id.favourite_driver_name);
        }
    }
}
