/*
 * Abstract list adapter for an alphabetically sectioned list whose section header stays pinned at
 * the top while scrolling. setItems stores the items, asks the subclass for section strings and
 * builds an alphabet indexer from them; that indexer then decides which rows carry an inline
 * header, what the pinned header says and when it is pushed up. Subclasses bind rows and react to
 * checkbox changes, after which the adapter refreshes and tells an optional
 * FavoriteSelectionListener.
 */
package com.jalnenix.mobile.vzw.indycar.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.PinnedHeaderListView;
import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.StringArrayAlphabetIndexer;
import com.cybemex.indycar.R;

import java.util.Collections;
import java.util.List;

public abstract class BasePinnedAdapter<T> extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter {


    /**
     * Two row layouts: a plain row, and one for the first item of a section that also shows the
     * section title.
     */
    protected static final int ITEM_TYPE_COUNT = 2;
    protected static final int DEFAULT_ITEM = 0;
    protected static final int ITEM_WITH_HEADER = 1;


    protected final Context mContext;
    private final LayoutInflater mInflater;
    protected List<T> mItems;
    private SectionIndexer mIndexer;
    private FavoriteSelectionListener<T> mFavoriteDriverSelectionListener;
    /**
     * Section index of the last item, recomputed on each setItems call.
     */
    protected int maxUsedSectionIndex;

    public BasePinnedAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Starts empty so getCount is 0 and no row is requested before setItems.
        mItems = Collections.emptyList();
    }

    public void setFavoriteSelectionListener(FavoriteSelectionListener<T> favoriteSelectionListener) {
        mFavoriteDriverSelectionListener = favoriteSelectionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A row gets the header layout when it is the first position of its section: if the
        // indexer puts positions 0–1 in section 0 and 2 in section 1, rows 0 and 2 get headers.
        // Without an indexer both lookups return -1, which never equals a real position, so every
        // row is plain.
        return getPositionForSection(getSectionForPosition(position)) == position ? ITEM_WITH_HEADER : DEFAULT_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE_COUNT;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        /*no need*/
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the pinned header in step with the first visible row on every scroll.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // 0: header gone, 1: header visible, 2: header pushed up
        if (mIndexer == null || getCount() == 0) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        // The header should get pushed up if the top item shown
        // is the last item in a section for a particular letter.
        int section = getSectionForPosition(position);
        // With sections starting at 0 and 5, position 4 sits just before the next section's start,
        // so state 2 is returned; -1 means no further section, and the header simply stays
        // visible.
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        TextView titleHeader = (TextView) header.findViewById(R.id.favorite_header_title);
        // Depends on setItems having installed an indexer, since the fallback section index of -1
        // is not a valid array index.
        Object sectionStringObject = getSections()[getSectionForPosition(position)];
        titleHeader.setText(sectionStringObject.toString());
    }


    @Override
    public Object[] getSections() {
        // Before setItems a single blank section is reported.
        return mIndexer != null ? mIndexer.getSections() : new String[]{" "};
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mIndexer != null ? mIndexer.getPositionForSection(sectionIndex) : -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mIndexer != null ? mIndexer.getSectionForPosition(position) : -1;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // ListView recycles a view only into a row of the same type, so the tag read back below
        // matches the holder class created for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case DEFAULT_ITEM:
                ViewHolder holder;
                if (view == null) {
                    view = mInflater.inflate(R.layout.favorites_list_item, viewGroup, false);
                    holder = new ViewHolder(view);
                    view.setTag(holder);

                } else {
                    holder = (ViewHolder) view.getTag();
                }
                bindData(holder, position);
                break;
            case ITEM_WITH_HEADER:
                FirstItemHolder headerHolder;
                if (view == null) {
                    view = mInflater.inflate(R.layout.favorites_list_item_first_in_section, viewGroup, false);
                    headerHolder = new FirstItemHolder(view);
                    view.setTag(headerHolder);

                } else {
                    headerHolder = (FirstItemHolder) view.getTag();
                }

                Object sectionStringObject = getSections()[getSectionForPosition(position)];
                headerHolder.headerTitle.setText(sectionStringObject.toString());
                bindData(headerHolder, position);
                break;
            default:
                throw new IllegalArgumentException("unsupported view type");

        }

        return view;
    }

    protected abstract String[] createSections(List<T> items);

    protected abstract void bindData(ViewHolder holder, int position);

    protected abstract void onItemChecked(T item);

    protected abstract void onItemSelectionCleared();

    /**
     * Subclasses attach this to row checkboxes; checking requires the button's tag to hold the row
     * position as an Integer. Subclass state is updated before notifyDataSetChanged so the rebind
     * reflects it, and the external listener hears last.
     */
    protected final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (!isChecked) {
                onItemSelectionCleared();
                notifyDataSetChanged();
                if (mFavoriteDriverSelectionListener != null) {
                    mFavoriteDriverSelectionListener.onSelectionCleared();
                }
            } else {
                int pos = (Integer) compoundButton.getTag();
                T data = getItem(pos);
                onItemChecked(data);
                notifyDataSetChanged();
                if (mFavoriteDriverSelectionListener != null) {
                    mFavoriteDriverSelectionListener.onFavoriteSelected(data);
                }

            }
        }
    };


    public void setItems(List<T> items) {
        // Collections.unmodifiableList wraps rather than copies, so later changes to the caller's
        // list show through.
        mItems = Collections.unmodifiableList(items);
        String[] sections = createSections(mItems);
        // The subclass's section strings and the drivers_alphabet resource build a fresh indexer
        // for the new list.
        mIndexer = new StringArrayAlphabetIndexer(sections, mContext.getString(R.string.drivers_alphabet));
        int lastSectionForData = mIndexer.getSectionForPosition(getCount() - 1);
        maxUsedSectionIndex = lastSectionForData;

        notifyDataSetChanged();
    }

    public int getMaxUsedSectionIndex() {
        return maxUsedSectionIndex;
    }

    protected static class ViewHolder {
        public TextView itemName;
        public CheckBox favoriteButton;

        ViewHolder(View view) {
            favoriteButton = (CheckBox) view.findViewById(R.id.fav_button);
            // A focusable checkbox would take focus from its row and block list item clicks, so it
            // is made non-focusable.
            favoriteButton.setFocusable(false);
            favoriteButton.setFocusableInTouchMode(false);
            itemName = (TextView) view.findViewById(R.id.favorite_name);
            FontHelper.setFont(itemName, FontHelper.Font.UNIVERSE_LT_STD_BOLD_CN);
        }
    }

    private static class FirstItemHolder extends ViewHolder {
        TextView headerTitle;

        FirstItemHolder(View view) {
            super(view);
            headerTitle = (TextView) view.findViewById(R.id.favorite_header_title);
            FontHelper.setFont(headerTitle, FontHelper.Font.UNIVERSE_LT_STD_LIGHT);
        }
    }

    /**
     * Told after the adapter and subclass have handled a checkbox change.
     */
    public interface FavoriteSelectionListener<Item> {

        void onFavoriteSelected(Item item);

        void onSelectionCleared();

    }
}
