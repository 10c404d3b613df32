/*
 * Creates extras by putting every entry of another Extras map into this instance's map. The int
 * constructor starts from EmptyExtras.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedExtras extends Extras {
    public CopiedExtras(int unused) {
        this(EmptyExtras.INSTANCE);
    }

    public CopiedExtras(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
