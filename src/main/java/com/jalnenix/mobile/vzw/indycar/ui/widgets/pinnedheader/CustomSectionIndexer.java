/*
 * Maps list positions to caller-supplied sections for Android's SectionIndexer, where each Section
 * is a contiguous run of rows given by a start index and a count. Nothing here derives sections
 * from the items, so setItems must receive sections that match the new list.
 */
package com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader;

import android.widget.SectionIndexer;

import java.util.List;

public class CustomSectionIndexer<T> implements SectionIndexer {

    private List<T> mItems;

    private List<Section> mSections;

    public CustomSectionIndexer(List<T> items, List<Section> sections) {
        mItems = items;
        mSections = sections;
    }

    public void setItems(List<T> items, List<Section> sections) {
        mItems = items;
        mSections = sections;
    }

    @Override
    public Section[] getSections() {
        return mSections.toArray(new Section[mSections.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Past the last section the answer is -1, e.g. index 2 when there are two sections; the
        // pinned-header state check relies on this to detect the final section.
        if (sectionIndex >= mSections.size()) {
            return -1;
        }
        return mSections.get(sectionIndex).getIndex();
    }

    @Override
    public int getSectionForPosition(int position) {
        int sectionNumber = 0;
        for (Section section : mSections) {
            // A section covers [index, index + count). With sections (0,3) and (3,2), position 3
            // misses the first and returns 1, while position 5 matches none and gives -1.
            if (section.getIndex() <= position
                    && section.getIndex() + section.getCount() > position) {
                return sectionNumber;
            }
            sectionNumber++;
        }
        return -1;
    }

    public static class Section {
        private int index;
        private int count;
        private GroupType groupType;

        public Section() {
        }

        public Section(GroupType groupType, int index, int count) {
            this.groupType = groupType;
            this.index = index;
            this.count = count;
        }

        public GroupType getGroupType() {
            return groupType;
        }

        public void setGroupType(GroupType groupType) {
            this.groupType = groupType;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public enum GroupType {FAVORITE, DEFAULT, RACE_STREAM, DRIVER_STREAM, MANUFACTURER, ENTRANT}

}
