package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.serializer

/** Name of the Long serializer used by some models: hands on to the library's Long.serializer(); h is the instance, g its descriptor. */
class LongSerializer private constructor(real: RealKSerializer<Long>) : KSerializer<Long>, RealKSerializer<Long> by real {
    companion object {
        @JvmField
        val h = LongSerializer(Long.serializer())

        @JvmField
        val g = PrimitiveSerialDescriptor(h.descriptor)
    }
}
