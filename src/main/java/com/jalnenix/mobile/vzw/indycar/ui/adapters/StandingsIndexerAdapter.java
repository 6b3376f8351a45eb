/*
 * Shows driver standings in a list whose section headers stay pinned, and fills each row according
 * to the current standings type. createSections splits the items into an optional one-row favorite
 * group at position 0 and a default group for the rest. createView inflates a row holding both a
 * header and an item, and stores a holder in each view's tag for bindView and bindHeaderView to
 * read back. The shared mStandingsType picks which values fill the rows and which columns are
 * visible in rows and headers alike. setStandingsType changes it and rebinds the list.
 */
package com.jalnenix.mobile.vzw.indycar.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.viewholder.StandingsViewHolder;
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.CustomSectionIndexer;
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.PinnedHeaderListAdapter;
import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for adapter of standings.
 *
 */
public class StandingsIndexerAdapter extends PinnedHeaderListAdapter<DriverModel.Driver> {

    /**
     * Read once in the constructor. A null or non-positive id means there is no favorite group,
     * and the star is never shown.
     */
    private Integer mFavoriteDriverId;
    /**
     * Computed once and used only in createView, to widen column margins on tablets.
     */
    private final boolean isTablet;
    private Resources mResources;
    /**
     * Starts as CHAMPIONSHIP and changes only through setStandingsType. bindView, updateHeaderView
     * and updateItemView all read it, so rows and headers follow the same mode.
     */
    private StandingsType mStandingsType;

    public StandingsIndexerAdapter(final Context context, List<DriverModel.Driver> items) {
        super(context, items);
        mFavoriteDriverId = UserSettings.FavoriteDriver.getValue(context);
        isTablet = Utils.isDeviceTablet(context);
        mResources = context.getResources();
        mStandingsType = StandingsType.CHAMPIONSHIP;
    }

    /**
     * Builds the group layout from the item count alone and treats item 0 as the favorite row
     * whenever a favorite id is set. For example, with a favorite and 10 items this gives
     * FAVORITE(0, 1) and DEFAULT(1, 9). Without a favorite it gives DEFAULT(0, 10).
     */
    @Override
    protected List<CustomSectionIndexer.Section> createSections() {
        List<CustomSectionIndexer.Section> dirtySections = new ArrayList<CustomSectionIndexer.Section>();

        // An empty list yields no sections at all, not an empty default group.
        if (getCount() > 0) {
            final boolean isFavoriteGroupExists = mFavoriteDriverId != null && mFavoriteDriverId > 0;
            int offset = isFavoriteGroupExists ? 1 : 0;
            if (isFavoriteGroupExists) {
                dirtySections.add(new CustomSectionIndexer.Section(CustomSectionIndexer.GroupType.FAVORITE, 0 /* position */, 1 /* count */));
            }
            // With a favorite and only one item, that item fills the favorite group, so no default
            // group with a count of 0 is added.
            if (!isFavoriteGroupExists || getCount() > 1) {
                dirtySections.add(new CustomSectionIndexer.Section(CustomSectionIndexer.GroupType.DEFAULT,
                        offset /* position */, (getCount() - offset) /* count */));
            }
        }

        return dirtySections;
    }

    @Override
    protected void bindView(View convertView, ViewHolder holder, int position) {
        // The holder was stored as the item view's tag in createView. If the tag or the item is
        // missing, the row is left as it was.
        StandingsViewHolder currentViewHolder = (StandingsViewHolder) holder.itemView.getTag();
        DriverModel.Driver currentDriver = getItem(position);

        if (currentDriver != null && currentViewHolder != null) {
            // Read up front but shown only in the default branch below.
            int overallPosition = currentDriver.point.getOverallPosition();
            // If a driver has no stats, both columns show dashes instead of numbers.
            if (currentDriver.stats != null) {
                int poles = currentDriver.stats.getPoles();
                int wins = currentDriver.stats.getWins();
                currentViewHolder.poles.setText(String.valueOf(poles));
                currentViewHolder.wins.setText(String.valueOf(wins));
            } else {
                currentViewHolder.poles.setText(mResources.getString(R.string.dashes));
                currentViewHolder.wins.setText(mResources.getString(R.string.dashes));
            }
            String emptyPoints = mResources.getString(R.string.dashes);

            String driverName = currentDriver.getName();
            currentViewHolder.driverName.setText(driverName);
            currentViewHolder.carNumber.setImageUrl(currentDriver.getEndPlateSmallUrl());

            //Update position and points depending on standings list type
            if (mStandingsType == StandingsType.TAG_HEUER) {
                currentViewHolder.positionsGained.setText(currentDriver.hasTagHeuerPoints() ? String.valueOf(currentDriver.getTagHeuerPoints()) : emptyPoints);
                currentViewHolder.position.setText(String.valueOf(currentDriver.getTagHeuerPosition()));
            } else if (mStandingsType == StandingsType.ROOKIE) {
                currentViewHolder.position.setText(String.valueOf(currentDriver.getRookiePosition()));
                currentViewHolder.points.setText(currentDriver.hasRookiePoints() ? String.valueOf(currentDriver.getRookiePoints()) : emptyPoints);
            } else {
                currentViewHolder.position.setText(String.valueOf(overallPosition));
                currentViewHolder.points.setText(currentDriver.point.hasOverallPoints() ? String.valueOf(currentDriver.point.getOverallPoints()) : emptyPoints);
            }

            //Add star for favorite driver
            if (mFavoriteDriverId != null && mFavoriteDriverId == currentDriver.getDriverId()) {
                currentViewHolder.driverName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fav_star, 0);
            } else {
                currentViewHolder.driverName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Column visibility is applied last, after the texts, so the row matches the current
            // standings type.
            updateItemView(currentViewHolder);
        }
    }

