/*
 * Holds a read-only list of TrackGroupInfo from ReadOnlyList.copyOf, answers queries over it by
 * linear scan, and compares by that list. EMPTY is an instance built over an empty list.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class TrackGroupList {
    public static final TrackGroupList EMPTY;
    public final ReadOnlyList trackGroups;

    static {
        ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        EMPTY = new TrackGroupList(ArrayBackedList.EMPTY);
        Util.intToStringMaxRadix(0);
    }

    public TrackGroupList(ArrayBackedList groups) {
        this.trackGroups = ReadOnlyList.copyOf(groups);
    }

    public final ReadOnlyList getGroups() {
        return this.trackGroups;
    }

    /**
     * Returns true at the first group that is both selected and of the given type. An empty list
     * returns false.
     */
    public final boolean isTypeSelected(int type) {
        int index = 0;
        while (true) {
            ReadOnlyList groups = this.trackGroups;
            if (index >= groups.size()) {
                return false;
            }
            TrackGroupInfo group = (TrackGroupInfo) groups.get(index);
            if (group.isSelected() && group.getType() == type) {
                return true;
            }
            index++;
        }
    }

    /**
     * Breaks out of the loop at the first group whose type is 2 and that is supported, then
     * returns true. Reaching the end returns false.
     */
    public final boolean hasSupportedVideo() {
        int index = 0;
        boolean found = false;
        while (true) {
            ReadOnlyList groups = this.trackGroups;
            if (index >= groups.size()) {
                return found;
            }
            if (((TrackGroupInfo) groups.get(index)).getType() == 2 && ((TrackGroupInfo) groups.get(index)).isSupported()) {
                break;
            }
            index++;
        }
        found = true;
        return found;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and then delegates to list equality, so hashCode below stays
        // consistent with equals.
        if (obj == null || TrackGroupList.class != obj.getClass()) {
            return false;
        }
        return this.trackGroups.equals(((TrackGroupList) obj).trackGroups);
    }

    @Override
    public final int hashCode() {
        return this.trackGroups.hashCode();
    }
}
