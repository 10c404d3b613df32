/*
 * Turns a listener adapter into a result object and may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Transformer {
    Object transform(ListenerAdapter input) throws GeneralSecurityException;
}
