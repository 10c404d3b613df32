// A no-op callback object: the default Releasable and the track dialog's listener (the dialog applies the choice itself).
package unnamed

class DialogListener(@Suppress("UNUSED_PARAMETER") kind: Int) : Releasable {
    override fun release() {}
    override fun reset() {}
}
