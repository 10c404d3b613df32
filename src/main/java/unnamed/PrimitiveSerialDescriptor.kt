package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as RealSerialDescriptor

/** Name of a primitive serial descriptor used by some models (same role as pt1). */
class PrimitiveSerialDescriptor(real: RealSerialDescriptor) : pt1(real), SerialDescriptor
