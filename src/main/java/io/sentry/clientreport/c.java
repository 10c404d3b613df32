/*
 * Pairs a category string with a reason string as a value key: two instances are equal when both
 * fields are equal, nulls included, and equal instances hash alike from those same two fields.
 */
package io.sentry.clientreport;

import java.util.Arrays;

public final class c {
    public final String category;
    public final String reason;

    public c(String category, String reason) {
        this.category = category;
        this.reason = reason;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof c)) return false;
        c that = (c) o;
        return io.sentry.util.Objects.equals(category, that.category) && io.sentry.util.Objects.equals(reason, that.reason);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{category, reason});
    }
}
