package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.serializer

/** Short name of the String serializer: hands on to the library's String.serializer(); h is the instance, g its descriptor. */
class sb2 private constructor(real: RealKSerializer<String>) : c21<String>, RealKSerializer<String> by real {
    companion object {
        @JvmField
        val h = sb2(String.serializer())

        @JvmField
        val g = pt1(h.descriptor)
    }
}
