/*
 * Holds one public static final int per named drawable, for code that refers to a drawable by
 * integer identifier rather than by name; the class has no state and no methods, so nothing
 * depends on call order.
 */
package androidx.leanback;

/**
 * Every field is a constant variable in the Java sense, so classes that reference one copy its
 * value in when they are compiled, and editing a number here does not reach them until they are
 * rebuilt.
 */
public final class R$drawable {
    /**
     * Values rise in steps of one: this first field is 2131231044 and the last is 2131231093, a
     * span of 49 that matches the 50 fields counting both ends.
     */
    public static final int lb_action_bg = 2131231044;
    public static final int lb_action_bg_focused = 2131231045;
    public static final int lb_background = 2131231046;
    public static final int lb_card_foreground = 2131231047;
    public static final int lb_card_shadow_focused = 2131231048;
    public static final int lb_card_shadow_normal = 2131231049;
    public static final int lb_control_button_primary = 2131231050;
    public static final int lb_control_button_secondary = 2131231051;
    public static final int lb_headers_right_fading = 2131231052;
    public static final int lb_ic_actions_right_arrow = 2131231053;
    public static final int lb_ic_cc = 2131231054;
    public static final int lb_ic_fast_forward = 2131231055;
    public static final int lb_ic_fast_rewind = 2131231056;
    public static final int lb_ic_guidedactions_item_chevron = 2131231057;
    public static final int lb_ic_hq = 2131231058;
    public static final int lb_ic_in_app_search = 2131231059;
    public static final int lb_ic_loop = 2131231060;
    public static final int lb_ic_loop_one = 2131231061;
    public static final int lb_ic_more = 2131231062;
    public static final int lb_ic_nav_arrow = 2131231063;
    /**
     * Because no two values repeat, each of these fields can serve as a distinct case label in a
     * switch over an identifier.
     */
    public static final int lb_ic_pause = 2131231064;
    public static final int lb_ic_pip = 2131231065;
    public static final int lb_ic_play = 2131231066;
    public static final int lb_ic_play_fit = 2131231067;
    public static final int lb_ic_playback_loop = 2131231068;
    public static final int lb_ic_replay = 2131231069;
    public static final int lb_ic_sad_cloud = 2131231070;
    public static final int lb_ic_search_mic = 2131231071;
    public static final int lb_ic_search_mic_out = 2131231072;
    public static final int lb_ic_shuffle = 2131231073;
    public static final int lb_ic_skip_next = 2131231074;
    public static final int lb_ic_skip_previous = 2131231075;
    public static final int lb_ic_stop = 2131231076;
    public static final int lb_ic_thumb_down = 2131231077;
    public static final int lb_ic_thumb_down_outline = 2131231078;
    public static final int lb_ic_thumb_up = 2131231079;
    public static final int lb_ic_thumb_up_outline = 2131231080;
    public static final int lb_in_app_search_bg = 2131231081;
    public static final int lb_in_app_search_shadow_focused = 2131231082;
    public static final int lb_in_app_search_shadow_normal = 2131231083;
    public static final int lb_onboarding_start_button_background = 2131231084;
    public static final int lb_playback_now_playing_bar = 2131231085;
    public static final int lb_playback_progress_bar = 2131231086;
    public static final int lb_search_orb = 2131231087;
    public static final int lb_selectable_item_rounded_rect = 2131231088;
    public static final int lb_speech_orb = 2131231089;
    public static final int lb_text_dot_one = 2131231090;
    public static final int lb_text_dot_one_small = 2131231091;
    public static final int lb_text_dot_two = 2131231092;
    /**
     * Adding a field in the middle of the run would break the one-step pattern unless every later
     * value shifted as well.
     */
    public static final int lb_text_dot_two_small = 2131231093;
}
