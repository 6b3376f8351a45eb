/*
 * Plays one on-demand video in an embedded YouTube player fragment, shows its title, publish date
 * and description beneath it, and switches between a normal and a full-screen layout. The
 * arguments carry either the item itself or only its id. With only an id, loadFragment fetches a
 * general video category and picks the matching item or the first one. onLoaded then fills in the
 * text and starts playback. VideoExpandHelper is given this fragment as its ExpandingVideoHolder,
 * and expandVideoView and collapseVideoView rearrange the layout. Player events for the
 * full-screen toggle, start and completion drive the helper and set the isCompleted flag that
 * onBackPressed reads. The player listener is attached in onStart and onViewCreated and removed in
 * onStop.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.util.ShareHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryRequest;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment;
import com.cybemex.indycar.ui.fragments.base.VideoExpandHelper;
import com.cybemex.indycar.ui.views.video.BaseVideoView;
import com.cybemex.indycar.ui.views.video.IndycarYoutubeVideoFragment;
import com.cybemex.indycar.utils.CollapsingTabletFragment;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Video Detail")
public class VodVideoFragment extends IndyLoadingFragment implements VideoExpandHelper.ExpandingVideoHolder, IndycarYoutubeVideoFragment.OnPlayerEventListener
{

	private final static String VOD_VIDEO_ARG = "VOD_VIDEO_ARG";
	private final static String CATEGORY_ID_ARG = "CATEGORY_ID_ARG";
	private final static String IMMEDIATELY_START_ARG = "IMMEDIATELY_START_ARG";
	private final static String VOD_VIDEO_ID_ARG = "VOD_VIDEO_ID_ARG";
	private IndycarYoutubeVideoFragment youTubePlayerFragment;
	private VideoExpandHelper videoExpandHelper;
	private MediaFeedModel.MediaItem vodVideo;
	private String vodVideoId;
	private boolean immediatelyStart;

	/**
	 * Passing the whole item means vodVideo is set in onCreate, so isLoadingNeeded is false and
	 * nothing is fetched.
	 */
	public static Bundle createArgs(MediaFeedModel.MediaItem vodVideo, String categoryId, boolean immediatelyStart)
    {
		Bundle bundle = new Bundle();
		bundle.putSerializable(VOD_VIDEO_ARG, vodVideo);
		bundle.putString(CATEGORY_ID_ARG, categoryId);
        bundle.putBoolean(IMMEDIATELY_START_ARG, immediatelyStart);
		return bundle;
	}

	/**
	 * Passing only the id leaves vodVideo null, so loadFragment has to look the item up.
	 */
	public static Bundle createArgs(String vodVideoId, String categoryId, boolean immediatelyStart)
    {
		Bundle bundle = new Bundle();
		bundle.putString(VOD_VIDEO_ID_ARG, vodVideoId);
		bundle.putString(CATEGORY_ID_ARG, categoryId);
        bundle.putBoolean(IMMEDIATELY_START_ARG, immediatelyStart);
		return bundle;
	}

	@Override
	public void configureActionBar() {
		// When the fragment is nested inside a parent fragment, the action bar is left unchanged.
		if (getParentFragment() != null)
			return;
		super.configureActionBar();
	}

	@Override
	public CharSequence getTitle()
	{
		return getString(R.string.nav_videos);
	}

	@Override
	public boolean isLoaded()
	{
		// Loaded state depends only on whether vodVideo has been resolved.
		return vodVideo != null;
	}

	@Override
	public boolean isLoadingNeeded()
	{
		return vodVideo == null;
	}

	@Override
	public void onAttach(Context context) {
		// The host must be a HomeActivity, or the cast throws ClassCastException.
		super.onAttach(context);
        ((HomeActivity)getBaseActivity()).stopAudioPlayer();
	}

	private String category;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Showing the toolbar and checking the bottom navigation item at index 3 are best effort.
		// Any exception, such as a cast failure or a missing view, is printed and creation
		// continues.
		try {
			((HomeActivity)getActivity()).showToolbar();
			BottomNavigationView bottmNavigationBar = ((BottomNavigationView)getActivity().findViewById(R.id.bottomNavigationView));
			MenuItem menuItem = bottmNavigationBar.getMenu().getItem(3);
			menuItem.setChecked(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Exactly one of vodVideo and vodVideoId is set, depending on which createArgs built the
		// bundle. The arguments bundle must be present.
		if(getArguments().containsKey(VOD_VIDEO_ARG))
		{
			vodVideo = (MediaFeedModel.MediaItem) getArguments().getSerializable(VOD_VIDEO_ARG);
		}
		else
		{
			vodVideoId = getArguments().getString(VOD_VIDEO_ID_ARG);
		}

		category = getArguments().getString(CATEGORY_ID_ARG);
		immediatelyStart = getArguments().getBoolean(IMMEDIATELY_START_ARG);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.media, menu);
		// Only the media menu's share action is handled here, in onOptionsItemSelected.
		menu.removeItem(R.id.action_fav_driver);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_vod_video, container, false);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// A helper left from an earlier view is destroyed before a new one is made, because the
		// fragment instance can outlive its views.
		if(videoExpandHelper != null)
		{
			videoExpandHelper.destroy();
		}

		videoExpandHelper = new VideoExpandHelper(getActivity(), this);

		// The player fragment comes from this fragment's own layout, so it can be found only after
		// the view exists.
		youTubePlayerFragment = (IndycarYoutubeVideoFragment) getChildFragmentManager().findFragmentById(R.id.youtube_video_fragment);
		youTubePlayerFragment.setOnPlayerEventListener(this);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void expandVideoView(final boolean buttonControlled)
	{

		// Posting to the UI thread lets this be called from any thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UIUtils.setFullScreen(getActivity());
				FrameLayout contentFrame = (FrameLayout) getActivity().findViewById(R.id.content_frame);
				findViewById(R.id.video_view_container).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				contentFrame.setPadding(0, 0, 0, 0);
				// On tablets the parent's side content is collapsed, either through
				// CollapsingTabletFragment or by hiding two frames directly. On phones the
				// orientation is set instead: USER when the change was button-driven, otherwise
				// the helper's preferred orientation.
				if(Utils.isDeviceTablet(getContext())) {
					if (getParentFragment() instanceof CollapsingTabletFragment) {
						((CollapsingTabletFragment) getParentFragment()).setContentCollapsed(true);
					} else {
						getParentFragment().getView().findViewById(R.id.left_side_content_frame).setVisibility(View.GONE);
						getParentFragment().getView().findViewById(R.id.latest_event_frame).setVisibility(View.GONE);
					}
				} else {
					getActivity().setRequestedOrientation(buttonControlled ? ActivityInfo.SCREEN_ORIENTATION_USER : videoExpandHelper.getPreferredActivityOrientation());
				}
			}
		});
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void collapseVideoView(boolean buttonControlled)
	{

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UIUtils.clearFullScreen(getActivity());
				FrameLayout contentFrame = (FrameLayout) getActivity().findViewById(R.id.content_frame);
				// Going back to WRAP_CONTENT with centered gravity undoes the MATCH_PARENT sizing
				// that expandVideoView applied.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = Gravity.CENTER;
				findViewById(R.id.video_view_container).setLayoutParams(lp);
                if(Utils.isDeviceTablet(getContext())) {
                    if (getParentFragment() instanceof CollapsingTabletFragment) {
                        ((CollapsingTabletFragment) getParentFragment()).setContentCollapsed(false);
                    } else {
                        getParentFragment().getView().findViewById(R.id.left_side_content_frame).setVisibility(View.VISIBLE);
                        getParentFragment().getView().findViewById(R.id.latest_event_frame).setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // Phones are always returned to sensor portrait, whatever orientation was used
                    // while expanded.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
			}
		});
	}

	@Override
	protected void loadFragment(RequestAndTaskExecutor requestExecutor)
	{
		// When the item was passed directly there is nothing to fetch.
		if(vodVideoId == null)
		{
			return;
		}

		// Category 0 is searched for the id. For example, id "b" in [a, b, c] selects b, while id
		// "z" falls back to a. Null or empty items leave vodVideo null, so the fragment stays
		// unloaded.
		requestExecutor.executeRequest(new VodVideosByCategoryRequest(getActivity(), MediaUtils.createCategory(0, "Videos")),
				new SuccessListener<MediaFeedModel.VodVideo>()
				{
					@Override
					public void onRequestSuccess(MediaFeedModel.VodVideo vodVideoFeed)
					{
						if(vodVideoFeed.items != null)
						{
                            for(MediaFeedModel.MediaItem item : vodVideoFeed.items)
                            {
                                if(vodVideoId.equals(item.id))
                                {
                                    vodVideo = item;
                                    break;
                                }
                            }

							if(vodVideo == null && vodVideoFeed.items.length > 0)
							{
								vodVideo = vodVideoFeed.items[0];
							}
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		((HomeActivity)getActivity()).blackToolbar();
		((HomeActivity)getActivity()).showToolbar();
		// If the helper is still in full screen after returning, the expanded layout is applied
		// again.
		videoExpandHelper.onResume();
		if (videoExpandHelper.isInFullScreen())
			videoExpandHelper.refreshExpandedView();
	}


    @Override
    public void onLoaded()
    {
        super.onLoaded();
		// Text and playback are set only while the player fragment is attached and visible. The
		// action bar is configured in either case.
		if(youTubePlayerFragment.isAdded() && youTubePlayerFragment.isVisible())
		{
			((TextView) findViewById(R.id.video_title)).setText(Utils.unescapeHtml(vodVideo.title));
			((TextView) findViewById(R.id.video_published_date)).setText(TimeUtil.formatDate(vodVideo.getPublishedUtc(), "MMM d, yyyy"));
			((TextView) findViewById(R.id.video_description)).setText(vodVideo.getContent());
			youTubePlayerFragment.setMediaItem(vodVideo);
			youTubePlayerFragment.playVideo();

		}
		configureActionBar();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		// Share is handled only once the video is known. Otherwise the menu item falls through to
		// the default handling.
		if(id == R.id.action_share && vodVideo != null)
		{
			ShareHelper.share(getActivity(), vodVideo);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override public boolean onBackPressed(){
		// Until the player exists, the default back behaviour applies.
		if (this.youTubePlayerFragment.getYouTubePlayer() == null)
			return super.onBackPressed();
		else {
			// On phones a back press in full screen only exits full screen, unless the video has
			// completed, in which case it also goes back. On tablets a press in full screen always
			// only exits full screen and clears isCompleted. Outside full screen it is absorbed
			// once after completion, and the flag is cleared.
			if( !Utils.isDeviceTablet(getActivity()) ){

				if( videoExpandHelper.isInFullScreen() ){
					this.youTubePlayerFragment.getYouTubePlayer().setFullscreen( false );

					if( isCompleted ){
						return super.onBackPressed();
					}else{
						return true;
					}

				}else{ return super.onBackPressed(); }

			}else{

				if( videoExpandHelper.isInFullScreen() ){
					this.youTubePlayerFragment.getYouTubePlayer().setFullscreen( false );

					if( isCompleted ){
						isCompleted = false; return true;
					}else{
						return true;
					}

				}else{
					if( isCompleted ){
						isCompleted = false; return true;
					}else{
						isCompleted = false; return super.onBackPressed();
					}
				}

			}
		}
	}

	@Override
	public void onDestroyView()
	{
        // Collapsing before the view is destroyed restores the full-screen flags, padding and
        // orientation that expandVideoView changed.
        if (videoExpandHelper.isInFullScreen()) {
            videoExpandHelper.collapseVideoView(true);
        }
		videoExpandHelper.getOrientationEventListener().disable();
		super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(videoExpandHelper != null)
		{
			videoExpandHelper.destroy();
		}
		// Any runnables still queued on the post handler are dropped so they do not run after
		// destruction.
		getPostHandler().removeCallbacksAndMessages(null);
		videoExpandHelper = null;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The listener is registered on each start because onStop removes it.
		youTubePlayerFragment.setOnPlayerEventListener(this);

	}

	@Override
	public void onStop()
	{
		super.onStop();
		youTubePlayerFragment.removeOnPlayerEventListener();
	}

	@Override
	public void onFullscreen(boolean fullscreen)
	{
		// The toggle follows the helper's state, not the fullscreen argument. The toolbars are
		// hidden or shown to match, and any failure is only printed.
		if( ! videoExpandHelper.isInFullScreen() )
		{
			videoExpandHelper.expandVideoView(true);
			try {
				((HomeActivity)requireActivity()).showBottomToolBar(false);
				((HomeActivity)requireActivity()).hideToolbar();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			videoExpandHelper.collapseVideoView(true);
			try {
				((HomeActivity)requireActivity()).showBottomToolBar(true);
				((HomeActivity)requireActivity()).showToolbar();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onVideoStarted()
	{
		isCompleted = false;
		// The orientation listener is active only during playback. It is disabled on completion
		// and in onDestroyView.
		videoExpandHelper.getOrientationEventListener().enable();
	}

	private boolean isCompleted = false;
	@Override
	public void onVideoCompleted()
	{
		// The flag is set before the back press is triggered, so onBackPressed already sees the
		// completed state.
		isCompleted = true;
		getBaseActivity().onBackPressed();
		videoExpandHelper.getOrientationEventListener().disable();

	}

	@Override
	public BaseVideoView getVideoView()
	{
		return null;
	}
}
