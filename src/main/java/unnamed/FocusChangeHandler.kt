// Focus listener of the cards: a focused card drops its dimmer; the show-more card (kind 10) shows its under-stroke instead.
package unnamed

import android.view.View
import life.com.by.tvplus.atv.R

class FocusChangeHandler(val kind: Int, val card: View) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (kind == 10) {
            card.findViewById<View>(R.id.underStroke)?.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        } else {
            card.findViewById<View>(R.id.dimmer)?.visibility = if (hasFocus) View.INVISIBLE else View.VISIBLE
        }
    }
}

/**
 * Click listener set on the show-more card when it is built. Leanback replaces a card's click
 * listener with the row's item-clicked listener when the card is bound, so this one does nothing.
 */
class ClickHandler(val kind: Int, val card: View) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
