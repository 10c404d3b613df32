package unnamed

import kotlinx.serialization.encoding.CompositeEncoder as RealCompositeEncoder

/** Name of kotlinx.serialization.encoding.CompositeEncoder used by some models (same role as vt). */
class CompositeEncoder(real: RealCompositeEncoder) : RealCompositeEncoder by real
