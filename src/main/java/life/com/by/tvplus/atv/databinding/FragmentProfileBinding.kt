// View binding of layout fragment_profile (written by hand: no data-binding compiler here).
package life.com.by.tvplus.atv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import life.com.by.tvplus.atv.R

/**
 * The constructor is private, so inflate is the only way to create a binding.
 */
class FragmentProfileBinding private constructor(val root: View) {
    /**
     * Every view is looked up when the binding is built, and the !! makes a layout missing any of
     * these ids throw at inflate time rather than on first use.
     */
    val copyright: TextView = root.findViewById<TextView>(R.id.copyright)!!
    val version: TextView = root.findViewById<TextView>(R.id.version)!!
    val userPhone: TextView = root.findViewById<TextView>(R.id.userPhone)!!
    val userPhoneTwoChars: TextView = root.findViewById<TextView>(R.id.userPhoneTwoChars)!!
    val avatarCircle: View = root.findViewById<View>(R.id.avatarCircle)!!
    val balance: TextView = root.findViewById<TextView>(R.id.balance)!!
    val balanceText: TextView = root.findViewById<TextView>(R.id.balanceText)!!
    val traffic: TextView = root.findViewById<TextView>(R.id.traffic)!!
    val trafficText: TextView = root.findViewById<TextView>(R.id.trafficText)!!
    val menuGridView: HorizontalGridView = root.findViewById<HorizontalGridView>(R.id.menuGridView)!!

    companion object {
        /**
         * With attachToParent true, LayoutInflater.inflate returns parent, so root becomes the
         * parent and every lookup searches the parent's tree.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileBinding =
            FragmentProfileBinding(inflater.inflate(R.layout.fragment_profile, parent, attachToParent))
    }
}
