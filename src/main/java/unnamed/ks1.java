package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Short name of the plugin's class descriptor; f(name, optional) = addElement. */
public class ks1 extends PluginGeneratedSerialDescriptor implements w52 {
    public ks1(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void f(String name, boolean optional) { addElement(name, optional); }
}
