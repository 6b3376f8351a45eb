/*
 * Abstract list adapter whose rows each carry an inline section header, and which also drives the
 * pinned header of a PinnedHeaderListView. Subclasses define the sections and inflate and bind the
 * rows; every position-to-section lookup goes through a CustomSectionIndexer created in the
 * constructor and refreshed by setItems. getView reuses a ViewHolder kept in the row's tag, binds
 * the row, then shows the header only on the first row of its section. Scroll events ask the list
 * view to reconfigure its header for the first visible row, and the header's state and drawing
 * come from getPinnedHeaderState and animateHeader.
 */
package com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.cybemex.indycar.R;

import java.util.List;

public abstract class PinnedHeaderListAdapter<T> extends BaseAdapter implements SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    private List<T> mItems;
    private Context mContext;
    private LayoutInflater mInflater;
    private CustomSectionIndexer<T> mIndexer;

    public PinnedHeaderListAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
        mInflater = LayoutInflater.from(context);
        // createSections runs inside this constructor, before a subclass's own field initializers,
        // so an implementation can rely on getItems but not on its own fields.
        List<CustomSectionIndexer.Section> sections = createSections();
        mIndexer = new CustomSectionIndexer<>(items, sections);
    }

    protected List<T> getItems() {
        return mItems;
    }

    public void setItems(List<T> items) {
        mItems = items;
        // mItems is assigned first, so a createSections that reads getItems builds sections for
        // the new list.
        mIndexer.setItems(items, createSections());
        notifyDataSetChanged();
    }

    public void setItems(List<T> items, List<CustomSectionIndexer.Section> sections) {
        mItems = items;
        mIndexer.setItems(items, sections);
        notifyDataSetChanged();
    }

    protected abstract List<CustomSectionIndexer.Section> createSections();

    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent,
                                       ViewHolder holder);

    protected abstract void bindView(View view, ViewHolder holder, int position);

    protected abstract void bindHeaderView(View view, int position);

    protected abstract void animateHeader(View header, int position, int alpha);

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // createView must fill holder.headerView, because bindSectionHeader touches it for every
        // row, new or recycled.
        if (view == null) {
            holder = new ViewHolder();
            view = createView(mInflater, position, parent, holder);
            view.setTag(R.id.pinned_view_holder_id, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.pinned_view_holder_id);
        }
        bindView(view, holder, position);
        bindSectionHeader(holder, position);
        return view;
    }

    private void bindSectionHeader(ViewHolder holder, int position) {
        int section = getSectionForPosition(position);
        // With sections (0,3) and (3,2), position 3 maps to section 1, which starts at 3, so its
        // header shows; position 4 hides it. Every position must lie in some section.
        if (getPositionForSection(section) == position) {
            bindHeaderView(holder.headerView, position);
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public CustomSectionIndexer.Section[] getSections() {
        if (mIndexer == null) {
            return new CustomSectionIndexer.Section[0];
        }
        return mIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int section) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getSectionForPosition(position);
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (mIndexer == null || getCount() == 0) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        // The header should get pushed up if the top item shown
        // is the last item in a section.
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // With sections (0,3) and (3,2), position 2 is the row just before the next start of 3 and
        // yields 2. Position 4 is in the last section, where the next lookup gives -1, so it
        // yields 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        animateHeader(header, position, alpha);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // do nothing
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Other AbsListView types get no header updates.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    public static class ViewHolder {
        public View rootLayout;
        public View headerView;
        public View itemView;

        protected ViewHolder() {
        }
    }


}
