package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.nullable

/** Short name of the library's `nullable` (a serializer that also reads and writes null). */
object vp0 {
    @JvmStatic
    fun <T : Any> r(serializer: RealKSerializer<T>): KSerializer<T?> = KSerializerRef(serializer.nullable)
}