    /**
     * Only hands the list on to the base adapter.
     */
    @Override
    public void setItems(List<DriverModel.Driver> items) {
        super.setItems(items);
    }

    /**
     * Hands items and caller-built sections to the base adapter. These sections can include group
     * types that createSections never makes.
     */
    @Override
    public void setItems(List<DriverModel.Driver> items, List<CustomSectionIndexer.Section> sections) {
        super.setItems(items, sections);
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The header text is bound for this position before the base class configures the pinned
        // header, so the label matches the section being scrolled.
        bindHeaderView(header, position);
        super.configurePinnedHeader(header, position, alpha);
    }

    /**
     * Left empty, so this adapter runs no header animation.
     */
    @Override
    protected void animateHeader(View header, int position, int alpha) {
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent, ViewHolder holder) {
        // Each row view holds both a header part and an item part. Both are stored in the shared
        // holder, and each gets its own tag holder for later binds.
        View view = inflater.inflate(R.layout.standings_item, parent, false);

        holder.headerView = view.findViewById(R.id.standings_header);
        holder.itemView = view.findViewById(R.id.standings_item);

        StandingsViewHolder viewHolder = new StandingsViewHolder(holder.itemView);
        holder.itemView.setTag(viewHolder);

        StandingsHeaderHolder headerHolder = new StandingsHeaderHolder(holder.headerView);
        holder.headerView.setTag(headerHolder);

        // Tablets only. The rank columns get the rank margins, and every stat column gets
        // standings_margin_left on both sides. Header and item get the same values so their
        // columns line up.
        if (isTablet) {
            LinearLayout.LayoutParams params;
            TextView textView;

            textView = headerHolder.position;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_rank_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_rank_margin_right), 0);
            textView.setLayoutParams(params);

