package io.sentry.clientreport;

import io.sentry.DataCategory;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;

/**
 * Records what was discarded, and why, for the client report attached to an envelope. Every
 * method except attachReportToEnvelope takes a DiscardReason as its first parameter.
 */
public interface f {
    SentryEnvelope attachReportToEnvelope(SentryEnvelope envelope);

    void recordLostEnvelopeItem(
            final DiscardReason reason, final SentryEnvelopeItem envelopeItem);

    void recordLostEnvelope(
            final DiscardReason reason, final SentryEnvelope envelope);

    void recordLostEvent(
            final DiscardReason reason,
            final DataCategory category,
            final long count);

    void recordLostEvent(final DiscardReason reason, final DataCategory category);
}
