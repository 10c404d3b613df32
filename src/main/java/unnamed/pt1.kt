package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as RealSerialDescriptor

/** Short name of a primitive serial descriptor: hands every call on to the library's descriptor. */
open class pt1(real: RealSerialDescriptor) : w52, RealSerialDescriptor by real
