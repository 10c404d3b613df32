package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.serializer

/** Name of the Boolean serializer used by some models: hands on to the library's Boolean.serializer(); h is the instance, g its descriptor. */
class BooleanSerializer private constructor(real: RealKSerializer<Boolean>) : KSerializer<Boolean>, RealKSerializer<Boolean> by real {
    companion object {
        @JvmField
        val h = BooleanSerializer(Boolean.serializer())

        @JvmField
        val g = PrimitiveSerialDescriptor(h.descriptor)
    }
}
