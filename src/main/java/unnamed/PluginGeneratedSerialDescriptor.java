package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** Name of the plugin's class descriptor used by some models (same role as ks1). */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor implements SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void f(String name, boolean optional) { addElement(name, optional); }
}
