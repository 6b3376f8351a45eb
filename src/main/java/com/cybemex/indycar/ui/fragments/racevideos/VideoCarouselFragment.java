/*
 * Hosts a horizontal carousel of race videos. The view is inflated, then a horizontal
 * LinearLayoutManager and a VideoCarouselAdapter are attached. The home screen pushes feed data
 * through setVideoData, which hands it straight to the adapter. The context saved in onAttach is
 * later used for the layout manager and for toasts.
 */
package com.cybemex.indycar.ui.fragments.racevideos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.home.PhoneHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.zuzuk.providers.ListProvider;

public class VideoCarouselFragment extends Fragment implements PhoneHomeFragment.VideoCarouselFragmentListener {

    private static final String TITLE = "Inside the Race: Callum Ilott at Mid-Ohio";

    private static final String[] TIME={
            "Jun 6, 2022","Aug 6, 2022","Sep 6, 2022","Oct 6, 2022","Jan 6, 2022"
    };

    private RecyclerView recyclerView;
    private VideoCarouselAdapter videoCarouselAdapter;
    private int listItemCount;

    private Context context;
    private ListProvider<MediaFeedModel.MediaItem> data;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onViewCreated, which builds the layout managers with it, and for showToast.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_carousel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This second call replaces the vertical manager set just above, so the carousel scrolls
        // horizontally.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Uses the constructor that takes a date string, passed empty here; that constructor does
        // not load the corner radius.
        videoCarouselAdapter = new VideoCarouselAdapter(getActivity(), "");
        recyclerView.setAdapter(videoCarouselAdapter);
    }

    private List<RaceVideoData> getRaceVideoList(){
        List<RaceVideoData> items = new ArrayList<>();
        // Builds five entries, one for each TIME element in order, each with the same TITLE and an
        // empty third argument.
        for(int i = 0; i<5 ; i++){
            items.add(new RaceVideoData(TITLE, TIME[i],""));
        }
        return items;
    }

    @Override
    public void showToast(String string) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setVideoData(ListProvider<MediaFeedModel.MediaItem> data) {
        // Keeps the latest provider on the fragment as well as in the adapter.
        this.data = data;
        // Depends on onViewCreated having run first, since the adapter is created there.
        videoCarouselAdapter.setData(data);
    }
}
