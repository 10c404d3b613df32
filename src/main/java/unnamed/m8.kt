package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.ListSerializer

/** Short name of the list serializer: hands on to the library's ListSerializer(element). */
class m8<E>(element: RealKSerializer<E>) : c21<List<E>>, RealKSerializer<List<E>> by ListSerializer(element)
