package com.tc.gametest;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int bg_circle_overlay=0x7f020002;
        public static final int bg_gray=0x7f020003;
        public static final int bg_text_overlay=0x7f020004;
        public static final int close_button=0x7f020005;
        public static final int ia_close=0x7f020006;
        public static final int ia_collapse=0x7f020007;
        public static final int ia_expand=0x7f020008;
        public static final int ia_heart=0x7f020009;
        public static final int ia_ib_background=0x7f02000a;
        public static final int ia_ib_close=0x7f02000b;
        public static final int ia_ib_left_arrow=0x7f02000c;
        public static final int ia_ib_refresh=0x7f02000d;
        public static final int ia_ib_right_arrow=0x7f02000e;
        public static final int ia_ib_unleft_arrow=0x7f02000f;
        public static final int ia_ib_unright_arrow=0x7f020010;
        public static final int ia_ic_error=0x7f020011;
        public static final int ia_mute=0x7f020012;
        public static final int ia_play=0x7f020013;
        public static final int ia_progress_bar_drawable=0x7f020014;
        public static final int ia_round_overlay_bg=0x7f020015;
        public static final int ia_sel_expand_collapse=0x7f020016;
        public static final int ia_sel_mute=0x7f020017;
        public static final int ia_unmute=0x7f020018;
    }
    public static final class dimen {
        public static final int ia_bg_corner_radius=0x7f090000;
        public static final int ia_button_padding_lateral=0x7f090001;
        public static final int ia_endcard_button_padding_vertical=0x7f090002;
        public static final int ia_image_control_padding=0x7f090003;
        public static final int ia_image_control_size=0x7f090004;
        public static final int ia_inner_drawable_padding=0x7f090005;
        public static final int ia_play_button_size=0x7f090006;
        public static final int ia_progress_bar_height=0x7f090007;
        public static final int ia_video_control_margin=0x7f090008;
        public static final int ia_video_overlay_button_width=0x7f090009;
        public static final int ia_video_overlay_text_large=0x7f09000a;
        public static final int ia_video_overlay_text_small=0x7f09000b;
        public static final int ia_video_text_padding=0x7f09000c;
        public static final int ia_overlay_control_margin=0x7f09000d;
        public static final int ia_overlay_stroke_width=0x7f09000e;
        public static final int ia_round_control_padding=0x7f09000f;
        public static final int ia_round_control_size=0x7f090010;
    }
    public static final class color {
        public static final int ia_endcard_background=0x7f080000;
        public static final int ia_endcard_gray=0x7f080001;
        public static final int ia_video_background_color=0x7f080002;
        public static final int ia_video_overlay_stroke=0x7f080003;
        public static final int ia_video_overlay_text=0x7f080004;
        public static final int ia_video_overlay_text_background=0x7f080005;
        public static final int ia_video_overlay_text_background_pressed=0x7f080006;
        public static final int ia_video_overlay_text_shadow=0x7f080007;
        public static final int ia_video_progressbar=0x7f080008;
        public static final int ia_video_progressbar_background=0x7f080009;
        public static final int ia_video_transparent_overlay=0x7f08000a;
        public static final int ia_fullscreen_background=0x7f08000b;
        public static final int ia_mraid_expanded_dimmed_bk=0x7f08000c;
        public static final int ia_overlay_bg_color=0x7f08000d;
        public static final int ia_overlay_stroke_color=0x7f08000e;
        public static final int colorAccent=0x7f08000f;
        public static final int colorPrimary=0x7f080010;
        public static final int colorPrimaryDark=0x7f080011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
        public static final int ia_ib_button_size_dp=0x7f060001;
        public static final int ia_ib_toolbar_height_dp=0x7f060002;
    }
    public static final class string {
        public static final int common_google_play_services_unknown_issue=0x7f070000;
        public static final int s1=0x7f070001;
        public static final int s2=0x7f070002;
        public static final int s3=0x7f070003;
        public static final int s4=0x7f070004;
        public static final int s5=0x7f070005;
        public static final int s6=0x7f070006;
        public static final int s7=0x7f070007;
        public static final int ia_default_video_cta_text=0x7f070008;
        public static final int ia_str_video_error=0x7f070009;
        public static final int ia_video_before_skip_format=0x7f07000a;
        public static final int ia_video_replay_text=0x7f07000b;
        public static final int ia_video_skip_text=0x7f07000c;
        public static final int MSG_PLEASE_FILL_IN_ALL_FIELDS=0x7f07000d;
        public static final int MSG_PLEASE_WAIT=0x7f07000e;
        public static final int SUBMIT=0x7f07000f;
        public static final int app_name=0x7f070010;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a000d;
        public static final int InneractiveAppTheme_Home=0x7f0a000c;
        public static final int UnityThemeSelector=0x7f0a000e;
        public static final int UnityThemeSelector_Translucent=0x7f0a000f;
        public static final int ia_bottom_left_overlay=0x7f0a0000;
        public static final int ia_bottom_right_overlay=0x7f0a0001;
        public static final int ia_expand_collapse_button_style=0x7f0a0002;
        public static final int ia_mute_button_style=0x7f0a0003;
        public static final int ia_play_button_style=0x7f0a0004;
        public static final int ia_top_left_overlay=0x7f0a0005;
        public static final int ia_top_right_overlay=0x7f0a0006;
        public static final int ia_tv_call_to_action_style=0x7f0a0007;
        public static final int ia_tv_remaining_time_style=0x7f0a0008;
        public static final int ia_tv_skip_style=0x7f0a0009;
        public static final int ia_video_overlay_text_view=0x7f0a000a;
        public static final int ia_video_progressbar_style=0x7f0a000b;
    }
    public static final class id {
        public static final int inneractive_vast_endcard_static=0x7f0b0000;
        public static final int inneractive_webview_internal_browser=0x7f0b0001;
        public static final int inneractive_webview_mraid=0x7f0b0002;
        public static final int inneractive_webview_vast_endcard=0x7f0b0003;
        public static final int inneractive_webview_vast_vpaid=0x7f0b0004;
        public static final int ia_b_end_card_call_to_action=0x7f0b0005;
        public static final int ia_iv_end_card_play_button=0x7f0b0006;
        public static final int ia_ad_content=0x7f0b0007;
        public static final int ia_iv_close_button=0x7f0b0008;
        public static final int ia_texture_view_host=0x7f0b0009;
        public static final int ia_iv_last_frame=0x7f0b000a;
        public static final int ia_iv_mute_button=0x7f0b000b;
        public static final int ia_tv_remaining_time=0x7f0b000c;
        public static final int ia_paused_video_overlay=0x7f0b000d;
        public static final int ia_iv_play_button=0x7f0b000e;
        public static final int ia_default_endcard_video_overlay=0x7f0b000f;
        public static final int ia_endcard_video_overlay=0x7f0b0010;
        public static final int ia_buffering_overlay=0x7f0b0011;
        public static final int ia_tv_call_to_action=0x7f0b0012;
        public static final int ia_iv_expand_collapse_button=0x7f0b0013;
        public static final int ia_tv_skip=0x7f0b0014;
        public static final int ia_video_progressbar=0x7f0b0015;
        public static final int ia_error_overlay=0x7f0b0016;
        public static final int hyprmx_info_background=0x7f0b0017;
        public static final int hyprmx_scroller=0x7f0b0018;
        public static final int hyprmx_info_container=0x7f0b0019;
        public static final int hyprmx_title_background=0x7f0b001a;
        public static final int hyprmx_title_textview=0x7f0b001b;
        public static final int hyprmx_title_transition=0x7f0b001c;
        public static final int hyprmx_form_container=0x7f0b001d;
        public static final int hyprmx_submit_button=0x7f0b001e;
        public static final int hyprmx_footer_image=0x7f0b001f;
        public static final int hyprmx_info_footer=0x7f0b0020;
        public static final int hyprmx_info_footer_image=0x7f0b0021;
        public static final int hyprmx_info_footer_textview=0x7f0b0022;
        public static final int hyprmx_progress=0x7f0b0023;
        public static final int hyprmx_webview_container=0x7f0b0024;
        public static final int hyprmx_nav=0x7f0b0025;
        public static final int hyprmx_close_button=0x7f0b0026;
        public static final int hyprmx_webview=0x7f0b0027;
    }
    public static final class layout {
        public static final int activity_best_gunner=0x7f040000;
        public static final int ia_buffering_overlay=0x7f040001;
        public static final int ia_default_video_end_card=0x7f040002;
        public static final int ia_error_overlay=0x7f040003;
        public static final int ia_fullscreen_activity=0x7f040004;
        public static final int ia_video_view=0x7f040005;
        public static final int prequal_layout=0x7f040006;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
        public static final int ic_launcher_round=0x7f030001;
    }
    public static final class xml {
        public static final int vungle_backup_rule=0x7f050000;
    }
}
