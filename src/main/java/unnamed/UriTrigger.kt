/*
 * Value key pairing a Uri with a descendants flag. Equality needs the exact class and both fields
 * equal, and the hash mixes the same two fields.
 */
package unnamed

import android.net.Uri

class UriTrigger(val uri: Uri, val triggerForDescendants: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != UriTrigger::class.java) {
            return false
        }
        val trigger = other as UriTrigger
        return if (uri != trigger.uri) {
            false
        } else triggerForDescendants == trigger.triggerForDescendants
    }

    /** Hashes the two fields equals compares. */
    override fun hashCode() = uri.hashCode() * 31 + triggerForDescendants.hashCode()
}
