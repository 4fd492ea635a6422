/*
 * Holds integer identifiers for drawable resources as static final int fields, one per name, so
 * code can refer to a drawable by name instead of by raw number. Some fields get their value where
 * they are declared, and the rest are blank finals filled in by the static block when the class
 * initializes. Both groups share one run of values that rises in declaration order. No method runs
 * and no other state is touched beyond that one-time initialization.
 */
package app.resources;

/**
 * Holds only static fields, read as Drawable.name. Every value is distinct within the class, so an
 * id matches at most one field here.
 */
public final class Drawable
{
	/**
	 * Blank final whose value comes from the static block, so a read from another class goes
	 * through class initialization at run time and is not copied into the caller's code.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	
	/**
	 * Initialized with a constant expression, so the compiler copies 2131099649 into every class
	 * that reads this field. After changing the number, recompile those readers or they keep the
	 * old value.
	 */
	public static final int abc_action_bar_item_background_material = 2131099649;
	
	public static final int abc_btn_borderless_material;
	
	public static final int abc_btn_check_material;
	
	public static final int abc_btn_check_material_anim;
	
	/**
	 * Values run one apart across both groups. abc_btn_check_material_anim gets 2131099652 in the
	 * static block, this field follows at 2131099653, and the next one is 2131099654.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131099653;
	
	public static final int abc_btn_check_to_on_mtrl_015 = 2131099654;
	
	public static final int abc_btn_colored_material;
	
	public static final int abc_btn_default_mtrl_shape;
	
	public static final int abc_btn_radio_material;
	
	public static final int abc_btn_radio_material_anim;
	
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131099659;
	
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131099660;
	
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099661;
	
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099662;
	
	public static final int abc_cab_background_internal_bg;
	
	public static final int abc_cab_background_top_material;
	
	public static final int abc_cab_background_top_mtrl_alpha;
	
	public static final int abc_control_background_material = 2131099666;
	
	public static final int abc_dialog_material_background;
	
	public static final int abc_edit_text_material;
	
	public static final int abc_ic_ab_back_material = 2131099669;
	
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131099670;
	
	public static final int abc_ic_clear_material = 2131099671;
	
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	
	public static final int abc_ic_go_search_api_material = 2131099673;
	
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	
	public static final int abc_ic_menu_cut_mtrl_alpha;
	
	public static final int abc_ic_menu_overflow_material = 2131099676;
	
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	
	public static final int abc_ic_menu_share_mtrl_alpha;
	
	public static final int abc_ic_search_api_material = 2131099680;
	
	public static final int abc_ic_star_black_16dp = 2131099681;
	
	public static final int abc_ic_star_black_36dp = 2131099682;
	
	public static final int abc_ic_star_black_48dp = 2131099683;
	
	public static final int abc_ic_star_half_black_16dp = 2131099684;
	
	public static final int abc_ic_star_half_black_36dp = 2131099685;
	
	public static final int abc_ic_star_half_black_48dp = 2131099686;
	
	public static final int abc_ic_voice_search_api_material = 2131099687;
	
	public static final int abc_item_background_holo_dark = 2131099688;
	
	public static final int abc_item_background_holo_light = 2131099689;
	
	public static final int abc_list_divider_material = 2131099690;
	
	/**
	 * Set to 2131099691 in the static block, between abc_list_divider_material at 2131099690 and
	 * abc_list_focused_holo at 2131099692. The blank finals therefore fill slots inside the
	 * declared run rather than a range of their own.
	 */
	public static final int abc_list_divider_mtrl_alpha;
	
	public static final int abc_list_focused_holo = 2131099692;
	
	public static final int abc_list_longpressed_holo = 2131099693;
	
	public static final int abc_list_pressed_holo_dark = 2131099694;
	
	public static final int abc_list_pressed_holo_light = 2131099695;
	
	public static final int abc_list_selector_background_transition_holo_dark = 2131099696;
	
	public static final int abc_list_selector_background_transition_holo_light = 2131099697;
	
	public static final int abc_list_selector_disabled_holo_dark = 2131099698;
	
	public static final int abc_list_selector_disabled_holo_light = 2131099699;
	
	public static final int abc_list_selector_holo_dark = 2131099700;
	
	public static final int abc_list_selector_holo_light = 2131099701;
	
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	
	public static final int abc_popup_background_mtrl_mult;
	
	public static final int abc_ratingbar_indicator_material;
	
	public static final int abc_ratingbar_material;
	
	public static final int abc_ratingbar_small_material;
	
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131099707;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099708;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099709;
	
	public static final int abc_scrubber_primary_mtrl_alpha = 2131099710;
	
	public static final int abc_scrubber_track_mtrl_alpha = 2131099711;
	
	public static final int abc_seekbar_thumb_material;
	
	public static final int abc_seekbar_tick_mark_material;
	
	public static final int abc_seekbar_track_material;
	
	public static final int abc_spinner_mtrl_am_alpha;
	
	public static final int abc_spinner_textfield_background_material;
	
	public static final int abc_switch_thumb_material;
	
	public static final int abc_switch_track_mtrl_alpha;
	
	public static final int abc_tab_indicator_material;
	
	public static final int abc_tab_indicator_mtrl_alpha = 2131099720;
	
	public static final int abc_text_cursor_material;
	
	public static final int abc_text_select_handle_left_mtrl_dark;
	
	public static final int abc_text_select_handle_left_mtrl_light;
	
	public static final int abc_text_select_handle_middle_mtrl_dark;
	
	public static final int abc_text_select_handle_middle_mtrl_light;
	
