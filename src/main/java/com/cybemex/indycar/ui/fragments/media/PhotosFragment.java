/*
 * Shows the photos of one media category, as a list on phones or a grid on tablets, and opens a
 * chosen photo in a pager fragment on tablets or a detail activity on phones. It overrides the
 * categorized base class's hooks: createCategoriesRequest supplies the categories, and
 * loadCategoryContent fetches one category's feed. setItems copies that feed into photosList and
 * hands it to photosProvider, which the adapter built in onViewCreated reads from. The adapter's
 * loaded-page count is captured in onPause, saved with the instance state and read back in
 * onCreate, so a recreated adapter starts with the same page count. photosList and category are
 * kept so the detail screens receive the whole list and its category.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.PhotoDetailActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.CategoriesRequest;
import com.cybemex.indycar.api.requests.feeds.media.PhotosByCategoryRequest;
import com.cybemex.indycar.api.requests.feeds.media.PhotosByDriverRequest;
import com.cybemex.indycar.api.requests.feeds.media.PhotosByTeamRequest;
import com.cybemex.indycar.api.requests.feeds.media.PhotosCategoriesRequest;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.MediaListAdapter;
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton;
import com.cybemex.indycar.utils.IdentityParcelable;

import java.util.ArrayList;
import java.util.Arrays;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Photos")
public class PhotosFragment extends MediaCategorizedFragment
{
	/**
	 * Shared by the adapter, the selection handlers and isLoaded, and emptied in
	 * resetFragmentState.
	 */
	private ListProvider<MediaFeedModel.MediaItem> photosProvider = new ListProvider<>();
	/**
	 * Stays null until the first feed arrives, and is replaced on each later successful load.
	 */
	private ArrayList<MediaFeedModel.MediaItem> photosList;
	private static final String ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA";
	private CategoryFeedModel.Category category;
	/**
	 * Starts at 1 on a fresh create and is refreshed from the adapter in onPause.
	 */
	private int adapterLoadedPagesForSave;

	@Override
	public String getTitle()
	{
		return getString(R.string.nav_photos);
	}

	@Override
	protected ItemsProvider<MediaFeedModel.MediaItem> getItemsProvider()
	{
		return photosProvider;
	}

	@Override
	public boolean isLoaded()
	{
		// Becomes true once setItems has given the provider its items, and false again after
		// resetFragmentState.
		return photosProvider.isInitialized();
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout choice decides which adapter onViewCreated builds, because that method
		// branches on whether the inflated view is a GridView or a ListView.
		if(Utils.isDeviceTablet(inflater.getContext()))
		{
			return inflater.inflate(R.layout.fragment_media_grid, container, false);
		}
		else
		{
			return inflater.inflate(R.layout.fragment_media_list, container, false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A first creation starts with one page, and a recreation reuses the count saved by
		// onSaveInstanceState.
		adapterLoadedPagesForSave = savedInstanceState != null ? savedInstanceState.getInt(ADAPTER_LOADED_PAGES_EXTRA) : 1;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The grid adapter gets 24 and an extra argument of 1, and the list adapter gets 20. Both
		// start with the restored page count and read from the same photosProvider.
		AbsListView listView = findViewByType(AbsListView.class, view);
		if(listView instanceof GridView)
		{
			MediaListAdapter adapter = new MediaListAdapter( 24, adapterLoadedPagesForSave, 1);
			adapter.setProvider(photosProvider);
			((GridView)listView).setAdapter(adapter);
		}
		else if(listView instanceof ListView)
		{
			MediaListAdapter adapter = new MediaListAdapter( 20, adapterLoadedPagesForSave);
			adapter.setProvider(photosProvider);
			((ListView)listView).setAdapter(adapter);
		}
	}

	@Override
	protected CategoriesRequest createCategoriesRequest()
	{
		return new PhotosCategoriesRequest(getActivity());
	}

	@Override
	protected void loadCategoryContent(RequestAndTaskExecutor executor, CategoryFeedModel.Category category)
	{
		// The empty-state text is set before the request runs, so it is already in place if the
		// feed turns out empty.
		CharSequence tip = Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.NoPhotosAvailable);
		TextView tipTextView = (TextView)findViewById(R.id.message_text);
		tipTextView.setText(tip);

		// The category is kept so that later navigation can pass it to the pager or detail screen.
		this.category = category;
		// -3: favourite team, -2: favourite driver, otherwise a regular category
		switch(category.id)
		{
			// The favourite team and favourite driver ids come from user settings, while every
			// other id is sent as the category itself.
			case -3:
				executor.executeRequest(new PhotosByTeamRequest(getActivity(),
						UserSettings.FavoriteTeam.getValue(getActivity()).intValue()),
						new SuccessListener<MediaFeedModel.PhotosFeed>()
						{
							@Override
							public void onRequestSuccess(MediaFeedModel.PhotosFeed newsFeed)
							{
								setItems(newsFeed);
							}
						});
				break;
			case -2:
				executor.executeRequest(new PhotosByDriverRequest(getActivity(),
						UserSettings.FavoriteDriver.getValue(getActivity()).intValue()),
						new SuccessListener<MediaFeedModel.PhotosFeed>()
						{
							@Override
							public void onRequestSuccess(MediaFeedModel.PhotosFeed newsFeed)
							{
								setItems(newsFeed);
							}
						});
				break;
			default:
				executor.executeRequest(new PhotosByCategoryRequest(getActivity(), category),
						new SuccessListener<MediaFeedModel.PhotosFeed>()
				{
					@Override
					public void onRequestSuccess(MediaFeedModel.PhotosFeed newsFeed)
					{
						setItems(newsFeed);
					}
				});
				break;
		}
	}


	private void setItems(MediaFeedModel.PhotosFeed newsFeed)
	{
		// The feed array is copied into a new, growable ArrayList, so photosList does not share
		// storage with the feed object.
		photosList = new ArrayList<>(Arrays.asList(newsFeed.items));
		photosProvider.setItems(photosList);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// This saves the count that onPause last captured.
		outState.putSerializable(ADAPTER_LOADED_PAGES_EXTRA, adapterLoadedPagesForSave);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The adapter's current page count is read here so that onSaveInstanceState and a later
		// view rebuild can restore it.
		adapterLoadedPagesForSave = ((CutAdapterWithMoreButton)getAdapter()).getLoadedPages();
	}

	@Override
	protected void resetFragmentState()
	{
		super.resetFragmentState();
		// Emptying the provider makes isLoaded return false until new items arrive.
		photosProvider.reset();
	}

	@Override
	protected void onSelectNotFoundItem(MediaFeedModel.MediaItem startMediaItem, String pushId)
	{
		super.onSelectNotFoundItem(startMediaItem, pushId);
		// With a starting item, a tablet opens the pager on that single item, while a phone also
		// passes the full list and category. With only a push id, the tablet gets the list and
		// category and the phone gets just the id.
		if(startMediaItem != null)
		{
			if(Utils.isDeviceTablet(getActivity()))
			{
				pickFragment(PhotoPagerFragment.class, PhotoPagerFragment.createArgs(startMediaItem));
			}
			else
			{
				startActivity(PhotoDetailActivity.createIntent(getActivity(), startMediaItem, new IdentityParcelable(photosList), category));
			}
		}
		else if(pushId != null)
		{
			if(Utils.isDeviceTablet(getActivity()))
			{
				pickFragment(PhotoPagerFragment.class, PhotoPagerFragment.createArgs(pushId, photosList, category));
			}
			else
			{
				startActivity(PhotoDetailActivity.createIntent(getActivity(), pushId));
			}
		}
	}

	@Override
	protected void onItemSelected(int position, boolean fromSinglePush)
	{
		// The position indexes photosProvider, which holds the same items as photosList, so the
		// item opened and the list passed with it match.
		MediaFeedModel.MediaItem item = photosProvider.getItem(position);
		CrashlyticsHelper.INSTANCE.createEvent("Photo selected:", item);

		if(Utils.isDeviceTablet(getActivity()))
		{
			pickFragment(PhotoPagerFragment.class, PhotoPagerFragment.createArgs(item, photosList, category));
		}
		else
		{
			startActivity(PhotoDetailActivity.createIntent(getActivity(), item, new IdentityParcelable(photosList), category));
		}
	}

	@Override
	protected boolean isDeviceDependent()
	{
		return false;
	}
}
