/*
 * Holds one navigation match candidate with its scores and orders candidates so that a stronger
 * match compares greater.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class NavEntry implements Comparable {
    public final NavNode destination;
    public final Bundle args;
    public final boolean exactMatch;
    public final int matchScore;
    public final boolean actionMatch;
    public final int mimeScore;

    public NavEntry(NavNode destination, Bundle args, boolean exactMatch, int matchScore, boolean actionMatch, int mimeScore) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.args = args;
        this.exactMatch = exactMatch;
        this.matchScore = matchScore;
        this.actionMatch = actionMatch;
        this.mimeScore = mimeScore;
    }

    /**
     * Compares in fixed order, and the first difference decides: exactMatch, then matchScore, then
     * whether args exist, then args size, then actionMatch, then mimeScore. For example, two exact
     * entries with equal scores, equal-sized args and both action matches but mimeScore 5 against
     * 2 return 3.
     */
    public final int compareEntries(NavEntry navEntry) {
        Intrinsics.checkNotNullParameter(navEntry, "other");
        boolean thisExact = this.exactMatch;
        boolean otherExact = navEntry.exactMatch;
        if (thisExact && !otherExact) {
            return 1;
        }
        if (!thisExact && otherExact) {
            return -1;
        }
        int scoreDiff = this.matchScore - navEntry.matchScore;
        if (scoreDiff > 0) {
            return 1;
        }
        if (scoreDiff < 0) {
            return -1;
        }
        Bundle otherArgs = navEntry.args;
        Bundle thisArgs = this.args;
        if (thisArgs != null && otherArgs == null) {
            return 1;
        }
        if (thisArgs == null && otherArgs != null) {
            return -1;
        }
        // Here both args are non-null or both are null, because the one-null cases already
        // returned. Sizes are compared only when both exist.
        if (thisArgs != null) {
            int size = thisArgs.size();
            Intrinsics.checkNotNull(otherArgs);
            int sizeDiff = size - otherArgs.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        boolean otherAction = navEntry.actionMatch;
        boolean thisAction = this.actionMatch;
        if (thisAction && !otherAction) {
            return 1;
        }
        // Reached when both or neither have actionMatch. The mimeScore difference then decides,
        // and equal scores give 0.
        if (thisAction || !otherAction) {
            return this.mimeScore - navEntry.mimeScore;
        }
        return -1;
    }

    @Override
    public final int compareTo(Object other) {
        return compareEntries((NavEntry) other);
    }
}
