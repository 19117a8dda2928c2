package com.zentenia.localgallery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	public static final class array {
		public static final int settings_resolution_types=0x7f020005;
		public static final int settings_resolution_values=0x7f020006;
	}
	public static final class attr {
		public static final int res_image_back=0x7f030183;
		public static final int structure=0x7f030196;
		public static final int adSize=0x7f030022;
		public static final int adSizes=0x7f030023;
		public static final int adUnitId=0x7f030024;
		public static final int fontProviderAuthority=0x7f030143;
		public static final int fontProviderCerts=0x7f030144;
		public static final int fontProviderFetchStrategy=0x7f030145;
		public static final int fontProviderFetchTimeout=0x7f030146;
		public static final int fontProviderPackage=0x7f030147;
		public static final int fontProviderQuery=0x7f030148;
		public static final int font=0x7f030141;
		public static final int fontStyle=0x7f030149;
		public static final int fontWeight=0x7f03014a;
	}

	public static final class style {
		public static final int AppBaseTheme=0x7f0e0005;
		public static final int AppTheme=0x7f0e0006;
		public static final int AppTheme_FullScreen=0x7f0e0007;
		public static final int PhotoGridLayout=0x7f0e00ab;
		public static final int TextAppearance_Compat_Notification=0x7f0e0102;
		public static final int TextAppearance_Compat_Notification_Info=0x7f0e0103;
		public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0e0104;
		public static final int TextAppearance_Compat_Notification_Line2=0x7f0e0105;
		public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0e0106;
		public static final int TextAppearance_Compat_Notification_Media=0x7f0e0107;
		public static final int TextAppearance_Compat_Notification_Time=0x7f0e0108;
		public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0e0109;
		public static final int TextAppearance_Compat_Notification_Title=0x7f0e010a;
		public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0e010b;
		public static final int Theme_IAPTheme=0x7f0e0124;
		public static final int Theme_Transparent=0x7f0e0125;
		public static final int TranslucentDarkActionBar=0x7f0e012d;
		public static final int Widget_Compat_NotificationActionContainer=0x7f0e0176;
		public static final int Widget_Compat_NotificationActionText=0x7f0e0177;
	}

	public static final class string {
		public static final int hello=0x7f0d00a7;
		public static final int please_wait=0x7f0d00b4;
		public static final int s1=0x7f0d00c0;
		public static final int s2=0x7f0d00c1;
		public static final int s3=0x7f0d00c2;
		public static final int s4=0x7f0d00c3;
		public static final int s5=0x7f0d00c4;
		public static final int s6=0x7f0d00c5;
		public static final int s7=0x7f0d00c6;
		public static final int adUnitId=0x7f0d0022;
		public static final int app_description=0x7f0d0024;
		public static final int app_name=0x7f0d0027;
		public static final int applicationSettingsTitle=0x7f0d0028;
		public static final int btnPostToFacebook=0x7f0d002a;
		public static final int camera_ratio=0x7f0d002d;
		public static final int common_google_play_services_unknown_issue=0x7f0d0031;
		public static final int consent=0x7f0d0032;
		public static final int consent_byargeeing=0x7f0d0033;
		public static final int consent_confirm=0x7f0d0034;
		public static final int consent_no=0x7f0d0035;
		public static final int consent_privacy_policy=0x7f0d0036;
		public static final int consent_seeads=0x7f0d0037;
		public static final int consent_title=0x7f0d0038;
		public static final int consent_underline=0x7f0d0039;
		public static final int consent_withdraw=0x7f0d003a;
		public static final int consent_withdraw_description=0x7f0d003b;
		public static final int consent_withdraw_description2=0x7f0d003c;
		public static final int consent_yes=0x7f0d003d;
		public static final int delete=0x7f0d003e;
		public static final int developer_name=0x7f0d003f;
		public static final int flurryApiKey=0x7f0d00a4;
		public static final int help_button_ok=0x7f0d00a9;
		public static final int help_not_show_checkbox=0x7f0d00aa;
		public static final int help_title=0x7f0d00ab;
		public static final int imageview_description=0x7f0d00af;
		public static final int load_failed=0x7f0d00b2;
		public static final int privacy_policy_url=0x7f0d00b5;
		public static final int rateLater=0x7f0d00b7;
		public static final int rateNo=0x7f0d00b8;
		public static final int rateText=0x7f0d00b9;
		public static final int rateUrlPrefix=0x7f0d00bb;
		public static final int rateYes=0x7f0d00bc;
		public static final int selectResolutionDialogTitle=0x7f0d00cb;
		public static final int settings_developers_title=0x7f0d00cc;
		public static final int settings_do_square_photo_title=0x7f0d00cd;
		public static final int settings_more_apps_title=0x7f0d00ce;
		public static final int settings_rate_title=0x7f0d00cf;
		public static final int settings_save_original_title=0x7f0d00d0;
		public static final int share=0x7f0d00d1;
		public static final int status_bar_notification_info_overflow=0x7f0d00d2;
		public static final int trialNo=0x7f0d00d5;
		public static final int trialText=0x7f0d00d6;
		public static final int trialTitle=0x7f0d00d7;
		public static final int trialYes=0x7f0d00d8;
		public static final int txtFailedPost=0x7f0d00d9;
		public static final int txtPostConfirmation=0x7f0d00da;
		public static final int txtPromo=0x7f0d00db;
		public static final int zentenia=0x7f0d00dc;
		public static final int zentenia_apps=0x7f0d00dd;
	}

	public static final class menu {
		public static final int main_menu=0x7f0b0000;
	}

	public static final class layout {
		public static final int activity_main=0x7f0a0020;
		public static final int activity_web_promo=0x7f0a0022;
		public static final int consent_dialog=0x7f0a0026;
		public static final int consent_dialog2=0x7f0a0027;
		public static final int gif_image_detail_fragment=0x7f0a002c;
		public static final int grid_view_image_item=0x7f0a002d;
		public static final int image_detail_fragment=0x7f0a002e;
		public static final int image_detail_pager=0x7f0a002f;
		public static final int image_grid_fragment=0x7f0a0030;
		public static final int images_gallery=0x7f0a0031;
		public static final int interstital_activity=0x7f0a0032;
		public static final int main=0x7f0a0037;
		public static final int notification_action=0x7f0a0038;
		public static final int notification_action_tombstone=0x7f0a0039;
		public static final int notification_media_action=0x7f0a003a;
		public static final int notification_media_cancel_action=0x7f0a003b;
		public static final int notification_template_big_media=0x7f0a003c;
		public static final int notification_template_big_media_custom=0x7f0a003d;
		public static final int notification_template_big_media_narrow=0x7f0a003e;
		public static final int notification_template_big_media_narrow_custom=0x7f0a003f;
		public static final int notification_template_custom_big=0x7f0a0040;
		public static final int notification_template_icon_group=0x7f0a0041;
		public static final int notification_template_lines_media=0x7f0a0042;
		public static final int notification_template_media=0x7f0a0043;
		public static final int notification_template_media_custom=0x7f0a0044;
		public static final int notification_template_part_chronometer=0x7f0a0045;
		public static final int notification_template_part_time=0x7f0a0046;
		public static final int panel_collage_edit=0x7f0a0047;
		public static final int panel_ok_cancel=0x7f0a0048;
		public static final int panel_ok_cancel_bars=0x7f0a0049;
		public static final int panel_ok_cancel_face_in_hole=0x7f0a004a;
		public static final int panel_ok_cancel_filtergram=0x7f0a004b;
		public static final int panel_paint=0x7f0a004c;
		public static final int panel_rotate_flip=0x7f0a004d;
		public static final int panel_rotate_flip_filtergram=0x7f0a004e;
		public static final int panel_slider=0x7f0a004f;
		public static final int panel_sliders=0x7f0a0050;
		public static final int panel_sliders_bars=0x7f0a0051;
		public static final int pick_image=0x7f0a0052;
		public static final int view_color_cursor=0x7f0a005e;
	}

	public static final class integer {
		public static final int cancel_button_image_alpha=0x7f090002;
		public static final int google_play_services_version=0x7f090004;
		public static final int image_height=0x7f090005;
		public static final int image_height_hd=0x7f090006;
		public static final int image_height_hd_original=0x7f090007;
		public static final int image_height_high=0x7f090008;
		public static final int image_height_low=0x7f090009;
		public static final int image_height_normal=0x7f09000a;
		public static final int image_height_original=0x7f09000b;
		public static final int image_width=0x7f09000c;
		public static final int image_width_hd=0x7f09000d;
		public static final int image_width_hd_original=0x7f09000e;
		public static final int image_width_high=0x7f09000f;
		public static final int image_width_low=0x7f090010;
		public static final int image_width_normal=0x7f090011;
		public static final int image_width_original=0x7f090012;
		public static final int preview_height=0x7f090013;
		public static final int preview_width=0x7f090014;
		public static final int status_bar_notification_info_maxnum=0x7f090015;
	}

	public static final class id {
		public static final int adContainer=0x7f080027;
		public static final int btnCancel=0x7f080038;
		public static final int btnClose=0x7f080039;
		public static final int btnConsentYes=0x7f08003a;
		public static final int btnDownload=0x7f08003b;
		public static final int btnEraser=0x7f08003c;
		public static final int btnOK=0x7f080041;
		public static final int btnPencil=0x7f080042;
		public static final int btnPreview=0x7f080043;
		public static final int btnRedo=0x7f080044;
		public static final int btnRotateLeft=0x7f080045;
		public static final int btnRotateRight=0x7f080046;
		public static final int btnUndo=0x7f080051;
		public static final int btn_clear_credentials=0x7f080055;
		public static final int btn_post=0x7f08005a;
		public static final int buttonNo=0x7f080061;
		public static final int buttonYes=0x7f080063;
		public static final int color_cursor_background=0x7f080070;
		public static final int color_picker=0x7f080071;
		public static final int gridView=0x7f080098;
		public static final int gridview=0x7f08009c;
		public static final int horizontalScrollView1=0x7f0800a2;
		public static final int imageView=0x7f0800a8;
		public static final int imageViewPromo=0x7f0800aa;
		public static final int linearLayout=0x7f0800cc;
		public static final int login_status=0x7f0800d0;
		public static final int pager=0x7f0800e0;
		public static final int panel1=0x7f0800e3;
		public static final int panel_ok_cancel_bars_top=0x7f0800e5;
		public static final int sliderLeftImage=0x7f08011a;
		public static final int sliderRightImage=0x7f08011b;
		public static final int tv1=0x7f080137;
		public static final int tvConsent=0x7f08013f;
		public static final int tvConsent2=0x7f080140;
		public static final int tvConsent3=0x7f080141;
		public static final int tvConsentConfirm=0x7f080142;
		public static final int tvConsentNo=0x7f080143;
		public static final int tvConsentTitle=0x7f080144;
		public static final int tvConsentUnderline=0x7f080145;
		public static final int tvConsentWithdraw=0x7f080146;
		public static final int tvContainer1Caption=0x7f080147;
		public static final int tvContainer2Caption=0x7f080148;
		public static final int tvLabel=0x7f08014c;
		public static final int tvLabel2=0x7f08014d;
		public static final int BtnMirrorHorizontal=0x7f080002;
		public static final int BtnMirrorVertical=0x7f080003;
		public static final int action0=0x7f08000a;
		public static final int action_container=0x7f080012;
		public static final int action_divider=0x7f080014;
		public static final int action_image=0x7f080015;
		public static final int action_text=0x7f08001c;
		public static final int actions=0x7f08001d;
		public static final int async=0x7f08002e;
		public static final int bars_container_1_column=0x7f080030;
		public static final int bars_container_2_column=0x7f080031;
		public static final int blocking=0x7f080033;
		public static final int btnToolFlipHorizontal=0x7f08004d;
		public static final int btnToolFlipVertical=0x7f08004e;
		public static final int btnToolMove=0x7f08004f;
		public static final int btnToolRotate=0x7f080050;
		public static final int cancel_action=0x7f080066;
		public static final int chronometer=0x7f08006c;
		public static final int end_padder=0x7f080088;
		public static final int forever=0x7f080091;
		public static final int gallery=0x7f080093;
		public static final int gifImageView=0x7f080096;
		public static final int grid_view_image_item_bar=0x7f080099;
		public static final int grid_view_image_item_image=0x7f08009a;
		public static final int grid_view_image_item_image_lock=0x7f08009b;
		public static final int icon=0x7f0800a4;
		public static final int icon_group=0x7f0800a5;
		public static final int info=0x7f0800b6;
		public static final int italic=0x7f0800b7;
		public static final int left_button=0x7f0800c8;
		public static final int left_group_buttons=0x7f0800c9;
		public static final int line1=0x7f0800ca;
		public static final int line3=0x7f0800cb;
		public static final int media_actions=0x7f0800d2;
		public static final int mnDelete=0x7f0800d5;
		public static final int mnShare=0x7f0800d6;
		public static final int normal=0x7f0800db;
		public static final int notification_background=0x7f0800dc;
		public static final int notification_main_column=0x7f0800dd;
		public static final int notification_main_column_container=0x7f0800de;
		public static final int ok_cancel_bars_Container=0x7f0800df;
		public static final int right_button=0x7f0800fd;
		public static final int right_icon=0x7f0800fe;
		public static final int right_side=0x7f0800ff;
		public static final int seekBar=0x7f080110;
		public static final int seekBar2=0x7f080111;
		public static final int status_bar_latest_event_content=0x7f080123;
		public static final int text=0x7f080128;
		public static final int text2=0x7f080129;
		public static final int time=0x7f08012e;
		public static final int title=0x7f08012f;
	}

	public static final class drawable {
		public static final int arrow_back=0x7f070053;
		public static final int arrow_left=0x7f070054;
		public static final int arrow_right=0x7f070055;
		public static final int back_off=0x7f07005d;
		public static final int back_on=0x7f07005e;
		public static final int bottom_panel_red=0x7f070063;
		public static final int btn_eraser=0x7f07006b;
		public static final int btn_pencil=0x7f07006f;
		public static final int btn_preview=0x7f070070;
		public static final int btn_redo=0x7f070071;
		public static final int btn_tool_rotate=0x7f07007a;
		public static final int btn_undo=0x7f07007b;
		public static final int cancel=0x7f070080;
		public static final int cancel_filtergram=0x7f070081;
		public static final int close=0x7f0700a8;
		public static final int collage_shadow=0x7f0700b9;
		public static final int collage_view_add_photo=0x7f0700ba;
		public static final int collage_view_arrow=0x7f0700bb;
		public static final int collage_view_arrow_horizontal=0x7f0700bc;
		public static final int color_cursor=0x7f0700bd;
		public static final int color_cursor_border=0x7f0700be;
		public static final int color_cursor_tr=0x7f0700bf;
		public static final int consent_bg=0x7f0700c0;
		public static final int download=0x7f0700cf;
		public static final int empty_photo=0x7f0700d0;
		public static final int eraser_off=0x7f0700d9;
		public static final int eraser_on=0x7f0700da;
		public static final int facebook_icon=0x7f0700e1;
		public static final int flip_h=0x7f07010c;
		public static final int flip_h_filtergram=0x7f07010d;
		public static final int flip_h_narrow=0x7f07010e;
		public static final int flip_v=0x7f07010f;
		public static final int flip_v_filtergram=0x7f070110;
		public static final int flip_v_narrow=0x7f070111;
		public static final int ic_action_cancel=0x7f070125;
		public static final int ic_action_cancel_filtergram=0x7f070126;
		public static final int ic_action_cancel_selected=0x7f070127;
		public static final int ic_action_cancel_selected_filtergram=0x7f070128;
		public static final int ic_action_discard=0x7f070129;
		public static final int ic_action_flip_h=0x7f07012a;
		public static final int ic_action_flip_h_filtergram=0x7f07012b;
		public static final int ic_action_flip_h_narrow=0x7f07012c;
		public static final int ic_action_flip_h_selected=0x7f07012d;
		public static final int ic_action_flip_h_selected_filtergram=0x7f07012e;
		public static final int ic_action_flip_h_selected_narrow=0x7f07012f;
		public static final int ic_action_flip_v=0x7f070130;
		public static final int ic_action_flip_v_filtergram=0x7f070131;
		public static final int ic_action_flip_v_narrow=0x7f070132;
		public static final int ic_action_flip_v_selected=0x7f070133;
		public static final int ic_action_flip_v_selected_filtergram=0x7f070134;
		public static final int ic_action_flip_v_selected_narrow=0x7f070135;
		public static final int ic_action_ok=0x7f070136;
		public static final int ic_action_ok_filtergram=0x7f070137;
		public static final int ic_action_ok_selected=0x7f070138;
		public static final int ic_action_ok_selected_filtergram=0x7f070139;
		public static final int ic_action_rotate_left=0x7f07013a;
		public static final int ic_action_rotate_left_filtergram=0x7f07013b;
		public static final int ic_action_rotate_left_selected=0x7f07013c;
		public static final int ic_action_rotate_left_selected_filtergram=0x7f07013d;
		public static final int ic_action_rotate_right=0x7f07013e;
		public static final int ic_action_rotate_right_filtergram=0x7f07013f;
		public static final int ic_action_rotate_right_narrow=0x7f070140;
		public static final int ic_action_rotate_right_selected=0x7f070141;
		public static final int ic_action_rotate_right_selected_filtergram=0x7f070142;
		public static final int ic_action_rotate_right_selected_narrow=0x7f070143;
		public static final int ic_action_share=0x7f070144;
		public static final int ic_launcher=0x7f070147;
		public static final int left_off=0x7f07016d;
		public static final int left_on=0x7f07016e;
		public static final int notification_action_background=0x7f07019c;
		public static final int notification_bg=0x7f07019d;
		public static final int notification_bg_low=0x7f07019e;
		public static final int notification_bg_low_normal=0x7f07019f;
		public static final int notification_bg_low_pressed=0x7f0701a0;
		public static final int notification_bg_normal=0x7f0701a1;
		public static final int notification_bg_normal_pressed=0x7f0701a2;
		public static final int notification_icon_background=0x7f0701a3;
		public static final int notification_template_icon_bg=0x7f0701a4;
		public static final int notification_template_icon_low_bg=0x7f0701a5;
		public static final int notification_tile_bg=0x7f0701a6;
		public static final int notify_panel_notification_icon_bg=0x7f0701a7;
		public static final int ok=0x7f0701a8;
		public static final int ok_filtergram=0x7f0701a9;
		public static final int pencil_off=0x7f0701b0;
		public static final int pencil_on=0x7f0701b1;
		public static final int photogrid_list_selector=0x7f0701b2;
		public static final int redo_inactive=0x7f0701f9;
		public static final int redo_off=0x7f0701fa;
		public static final int redo_on=0x7f0701fb;
		public static final int right_off=0x7f0701ff;
		public static final int right_on=0x7f070200;
		public static final int rotate_left=0x7f070201;
		public static final int rotate_left_filtergram=0x7f070202;
		public static final int rotate_right=0x7f070205;
		public static final int rotate_right_filtergram=0x7f070206;
		public static final int rotate_right_narrow=0x7f070207;
		public static final int save_word_off=0x7f07020e;
		public static final int save_word_on=0x7f07020f;
		public static final int seek_bar_background=0x7f070210;
		public static final int seek_bar_progress=0x7f070211;
		public static final int selector_back=0x7f070212;
		public static final int selector_save=0x7f070217;
		public static final int selector_save_pressed=0x7f070218;
		public static final int slide_bar=0x7f070228;
		public static final int slide_bar_revert=0x7f070229;
		public static final int tool_move=0x7f070259;
		public static final int tool_move_off=0x7f07025a;
		public static final int tool_move_off_narrow=0x7f07025b;
		public static final int tool_move_on=0x7f07025c;
		public static final int tool_move_on_narrow=0x7f07025d;
		public static final int wite_circle=0x7f070266;
	}

	public static final class dimen {
		public static final int image_detail_pager_margin=0x7f06005f;
		public static final int image_thumbnail_size=0x7f060060;
		public static final int image_thumbnail_spacing=0x7f060061;
		public static final int notification_action_icon_size=0x7f060062;
		public static final int notification_action_text_size=0x7f060063;
		public static final int notification_big_circle_margin=0x7f060064;
		public static final int notification_content_margin_start=0x7f060065;
		public static final int notification_large_icon_height=0x7f060066;
		public static final int notification_large_icon_width=0x7f060067;
		public static final int notification_main_column_padding_top=0x7f060068;
		public static final int notification_media_narrow_margin=0x7f060069;
		public static final int notification_right_icon_size=0x7f06006a;
		public static final int notification_right_side_padding_top=0x7f06006b;
		public static final int notification_small_icon_background_padding=0x7f06006c;
		public static final int notification_small_icon_size_as_large=0x7f06006d;
		public static final int notification_subtext_size=0x7f06006e;
		public static final int notification_top_pad=0x7f06006f;
		public static final int notification_top_pad_large_text=0x7f060070;
		public static final int bars_height=0x7f06004f;
		public static final int color_bar_height=0x7f060050;
		public static final int compat_button_inset_horizontal_material=0x7f060051;
		public static final int compat_button_inset_vertical_material=0x7f060052;
		public static final int compat_button_padding_horizontal_material=0x7f060053;
		public static final int compat_button_padding_vertical_material=0x7f060054;
		public static final int compat_control_corner_material=0x7f060055;
	}

	public static final class color {
		public static final int black=0x7f050027;
		public static final int lightGray=0x7f050044;
		public static final int actionbar_title_color=0x7f05001a;
		public static final int arrow_fill=0x7f05001b;
		public static final int arrow_stroke=0x7f05001c;
		public static final int chooser_seeker=0x7f050030;
		public static final int diptic_background=0x7f050035;
		public static final int diptic_effects_background=0x7f050036;
		public static final int diptic_frame=0x7f050037;
		public static final int diptic_tile_dim=0x7f050038;
		public static final int grid_state_focused=0x7f05003c;
		public static final int grid_state_pressed=0x7f05003d;
		public static final int modal_dialog_background=0x7f050051;
		public static final int pane_dialog_background=0x7f050055;
		public static final int square_overlay_color=0x7f050067;
		public static final int slider_caption_text_color=0x7f050066;
		public static final int layout_icon_bottom=0x7f050040;
		public static final int layout_icon_ge=0x7f050041;
		public static final int layout_icon_gs=0x7f050042;
		public static final int layout_icon_top=0x7f050043;
		public static final int select_dialog_bkg=0x7f050064;
		public static final int select_dialog_text=0x7f050065;
		public static final int tab_selected=0x7f05006e;
		public static final int tabtext_norm=0x7f05006f;
		public static final int transparent=0x7f050074;
		public static final int white=0x7f050075;
		public static final int tabtext_selected=0x7f050070;
		public static final int ripple_material_light=0x7f05005f;
		public static final int secondary_text_default_material_light=0x7f050061;
		public static final int primary_text_default_material_dark=0x7f05005a;
		public static final int secondary_text_default_material_dark=0x7f050060;
		public static final int notification_action_color_filter=0x7f050052;
		public static final int notification_icon_bg_color=0x7f050053;
		public static final int notification_material_background_media_default_color=0x7f050054;
	}

	public static final class bool {
		public static final int trial_enabled=0x7f04000f;
		public static final int hd_enabled=0x7f040008;
		public static final int preview_enabled=0x7f04000a;
		public static final int abc_action_bar_embed_tabs=0x7f040000;
		public static final int bastion_enabled=0x7f040006;
		public static final int front_camera_by_default=0x7f040007;
		public static final int need_security=0x7f040009;
		public static final int settings_do_square_photo_default=0x7f04000b;
		public static final int settings_save_original_default=0x7f04000c;
		public static final int use_open_cv=0x7f040012;
	}

	public static final class anim {
		public static final int hidebar=0x7f01000c;
		public static final int showbar=0x7f010013;
	}

	public static final class styleable {
		public static final int[] AdsAttrs=new int[]{
			0x7f030022, 0x7f030023, 0x7f030024
		};
		public static final int AdsAttrs_adSize=0;
		public static final int AdsAttrs_adSizes=1;
		public static final int AdsAttrs_adUnitId=2;
		public static final int[] CategoryPanel=new int[]{
			0x7f030183, 0x7f030196
		};
		public static final int CategoryPanel_res_image_back=0;
		public static final int CategoryPanel_structure=1;
		public static final int[] FontFamily=new int[]{
			0x7f030143, 0x7f030144, 0x7f030145, 0x7f030146, 
			0x7f030147, 0x7f030148
		};
		public static final int FontFamily_fontProviderAuthority=0;
		public static final int FontFamily_fontProviderCerts=1;
		public static final int FontFamily_fontProviderFetchStrategy=2;
		public static final int FontFamily_fontProviderFetchTimeout=3;
		public static final int FontFamily_fontProviderPackage=4;
		public static final int FontFamily_fontProviderQuery=5;
		public static final int[] FontFamilyFont=new int[]{
			0x7f030141, 0x7f030149, 0x7f03014a
		};
		public static final int FontFamilyFont_font=0;
		public static final int FontFamilyFont_fontStyle=1;
		public static final int FontFamilyFont_fontWeight=2;
	}

	public static final class xml {
		public static final int settings_activity=0x7f100001;
	}
}
