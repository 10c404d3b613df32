/*
 * Value key pairing a URL with an update flag; equality and hashing use both fields, so one URL
 * with different flags gives two distinct keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UrlKey {

    public final String url;
    public final boolean isUpdate;

    public UrlKey(String url, boolean isUpdate) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.isUpdate = isUpdate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlKey)) {
            return false;
        }
        UrlKey urlKey = (UrlKey) other;
        if (Intrinsics.areEqual(this.url, urlKey.url) && this.isUpdate == urlKey.isUpdate) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Computes url.hashCode() times 31 plus 1 for an update: a url hashing to 2 gives 62, or
        // 63 when isUpdate is true.
        return (this.isUpdate ? 1 : 0) + (this.url.hashCode() * 31);
    }

    public String toString() {
        return "URL(url=" + this.url + ", isUpdate=" + this.isUpdate + ")";
    }
}
