/*
 * Copies the two maps held by a PlayerBinding into new HashMaps, so later puts or removes on the
 * binding's maps don't show here.
 */
package unnamed;

import java.util.HashMap;

public final class ComponentBuilderMaps {
    public final HashMap factoryMap;
    public final HashMap providerMap;

    public ComponentBuilderMaps(PlayerBinding playerBinding) {
        factoryMap = new HashMap<>((HashMap) playerBinding.first);
        providerMap = new HashMap<>((HashMap) playerBinding.second);
    }
}
