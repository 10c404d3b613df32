// Sentry's logcat adapter under the shrunk name the content page calls (a warning line).
package io.sentry.android.core

object s {
    @JvmStatic
    fun c(tag: String, message: String) = SentryLogcatAdapter.w(tag, message)
}
