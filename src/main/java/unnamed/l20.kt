package unnamed

import kotlinx.serialization.encoding.Decoder as RealDecoder

/** Short name of kotlinx.serialization.encoding.Decoder: hands every call on to the library's decoder. */
class l20(real: RealDecoder) : RealDecoder by real
