package unnamed

/** Alias of kotlin.lazy for Java callers. */
object Lazies {
    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
