package unnamed

import kotlinx.serialization.encoding.Decoder as RealDecoder

/** Name of kotlinx.serialization.encoding.Decoder used by some models (same role as l20). */
class Decoder(real: RealDecoder) : RealDecoder by real
