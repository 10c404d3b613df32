package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.serializer

/** Short name of the Int serializer: hands on to the library's Int.serializer(); h is the instance, g its descriptor. */
class kz0 private constructor(real: RealKSerializer<Int>) : c21<Int>, RealKSerializer<Int> by real {
    companion object {
        @JvmField
        val h = kz0(Int.serializer())

        @JvmField
        val g = pt1(h.descriptor)
    }
}
