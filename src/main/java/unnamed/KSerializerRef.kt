package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer

/** A library serializer seen under the models' serializer names (KSerializer / c21): hands every call on to it. */
class KSerializerRef<T>(real: RealKSerializer<T>) : KSerializer<T>, RealKSerializer<T> by real
