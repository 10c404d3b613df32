package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.serializer

/** Short name of the Boolean serializer: hands on to the library's Boolean.serializer(); h is the instance, g its descriptor. */
class ak private constructor(real: RealKSerializer<Boolean>) : c21<Boolean>, RealKSerializer<Boolean> by real {
    companion object {
        @JvmField
        val h = ak(Boolean.serializer())

        @JvmField
        val g = pt1(h.descriptor)
    }
}
