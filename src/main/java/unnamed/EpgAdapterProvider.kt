/*
 * Supplies the delegate adapter for each list item. The constructor used fixes the mode, and the
 * adapters field holds either the per-type map or the single adapter to match it.
 */
package unnamed

// mode 0 caches one adapter per EPG item type, mode 1 always hands out the given adapter
class EpgAdapterProvider : AdapterSelector {
    val mode: Int
    val adapters: Any

    constructor() : super() {
        mode = 0
        adapters = HashMap<String, DelegateAdapter>()
    }

    constructor(delegateAdapter: DelegateAdapter) : super() {
        mode = 1
        adapters = delegateAdapter
    }

    override fun adapterFor(item: Any?): DelegateAdapter {
        when (mode) {
            0 -> {
                // Any item that is not an EpgItem throws ClassCastException here.
                val epgItem = item as EpgItem
                @Suppress("UNCHECKED_CAST")
                val adapters = this.adapters as HashMap<String, DelegateAdapter>
                // Cache keys are the type's string form, so each type gets one adapter that is
                // reused on later calls. Date entries get ContentAdapter(8), and every other type
                // gets ContentAdapter(9).
                var displayingAdapter = adapters[epgItem.type.toString()]
                if (displayingAdapter == null) {
                    displayingAdapter = when (epgItem.type) {
                        EpgType.TYPE_DATE -> ContentAdapter(8)
                        else -> ContentAdapter(9)
                    }
                }
                adapters[epgItem.type.toString()] = displayingAdapter
                return displayingAdapter
            }
            else -> return adapters as DelegateAdapter
        }
    }

    /**
     * In mode 0 the cached adapters are not returned here; the superclass result is used instead.
     */
    override fun allAdapters(): Array<DelegateAdapter>? = when (mode) {
        1 -> arrayOf(adapters as DelegateAdapter)
        else -> super.allAdapters()
    }
}
