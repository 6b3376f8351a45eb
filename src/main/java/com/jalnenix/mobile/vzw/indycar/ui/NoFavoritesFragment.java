/*
 * Placeholder screen shown when no favorite of a given kind exists, telling the user so and
 * letting them go pick one. onCreate resolves the favorites type from the arguments, onViewCreated
 * fills two labels with type-specific text, and a tap on either label or the star opens
 * FavoriteSelectFragment for that same type.
 */
package com.jalnenix.mobile.vzw.indycar.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.ui.favorites.FavoriteSelectFragment;
import com.jalnenix.mobile.vzw.indycar.ui.util.FavoritesType;
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.cybemex.indycar.R;

public class NoFavoritesFragment extends DeviceDependPickerFragment implements View.OnClickListener {

    public static final String TAG = "NoFavoritesFragment";

    private FavoritesType mType;

    @Override
    public CharSequence getTitle() {
        return getString(R.string.favorites);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments and an absent or unrecognised type string both end at the default type
        // below, so mType is set before the view is built.
        if (args != null) {
            mType = FavoritesType.stringToFavorites(args.getString("BUNDLE_FAVORITES_TYPE"));
        }
        if (mType == null) {
            Log.w(TAG, "Favorites type has not be defined. Set to default");
            mType = FavoritesType.DEFAULT_TYPE;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.no_favorite_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView noFavorite = (TextView) view.findViewById(R.id.no_favorite);
        TextView selectFavorite = (TextView) view.findViewById(R.id.select_favorite);
        ImageView favoriteStar = (ImageView) view.findViewById(R.id.favorite_star);

        noFavorite.setOnClickListener(this);
        selectFavorite.setOnClickListener(this);
        favoriteStar.setOnClickListener(this);

        FontHelper.setFont(noFavorite, FontHelper.Font.UNIVERSE_LT_STD_BOLD_CN);
        FontHelper.setFont(selectFavorite, FontHelper.Font.UNIVERSE_LT_STD_BOLD);

        // Driver and team each get their own message and prompt strings, chosen by the mType that
        // onCreate assigned.
        int selectFavoriteId = 0;
        int noFavoriteId = 0;
        switch (mType) {
            case DRIVER:
                noFavoriteId = R.string.no_favorite_driver;
                selectFavoriteId = R.string.select_favorite_driver;
                break;
            case TEAM:
                noFavoriteId = R.string.no_favorite_team;
                selectFavoriteId = R.string.select_favorite_team;
                break;
        }
        noFavorite.setText(noFavoriteId);
        selectFavorite.setText(selectFavoriteId);
    }

    @Override
    public void onClick(View view) {
        // All three views share one action, so their cases fall through to a single push.
        switch (view.getId()) {
            case R.id.no_favorite:
            case R.id.select_favorite:
            case R.id.favorite_star:
                // This goes straight to the activity rather than through the inherited
                // tablet-aware pushFragment, so the selector never opens in the right-side frame.
                getBaseActivity().pushFragment(FavoriteSelectFragment.class, FavoriteSelectFragment.createArguments(mType));
                break;

        }

    }
}