            textView = viewHolder.position;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_rank_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_rank_margin_right), 0);
            textView.setLayoutParams(params);

            textView = headerHolder.wins;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = viewHolder.wins;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = headerHolder.points;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = viewHolder.points;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = headerHolder.poles;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = viewHolder.poles;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = headerHolder.positionsGained;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);

            textView = viewHolder.positionsGained;
            params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0,
                    mResources.getDimensionPixelSize(R.dimen.standings_margin_left), 0);
            textView.setLayoutParams(params);
        }
        return view;
    }

    @Override
    protected void bindHeaderView(View headerView, int position) {
        // The tag was set in createView. Without it the header is not touched.
        StandingsHeaderHolder viewHolder = (StandingsHeaderHolder) headerView.getTag();
        if (viewHolder != null) {
            final int sectionIndex = getSectionForPosition(position);
            // Stops when the position maps past the last section. For example, if only one section
            // exists and the index is 1, then 1 < 2 and the header keeps its old text.
            if (getSections().length < sectionIndex + 1) {
                return;
            }
            final CustomSectionIndexer.GroupType groupType = getSections()[sectionIndex].getGroupType();

            //Fill header depending on group
            switch (groupType) {
                case MANUFACTURER:
                    viewHolder.name.setText(R.string.standing_manufacturers);
                    break;
                case ENTRANT:
                    viewHolder.name.setText(R.string.standing_entrant);
                    break;
                case FAVORITE:
                    viewHolder.name.setText(R.string.favorite_driver);
                    break;
                default:
                    viewHolder.name.setText(R.string.driver);
            }

            // Header column visibility follows the same standings type as the rows.
            updateHeaderView(viewHolder);
        }
    }

    /**
     * Save standings type and update lists depending on type
     *
     * @param type standings type
     */
    public void setStandingsType(StandingsType type) {
        // notifyDataSetChanged makes the list rebind its visible rows, so bindView and the
        // visibility updates pick up the new type.
        mStandingsType = type;
        notifyDataSetChanged();
    }

    /**
     * Matches updateItemView case for case, so header titles sit over the same visible columns as
     * the rows. A type not listed here leaves visibility as it was.
     */
    private void updateHeaderView(StandingsHeaderHolder viewHolder) {

        //Update header views depending on standings type
        switch (mStandingsType) {
            // VERIZON_P1 shows points and poles and hides wins and positions gained.
            case VERIZON_P1:
                viewHolder.points.setVisibility(View.VISIBLE);
                viewHolder.poles.setVisibility(View.VISIBLE);
                viewHolder.wins.setVisibility(View.GONE);
                viewHolder.positionsGained.setVisibility(View.GONE);
                break;
            // Only the positions gained column stays, and it carries the points in this mode.
            case TAG_HEUER:
                viewHolder.points.setVisibility(View.GONE);
                viewHolder.wins.setVisibility(View.GONE);
                viewHolder.poles.setVisibility(View.GONE);
                viewHolder.positionsGained.setVisibility(View.VISIBLE);
                break;
            case CHAMPIONSHIP:
            case ROOKIE:
            case MANUFACTURERS:
                viewHolder.points.setVisibility(View.VISIBLE);
                viewHolder.wins.setVisibility(View.VISIBLE);
                viewHolder.poles.setVisibility(View.VISIBLE);
                viewHolder.positionsGained.setVisibility(View.GONE);
                break;
            // PIT_STOP shows only the points column among the stats.
            case PIT_STOP:
                viewHolder.points.setVisibility(View.VISIBLE);
                viewHolder.wins.setVisibility(View.GONE);
                viewHolder.poles.setVisibility(View.GONE);
                viewHolder.positionsGained.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Per-row counterpart of updateHeaderView. It is called at the end of every bindView, so
     * recycled rows never keep a previous mode's columns.
     */
    private void updateItemView(StandingsViewHolder viewHolder) {

        //Update views depending on standings type
        switch (mStandingsType) {
            case VERIZON_P1:
                viewHolder.points.setVisibility(View.VISIBLE);
                viewHolder.poles.setVisibility(View.VISIBLE);
                viewHolder.wins.setVisibility(View.GONE);
                viewHolder.positionsGained.setVisibility(View.GONE);
                break;
            case TAG_HEUER:
                viewHolder.points.setVisibility(View.GONE);
                viewHolder.wins.setVisibility(View.GONE);
                viewHolder.poles.setVisibility(View.GONE);
                viewHolder.positionsGained.setVisibility(View.VISIBLE);
                break;
            case CHAMPIONSHIP:
            case ROOKIE:
            case MANUFACTURERS:
                viewHolder.points.setVisibility(View.VISIBLE);
                viewHolder.wins.setVisibility(View.VISIBLE);
                viewHolder.poles.setVisibility(View.VISIBLE);
                viewHolder.positionsGained.setVisibility(View.GONE);
                break;
            case PIT_STOP:
                viewHolder.points.setVisibility(View.VISIBLE);
                viewHolder.wins.setVisibility(View.GONE);
                viewHolder.poles.setVisibility(View.GONE);
                viewHolder.positionsGained.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Keeps the header's view lookups so they are made once per row view in createView and not on
     * every bind. An instance is stored as the header view's tag.
     */
    public static final class StandingsHeaderHolder {
        public final TextView position;
        public final TextView name;
        public final TextView points;
        public final TextView poles;
        public final TextView wins;
        public final TextView positionsGained;
        public final CloudinaryImageView carNumber;

        public StandingsHeaderHolder(View view) {
            position = (TextView) view.findViewById(R.id.title_position);
            name = (TextView) view.findViewById(R.id.title_driver);
            points = (TextView) view.findViewById(R.id.title_points);
            poles = (TextView) view.findViewById(R.id.title_poles);
            // This id is looked up from the header view, just like the title fields around it.
            carNumber = (CloudinaryImageView) view.findViewById(R.id.standings_item_car_number);
            wins = (TextView) view.findViewById(R.id.title_wins);
            positionsGained = (TextView) view.findViewById(R.id.title_position_gained);
        }
    }
}
