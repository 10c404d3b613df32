package io.sentry.clientreport;

import java.util.Arrays;

/**
 * Pairs a category with a reason so the pair can act as one value key.
 */
public final class c {
    public final String a_2;
    public final String b;

    public c(String category, String reason) {
        this.a_2 = category;
        this.b = reason;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof c)) return false;
        c that = (c) o;
        return io.sentry.util.Objects.equals(a_2, that.a_2) && io.sentry.util.Objects.equals(b, that.b);
    }

    /**
     * Hashes the same two fields that equals compares, so equal pairs hash alike. Change both
     * methods together.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{a_2, b});
    }
}
