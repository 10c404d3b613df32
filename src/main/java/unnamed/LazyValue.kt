package unnamed

/** A kotlin.Lazy built by kotlin.lazy(initializer) (synchronized). */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
