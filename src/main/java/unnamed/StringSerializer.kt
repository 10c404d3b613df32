package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.serializer

/** Name of the String serializer used by some models: hands on to the library's String.serializer(); h is the instance, g its descriptor. */
class StringSerializer private constructor(real: RealKSerializer<String>) : KSerializer<String>, RealKSerializer<String> by real {
    companion object {
        @JvmField
        val h = StringSerializer(String.serializer())

        @JvmField
        val g = PrimitiveSerialDescriptor(h.descriptor)
    }
}
