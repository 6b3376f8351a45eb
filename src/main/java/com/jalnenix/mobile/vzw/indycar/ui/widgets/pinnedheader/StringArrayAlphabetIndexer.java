package com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader;

import android.util.SparseIntArray;
import android.widget.SectionIndexer;

import java.text.Collator;

/**
 * Section indexer over a string array that uses one section per letter of the given
 * alphabet and compares only the first character of each string with a primary-strength Collator.
 */
public class StringArrayAlphabetIndexer implements SectionIndexer {

    private int mAlphabetLength;
    private String[] mAlphabetArray;

    /**
     * Cache from a letter's char code to the position found for it. Entries are never cleared, so
     * cached results assume mArray does not change.
     */
    private SparseIntArray mAlphaMap;

    protected String[] mArray;
    /**
     * The alphabet whose letters are the sections
     */
    protected CharSequence mAlphabet;

    private Collator mCollator;

    public StringArrayAlphabetIndexer(String[] array, CharSequence alphabet) {
        mArray = array;
        mAlphabet = alphabet;
        // Clone the alphabet into an array of strings
        mAlphabetLength = alphabet.length();
        mAlphabetArray = new String[mAlphabetLength];

        for (int i = 0; i < mAlphabetLength; i++) {
            mAlphabetArray[i] = Character.toString(mAlphabet.charAt(i));
        }

        mAlphaMap = new SparseIntArray(mAlphabetLength);
        mCollator = Collator.getInstance();
        // Primary strength ignores case and accents, so "a", "A" and "á" compare as equal.
        mCollator.setStrength(Collator.PRIMARY);
    }

    @Override
    public Object[] getSections() {
        return mAlphabetArray;
    }

    /**
     * A case insensitive compare. When doing the case insensitive compare, just compare the
     * first character of the string.  If it matches, we call it good.
     */
    protected int compare(String word, String letter) {
        // An empty string is compared as a single space, so substring never runs on an empty word.
        String firstLetter = word.length() == 0 ? " " : word.substring(0, 1);
        return mCollator.compare(firstLetter, letter);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Cache of letter to position found so far
        SparseIntArray alphaMap = mAlphaMap;
        String[] array = mArray;

        if (array == null || mAlphabet == null) {
            // There is no array to search
            return 0;
        }

        // Section 0 and negative indices always map to position 0 without searching. Indices past
        // the alphabet are clamped to the last letter.
        if (sectionIndex <= 0) {
            // Section is less than our first section.
            return 0;
        }

        int count = mAlphabetLength;

        if (sectionIndex >= count) {
            // Section is greater than our last section.
            sectionIndex = count - 1; // Last section
        }

        int start = 0;
        int end = array.length;
        int pos;

        char letter = mAlphabet.charAt(sectionIndex);
        String targetLetter = Character.toString(letter);
        int key = letter;

        // Check map
        if (Integer.MIN_VALUE != (pos = alphaMap.get(key, Integer.MIN_VALUE))) {
            // A negative value is used as the upper bound of the search,
            // a positive value is the target position
            if (pos < 0) {
                pos = -pos;
                end = pos;
            } else {
                // Not approximate, this is the target position
                return pos;
            }
        }

        // Use the cached position of the previous letter as the lower bound
        if (sectionIndex > 0) {
            // The binary search only holds if mArray is sorted by the same collator on its first
            // character.
            int prevLetterPos = alphaMap.get(mAlphabet.charAt(sectionIndex - 1), Integer.MIN_VALUE);
            if (prevLetterPos != Integer.MIN_VALUE) {
                start = Math.abs(prevLetterPos);
            }
        }

        pos = (start + end) / 2;

        while (pos < end) {
            String current = array[pos];
            if (current == null) {
                if (pos == 0) {
                    break;
                }
                // A null entry steps back to the nearest non-null entry. A null at position 0 ends
                // the search with 0.
                pos--;
                continue;
            }

            int diff = compare(current, targetLetter);
            if (diff != 0) {
                if (diff < 0) {
                    // Not there yet, move up
                    pos++;
                    // When every remaining entry sorts before the letter, the result is
                    // array.length, one past the last index, and that value is cached.
                    if (pos >= array.length) {
                        pos = array.length;
                        break;
                    }
                    start = pos;
                } else {
                    end = pos;
                }
            } else {
                // It is possible that there are duplicate items, move back
                // until we find the first match
                if (start != pos) {
                    // On a match above start, the upper bound shrinks so the search continues
                    // toward the first matching entry.
                    end = pos;
                } else {
                    break;
                }
            }
            pos = (start + end) / 2;
        }

        // If no entry starts with the letter, pos is the first entry that sorts after it.
        alphaMap.put(key, pos);
        return pos;
    }

    @Override
    public int getSectionForPosition(int position) {
        // mArray[position] must be non-null. The scan is linear over the alphabet, and a name that
        // matches no letter falls into section 0.
        String name = mArray[position];
        for (int i = 0; i < mAlphabetLength; i++) {
            String letter = Character.toString(mAlphabet.charAt(i));
            int comp = compare(name, letter);
            if (comp == 0) {
                return i;
            }
        }
        return 0;
    }
}
