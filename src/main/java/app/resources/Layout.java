/*
 * Maps layout names to integer ids in the same way as the drawable table: static final int fields,
 * some initialized at declaration and the rest set in the static block. Values rise in declaration
 * order across both groups.
 */
package app.resources;

/**
 * Ids here run from 2131361792 to 2131361862, above every drawable id (2131099648 to 2131099770),
 * so a layout id never equals a drawable id from these two classes.
 */
public final class Layout
{
	/**
	 * Blank final assigned 2131361792 in the static block, the smallest layout id. Readers fetch
	 * it at run time rather than having it inlined.
	 */
	public static final int abc_action_bar_title_item;
	
	public static final int abc_action_bar_up_container = 2131361793;
	
	public static final int abc_action_menu_item_layout;
	
	public static final int abc_action_menu_layout;
	
	public static final int abc_action_mode_bar = 2131361796;
	
	public static final int abc_action_mode_close_item_material;
	
	public static final int abc_activity_chooser_view;
	
	public static final int abc_activity_chooser_view_list_item;
	
	public static final int abc_alert_dialog_button_bar_material = 2131361800;
	
	public static final int abc_alert_dialog_material = 2131361801;
	
	public static final int abc_alert_dialog_title_material = 2131361802;
	
	public static final int abc_cascading_menu_item_layout;
	
	public static final int abc_dialog_title_material;
	
	public static final int abc_expanded_menu_layout;
	
	public static final int abc_list_menu_item_checkbox;
	
	public static final int abc_list_menu_item_icon;
	
	public static final int abc_list_menu_item_layout;
	
	public static final int abc_list_menu_item_radio;
	
	public static final int abc_popup_menu_header_item_layout;
	
	public static final int abc_popup_menu_item_layout;
	
	public static final int abc_screen_content_include = 2131361812;
	
	public static final int abc_screen_simple;
	
	public static final int abc_screen_simple_overlay_action_mode;
	
	public static final int abc_screen_toolbar;
	
	public static final int abc_search_dropdown_item_icons_2line;
	
	public static final int abc_search_view;
	
	public static final int abc_select_dialog_material = 2131361818;
	
	public static final int abc_tooltip;
	

	/**
	 * At 2131361834 this is well above abc_tooltip at 2131361819. The run is not contiguous, so
	 * never derive one layout id from another.
	 */
	public static final int custom_dialog = 2131361834;
	

	public static final int notification_action = 2131361849;
	
	public static final int notification_action_tombstone = 2131361850;
	
	public static final int notification_template_custom_big = 2131361851;
	
	public static final int notification_template_icon_group = 2131361852;
	
	public static final int notification_template_part_chronometer = 2131361853;
	
	public static final int notification_template_part_time = 2131361854;
	

	public static final int select_dialog_item_material = 2131361859;
	
	public static final int select_dialog_multichoice_material = 2131361860;
	
	public static final int select_dialog_singlechoice_material = 2131361861;
	
	/**
	 * Last field, set to 2131361862 in the static block, one above
	 * select_dialog_singlechoice_material at 2131361861.
	 */
	public static final int support_simple_spinner_dropdown_item;
	
	// Assigned at class initialization, so these ids are not compile-time constants
	static
	{
		// Each assignment here must match exactly one blank final declared above. Adding a blank
		// final without a line here, or assigning one twice, will not compile.
		abc_action_bar_title_item = 2131361792;
		abc_action_menu_item_layout = 2131361794;
		abc_action_menu_layout = 2131361795;
		abc_action_mode_close_item_material = 2131361797;
		abc_activity_chooser_view = 2131361798;
		abc_activity_chooser_view_list_item = 2131361799;
		abc_cascading_menu_item_layout = 2131361803;
		abc_dialog_title_material = 2131361804;
		abc_expanded_menu_layout = 2131361805;
		abc_list_menu_item_checkbox = 2131361806;
		abc_list_menu_item_icon = 2131361807;
		abc_list_menu_item_layout = 2131361808;
		abc_list_menu_item_radio = 2131361809;
		abc_popup_menu_header_item_layout = 2131361810;
		abc_popup_menu_item_layout = 2131361811;
		abc_screen_simple = 2131361813;
		abc_screen_simple_overlay_action_mode = 2131361814;
		abc_screen_toolbar = 2131361815;
		abc_search_dropdown_item_icons_2line = 2131361816;
		abc_search_view = 2131361817;
		abc_tooltip = 2131361819;
		support_simple_spinner_dropdown_item = 2131361862;
	}
	
}
