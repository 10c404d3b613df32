package io.sentry.clientreport;

import io.sentry.DataCategory;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;

/**
 * Every method except a takes a DiscardReason as its first parameter.
 */
public interface f {
    SentryEnvelope a(SentryEnvelope envelope);

    void d(
            final DiscardReason scope, final SentryEnvelopeItem span);

    void e(
            final DiscardReason scope, final SentryEnvelope envelope);

    void c(
            final DiscardReason scope,
            final DataCategory event,
            final long numEvents);

    void b(final DiscardReason scope, final DataCategory event);
}
