package unnamed

import kotlinx.serialization.KSerializer as RealKSerializer
import kotlinx.serialization.builtins.ListSerializer

/** Name of the list serializer used by some models (same role as m8). */
class ArrayListSerializer<E>(element: RealKSerializer<E>) : KSerializer<List<E>>, RealKSerializer<List<E>> by ListSerializer(element)
