package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;
import kotlin.collections.CollectionsKt;

/** Short name of Kotlin's empty list: g is an immutable empty List. */
public final class vc0 extends AbstractList<Object> implements RandomAccess {
    public static final vc0 g = new vc0();

    private vc0() {}

    @Override
    public Object get(int index) { return CollectionsKt.emptyList().get(index); }

    @Override
    public int size() { return 0; }
}
