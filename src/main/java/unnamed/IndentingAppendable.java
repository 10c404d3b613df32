/*
 * Appendable wrapper that writes two spaces before the first character of each line sent to the
 * delegate. The indent is written lazily, only when text follows a line break, so output ending in
 * '\n' carries no trailing spaces. All three append methods share the atLineStart flag.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
   public final Appendable delegate;
   public boolean atLineStart = true;

   public IndentingAppendable(Appendable delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Appendable append(char c) throws IOException {
      if(this.atLineStart) {
         this.atLineStart = false;
         this.delegate.append("  ");
      }

      boolean endsLine;
      if(c == '\n') {
         endsLine = true;
      } else {
         endsLine = false;
      }

      // e.g. appending 'a', then '\n', then 'b' writes "  a\n  b" to the delegate.
      this.atLineStart = endsLine;
      this.delegate.append(c);
      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence) throws IOException {
      CharSequence text = sequence;
      if(sequence == null) {
         text = "";
      }

      this.append(text, 0, text.length());
      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence, int start, int end) throws IOException {
      CharSequence text = sequence;
      if(sequence == null) {
         text = "";
      }

      if(this.atLineStart) {
         this.atLineStart = false;
         this.delegate.append("  ");
      }

      boolean endsLine;
      // Only the range's last character is tested, so a break inside the range indents nothing
      // after it; an empty range still emits a pending indent.
      if(end > start && text.charAt(end - 1) == '\n') {
         endsLine = true;
      } else {
         endsLine = false;
      }

      this.atLineStart = endsLine;
      this.delegate.append(text, start, end);
      return this;
   }
}
