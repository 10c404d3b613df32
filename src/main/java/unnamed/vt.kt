package unnamed

import kotlinx.serialization.encoding.CompositeEncoder as RealCompositeEncoder

/** Short name of kotlinx.serialization.encoding.CompositeEncoder: hands every call on to the library's encoder. */
class vt(real: RealCompositeEncoder) : RealCompositeEncoder by real
