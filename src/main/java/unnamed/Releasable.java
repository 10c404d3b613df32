/*
 * Interface for objects that can be released and reset, with a shared default DialogListener.
 */
package unnamed;

public interface Releasable {
   DialogListener DEFAULT_INSTANCE = new DialogListener(14);

   void release();

   void reset();
}
