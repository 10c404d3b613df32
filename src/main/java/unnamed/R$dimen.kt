// The leanback dimension ids the content page and the details view holder copy use, for Java code: javac cannot
// name androidx.leanback's first-commit R$dimen once leanback's class files (which call it R.dimen) are loaded.
package unnamed

object `R$dimen` {
    const val lb_details_cover_drawable_parallax_movement = androidx.leanback.`R$dimen`.lb_details_cover_drawable_parallax_movement
    const val lb_details_v2_align_pos_for_actions = androidx.leanback.`R$dimen`.lb_details_v2_align_pos_for_actions
    const val lb_details_v2_align_pos_for_description = androidx.leanback.`R$dimen`.lb_details_v2_align_pos_for_description
    const val lb_details_overview_actions_fade_size = androidx.leanback.`R$dimen`.lb_details_overview_actions_fade_size
}
