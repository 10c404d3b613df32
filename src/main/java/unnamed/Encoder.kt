package unnamed

import kotlinx.serialization.encoding.Encoder as RealEncoder

/** Name of kotlinx.serialization.encoding.Encoder used by some models (same role as bd0). */
class Encoder(real: RealEncoder) : RealEncoder by real
