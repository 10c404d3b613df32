package io.sentry.clientreport;

import io.sentry.g3;
import io.sentry.j;
import io.sentry.m3;

/**
 * Every method except a takes a d as its first parameter.
 */
public interface f {
    m3 a(m3 envelope);

    void d(
            final io.sentry.clientreport.d scope, final g3 span);

    void e(
            final io.sentry.clientreport.d scope, final m3 envelope);

    void c(
            final io.sentry.clientreport.d scope,
            final j event,
            final long numEvents);

    void b(final io.sentry.clientreport.d scope, final j event);
}
