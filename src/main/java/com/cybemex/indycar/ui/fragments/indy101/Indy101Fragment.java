/*
 * Lists Indy 101 categories and their articles, and opens the selected one in
 * Indy101ArticleFragment. loadFragment sends two requests: one for a configured "nation" article,
 * whose name replaces the default indyNationTitle, and one for the category feed, which
 * expandCategories flattens into the ListProvider the adapter shows. On tablets onLoaded selects a
 * default item, which is the nation article when opened with isFromNation and otherwise the first
 * non-category item. onItemSelected checks whether the chosen item is the nation article and, if
 * it is, opens it with the configured id and external links.
 */
package com.cybemex.indycar.ui.fragments.indy101;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnenix.mobile.vzw.indycar.data.nano.Indy101DetailsModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;
import com.cybemex.indycar.model.Indy101Item;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.Indy101ListAdapter;
import com.cybemex.indycar.ui.fragments.base.DeviceDependentListFragment;

import java.util.ArrayList;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Indy 101")
public class Indy101Fragment extends DeviceDependentListFragment<Indy101Item> {

    private static final String INDY_101_FROM_NATION_ITEM_ARG = "INDY_101_FROM_NATION_ITEM_ARG";

    private boolean isFromNation;
    /**
     * Stays -1 until onCreate reads the configured id.
     */
    private int indyNationArticleId = -1;
    /**
     * Default title, replaced when the nation article request succeeds.
     */
    private String indyNationTitle;
    private ListProvider<Indy101Item> indy101ArticlesProvider = new ListProvider<>();
    private ListView listView;

    public static Bundle createArgs(boolean isFromNation) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(INDY_101_FROM_NATION_ITEM_ARG, isFromNation);
        return bundle;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_indy_101);
    }

    @Override
    public boolean isLoaded() {
        // Counts as loaded once the provider has been given items.
        return indy101ArticlesProvider.isInitialized();
    }

    @Override
    protected ItemsProvider<Indy101Item> getItemsProvider() {
        return indy101ArticlesProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them isFromNation stays false.
        if (getArguments() != null) {
            isFromNation = getArguments().getBoolean(INDY_101_FROM_NATION_ITEM_ARG, false);
        }
        indyNationArticleId = Config.MiscellaneousConfiguration.getIndy101NavArticleId(getContext());
        indyNationTitle = "INDYCAR Nation";
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showToolbar();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.indy_101_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = findViewByType(ListView.class, view);
        Indy101ListAdapter adapter = new Indy101ListAdapter();
        adapter.setProvider(indy101ArticlesProvider);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor executor) {
        executor.executeRequest(new IndyFeedRequest<>(getActivity(), Indy101DetailsModel.Indy101Details.class,
                Integer.valueOf(indyNationArticleId)), new SuccessListener<Indy101DetailsModel.Indy101Details>() {
            @Override
            public void onRequestSuccess(Indy101DetailsModel.Indy101Details result) {
                // Only the first article is used, and when it is null the default title stays.
                Indy101DetailsModel.Indy101Article indyNationArticle = result.articles[0];
                if (indyNationArticle != null) {
                    indyNationTitle = indyNationArticle.name;
                }
            }
        });

        executor.executeRequest(new IndyFeedRequest<>(getActivity(), Indy101DetailsModel.Indy101CategoryFeed.class), new SuccessListener<Indy101DetailsModel.Indy101CategoryFeed>() {
            @Override
            public void onRequestSuccess(Indy101DetailsModel.Indy101CategoryFeed result) {
                // Items go to the provider, which the list adapter reads from.
                ArrayList<Indy101Item> indy101ItemList = expandCategories(result.category);
                indy101ArticlesProvider.setItems(indy101ItemList);
            }
        });
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Default selection happens only on tablets.
        if (Utils.isDeviceTablet(getActivity())) {
            for (int i = 0; i < indy101ArticlesProvider.getTotalCount(); i++) {
                Indy101Item item = indy101ArticlesProvider.getItem(i);
                if (isFromNation) {
                    // Because && binds tighter than ||, a matching id selects the item even if it
                    // is a category, while a title match needs a non-category item.
                    if (item.getId() == indyNationArticleId
                            || item.getTitle().equalsIgnoreCase(indyNationTitle)
                            && !item.isCategory()) {
                        selectItem(i, false);
                        listView.smoothScrollToPosition(i);
                        break;
                    }
                } else {
                    // Picks the first item that is not a category header.
                    if (!item.isCategory()) {
                        selectItem(i, false);
                        break;
                    }
                }
            }
        }
    }

    // Flattens categories and their subcategories into one list
    private ArrayList<Indy101Item> expandCategories(Indy101DetailsModel.Indy101Category[] list) {
        // Example: category A with subcategories B and C, then category D with none, gives [A
        // (category, not leaf), B, C, D (category, leaf)].
        ArrayList<Indy101Item> destinationList = new ArrayList<>();
        for (Indy101DetailsModel.Indy101Category indy101Category : list) {
            // A null or empty subcategory array both make the category a leaf.
            boolean isLeaf = !(indy101Category.subCategory != null && indy101Category.subCategory.length > 0);
            Indy101Item category = new Indy101Item(indy101Category.id, indy101Category.name, true, isLeaf);
            destinationList.add(category);
            if (indy101Category.subCategory != null && indy101Category.subCategory.length > 0) {
                for (Indy101DetailsModel.Indy101Category subCategory : indy101Category.subCategory) {
                    destinationList.add(new Indy101Item(subCategory.id, subCategory.name, false));
                }
            }
        }
        return destinationList;
    }

    @Override
    protected boolean checkItemsEquality(Indy101Item oldItem, Indy101Item newItem) {
        // Items are equal when their ids match; a null item never equals anything.
        return oldItem != null && newItem != null && oldItem.getId() == newItem.getId();
    }

    @Override
    protected void onItemSelected(int position, boolean isDefaultSelection) {
        Indy101Item item = indy101ArticlesProvider.getItem(position);
        CrashlyticsHelper.INSTANCE.createEvent("Indy101 article selected:" + item.getTitle());

        // Starts from the configured nation article id.
        int articleId = Config.MiscellaneousConfiguration.getIndy101NavArticleId(getContext());
        boolean isNation = false;
        // Example: when the item's id equals the configured id or its title matches
        // indyNationTitle, the configured id is kept and isNation is true; any other item opens by
        // its own id.
        if (item.getId() == articleId || item.getTitle().equalsIgnoreCase(indyNationTitle)) {
            isNation = true;
        } else {
            articleId = item.getId();
        }
        // isNation becomes openLinksExternal, so only the nation article sends links to outside
        // apps.
        pickFragment(Indy101ArticleFragment.class, Indy101ArticleFragment.createArgs(articleId, item.getTitle(), isNation));
    }

}
