package unnamed

import kotlinx.serialization.encoding.Encoder as RealEncoder

/** Short name of kotlinx.serialization.encoding.Encoder: hands every call on to the library's encoder. */
class bd0(real: RealEncoder) : RealEncoder by real
