/*
 * Media list fragment whose action bar shows a drop-down of categories, with each category's
 * content loaded by subclasses. Loading first runs the subclass's categories request, then
 * rebuilds the category list, adding favorite driver and favorite team entries when those settings
 * are set. It then matches the selected category by id and rebuilds the action bar spinner before
 * asking the subclass for that category's content. Picking another entry, or a favorite broadcast
 * that moves the selection, resets the list state and reloads. The selected category is kept
 * across recreation through the saved instance state.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.CategoriesRequest;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.adapters.base.BaseDropDownAdapter;
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton;

import java.util.ArrayList;
import java.util.Arrays;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.ui.views.hacked.CustomSpinner;

/**
 * Subscribes to the two favorite broadcasts handled in onEvent.
 */
@BroadcastEvents({
        @EventAnnotation("favorite_driver"),
        @EventAnnotation("favorite_team")
})
abstract public class MediaCategorizedFragment extends MediaListFragment {
    private static final String SELECTED_CATEGORY_EXTRA = "SELECTED_CATEGORY_EXTRA";
    private CustomSpinner categoriesSpinner;
    private ArrayList<CategoryFeedModel.Category> categories;
    private CategoryFeedModel.Category selectedCategory;
    private CategoryFeedModel.CategoryFeed categoryFeed;

    @Override
    public void configureActionBar() {
        // Until the category feed has produced a list, the plain title bar from the superclass is
        // shown instead of the spinner.
        if (categories != null && !categories.isEmpty()) {
            getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
            getBaseActivity().getSupportActionBar().setDisplayShowCustomEnabled(true);
            // A new spinner is inflated on every call, and updateCategories calls this after each
            // feed load and favorite change, so the custom view is replaced each time.
            categoriesSpinner = (CustomSpinner) LayoutInflater.from(getActivity()).inflate(R.layout.action_bar_spinner, null);
            BaseDropDownAdapter<CategoryFeedModel.Category> adapter = new BaseDropDownAdapter<CategoryFeedModel.Category>(getTitle(), categories, selectedCategory) {
                @Override
                public String getStringFromItem(CategoryFeedModel.Category item) {
                    return item.name;
                }
            };
            categoriesSpinner.setAdapter(adapter);
            // The adapter finds the position of selectedCategory, which updateCategories has set
            // to an element of the same list.
            categoriesSpinner.setSelection(adapter.getPosition(selectedCategory));
            categoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    CategoryFeedModel.Category oldCategory =
                            (CategoryFeedModel.Category) parent.getItemAtPosition(position);
                    // A callback for the entry already selected, such as one raised by the
                    // setSelection above, does nothing, so no reload happens.
                    if (!selectedCategory.equals(oldCategory)) {
                        // Reset runs before the selection changes and, through MediaListFragment,
                        // marks the start media item as used, so it is not searched for in the new
                        // category.
                        resetFragmentState();
                        selectedCategory = oldCategory;
                        reload();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            categoriesSpinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
                @Override
                public void onSpinnerOpened() {
                    ((HomeActivity) getBaseActivity()).closeSidebar();
                }

                @Override
                public void onSpinnerClosed() {
                }
            });
            getBaseActivity().getSupportActionBar().setCustomView(categoriesSpinner);
        } else {
            super.configureActionBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (categoriesSpinner != null) {
            // Lets the spinner clean up when the fragment view goes away; it is null if the
            // spinner was never built.
            categoriesSpinner.onDestroyView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selectedCategory = (CategoryFeedModel.Category) savedInstanceState.getSerializable(SELECTED_CATEGORY_EXTRA);
        } else {
            // With no saved state, the default selection is a category with id 1 named after the
            // fragment title; updateCategories later replaces it with the listed category of that
            // id, or with the first entry.
            selectedCategory = MediaUtils.createCategory(1, getTitle().toString());
        }
    }

    abstract protected CategoriesRequest createCategoriesRequest();

    @Override
    protected void loadFragment(final RequestAndTaskExecutor requestAndTaskExecutor) {
        // The categories request must finish before content loads, because loadCategoryContent
        // needs the resolved selectedCategory.
        requestAndTaskExecutor.executeRequest(createCategoriesRequest(), new SuccessListener<CategoryFeedModel.CategoryFeed>() {
            @Override
            public void onRequestSuccess(CategoryFeedModel.CategoryFeed categoryFeed) {
                MediaCategorizedFragment.this.categoryFeed = categoryFeed;
                updateCategories();
                loadCategoryContent(requestAndTaskExecutor, selectedCategory);

            }
        });
    }

    private void updateCategories() {
        // A null feed or null category array gives an empty list, which leaves the action bar in
        // title mode.
        categories = categoryFeed != null && categoryFeed.categories != null ?
                new ArrayList<CategoryFeedModel.Category>(Arrays.asList(categoryFeed.categories)) : new ArrayList<CategoryFeedModel.Category>();
        if (UserSettings.FavoriteDriver.getValue(getActivity()) != null) {
            // With no feed categories, a placeholder with id 0 and the fragment title is added
            // first, so the favorite entries can go in at index 1 and after.
            if (categories.isEmpty()) {
                categories.add(0, MediaUtils.createCategory(0, getTitle().toString()));
            }
            categories.add(1,MediaUtils.createCategory(-2, getString(R.string.vod_fav_driver)));
        }
        if (UserSettings.FavoriteTeam.getValue(getActivity()) != null) {
            if (categories.isEmpty()) {
                categories.add(0, MediaUtils.createCategory(0, getTitle().toString()));
            }
            // The team entry goes right after the driver entry when both are set. Example: feed
            // [A(1), B(5)] with both favorites gives [A, driver(-2), team(-3), B].
            categories.add(UserSettings.FavoriteDriver.getValue(getActivity()) == null ? 1 : 2,
                    MediaUtils.createCategory(-3, getString(R.string.vod_fav_team)));
        }

        boolean found = false;
        for (CategoryFeedModel.Category category : categories) {
            // Matching is by id, so after a reload the selection points at the new list's
            // instance.
            if (category.id == selectedCategory.id) {
                selectedCategory = category;
                found = true;
                break;
            }
        }
        // fall back to the first category when the selected one is no longer listed
        if (!found && !categories.isEmpty()) {
            selectedCategory = categories.get(0);
        }
        // Rebuilds the spinner so it shows the updated list and selection.
        configureActionBar();
    }

    @Override
    public void onEvent(Context context, String eventType, Intent eventData) {
        super.onEvent(context, eventType, eventData);
        switch (eventType) {
            case "favorite_driver":
            case "favorite_team":
                // Example: the favorite driver entry (-2) is selected and the favorite driver is
                // cleared; -2 is no longer listed, the selection falls back to the first entry,
                // the ids differ and the list reloads. If the id is unchanged, no reload happens.
                long previousCategoryId = selectedCategory.id;
                updateCategories();
                if (previousCategoryId != selectedCategory.id) {
                    resetFragmentState();
                    reload();
                }
                break;
        }
    }

    abstract protected void loadCategoryContent(RequestAndTaskExecutor requestAndTaskExecutor, CategoryFeedModel.Category category);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, so updateCategories can match it again by id.
        outState.putSerializable(SELECTED_CATEGORY_EXTRA, selectedCategory);
    }

    @Override
    protected void resetFragmentState() {
        super.resetFragmentState();
        ((CutAdapterWithMoreButton) getAdapter()).resetState();
    }

    public CategoryFeedModel.Category getSelectedCategory() {
        return selectedCategory;
    }
}