	public static final int abc_text_select_handle_right_mtrl_dark;
	
	public static final int abc_text_select_handle_right_mtrl_light;
	
	public static final int abc_textfield_activated_mtrl_alpha;
	
	public static final int abc_textfield_default_mtrl_alpha;
	
	public static final int abc_textfield_search_activated_mtrl_alpha;
	
	public static final int abc_textfield_search_default_mtrl_alpha;
	
	public static final int abc_textfield_search_material;
	
	public static final int abc_vector_test = 2131099733;
	
	/**
	 * The sequence jumps here: abc_vector_test is 2131099733 and this field is 2131099736. Never
	 * compute an id by adding an offset to a neighbour; use the named field.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131099736;
	
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099737;
	
	public static final int btn_checkbox_unchecked_mtrl = 2131099738;
	
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099739;
	
	public static final int btn_radio_off_mtrl = 2131099740;
	
	public static final int btn_radio_off_to_on_mtrl_animation = 2131099741;
	
	public static final int btn_radio_on_mtrl = 2131099742;
	
	public static final int btn_radio_on_to_off_mtrl_animation = 2131099743;
	

	/**
	 * At 2131099747 this follows btn_radio_on_to_off_mtrl_animation at 2131099743, another break
	 * in the run. Compare ids only for equality, not by range or difference.
	 */
	public static final int notification_action_background = 2131099747;
	
	public static final int notification_bg = 2131099748;
	
	public static final int notification_bg_low = 2131099749;
	
	public static final int notification_bg_low_normal = 2131099750;
	
	public static final int notification_bg_low_pressed = 2131099751;
	
	public static final int notification_bg_normal = 2131099752;
	
	public static final int notification_bg_normal_pressed = 2131099753;
	
	public static final int notification_icon_background = 2131099754;
	
	public static final int notification_template_icon_bg = 2131099755;
	
	public static final int notification_template_icon_low_bg = 2131099756;
	
	public static final int notification_tile_bg = 2131099757;
	
	public static final int notify_panel_notification_icon_bg = 2131099758;
	
	/**
	 * At 2131099769 this is the second-largest id in the class, and tooltip_frame_light at
	 * 2131099770 is the largest.
	 */
	public static final int tooltip_frame_dark = 2131099769;
	
	public static final int tooltip_frame_light = 2131099770;
	
	// Assigned at class initialization, so these ids are not compile-time constants
	static
	{
		// Each blank final above must be assigned exactly once in this block; leaving one out or
		// assigning it twice is a compile error. Because these fields are not constant variables,
		// they cannot serve as switch case labels or annotation values. The order of these lines
		// has no effect, since no assignment reads another field.
		abc_ab_share_pack_mtrl_alpha = 2131099648;
		abc_btn_borderless_material = 2131099650;
		abc_btn_check_material = 2131099651;
		abc_btn_check_material_anim = 2131099652;
		abc_btn_colored_material = 2131099655;
		abc_btn_default_mtrl_shape = 2131099656;
		abc_btn_radio_material = 2131099657;
		abc_btn_radio_material_anim = 2131099658;
		abc_cab_background_internal_bg = 2131099663;
		abc_cab_background_top_material = 2131099664;
		abc_cab_background_top_mtrl_alpha = 2131099665;
		abc_dialog_material_background = 2131099667;
		abc_edit_text_material = 2131099668;
		abc_ic_commit_search_api_mtrl_alpha = 2131099672;
		abc_ic_menu_copy_mtrl_am_alpha = 2131099674;
		abc_ic_menu_cut_mtrl_alpha = 2131099675;
		abc_ic_menu_paste_mtrl_am_alpha = 2131099677;
		abc_ic_menu_selectall_mtrl_alpha = 2131099678;
		abc_ic_menu_share_mtrl_alpha = 2131099679;
		abc_list_divider_mtrl_alpha = 2131099691;
		abc_menu_hardkey_panel_mtrl_mult = 2131099702;
		abc_popup_background_mtrl_mult = 2131099703;
		abc_ratingbar_indicator_material = 2131099704;
		abc_ratingbar_material = 2131099705;
		abc_ratingbar_small_material = 2131099706;
		abc_seekbar_thumb_material = 2131099712;
		abc_seekbar_tick_mark_material = 2131099713;
		abc_seekbar_track_material = 2131099714;
		abc_spinner_mtrl_am_alpha = 2131099715;
		abc_spinner_textfield_background_material = 2131099716;
		abc_switch_thumb_material = 2131099717;
		abc_switch_track_mtrl_alpha = 2131099718;
		abc_tab_indicator_material = 2131099719;
		abc_text_cursor_material = 2131099721;
		abc_text_select_handle_left_mtrl_dark = 2131099722;
		abc_text_select_handle_left_mtrl_light = 2131099723;
		abc_text_select_handle_middle_mtrl_dark = 2131099724;
		abc_text_select_handle_middle_mtrl_light = 2131099725;
		abc_text_select_handle_right_mtrl_dark = 2131099726;
		abc_text_select_handle_right_mtrl_light = 2131099727;
		abc_textfield_activated_mtrl_alpha = 2131099728;
		abc_textfield_default_mtrl_alpha = 2131099729;
		abc_textfield_search_activated_mtrl_alpha = 2131099730;
		abc_textfield_search_default_mtrl_alpha = 2131099731;
		// Closes the block with 2131099732, one below the 2131099733 that abc_vector_test is given
		// at its declaration, which shows the block's values interleaving with the declared ones.
		abc_textfield_search_material = 2131099732;
	}
	
}
