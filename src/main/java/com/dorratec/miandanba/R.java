package com.dorratec.miandanba;


/**
 * R.drawable类定义了各种drawable资源<br/>
 * R.layout类定义了各种layout<br/>
 * R.id类定义了各种component的id<br/>
 * R.string类定义了资源文件string.xml中各个entity的key<br/>
 */
public final class R {
	public static final class drawable {
        public static final int aliwx_photo_group_online=0x7f02007c;
        public static final int aliwx_photo_self_offline=0x7f02007d;
        public static final int aliwx_photo_self_online=0x7f02007e;
        public static final int aliwx_pic_more_bg=0x7f02007f;
        public static final int aliwx_picture_select=0x7f020080;
        public static final int aliwx_picture_select_titlebar=0x7f020081;
        public static final int aliwx_picture_unselect=0x7f020082;
        public static final int aliwx_picture_unselect_titlebar=0x7f020083;
        public static final int aliwx_pub_bg_emple=0x7f020084;
        public static final int aliwx_pub_btn_white_nor=0x7f020085;
        public static final int aliwx_receive_tab_icon=0x7f020086;
        public static final int aliwx_record_bg=0x7f020087;
        public static final int aliwx_record_btn_bg=0x7f020088;
        public static final int aliwx_record_btn_green_bg=0x7f020089;
        public static final int aliwx_record_btn_orange_bg=0x7f02008a;
        public static final int aliwx_record_delete=0x7f02008b;
        public static final int aliwx_record_dialog_bg1=0x7f02008c;
        public static final int aliwx_record_dialog_bg2=0x7f02008d;
        public static final int aliwx_record_not_send=0x7f02008e;
        public static final int aliwx_recordbutton_normal_bg=0x7f02008f;
        public static final int aliwx_recordbutton_normal_bg_green=0x7f020090;
        public static final int aliwx_recordbutton_normal_bg_orange=0x7f020091;
        public static final int aliwx_recordbutton_pressed_bg=0x7f020092;
        public static final int aliwx_recordbutton_pressed_bg_green=0x7f020093;
        public static final int aliwx_recordbutton_pressed_bg_orange=0x7f020094;
        public static final int aliwx_refresh_toast_bg=0x7f020095;
        public static final int aliwx_refresh_toast_failed=0x7f020096;
        public static final int aliwx_refresh_toast_suc=0x7f020097;
        public static final int aliwx_reply_bar_album=0x7f020098;
        public static final int aliwx_reply_bar_album_nor=0x7f020099;
        public static final int aliwx_reply_bar_album_press=0x7f02009a;
        public static final int aliwx_reply_bar_camera=0x7f02009b;
        public static final int aliwx_reply_bar_camera_nor=0x7f02009c;
        public static final int aliwx_reply_bar_camera_press=0x7f02009d;
        public static final int aliwx_reply_bar_close_normal=0x7f02009e;
        public static final int aliwx_reply_bar_close_pressed=0x7f02009f;
        public static final int aliwx_reply_bar_expand=0x7f0200a0;
        public static final int aliwx_reply_bar_expand_checked=0x7f0200a1;
        public static final int aliwx_reply_bar_expand_normal=0x7f0200a2;
        public static final int aliwx_reply_bar_expand_pressed=0x7f0200a3;
        public static final int aliwx_reply_bar_expand_unchecked=0x7f0200a4;
        public static final int aliwx_reply_bar_face_bg=0x7f0200a5;
        public static final int aliwx_reply_bar_face_normal=0x7f0200a6;
        public static final int aliwx_reply_bar_face_pressed=0x7f0200a7;
        public static final int aliwx_reply_bar_face_view_bg=0x7f0200a8;
        public static final int aliwx_reply_bar_keyboard_bg=0x7f0200a9;
        public static final int aliwx_reply_bar_record_bg=0x7f0200aa;
        public static final int aliwx_reply_bar_record_normal=0x7f0200ab;
        public static final int aliwx_reply_bar_record_pressed=0x7f0200ac;
        public static final int aliwx_reply_bar_record_view_bg=0x7f0200ad;
        public static final int aliwx_reply_bar_text_normal=0x7f0200ae;
        public static final int aliwx_reply_bar_text_pressed=0x7f0200af;
        public static final int aliwx_room_head_default=0x7f0200b0;
        public static final int aliwx_s001=0x7f0200b1;
        public static final int aliwx_s002=0x7f0200b2;
        public static final int aliwx_s003=0x7f0200b3;
        public static final int aliwx_s004=0x7f0200b4;
        public static final int aliwx_s005=0x7f0200b5;
        public static final int aliwx_s006=0x7f0200b6;
        public static final int aliwx_s007=0x7f0200b7;
        public static final int aliwx_s008=0x7f0200b8;
        public static final int aliwx_s009=0x7f0200b9;
        public static final int aliwx_s010=0x7f0200ba;
        public static final int aliwx_s011=0x7f0200bb;
        public static final int aliwx_s012=0x7f0200bc;
        public static final int aliwx_s013=0x7f0200bd;
        public static final int aliwx_s014=0x7f0200be;
        public static final int aliwx_s015=0x7f0200bf;
        public static final int aliwx_s016=0x7f0200c0;
        public static final int aliwx_s017=0x7f0200c1;
        public static final int aliwx_s018=0x7f0200c2;
        public static final int aliwx_s019=0x7f0200c3;
        public static final int aliwx_s020=0x7f0200c4;
        public static final int aliwx_s021=0x7f0200c5;
        public static final int aliwx_s022=0x7f0200c6;
        public static final int aliwx_s023=0x7f0200c7;
        public static final int aliwx_s024=0x7f0200c8;
        public static final int aliwx_s025=0x7f0200c9;
        public static final int aliwx_s026=0x7f0200ca;
        public static final int aliwx_s027=0x7f0200cb;
        public static final int aliwx_s028=0x7f0200cc;
        public static final int aliwx_s029=0x7f0200cd;
        public static final int aliwx_s030=0x7f0200ce;
        public static final int aliwx_s031=0x7f0200cf;
        public static final int aliwx_s032=0x7f0200d0;
        public static final int aliwx_s033=0x7f0200d1;
        public static final int aliwx_s034=0x7f0200d2;
        public static final int aliwx_s035=0x7f0200d3;
        public static final int aliwx_s036=0x7f0200d4;
        public static final int aliwx_s037=0x7f0200d5;
        public static final int aliwx_s038=0x7f0200d6;
        public static final int aliwx_s039=0x7f0200d7;
        public static final int aliwx_s040=0x7f0200d8;
        public static final int aliwx_s041=0x7f0200d9;
        public static final int aliwx_s042=0x7f0200da;
        public static final int aliwx_s043=0x7f0200db;
        public static final int aliwx_s044=0x7f0200dc;
        public static final int aliwx_s045=0x7f0200dd;
        public static final int aliwx_s046=0x7f0200de;
        public static final int aliwx_s047=0x7f0200df;
        public static final int aliwx_s048=0x7f0200e0;
        public static final int aliwx_s049=0x7f0200e1;
        public static final int aliwx_s050=0x7f0200e2;
        public static final int aliwx_s051=0x7f0200e3;
        public static final int aliwx_s052=0x7f0200e4;
        public static final int aliwx_s053=0x7f0200e5;
        public static final int aliwx_s054=0x7f0200e6;
        public static final int aliwx_s055=0x7f0200e7;
        public static final int aliwx_s056=0x7f0200e8;
        public static final int aliwx_s057=0x7f0200e9;
        public static final int aliwx_s058=0x7f0200ea;
        public static final int aliwx_s059=0x7f0200eb;
        public static final int aliwx_s060=0x7f0200ec;
        public static final int aliwx_s061=0x7f0200ed;
        public static final int aliwx_s062=0x7f0200ee;
        public static final int aliwx_s063=0x7f0200ef;
        public static final int aliwx_s064=0x7f0200f0;
        public static final int aliwx_s065=0x7f0200f1;
        public static final int aliwx_s066=0x7f0200f2;
        public static final int aliwx_s067=0x7f0200f3;
        public static final int aliwx_s068=0x7f0200f4;
        public static final int aliwx_s069=0x7f0200f5;
        public static final int aliwx_s070=0x7f0200f6;
        public static final int aliwx_s071=0x7f0200f7;
        public static final int aliwx_s072=0x7f0200f8;
        public static final int aliwx_s073=0x7f0200f9;
        public static final int aliwx_s074=0x7f0200fa;
        public static final int aliwx_s075=0x7f0200fb;
        public static final int aliwx_s076=0x7f0200fc;
        public static final int aliwx_s077=0x7f0200fd;
        public static final int aliwx_s078=0x7f0200fe;
        public static final int aliwx_s079=0x7f0200ff;
        public static final int aliwx_s080=0x7f020100;
        public static final int aliwx_s081=0x7f020101;
        public static final int aliwx_s082=0x7f020102;
        public static final int aliwx_s083=0x7f020103;
        public static final int aliwx_s084=0x7f020104;
        public static final int aliwx_s085=0x7f020105;
        public static final int aliwx_s086=0x7f020106;
        public static final int aliwx_s087=0x7f020107;
        public static final int aliwx_s088=0x7f020108;
        public static final int aliwx_s089=0x7f020109;
        public static final int aliwx_s090=0x7f02010a;
        public static final int aliwx_s091=0x7f02010b;
        public static final int aliwx_s092=0x7f02010c;
        public static final int aliwx_s093=0x7f02010d;
        public static final int aliwx_s094=0x7f02010e;
        public static final int aliwx_s095=0x7f02010f;
        public static final int aliwx_s096=0x7f020110;
        public static final int aliwx_s097=0x7f020111;
        public static final int aliwx_s098=0x7f020112;
        public static final int aliwx_s099=0x7f020113;
        public static final int aliwx_search_icon=0x7f020114;
        public static final int aliwx_search_icon_delete_bg=0x7f020115;
        public static final int aliwx_search_icon_delete_normal=0x7f020116;
        public static final int aliwx_search_icon_delete_pressed=0x7f020117;
        public static final int aliwx_search_text_bg=0x7f020118;
        public static final int aliwx_selected=0x7f020119;
        public static final int aliwx_self_help_menu_icon=0x7f02011a;
        public static final int aliwx_self_help_menu_pop_bg=0x7f02011b;
        public static final int aliwx_send_original_btn_off=0x7f02011c;
        public static final int aliwx_send_original_btn_on=0x7f02011d;
        public static final int aliwx_send_tab_icon=0x7f02011e;
        public static final int aliwx_shanchu_dw=0x7f02011f;
        public static final int aliwx_shanchu_nm=0x7f020120;
        public static final int aliwx_smily_delete_bg=0x7f020121;
        public static final int aliwx_smily_tab_bg=0x7f020122;
        public static final int aliwx_smily_tab_normal=0x7f020123;
        public static final int aliwx_smily_tab_selected=0x7f020124;
        public static final int aliwx_smily_text_color=0x7f020125;
        public static final int aliwx_sysmsgbg=0x7f020126;
        public static final int aliwx_time_text_view_border=0x7f020127;
        public static final int aliwx_title_loading_normal=0x7f020128;
        public static final int aliwx_tooltip_button=0x7f020129;
        public static final int aliwx_tooltip_button_first=0x7f02012a;
        public static final int aliwx_tooltip_button_first_checked=0x7f02012b;
        public static final int aliwx_tooltip_button_last=0x7f02012c;
        public static final int aliwx_tooltip_button_last_checked=0x7f02012d;
        public static final int aliwx_tooltip_button_middle=0x7f02012e;
        public static final int aliwx_tooltip_button_middle_checked=0x7f02012f;
        public static final int aliwx_tooltip_button_middle_with_right=0x7f020130;
        public static final int aliwx_tooltip_icon_f=0x7f020131;
        public static final int aliwx_tooltip_icon_nf=0x7f020132;
        public static final int aliwx_tooltip_listview_divider=0x7f020133;
        public static final int aliwx_tooltip_triangle=0x7f020134;
        public static final int aliwx_top_delete_bg=0x7f020135;
        public static final int aliwx_top_delete_normal=0x7f020136;
        public static final int aliwx_top_delete_pressed=0x7f020137;
        public static final int aliwx_topbar_at_icon_new=0x7f020138;
        public static final int aliwx_topbar_icon_download_bg=0x7f020139;
        public static final int aliwx_topbar_icon_download_nor=0x7f02013a;
        public static final int aliwx_topbar_icon_download_pre=0x7f02013b;
        public static final int aliwx_topbar_icon_message_bg=0x7f02013c;
        public static final int aliwx_topbar_icon_message_nor=0x7f02013d;
        public static final int aliwx_topbar_icon_message_pre=0x7f02013e;
        public static final int aliwx_topbar_icon_new=0x7f02013f;
        public static final int aliwx_trade_focus_bg=0x7f020140;
        public static final int aliwx_transparent_button_bg_n=0x7f020141;
        public static final int aliwx_tribe_at_icon=0x7f020142;
        public static final int aliwx_tribe_at_icon_black=0x7f020143;
        public static final int aliwx_tribe_head_default=0x7f020144;
        public static final int aliwx_tribe_info_icon=0x7f020145;
        public static final int aliwx_unread_goto_chat_list_bottom_bg=0x7f020146;
        public static final int aliwx_unread_hint=0x7f020147;
        public static final int aliwx_unread_msg_notify_bg=0x7f020148;
        public static final int aliwx_unread_msg_up_arrow_icon=0x7f020149;
        public static final int aliwx_unselected=0x7f02014a;
        public static final int aliwx_weitao_msg_bg=0x7f02014b;
        public static final int aliwx_wq_common_green_btn_bg=0x7f02014c;
        public static final int aliwx_wq_common_grey_btn_bg=0x7f02014d;
        public static final int border_gray_roundb_bg=0x7f02014e;
        public static final int btn_ali_search=0x7f02014f;
        public static final int btn_back=0x7f020150;
        public static final int btn_back_color=0x7f020151;
        public static final int btn_back_up=0x7f020152;
        public static final int btn_feedback_next=0x7f020153;
        public static final int btn_feedback_next_down=0x7f020154;
        public static final int btn_feedback_next_up=0x7f020155;
        public static final int btn_home_item1=0x7f020156;
        public static final int btn_home_item2=0x7f020157;
        public static final int btn_home_item3=0x7f020158;
        public static final int btn_home_item4=0x7f020159;
        public static final int btn_invite_share=0x7f02015a;
        public static final int btn_login_to_register=0x7f02015b;
        public static final int btn_menu=0x7f02015c;
        public static final int btn_message=0x7f02015d;
        public static final int btn_message_h=0x7f02015e;
        public static final int btn_price_down=0x7f02015f;
        public static final int btn_price_off=0x7f020160;
        public static final int btn_price_up=0x7f020161;
        public static final int btn_punch_card_next_down=0x7f020162;
        public static final int btn_punch_card_next_up=0x7f020163;
        public static final int btn_right_next=0x7f020164;
        public static final int btn_search_home=0x7f020165;
        public static final int btn_search_text=0x7f020166;
        public static final int btn_setting_ali=0x7f020167;
        public static final int btn_setting_email=0x7f020168;
        public static final int btn_setting_phone=0x7f020169;
        public static final int btn_share=0x7f02016a;
        public static final int btn_text_clean=0x7f02016b;
        public static final int btn_to_cart=0x7f02016c;
        public static final int btn_to_center=0x7f02016d;
        public static final int btn_to_top=0x7f02016e;
        public static final int chaofan_zhanwei=0x7f02016f;
        public static final int chatfrom_bg=0x7f020170;
        public static final int chatfrom_bg_focused=0x7f020171;
        public static final int chatfrom_bg_normal=0x7f020172;
        public static final int chatfrom_bg_pressed=0x7f020173;
        public static final int chatto_bg=0x7f020174;
        public static final int chatto_bg_focused=0x7f020175;
        public static final int chatto_bg_normal=0x7f020176;
        public static final int chatto_bg_pressed=0x7f020177;
        public static final int check=0x7f020178;
        public static final int color2_progressbar=0x7f020179;
        public static final int com_taobao_tae_sdk_root_cer=0x7f02017a;
        public static final int com_taobao_tae_sdk_simple_toast_bg=0x7f02017b;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture=0x7f02017c;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable=0x7f02017d;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext=0x7f02017e;
        public static final int com_taobao_tae_sdk_web_view_menu_item_bg=0x7f02017f;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back=0x7f020180;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close=0x7f020181;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more=0x7f020182;
        public static final int download=0x7f020183;
        public static final int feedback_bg=0x7f020184;
        public static final int gray_corner_bg=0x7f020185;
        public static final int grid_kind_item_bg=0x7f020186;
        public static final int home_banner_light=0x7f020187;
        public static final int home_banner_white=0x7f020188;
        public static final int home_banner_zhanwei=0x7f020189;
        public static final int home_miaosha_zhanwei=0x7f02018a;
        public static final int home_yugao_zhanwei=0x7f02018b;
        public static final int ic_launcher=0x7f02018c;
        public static final int icon=0x7f02018d;
        public static final int icon_order=0x7f02018e;
        public static final int icon_usable_rebate=0x7f02018f;
        public static final int icon_use_total=0x7f020190;
        public static final int icon_wait_total=0x7f020191;
        public static final int icon_waitpayprofit=0x7f020192;
        public static final int img_ali_seach_bg=0x7f020193;
        public static final int img_bg_juan=0x7f020194;
        public static final int img_bind_img_bg=0x7f020195;
        public static final int img_buy=0x7f020196;
        public static final int img_category_bg=0x7f020197;
        public static final int img_category_down=0x7f020198;
        public static final int img_category_more=0x7f020199;
        public static final int img_category_up=0x7f02019a;
        public static final int img_center_daiding=0x7f02019b;
        public static final int img_center_dailirukou=0x7f02019c;
        public static final int img_center_duihuanjilu=0x7f02019d;
        public static final int img_center_fengkuangduobao=0x7f02019e;
        public static final int img_center_gouwuche=0x7f02019f;
        public static final int img_center_shouhuodizhi=0x7f0201a0;
        public static final int img_center_tixianjilu=0x7f0201a1;
        public static final int img_center_zhanghushezhi=0x7f0201a2;
        public static final int img_clock=0x7f0201a3;
        public static final int img_close=0x7f0201a4;
        public static final int img_dialog_bg=0x7f0201a5;
        public static final int img_guide_1=0x7f0201a6;
        public static final int img_guide_2=0x7f0201a7;
        public static final int img_guide_3=0x7f0201a8;
        public static final int img_guide_4=0x7f0201a9;
        public static final int img_image_load_bg=0x7f0201aa;
        public static final int img_invite=0x7f0201ab;
        public static final int img_invite_bg=0x7f0201ac;
        public static final int img_invite_friend=0x7f0201ad;
        public static final int img_invite_next=0x7f0201ae;
        public static final int img_invite_qq=0x7f0201af;
        public static final int img_invite_sina=0x7f0201b0;
        public static final int img_invite_weixin=0x7f0201b1;
        public static final int img_line=0x7f0201b2;
        public static final int img_login_account_img=0x7f0201b3;
        public static final int img_login_password_img=0x7f0201b4;
        public static final int img_look=0x7f0201b5;
        public static final int img_miaosha_load_bg=0x7f0201b6;
        public static final int img_more_about=0x7f0201b7;
        public static final int img_more_advise=0x7f0201b8;
        public static final int img_more_clean=0x7f0201b9;
        public static final int img_more_haoping=0x7f0201ba;
        public static final int img_more_kind=0x7f0201bb;
        public static final int img_more_upgrade=0x7f0201bc;
        public static final int img_my_center_login=0x7f0201bd;
        public static final int img_my_center_login_down=0x7f0201be;
        public static final int img_my_center_login_up=0x7f0201bf;
        public static final int img_my_convert=0x7f0201c0;
        public static final int img_my_crazy=0x7f0201c1;
        public static final int img_my_exchange=0x7f0201c2;
        public static final int img_my_icon=0x7f0201c3;
        public static final int img_new_study1=0x7f0201c4;
        public static final int img_new_study2=0x7f0201c5;
        public static final int img_new_study3=0x7f0201c6;
        public static final int img_new_study4=0x7f0201c7;
        public static final int img_new_study5=0x7f0201c8;
        public static final int img_new_study6=0x7f0201c9;
        public static final int img_point_down=0x7f0201ca;
        public static final int img_point_grey=0x7f0201cb;
        public static final int img_point_off=0x7f0201cc;
        public static final int img_point_on=0x7f0201cd;
        public static final int img_punch_card=0x7f0201ce;
        public static final int img_qrcode=0x7f0201cf;
        public static final int img_reg_code=0x7f0201d0;
        public static final int img_reg_email=0x7f0201d1;
        public static final int img_reg_password=0x7f0201d2;
        public static final int img_reg_qq=0x7f0201d3;
        public static final int img_reg_referral=0x7f0201d4;
        public static final int img_reg_user=0x7f0201d5;
        public static final int img_register_qq=0x7f0201d6;
        public static final int img_register_taobao=0x7f0201d7;
        public static final int img_right=0x7f0201d8;
        public static final int img_search_title=0x7f0201d9;
        public static final int img_sidebar_all=0x7f0201da;
        public static final int img_sidebar_all_blue=0x7f0201db;
        public static final int img_sidebar_feedback=0x7f0201dc;
        public static final int img_sidebar_home=0x7f0201dd;
        public static final int img_sidebar_jiadian=0x7f0201de;
        public static final int img_sidebar_jiadian_blue=0x7f0201df;
        public static final int img_sidebar_jiaocheng=0x7f0201e0;
        public static final int img_sidebar_jujia=0x7f0201e1;
        public static final int img_sidebar_jujia_blue=0x7f0201e2;
        public static final int img_sidebar_meishi=0x7f0201e3;
        public static final int img_sidebar_meishi_blue=0x7f0201e4;
        public static final int img_sidebar_meizhuang=0x7f0201e5;
        public static final int img_sidebar_meizhuang_blue=0x7f0201e6;
        public static final int img_sidebar_muying=0x7f0201e7;
        public static final int img_sidebar_muying_blue=0x7f0201e8;
        public static final int img_sidebar_nanzhuang=0x7f0201e9;
        public static final int img_sidebar_nanzhuang_blue=0x7f0201ea;
        public static final int img_sidebar_neiyi=0x7f0201eb;
        public static final int img_sidebar_neiyi_blue=0x7f0201ec;
        public static final int img_sidebar_nvzhuang=0x7f0201ed;
        public static final int img_sidebar_nvzhuang_blue=0x7f0201ee;
        public static final int img_sidebar_peishi=0x7f0201ef;
        public static final int img_sidebar_peishi_blue=0x7f0201f0;
        public static final int img_sidebar_qita=0x7f0201f1;
        public static final int img_sidebar_qita_blue=0x7f0201f2;
		public static final int img_sidebar_shuma=0x7f0201f3;
		public static final int img_sidebar_shuma_blue=0x7f0201f4;
		public static final int img_sidebar_user=0x7f0201f5;
		public static final int img_sidebar_xiebao=0x7f0201f6;
		public static final int img_sidebar_xiebao_blue=0x7f0201f7;
		public static final int img_tab_bg=0x7f0201f8;
		public static final int img_tab_bg_4=0x7f0201f9;
		public static final int img_tab_order=0x7f0201fa;
		public static final int img_tagbg=0x7f0201fb;
		public static final int img_title_bg=0x7f0201fc;
		public static final int img_title_name=0x7f0201fd;
		public static final int img_tixing_clock=0x7f0201fe;
		public static final int img_user_info_bg=0x7f0201ff;
		public static final int img_web_back=0x7f020200;
		public static final int img_web_cancel=0x7f020201;
		public static final int img_web_next=0x7f020202;
		public static final int img_web_refresh=0x7f020203;
		public static final int img_welcome=0x7f020204;
		public static final int invite_rukou=0x7f020205;
		public static final int left_time_round_bg=0x7f020206;
		public static final int list_item_bg=0x7f020207;
		public static final int list_item_my_bg=0x7f020208;
		public static final int loading=0x7f020209;
		public static final int menu_banner=0x7f02020a;
		public static final int miaosha_bg=0x7f02020b;
		public static final int miaosha_clock=0x7f02020c;
		public static final int miaosha_corner_bg=0x7f02020d;
		public static final int miaosha_icon=0x7f02020e;
		public static final int mini_avatar_shadow_left=0x7f02020f;
		public static final int mini_avatar_shadow_right=0x7f020210;
		public static final int money=0x7f020211;
		public static final int more_config=0x7f020212;
		public static final int more_music=0x7f020213;
		public static final int more_notify=0x7f020214;
		public static final int rule=0x7f020215;
		public static final int search_help=0x7f020216;
		public static final int search_help_more=0x7f020217;
		public static final int shadow=0x7f020218;
		public static final int sliding_menu_bg=0x7f020219;
		public static final int tae_sdk_login_qr_title_corner=0x7f02021a;
		public static final int task1=0x7f02021b;
		public static final int task_rukou=0x7f02021c;
		public static final int xlistview_arrow=0x7f02021d;
		public static final int yw_1222=0x7f02021e;
		public static final int yw_1222_test=0x7f02021f;
		public static final int aliwx_empty_head=0x7f020220;
	}
	public static final class id {
		public static final int PullToRefreshExpandableListViewID=0x7f0a0001;
		public static final int PullToRefreshListViewID=0x7f0a0000;
		public static final int Usable_rebate=0x7f0a0087;
		public static final int aaa=0x7f0a02db;
		public static final int about_us_text1=0x7f0a000b;
		public static final int about_us_text2=0x7f0a000c;
		public static final int about_us_version=0x7f0a000d;
		public static final int agree_list=0x7f0a000e;
		public static final int album_iv=0x7f0a0226;
		public static final int album_list=0x7f0a0224;
		public static final int album_name=0x7f0a0227;
		public static final int album_num=0x7f0a0228;
		public static final int album_pic=0x7f0a0225;
		public static final int alertTitle=0x7f0a0123;
		public static final int alipay_account=0x7f0a00c9;
		public static final int aliwx_at_content=0x7f0a01c9;
		public static final int aliwx_at_image=0x7f0a01ca;
		public static final int aliwx_at_msg_unread=0x7f0a01cb;
		public static final int aliwx_cancel_search=0x7f0a0242;
		public static final int aliwx_dummy_list_top=0x7f0a01de;
		public static final int aliwx_empty_image=0x7f0a01d9;
		public static final int aliwx_empty_text=0x7f0a01da;
		public static final int aliwx_fb_edit_tv=0x7f0a01d3;
		public static final int aliwx_fragment_contacts=0x7f0a01d7;
		public static final int aliwx_friends_letter=0x7f0a01dc;
		public static final int aliwx_friends_overlay=0x7f0a01dd;
		public static final int aliwx_gallery=0x7f0a0295;
		public static final int aliwx_head=0x7f0a01c1;
		public static final int aliwx_list_dialog_cancel_btn=0x7f0a0203;
		public static final int aliwx_list_dialog_item=0x7f0a01ff;
		public static final int aliwx_list_dialog_item_check=0x7f0a0200;
		public static final int aliwx_list_dialog_list=0x7f0a0202;
		public static final int aliwx_list_dialog_title=0x7f0a0201;
		public static final int aliwx_list_top=0x7f0a01bf;
		public static final int aliwx_listview=0x7f0a01db;
		public static final int aliwx_noresult_arrow=0x7f0a0246;
		public static final int aliwx_noresult_layout=0x7f0a0244;
		public static final int aliwx_noresult_tip=0x7f0a0245;
		public static final int aliwx_receive_at_msg_content=0x7f0a0137;
		public static final int aliwx_receive_at_msg_content_layout=0x7f0a0134;
		public static final int aliwx_receive_at_msg_head=0x7f0a0132;
		public static final int aliwx_receive_at_msg_head_layout=0x7f0a0131;
		public static final int aliwx_receive_at_msg_item_divider=0x7f0a0138;
		public static final int aliwx_receive_at_msg_item_layout=0x7f0a0130;
		public static final int aliwx_receive_at_msg_name=0x7f0a0136;
		public static final int aliwx_receive_at_msg_time=0x7f0a0135;
		public static final int aliwx_receive_at_msg_unread_notify=0x7f0a0133;
		public static final int aliwx_scrollView=0x7f0a0294;
		public static final int aliwx_search_btn=0x7f0a0241;
		public static final int aliwx_search_contacts_layout=0x7f0a01df;
		public static final int aliwx_search_contacts_listview=0x7f0a01e0;
		public static final int aliwx_search_head_layout=0x7f0a0240;
		public static final int aliwx_search_iv=0x7f0a01be;
		public static final int aliwx_search_key=0x7f0a0243;
		public static final int aliwx_search_layout=0x7f0a01bd;
		public static final int aliwx_select_box=0x7f0a01c0;
		public static final int aliwx_select_multi_image_textview=0x7f0a0214;
		public static final int aliwx_select_name=0x7f0a01c2;
		public static final int aliwx_send_at_message_arrow=0x7f0a013a;
		public static final int aliwx_send_at_message_content=0x7f0a013d;
		public static final int aliwx_send_at_message_content_layout=0x7f0a013b;
		public static final int aliwx_send_at_message_detail_container=0x7f0a011d;
		public static final int aliwx_send_at_message_item_title=0x7f0a0139;
		public static final int aliwx_send_at_message_read_unread=0x7f0a013e;
		public static final int aliwx_send_at_message_time=0x7f0a013f;
		public static final int aliwx_send_at_message_unread_notify=0x7f0a013c;
		public static final int aliwx_switcherLayout=0x7f0a028f;
		public static final int aliwx_title=0x7f0a0204;
		public static final int aliwx_title_button=0x7f0a01c7;
		public static final int aliwx_title_button_tv=0x7f0a0211;
		public static final int aliwx_title_ls_button=0x7f0a0223;
		public static final int aliwx_title_unread=0x7f0a01c8;
		public static final int asrLayout=0x7f0a0159;
		public static final int asr_layout_stub=0x7f0a0158;
		public static final int at_all_text=0x7f0a0293;
		public static final int at_member_count=0x7f0a0291;
		public static final int at_msg_list_fragment_container=0x7f0a011c;
		public static final int at_msg_listview=0x7f0a01d6;
		public static final int at_msg_notify=0x7f0a020a;
		public static final int at_ok_text=0x7f0a0292;
		public static final int at_sure_layout=0x7f0a0290;
		public static final int audio_center_time=0x7f0a0254;
		public static final int audio_left_time=0x7f0a0140;
		public static final int audio_right_time=0x7f0a0145;
		public static final int audio_unread=0x7f0a0184;
		public static final int back=0x7f0a01f8;
		public static final int back_ball=0x7f0a0284;
		public static final int back_web=0x7f0a0114;
		public static final int bar_select_icon=0x7f0a023e;
		public static final int bar_select_text=0x7f0a023f;
		public static final int begin_date=0x7f0a02e1;
		public static final int bg_view=0x7f0a022f;
		public static final int bind_ali_account=0x7f0a0019;
		public static final int bind_ali_commit=0x7f0a001b;
		public static final int bind_ali_lin=0x7f0a044e;
		public static final int bind_ali_name=0x7f0a001a;
		public static final int bind_ali_web=0x7f0a0018;
		public static final int bind_email_code=0x7f0a001f;
		public static final int bind_email_commit=0x7f0a0020;
		public static final int bind_email_lin=0x7f0a001c;
		public static final int bind_email_num=0x7f0a001d;
		public static final int bind_email_send=0x7f0a001e;
		public static final int bind_phone_commit=0x7f0a0023;
		public static final int bind_phone_lin=0x7f0a0021;
		public static final int bind_phone_num=0x7f0a0022;
		public static final int bind_success_back=0x7f0a0026;
		public static final int bind_success_info=0x7f0a0024;
		public static final int bind_success_state=0x7f0a0025;
		public static final int binded_phone_info=0x7f0a01b7;
		public static final int bottom_button=0x7f0a01f0;
		public static final int bottom_line=0x7f0a0229;
		public static final int bt_all_search=0x7f0a00eb;
		public static final int bt_applyfor=0x7f0a00cb;
		public static final int bt_bargain_search=0x7f0a00ea;
		public static final int bt_convert_rule=0x7f0a00aa;
		public static final int bt_mytotal=0x7f0a0089;
		public static final int bt_result_fanlib_search=0x7f0a00f0;
		public static final int bt_task_rule=0x7f0a010b;
		public static final int btnBargain=0x7f0a034a;
		public static final int btnCommite=0x7f0a004f;
		public static final int btn_layout=0x7f0a0273;
		public static final int btn_menu=0x7f0a02d1;
		public static final int btn_message=0x7f0a02d2;
		public static final int btn_send=0x7f0a0044;
		public static final int bubble_layout=0x7f0a026a;
		public static final int button1=0x7f0a012c;
		public static final int button2=0x7f0a012e;
		public static final int button3=0x7f0a012d;
		public static final int button4=0x7f0a0274;
		public static final int buttonPanel=0x7f0a012a;
		public static final int cancel_button=0x7f0a01b1;
		public static final int category_icon=0x7f0a037d;
		public static final int category_tao=0x7f0a037c;
		public static final int category_title=0x7f0a037e;
		public static final int category_updown=0x7f0a037f;
		public static final int cb_agree=0x7f0a00da;
		public static final int center_audio=0x7f0a0258;
		public static final int center_audio_fail=0x7f0a0256;
		public static final int center_audio_layout=0x7f0a0253;
		public static final int center_audio_notplaying=0x7f0a0257;
		public static final int center_audio_progress=0x7f0a0255;
		public static final int center_custom_msg=0x7f0a0183;
		public static final int center_frame=0x7f0a0296;
		public static final int center_title_item1=0x7f0a034d;
		public static final int center_title_item2=0x7f0a034e;
		public static final int center_title_item3=0x7f0a034f;
		public static final int center_title_item4=0x7f0a0350;
		public static final int change_button=0x7f0a01b0;
		public static final int chaofan_product_button=0x7f0a02f0;
		public static final int chaofan_product_fanliprice=0x7f0a02ef;
		public static final int chaofan_product_image=0x7f0a02e9;
		public static final int chaofan_product_marketprice=0x7f0a02ee;
		public static final int chaofan_product_nowprice=0x7f0a02ed;
		public static final int chaofan_product_title=0x7f0a02ec;
		public static final int chaofan_product_zhekou=0x7f0a02eb;
		public static final int chaofan_tip_show=0x7f0a02ea;
		public static final int chat_back=0x7f0a0119;
		public static final int chat_inputtext=0x7f0a0160;
		public static final int chat_list=0x7f0a0166;
		public static final int chat_main_layout=0x7f0a014f;
		public static final int chat_record=0x7f0a0161;
		public static final int chat_send=0x7f0a0162;
		public static final int chat_title=0x7f0a011a;
		public static final int chat_with_seller=0x7f0a0002;
		public static final int chatting_detail_reply_gridview=0x7f0a0177;
		public static final int check_code_and=0x7f0a01ac;
		public static final int check_code_click=0x7f0a01aa;
		public static final int check_code_complete=0x7f0a01ae;
		public static final int check_code_fail=0x7f0a01a9;
		public static final int check_code_tag1=0x7f0a01ab;
		public static final int check_code_tag2=0x7f0a01ad;
		public static final int check_code_tip=0x7f0a01a8;
		public static final int check_image=0x7f0a01af;
		public static final int child_item_root=0x7f0a0266;
		public static final int close_tooltip=0x7f0a0281;
		public static final int com_taobao_tae_sdk_progress_dialog_body=0x7f0a029b;
		public static final int com_taobao_tae_sdk_progress_dialog_message=0x7f0a029c;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_bottom_layout=0x7f0a029e;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_forward_button=0x7f0a02a1;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter=0x7f0a029f;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter_layout=0x7f0a029d;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_refresh_button=0x7f0a02a0;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar_back_button=0x7f0a02a2;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_album_button=0x7f0a02b4;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_cancel_button=0x7f0a02b6;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_linearlayout=0x7f0a02b3;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_photograph_button=0x7f0a02b5;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_choosepicture_button=0x7f0a02a7;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_email_edit=0x7f0a02a5;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_feedback_edit=0x7f0a02a4;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_images_layout=0x7f0a02a6;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_main=0x7f0a02a3;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_imageview=0x7f0a02ab;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_newimage_imageview=0x7f0a02aa;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_send_button=0x7f0a02a8;
		public static final int com_taobao_tae_sdk_web_view_menu_item_title=0x7f0a02ad;
		public static final int com_taobao_tae_sdk_web_view_menu_layout=0x7f0a02ac;
		public static final int com_taobao_tae_sdk_web_view_title_bar=0x7f0a02ae;
		public static final int com_taobao_tae_sdk_web_view_title_bar_back_button=0x7f0a02af;
		public static final int com_taobao_tae_sdk_web_view_title_bar_close_button=0x7f0a02b1;
		public static final int com_taobao_tae_sdk_web_view_title_bar_more_button=0x7f0a02b2;
		public static final int com_taobao_tae_sdk_web_view_title_bar_title=0x7f0a02b0;
		public static final int common_popup_bg_layout=0x7f0a01b8;
		public static final int confirm=0x7f0a01f9;
		public static final int container=0x7f0a01cf;
		public static final int content=0x7f0a020b;
		public static final int contentPanel=0x7f0a0125;
		public static final int content_layout=0x7f0a0174;
		public static final int conter_title_lins=0x7f0a034c;
		public static final int conter_to_top=0x7f0a02d8;
		public static final int conversation_content=0x7f0a01c5;
		public static final int conversation_name=0x7f0a01c4;
		public static final int convertrecord_converted=0x7f0a00ac;
		public static final int convertrecord_converttime=0x7f0a02f1;
		public static final int convertrecord_gift=0x7f0a02f7;
		public static final int convertrecord_money=0x7f0a02f5;
		public static final int convertrecord_reject=0x7f0a00ad;
		public static final int convertrecord_state=0x7f0a02f9;
		public static final int convertrecord_type=0x7f0a02f3;
		public static final int convertrecord_wait_handle=0x7f0a00ab;
		public static final int custom=0x7f0a0129;
		public static final int customPanel=0x7f0a0128;
		public static final int custom_content_layout=0x7f0a01c6;
		public static final int custom_view=0x7f0a0165;
		public static final int date_time=0x7f0a0288;
		public static final int default_title=0x7f0a0118;
		public static final int deleteButton=0x7f0a0251;
		public static final int delete_image_btn=0x7f0a0220;
		public static final int delete_multi_image_layout=0x7f0a021d;
		public static final int delete_multi_image_textview=0x7f0a021e;
		public static final int delete_title_back=0x7f0a021f;
		public static final int description_text=0x7f0a0268;
		public static final int dialog_cancel=0x7f0a02d0;
		public static final int dialog_kind_enjoy_all=0x7f0a02b9;
		public static final int dialog_kind_enjoy_body=0x7f0a02be;
		public static final int dialog_kind_enjoy_boy=0x7f0a02bb;
		public static final int dialog_kind_enjoy_cosmetic=0x7f0a02c3;
		public static final int dialog_kind_enjoy_date=0x7f0a02c5;
		public static final int dialog_kind_enjoy_decorate=0x7f0a02c2;
		public static final int dialog_kind_enjoy_family=0x7f0a02bf;
		public static final int dialog_kind_enjoy_food=0x7f0a02c1;
		public static final int dialog_kind_enjoy_girl=0x7f0a02ba;
		public static final int dialog_kind_enjoy_jiadian=0x7f0a02c7;
		public static final int dialog_kind_enjoy_lin1=0x7f0a02b8;
		public static final int dialog_kind_enjoy_lin2=0x7f0a02bc;
		public static final int dialog_kind_enjoy_lin3=0x7f0a02c0;
		public static final int dialog_kind_enjoy_lin4=0x7f0a02c4;
		public static final int dialog_kind_enjoy_lin5=0x7f0a02c8;
		public static final int dialog_kind_enjoy_neiyi=0x7f0a02c6;
		public static final int dialog_kind_enjoy_qita=0x7f0a02c9;
		public static final int dialog_kind_enjoy_shoe=0x7f0a02bd;
		public static final int dialog_line=0x7f0a02cf;
		public static final int dialog_ok=0x7f0a02ce;
		public static final int dialog_text=0x7f0a02cd;
		public static final int dialog_title=0x7f0a02cc;
		public static final int dialog_share_contect=0x7f0a035f;
		public static final int dialog_share_delete=0x7f0a035a;
		public static final int dialog_share_friend=0x7f0a035d;
		public static final int dialog_share_qq=0x7f0a035e;
		public static final int dialog_share_qzone=0x7f0a035c;
		public static final int dialog_share_weixin=0x7f0a035b;
		public static final int divider=0x7f0a01d5;
		public static final int divider_line=0x7f0a028e;
		public static final int documentdate=0x7f0a0339;
		public static final int dot_layout=0x7f0a0049;
		public static final int download_audio_fail=0x7f0a0142;
		public static final int download_audio_progress=0x7f0a0141;
		public static final int download_image_progress=0x7f0a017f;
		public static final int download_original=0x7f0a01f1;
		public static final int download_right_audio_fail=0x7f0a0147;
		public static final int download_right_audio_progress=0x7f0a0146;
		public static final int email_result_code=0x7f0a003e;
		public static final int email_result_commit=0x7f0a003f;
		public static final int email_result_send=0x7f0a003d;
		public static final int email_result_title=0x7f0a003b;
		public static final int email_result_web=0x7f0a003c;
		public static final int end_date_left=0x7f0a0308;
		public static final int end_date_right=0x7f0a0313;
		public static final int enlarged_text=0x7f0a01ce;
		public static final int enlarged_text_scroll=0x7f0a01cd;
		public static final int enter_chatting_room_layout=0x7f0a0164;
		public static final int enter_room=0x7f0a01d0;
		public static final int et_convert_address=0x7f0a0036;
		public static final int et_convert_alipay=0x7f0a0032;
		public static final int et_convert_email=0x7f0a0030;
		public static final int et_convert_memo=0x7f0a0038;
		public static final int et_convert_name=0x7f0a002c;
		public static final int et_convert_number=0x7f0a002a;
		public static final int et_convert_phone=0x7f0a002e;
		public static final int et_convert_qq=0x7f0a0034;
		public static final int et_nickName=0x7f0a010e;
		public static final int et_qq=0x7f0a0110;
		public static final int exchange_mall_tab=0x7f0a00ae;
		public static final int expandedListView=0x7f0a031c;
		public static final int face_button=0x7f0a015e;
		public static final int fastReplyList=0x7f0a0153;
		public static final int fastReplyListStub=0x7f0a0152;
		public static final int feedback_connect=0x7f0a0046;
		public static final int feedback_content=0x7f0a0045;
		public static final int feedback_hint_tv=0x7f0a0170;
		public static final int feedback_phone_tv=0x7f0a0172;
		public static final int feedback_right_icon=0x7f0a0171;
		public static final int fileupload=0x7f0a0280;
		public static final int finish=0x7f0a022a;
		public static final int first_exit=0x7f0a004a;
		public static final int first_list=0x7f0a0048;
		public static final int first_new_msg_notify=0x7f0a0178;
		public static final int flow_btn_layout=0x7f0a025f;
		public static final int flow_button1=0x7f0a0261;
		public static final int flow_button2=0x7f0a0262;
		public static final int flow_button3=0x7f0a0263;
		public static final int flow_button4=0x7f0a0264;
		public static final int flow_leftSpacer=0x7f0a0260;
		public static final int flow_msg=0x7f0a026d;
		public static final int flow_rightSpacer=0x7f0a0265;
		public static final int flow_share_description=0x7f0a025d;
		public static final int flow_share_first_layout=0x7f0a025b;
		public static final int flow_share_img=0x7f0a025c;
		public static final int flow_share_title=0x7f0a025a;
		public static final int flow_vertical_text=0x7f0a025e;
		public static final int focus_goods_detail_buy=0x7f0a019d;
		public static final int focus_goods_detail_item_pic=0x7f0a0193;
		public static final int focus_goods_detail_item_title=0x7f0a0195;
		public static final int focus_goods_detail_now_price=0x7f0a0197;
		public static final int focus_goods_detail_off=0x7f0a019e;
		public static final int focus_goods_freight=0x7f0a019b;
		public static final int focus_goods_freight_label=0x7f0a019a;
		public static final int focus_goods_item_layout=0x7f0a0191;
		public static final int focus_goods_item_pic_layout=0x7f0a0192;
		public static final int focus_goods_layout=0x7f0a0194;
		public static final int focus_goods_now_price_label=0x7f0a0196;
		public static final int focus_goods_origin_price=0x7f0a0199;
		public static final int focus_goods_origin_price_label=0x7f0a0198;
		public static final int focus_goods_send_url=0x7f0a019c;
		public static final int forward_web=0x7f0a0115;
		public static final int fragment_conter_la=0x7f0a02d4;
		public static final int fragment_conter_list=0x7f0a02d5;
		public static final int fwd_eamil=0x7f0a0050;
		public static final int fwd_email_commit=0x7f0a0053;
		public static final int fwd_email_text=0x7f0a0052;
		public static final int fwd_phone=0x7f0a0051;
		public static final int fwd_phone_commit=0x7f0a0057;
		public static final int fwd_phone_content=0x7f0a0054;
		public static final int gif=0x7f0a01e8;
		public static final int gif_image_detail_view=0x7f0a01ec;
		public static final int gif_radio=0x7f0a01a4;
		public static final int gif_smiley_show_view=0x7f0a01e9;
		public static final int tae_sdk_login_qr_text_taobao = 2131362678;
		public static final int tae_sdk_login_qr_title_bar = 2131362677;
		public static final int tae_sdk_qr_login_button_close = 2131362679;
		public static final int tao_search_quick = 2131362660;
		public static final int template_item_action = 2131361802;
		public static final int time = 2131362312;
		public static final int tipTextView = 2131362507;
		public static final int title = 2131362235;
		public static final int titleDivider = 2131362084;
		/**
		 * 头部的title bar布局
		 */
		public static final int title_bar = 2131362228;
		public static final int title_bar_layout = 2131362423;
		public static final int title_bar_shadow_view = 2131362154;
		public static final int title_button = 2131362236;
		/**
		 * 返回title
		 */
		public static final int title_back = 2131361882;
		/**
		 * 顶部title栏
		 */
		public static final int title_layout = 2131361880;
		public static final int title_more = 2131362688;
		public static final int title_self_state = 2131362264;
		public static final int title_self_title = 2131362230;
		public static final int title_template = 2131362081;
		/**
		 * 中央title
		 */
		public static final int title_text = 2131361881;
		public static final int toast_image = 2131362361;
		public static final int toast_text = 2131362364;
		public static final int toast_time = 2131362363;
		public static final int too_short_toast_text = 2131362365;
		public static final int tooltip_headview = 2131362442;
		public static final int tooltip_more_detail = 2131362444;
		public static final int tooltip_more_dismiss = 2131362443;
		public static final int topPanel = 2131362080;
		public static final int topic_banner_image = 2131362658;
		public static final int topic_product_list = 2131362061;
		public static final int total_tbw = 2131361974;
		public static final int tvCommit = 2131362065;
		public static final int tvDefault = 2131362044;
		public static final int tvDetail = 2131361886;
		public static final int tvLeftTime = 2131361888;
		public static final int tvRenqi = 2131362049;
		public static final int tvXiaoliang = 2131362046;
		public static final int tvXinyong = 2131362052;
		public static final int tv_chatcontent = 2131362457;
		public static final int tv_convert_commit = 2131361850;
		public static final int tv_convert_title = 2131361833;
		public static final int tv_convertrecord_converttime = 2131362546;
		public static final int tv_convertrecord_gift = 2131362552;
		public static final int tv_convertrecord_money = 2131362550;
		public static final int tv_convertrecord_states = 2131362554;
		public static final int tv_convertrecord_type = 2131362548;
		public static final int tv_create_time = 2131362606;
		public static final int tv_delete_account = 2131362007;
		public static final int tv_delete_content = 2131361902;
		public static final int tv_delete_password = 2131361904;
		public static final int tv_delete_password2 = 2131362018;
		public static final int tv_delete_qq = 2131362009;
		public static final int tv_delete_referral = 2131362020;
		public static final int tv_documentdate = 2131362620;
		public static final int tv_income_money = 2131362608;
		public static final int tv_myorder_number = 2131362619;
		public static final int tv_myorder_storenames = 2131362618;
		public static final int tv_myrebatecash_amount = 2131361992;
		public static final int tv_myrebatecash_jifenbao = 2131361991;
		public static final int tv_myrebatecash_money = 2131361990;
		public static final int tv_myrebatecash_title = 2131361989;
		public static final int tv_order_name = 2131362615;
		public static final int tv_rebate_accountname = 2131362561;
		public static final int tv_rebate_applyfor_time = 2131362557;
		public static final int tv_rebate_money = 2131362559;
		public static final int tv_rebate_state = 2131362563;
		public static final int tv_remark = 2131362612;
		public static final int tv_sendtime = 2131362455;
		public static final int tv_store_name = 2131362614;
		public static final int tv_type = 2131362610;
		public static final int tv_username = 2131362458;
		public static final int txBaoyou = 2131361892;
		public static final int txSales = 2131361893;
		public static final int txtCategory = 2131362586;
		public static final int txtName = 2131362522;
		public static final int txtNum = 2131361867;
		public static final int txtOldPrice = 2131361891;
		public static final int txtOrder = 2131361868;
		public static final int txtPrice = 2131361890;
		public static final int txtTitle = 2131361889;
		public static final int unknow_type_tip = 2131362393;
		public static final int unread = 2131362311;
		public static final int update_message_layout = 2131362424;
		public static final int update_message_progressbar = 2131362425;
		public static final int update_message_text = 2131362426;
		public static final int vertical_msg = 2131362411;
		public static final int vertical_share_first_layout = 2131362415;
		public static final int viewPager = 2131362656;
		public static final int waitpayprofit = 2131361930;
		public static final int web_email = 2131361856;
		public static final int web_lin = 2131362067;
		public static final int web_news = 2131362066;
		public static final int web_view = 2131362071;
		public static final int webview = 2131362422;
		public static final int whole_back = 2131362126;
		public static final int wx_bg_image = 2131362292;
		public static final int wx_chat_bg_image = 2131362123;
		public static final int wx_chat_container = 2131362124;
		public static final int wx_chat_framelayout = 2131362122;
		public static final int wx_checkcode_container = 2131362295;
		public static final int wx_contacts_container = 2131362243;
		public static final int wx_conversation_container = 2131362317;
		public static final int wx_image_pick_container = 2131362293;
		public static final int wx_image_view = 2131362291;
		public static final int wx_image_view_container = 2131362294;
		public static final int xlistview_footer_content = 2131362689;
		public static final int xlistview_footer_hint_textview = 2131362691;
		public static final int xlistview_footer_progressbar = 2131362690;
		public static final int xlistview_header_arrow = 2131362696;
		public static final int xlistview_header_content = 2131362692;
		public static final int xlistview_header_hint_textview = 2131362694;
		public static final int xlistview_header_progressbar = 2131362697;
		public static final int xlistview_header_text = 2131362693;
		public static final int xlistview_header_time = 2131362695;
		public static final int zoom = 2131362302;
		public static final int gvSmallCategory=0x7f0a038a;
		public static final int imgCoupon=0x7f0a038b;
		public static final int imgDelete=0x7f0a038c;
		public static final int imgIcon=0x7f0a038d;
		public static final int imgItem1=0x7f0a038e;
		public static final int imgItem2=0x7f0a038f;
		public static final int imgItem3=0x7f0a0390;
		public static final int imgItem4=0x7f0a0391;
		public static final int imgItem5=0x7f0a0392;
		public static final int imgRenqi=0x7f0a0393;
		public static final int imgShare=0x7f0a0394;
		public static final int imgToCart=0x7f0a0395;
		public static final int imgToCenter=0x7f0a0396;
		public static final int imgXiaoliang=0x7f0a0397;
		public static final int imgXinyong=0x7f0a0398;
		public static final int invite_bg_next=0x7f0a0399;
		public static final int invite_count=0x7f0a039a;
		public static final int invite_history=0x7f0a039b;
		public static final int item_center_img=0x7f0a039c;
		public static final int item_chaofan_lin=0x7f0a039d;
		public static final int item_home1=0x7f0a039e;
		public static final int item_home2=0x7f0a039f;
		public static final int item_home_img=0x7f0a03a0;
		public static final int item_home_img2=0x7f0a03a1;
		public static final int item_home_info=0x7f0a03a2;
		public static final int item_home_info2=0x7f0a03a3;
		public static final int item_home_price_before=0x7f0a03a4;
		public static final int item_home_price_before2=0x7f0a03a5;
		public static final int item_home_price_now=0x7f0a03a6;
		public static final int item_home_price_now2=0x7f0a03a7;
		public static final int item_home_price_type=0x7f0a03a8;
		public static final int item_home_price_type2=0x7f0a03a9;
		public static final int item_home_sales=0x7f0a03aa;
		public static final int item_home_sales2=0x7f0a03ab;
		public static final int item_home_sign=0x7f0a03ac;
		public static final int item_home_sign2=0x7f0a03ad;
		public static final int item_mall_img=0x7f0a03ae;
		public static final int item_mall_title=0x7f0a03af;
		public static final int item_menu_category_all=0x7f0a03b0;
		public static final int item_menu_category_baihuo=0x7f0a03b1;
		public static final int item_menu_category_jiadian=0x7f0a03b2;
		public static final int item_menu_category_meishi=0x7f0a03b3;
		public static final int item_menu_category_meizhuang=0x7f0a03b4;
		public static final int item_menu_category_muying=0x7f0a03b5;
		public static final int item_menu_category_nanzhuang=0x7f0a03b6;
		public static final int item_menu_category_neiyi=0x7f0a03b7;
		public static final int item_menu_category_nvzhuang=0x7f0a03b8;
		public static final int item_menu_category_peishi=0x7f0a03b9;
		public static final int item_menu_category_qita=0x7f0a03ba;
		public static final int item_menu_category_shuma=0x7f0a03bb;
		public static final int item_menu_category_xiebao=0x7f0a03bc;
		public static final int item_menu_feedback=0x7f0a03bd;
		public static final int item_menu_home=0x7f0a03be;
		public static final int item_menu_user=0x7f0a03bf;
		public static final int item_tixing_left=0x7f0a03c0;
		public static final int item_tixing_right=0x7f0a03c1;
		public static final int ivMore=0x7f0a03c2;
		public static final int iv_delete_nickName=0x7f0a03c3;
		public static final int iv_delete_qq=0x7f0a03c4;
		public static final int layDefault=0x7f0a03c5;
		public static final int layLook=0x7f0a03c6;
		public static final int layRenqi=0x7f0a03c7;
		public static final int layXiaoliang=0x7f0a03c8;
		public static final int layXinyong=0x7f0a03c9;
		public static final int lay_jine=0x7f0a03ca;
		public static final int lay_miandanbi=0x7f0a03cb;
		public static final int lay_miandanjuan=0x7f0a03cc;
		public static final int left_frame=0x7f0a03cd;
		public static final int ll_task_begin=0x7f0a03ce;
		public static final int login_account=0x7f0a03cf;
		public static final int login_commit=0x7f0a03d0;
		public static final int login_fwd=0x7f0a03d1;
		public static final int login_password=0x7f0a03d2;
		public static final int login_qq=0x7f0a03d3;
		public static final int login_register=0x7f0a03d4;
		public static final int login_sina=0x7f0a03d5;
		public static final int login_taobao=0x7f0a03d6;
		public static final int lvBigCategory=0x7f0a03d7;
		public static final int lv_history_myrebate=0x7f0a03d8;
		public static final int lv_my_exchange=0x7f0a03d9;
		public static final int lv_myjifenbao=0x7f0a03da;
		public static final int main_sliding=0x7f0a03db;
		public static final int mall_grid=0x7f0a03dc;
		public static final int mall_la=0x7f0a03dd;
		public static final int mall_tab=0x7f0a03de;
		public static final int mall_title1=0x7f0a03df;
		public static final int mall_title2=0x7f0a03e0;
		public static final int mall_title3=0x7f0a03e1;
		public static final int miaosha_product_button=0x7f0a03e2;
		public static final int miaosha_product_date=0x7f0a03e3;
		public static final int miaosha_product_image=0x7f0a03e4;
		public static final int miaosha_product_market_price=0x7f0a03e5;
		public static final int miaosha_product_paipai=0x7f0a03e6;
		public static final int miaosha_product_price=0x7f0a03e7;
		public static final int miaosha_product_title=0x7f0a03e8;
		public static final int miaosha_type_clock=0x7f0a03e9;
		public static final int more_about=0x7f0a03ea;
		public static final int more_assess=0x7f0a03eb;
		public static final int more_clean=0x7f0a03ec;
		public static final int more_feedback=0x7f0a03ed;
		public static final int more_update=0x7f0a03ee;
		public static final int music_btn=0x7f0a03ef;
		public static final int my_ali_la=0x7f0a03f0;
		public static final int my_ali_list_state=0x7f0a03f1;
		public static final int my_center_account=0x7f0a03f2;
		public static final int my_center_account_login=0x7f0a03f3;
		public static final int my_center_account_register=0x7f0a03f4;
		public static final int my_center_all_list=0x7f0a03f5;
		public static final int my_center_code=0x7f0a03f6;
		public static final int my_center_dailirukou=0x7f0a03f7;
		public static final int my_center_duihuanjilu=0x7f0a03f8;
		public static final int my_center_exit=0x7f0a03f9;
		public static final int my_center_fengkuangduobao=0x7f0a03fa;
		public static final int my_center_gouwuche=0x7f0a03fb;
		public static final int my_center_info=0x7f0a03fc;
		public static final int my_center_jine=0x7f0a03fd;
		public static final int my_center_miandanbi=0x7f0a03fe;
		public static final int my_center_miandanjuan=0x7f0a03ff;
		public static final int my_center_name=0x7f0a0400;
		public static final int my_center_photo=0x7f0a0401;
		public static final int my_center_setting=0x7f0a0402;
		public static final int my_center_shouhuodizhi=0x7f0a0403;
		public static final int my_center_tixianjilu=0x7f0a0404;
		public static final int my_center_wait=0x7f0a0405;
		public static final int my_center_waitpay_list=0x7f0a0406;
		public static final int my_center_waitreceive_list=0x7f0a0407;
		public static final int my_center_waitsend_list=0x7f0a0408;
		public static final int my_exchange_la=0x7f0a0409;
		public static final int my_exchange_list_state=0x7f0a040a;
		public static final int my_history_list_state=0x7f0a040b;
		public static final int my_history_rebate_la=0x7f0a040c;
		public static final int my_invite_list=0x7f0a040d;
		public static final int my_waitpayprofit=0x7f0a040e;
		public static final int mytotal_number=0x7f0a040f;
		public static final int mytotal_remark_detail=0x7f0a0410;
		public static final int mytotal_time=0x7f0a0411;
		public static final int mytotal_type_detail=0x7f0a0412;
		public static final int nine_grid=0x7f0a0413;
		public static final int nine_la=0x7f0a0414;
		public static final int nine_tab=0x7f0a0415;
		public static final int nine_title1=0x7f0a0416;
		public static final int nine_title2=0x7f0a0417;
		public static final int nine_title3=0x7f0a0418;
		public static final int nine_title4=0x7f0a0419;
		public static final int nine_to_top=0x7f0a041a;
		public static final int notify_btn=0x7f0a041b;
		public static final int payee_name=0x7f0a041c;
		public static final int phone_result_code=0x7f0a041d;
		public static final int phone_result_commit=0x7f0a041e;
		public static final int phone_result_send=0x7f0a041f;
		public static final int phone_result_title=0x7f0a0420;
		public static final int refresh_web=0x7f0a0421;
		public static final int result_grid=0x7f0a0422;
		public static final int result_la=0x7f0a0423;
		public static final int result_list_state=0x7f0a0424;
		public static final int result_sign=0x7f0a0425;
		public static final int result_tab=0x7f0a0426;
		public static final int result_title1=0x7f0a0427;
		public static final int result_title2=0x7f0a0428;
		public static final int result_title3=0x7f0a0429;
		public static final int result_title_lin=0x7f0a042a;
		public static final int result_to_top=0x7f0a042b;
		public static final int rewardRule=0x7f0a042c;
		public static final int search_back=0x7f0a042d;
		public static final int search_result_back=0x7f0a042e;
		public static final int search_result_title_del=0x7f0a042f;
		public static final int search_result_title_info=0x7f0a0430;
		public static final int search_title_del=0x7f0a0431;
		public static final int search_title_info=0x7f0a0432;
		public static final int search_title_info_home=0x7f0a0433;
		public static final int set_password1=0x7f0a0434;
		public static final int set_password2=0x7f0a0435;
		public static final int set_passwords_commit=0x7f0a0436;
		public static final int shareRule=0x7f0a0437;
		public static final int slideshowView=0x7f0a0438;
		public static final int study_list=0x7f0a0439;
		public static final int study_point=0x7f0a043a;
		public static final int register_account=0x7f0a043b;
		public static final int register_qq=0x7f0a043c;
		public static final int register_password=0x7f0a043d;
		public static final int register_password2=0x7f0a043e;
		public static final int register_referral=0x7f0a043f;
		public static final int register_commit=0x7f0a0440;
		public static final int my_setting_phone=0x7f0a0441;
		public static final int my_setting_email=0x7f0a0442;
		public static final int my_setting_ali=0x7f0a0443;
		public static final int my_profit_la=0x7f0a0444;
		public static final int lv_my_profit=0x7f0a0445;
		public static final int my_profit_list_state=0x7f0a0446;
		public static final int problem_list=0x7f0a0447;
		public static final int item_problem_name=0x7f0a0448;
		public static final int item_problem_info=0x7f0a0449;
		public static final int punch_card_text=0x7f0a044a;
		public static final int punch_card_commit=0x7f0a044b;
		public static final int my_convert_la=0x7f0a044c;
		public static final int lv_my_convert=0x7f0a044d;
	}
	public static final class integer {
		public static final int aliwx_max_chat_inputtext_lines = 2131165186;

		public static final int aliwx_max_chatting_word_length = 2131165184;
		public static final int aliwx_max_gif_in_wifi_size = 2131165187;
		public static final int aliwx_max_gif_not_wifi_size = 2131165188;
		public static final int aliwx_once_read_msg_size = 2131165185;
		public static final int aliwx_visible = 2131165189;

		public static final int num_cols = 2131165190;
	}
	public static final class layout {
		public static final int activity_about_us = 2130903040;
		public static final int activity_agreement = 2130903041;
		public static final int activity_bargain = 2130903042;
		public static final int activity_bind_ali = 2130903043;
		public static final int activity_bind_email = 2130903044;
		public static final int activity_bind_phone = 2130903045;
		public static final int activity_bind_success = 2130903046;
		/**
		 * 分类列表
		 */
		public static final int activity_category = 2130903047;
		public static final int activity_convert_confirm = 2130903048;
		public static final int activity_email_result = 2130903049;
		public static final int activity_email_web = 2130903050;
		public static final int activity_enjoy = 2130903051;
		public static final int activity_exchange_rule = 2130903052;
		public static final int activity_feedback = 2130903053;
		public static final int activity_firist = 2130903054;
		public static final int activity_free_apply = 2130903055;
		public static final int activity_fwd = 2130903056;
		public static final int activity_fwd_email = 2130903057;
		public static final int activity_fwd_phone = 2130903058;
		/**
		 * 商品详情
		 */
		public static final int activity_goods_detail = 2130903059;
		/**
		 * 邀请页面
		 */
		public static final int activity_invite = 2130903060;
		/**
		 * 登录界面
		 */
		public static final int activity_login = 2130903061;
		public static final int activity_main = 2130903062;
		public static final int activity_mall = 2130903063;
		public static final int activity_more = 2130903064;
		public static final int activity_my_ali = 2130903065;
		/**
		 * 个人中心
		 */
		public static final int activity_my_center = 2130903066;
		/**
		 * 我的兑换记录
		 */
		public static final int activity_my_convert = 2130903067;
		public static final int activity_my_exchange = 2130903068;
		public static final int activity_my_history = 2130903069;
		public static final int activity_my_invite = 2130903070;
		/**
		 * 我的订单
		 */
		public static final int activity_my_order = 2130903071;
		/**
		 * 我的收益的主界面布局
		 */
		public static final int activity_my_profit = 2130903072;
		public static final int activity_my_setting = 2130903073;
		public static final int activity_myrebatecash = 2130903074;
		public static final int activity_nine = 2130903075;
		public static final int activity_orderquestion = 2130903076;
		public static final int activity_phone_result = 2130903077;
		public static final int activity_problem = 2130903078;
		public static final int activity_punch_card = 2130903079;
		public static final int activity_register_step1 = 2130903080;
		public static final int activity_register_step2 = 2130903081;
		/**
		 * 搜索界面
		 */
		public static final int activity_search = 2130903082;
		/**
		 * 搜索结果列表
		 */
		public static final int activity_search_result = 2130903083;
		public static final int activity_search_taobao_result = 2130903084;
		public static final int activity_set_password = 2130903085;
		public static final int activity_study = 2130903086;
		public static final int activity_tao_search_result = 2130903087;
		/**
		 * 我的任务的主界面布局
		 */
		public static final int activity_task = 2130903088;
		/**
		 * 任务规则
		 */
		public static final int activity_task_rule = 2130903089;
		/**
		 * 专题的布局
		 */
		public static final int activity_topic_banner = 2130903090;
		public static final int activity_update_user_info = 2130903091;
		public static final int activity_web = 2130903092;
		public static final int activity_welcome = 2130903093;
		public static final int ali_sdk_login_web_view_widget = 2130903094;
		public static final int aliwx_activity_at_msg_list = 2130903095;
		public static final int aliwx_activity_send_at_msg_detail = 2130903096;
		public static final int aliwx_alert_dialog = 2130903097;
		public static final int aliwx_at_message_receive_item = 2130903098;
		public static final int aliwx_at_message_receive_item_title = 2130903099;
		public static final int aliwx_at_message_send_item = 2130903100;
		public static final int aliwx_audio_flipper_from = 2130903101;
		public static final int aliwx_audio_flipper_to = 2130903102;
		public static final int aliwx_chatting = 2130903103;
		public static final int aliwx_chatting_detail = 2130903104;
		public static final int aliwx_chatting_detail_audio_unread = 2130903105;
		public static final int aliwx_chatting_detail_custom_msg = 2130903106;
		public static final int aliwx_chatting_detail_download_image_progress = 2130903107;
		public static final int aliwx_chatting_detail_feedback_view = 2130903108;
		public static final int aliwx_chatting_detail_first_new_msg_notify = 2130903109;
		public static final int aliwx_chatting_detail_from = 2130903110;
		public static final int aliwx_chatting_detail_gif = 2130903111;
		public static final int aliwx_chatting_detail_grid = 2130903112;

		public static final int aliwx_chatting_detail_item = 2130903113;
		public static final int aliwx_chatting_detail_item_focus_item = 2130903114;
		public static final int aliwx_chatting_detail_item_leftname = 2130903115;
		public static final int aliwx_chatting_detail_item_sendstate = 2130903116;
		public static final int aliwx_chatting_detail_item_time = 2130903117;
		public static final int aliwx_chatting_detail_left_from = 2130903118;
		public static final int aliwx_chatting_detail_left_name = 2130903119;
		public static final int aliwx_chatting_detail_left_right_head = 2130903120;
		public static final int aliwx_chatting_detail_list = 2130903121;
		public static final int aliwx_chatting_detail_msg_unread_count = 2130903122;
		public static final int aliwx_chatting_detail_phrase_list = 2130903123;
		public static final int aliwx_chatting_detail_receive_state = 2130903124;
		public static final int aliwx_chatting_detail_send_state = 2130903125;
		public static final int aliwx_chatting_detail_show_gif_progress = 2130903126;
		public static final int aliwx_chatting_detail_smily = 2130903127;
		public static final int aliwx_chatting_detail_smily_radio = 2130903128;
		public static final int aliwx_chatting_expand_view_pager_layout = 2130903129;
		public static final int aliwx_check_code = 2130903130;
		public static final int aliwx_cloud_chat_pwd_dialog = 2130903131;
		public static final int aliwx_cloud_pwd_settting_hint = 2130903132;
		public static final int aliwx_common_popup_bg = 2130903133;
		public static final int aliwx_common_simple_title = 2130903134;
		public static final int aliwx_contacts_header_layout = 2130903135;
		public static final int aliwx_contacts_layout = 2130903136;
		public static final int aliwx_conversation_custom_view_item = 2130903137;
		public static final int aliwx_custom_item_without_head = 2130903138;
		public static final int aliwx_default_chatting_title = 2130903139;
		public static final int aliwx_empty_head_imageview = 2130903140;
		public static final int aliwx_enlarge_enhanced_text = 2130903141;
		public static final int aliwx_enlarge_enhanced_text_activity = 2130903142;
		public static final int aliwx_enter_chatting_room_layout = 2130903143;
		public static final int aliwx_fast_send_photo_popup_window = 2130903144;
		public static final int aliwx_fast_send_photo_popup_window_cover = 2130903145;
		public static final int aliwx_feedback = 2130903146;
		public static final int aliwx_feedback_edit_view = 2130903147;

		public static final int aliwx_fragment_at_msg_list = 2130903148;
		public static final int aliwx_fragment_contacts = 2130903149;

		public static final int aliwx_fragment_send_at_message_detail = 2130903150;

		public static final int aliwx_gif_smily_item = 2130903151;

		public static final int aliwx_gif_smily_show_layout = 2130903152;

		public static final int aliwx_image_detail_fragment = 2130903153;

		public static final int aliwx_image_view = 2130903154;

		public static final int aliwx_imageview = 2130903155;

		/* 图片查看相关的layout id信息 */
		public static final int aliwx_imageviewer = 2130903156;

		public static final int aliwx_list_dialog_item = 2130903157;

		public static final int aliwx_list_dialog_layout = 2130903158;

		public static final int aliwx_member_item = 2130903159;

		public static final int aliwx_message = 2130903160;

		public static final int aliwx_message_item = 2130903161;

		public static final int aliwx_message_layout = 2130903162;

		public static final int aliwx_multi_image_player = 2130903163;

		public static final int aliwx_multi_pick_album = 2130903164;

		public static final int aliwx_multi_pick_album_item = 2130903165;

		public static final int aliwx_multi_pick_gallery = 2130903166;

		public static final int aliwx_multi_pick_gallery_item = 2130903167;

		public static final int aliwx_pull_down_refresh_toast = 2130903168;

		public static final int aliwx_pull_to_refresh_header = 2130903169;

		public static final int aliwx_pull_to_refresh_header_1 = 2130903170;

		public static final int aliwx_record_dialog = 2130903171;

		public static final int aliwx_reply_bar_select = 2130903172;

		public static final int aliwx_search_text = 2130903173;
		public static final int aliwx_select_dialog = 2130903174;
		public static final int aliwx_select_dialog_item = 2130903175;
		public static final int aliwx_select_dialog_multichoice = 2130903176;
		public static final int aliwx_select_dialog_singlechoice = 2130903177;
		public static final int aliwx_send_at_msg_detail_contact_item = 2130903178;
		public static final int aliwx_sliding_tab_receive = 2130903179;
		public static final int aliwx_sliding_tab_send = 2130903180;
		public static final int aliwx_smiley_detail_layout = 2130903181;
		public static final int aliwx_smiley_indicator_item = 2130903182;
		public static final int aliwx_smiley_layout = 2130903183;
		public static final int aliwx_smily_delete_button = 2130903184;

		public static final int aliwx_smily_item = 2130903185;

		public static final int aliwx_template_audio_item = 2130903186;
		public static final int aliwx_template_cloud_auto_reply_item = 2130903187;
		public static final int aliwx_template_custom_item = 2130903188;
		public static final int aliwx_template_flex_grid_item = 2130903189;
		public static final int aliwx_template_flow_item = 2130903190;
		public static final int aliwx_template_horizontal_item = 2130903191;
		public static final int aliwx_template_image_text_item = 2130903192;
		public static final int aliwx_template_text_item = 2130903193;
		public static final int aliwx_template_vertical_item = 2130903194;
		public static final int aliwx_template_webview_item = 2130903195;
		public static final int aliwx_title_bar_shadow = 2130903196;
		public static final int aliwx_title_self_state = 2130903197;
		public static final int aliwx_tooltip_chatwindow = 2130903198;
		public static final int aliwx_tooltip_chatwindow_2 = 2130903199;
		public static final int aliwx_tooltip_chatwindow_rec_funbar = 2130903200;
		public static final int aliwx_tooltip_chatwindow_rec_text = 2130903201;
		public static final int aliwx_tooltip_head = 2130903202;
		public static final int aliwx_tooltip_popwindows = 2130903203;
		public static final int aliwx_tribe_member_item = 2130903204;
		public static final int aliwx_tribe_member_layout = 2130903205;
		public static final int center_frame = 2130903206;
		/**
		 * 聊天item
		 */
		public static final int chatting_item_msg_text_left = 2130903207;

		public static final int chatting_item_msg_text_right = 2130903208;

		public static final int com_taobao_tae_sdk_progress_dialog = 2130903209;

		public static final int com_taobao_tae_sdk_web_view_activity = 2130903210;

		public static final int com_taobao_tae_sdk_web_view_activity_feedback = 2130903211;

		public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar = 2130903212;

		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback = 2130903213;

		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete = 2130903214;

		public static final int com_taobao_tae_sdk_web_view_menu = 2130903215;

		public static final int com_taobao_tae_sdk_web_view_menu_item = 2130903216;
		public static final int com_taobao_tae_sdk_web_view_title_bar = 2130903217;

		public static final int com_taobao_tea_sdk_web_view_actvity_selectpicturepopwindows = 2130903218;

		public static final int dialog_ad = 2130903219;

		public static final int dialog_kind_enjoy = 2130903220;

		public static final int dialog_progress = 2130903221;

		public static final int dialog_sure = 2130903222;

		/**
		 * 下载更新对话框
		 */
		public static final int dialog_update = 2130903223;

		public static final int home_frame = 2130903224;

		public static final int item_big_category = 2130903225;

		public static final int item_center = 2130903226;

		public static final int item_chaofan = 2130903227;

		public static final int item_exchange_waitehandle = 2130903228;
		public static final int item_first = 2130903229;

		public static final int item_history_rebate = 2130903230;
		public static final int item_home = 2130903231;

		public static final int item_home_category = 2130903232;

		public static final int item_invite = 2130903233;

		public static final int item_mall = 2130903234;
		/**
		 * 秒杀的item布局
		 */
		public static final int item_miaosha = 2130903235;

		public static final int item_my_convert = 2130903236;

		public static final int item_my_profit = 2130903237;

		public static final int item_myorder = 2130903238;

		public static final int item_mytotal = 2130903239;

		public static final int item_problem = 2130903240;
		public static final int item_search = 2130903241;

		public static final int item_small_category = 2130903242;

		public static final int item_study = 2130903243;

		public static final int item_text = 2130903244;

		public static final int layout_home_footer = 2130903245;

		public static final int layout_home_header = 2130903246;

		public static final int layout_popo = 2130903247;

		public static final int layout_share = 2130903248;

		public static final int layout_slideshow = 2130903249;
		public static final int layout_topic_banner_title = 2130903250;

		/**
		 * 左侧边栏
		 */
		public static final int left_frame = 2130903251;

		/**
		 * 左边框布局
		 */
		public static final int left_sliding_menu = 2130903252;
		public static final int tae_sdk_login_qr_activity_layout = 2130903253;
		/**
		 * 头部title栏
		 */
		public static final int title_bar = 2130903254;

		public static final int xlistview_footer = 2130903255;
		public static final int xlistview_header = 2130903256;
		public static final int item_nine=0x7f0300d9;
	}
	public static final class raw {
		public static final int aliwx_itemmatch = 2131034112;
		/** 播放结束的声音文件 */
		public static final int aliwx_play_completed = 2131034113;
		/** 发送成功的声音文件 */
		public static final int aliwx_sent = 2131034114;
		public static final int daka_result = 2131034115;
		public static final int database = 2131034116;
		public static final int pull_newdate = 2131034117;
	}
	/**
	 * 字符串id映射
	 */
	public static final class string {
		public static final int ali_hint = 2131100072;
		public static final int alisdk_message_10000_action = 2131099736;
		public static final int alisdk_message_10000_message = 2131099735;
		public static final int alisdk_message_10000_name = 2131099734;

		public static final int alisdk_message_10000_type = 2131099737;

		public static final int alisdk_message_10002_action = 2131099666;

		public static final int alisdk_message_10002_message = 2131099665;

		public static final int alisdk_message_10002_name = 2131099664;

		public static final int alisdk_message_10002_type = 2131099667;

		public static final int alisdk_message_10003_action = 2131099740;

		public static final int alisdk_message_10003_message = 2131099739;

		public static final int alisdk_message_10003_name = 2131099738;

		public static final int alisdk_message_10003_type = 2131099741;

		public static final int alisdk_message_10004_action = 2131099744;

		public static final int alisdk_message_10004_message = 2131099743;

		public static final int alisdk_message_10004_name = 2131099742;

		public static final int alisdk_message_10004_type = 2131099745;

		public static final int alisdk_message_10005_action = 2131099760;

		public static final int alisdk_message_10005_message = 2131099759;

		public static final int alisdk_message_10005_name = 2131099758;

		public static final int alisdk_message_10005_type = 2131099761;

		public static final int alisdk_message_10008_action = 2131099768;

		public static final int alisdk_message_10008_message = 2131099767;

		public static final int alisdk_message_10008_name = 2131099766;
		public static final int alisdk_message_10008_type = 2131099769;
		public static final int alisdk_message_10009_action = 2131099772;
		public static final int alisdk_message_10009_message = 2131099771;

		public static final int alisdk_message_10009_name = 2131099770;

		public static final int alisdk_message_10009_type = 2131099773;

		public static final int alisdk_message_10010_action = 2131099658;

		public static final int alisdk_message_10010_message = 2131099657;

		public static final int alisdk_message_10010_name = 2131099656;

		public static final int alisdk_message_10010_type = 2131099659;

		public static final int alisdk_message_10011_action = 2131099764;

		public static final int alisdk_message_10011_message = 2131099763;

		public static final int alisdk_message_10011_name = 2131099762;
		public static final int app_name=0x7f0601a9;
		public static final int dialog_hint_loading=0x7f0601aa;
		public static final int my_invite_rule=0x7f0601ab;
		public static final int newt_product_new=0x7f0601ac;
		public static final int newt_product_over=0x7f0601ad;
		public static final int newt_product_paigai=0x7f0601ae;
		public static final int newt_product_qiang=0x7f0601af;
		public static final int newt_product_qiang_remind=0x7f0601b0;
		public static final int newt_product_qiang_remind_release=0x7f0601b1;
		public static final int sales_volume=0x7f0601b2;
		public static final int sales_volume_text=0x7f0601b3;
		public static final int study_step_1=0x7f0601b4;
		public static final int study_step_2=0x7f0601b5;
		public static final int study_step_3=0x7f0601b6;
		public static final int study_step_4=0x7f0601b7;
		public static final int study_step_5=0x7f0601b8;
		public static final int study_step_6=0x7f0601b9;
	}
	public static final class color {
		public static final int bg_color=0x7f040000;
		public static final int main_color=0x7f040001;
		public static final int newv_miaosha_button_future_color=0x7f040002;
		public static final int newv_miaosha_button_on_color=0x7f040003;
		public static final int newv_miaosha_button_over_color=0x7f040004;
		public static final int newv_product_icon_bg_new=0x7f040005;
		public static final int newv_product_icon_bg_paigai=0x7f040006;
		public static final int text_color_light_black=0x7f040007;
		public static final int transparent=0x7f040008;
	}
	public static final class style {
		public static final int MyDialog=0x7f080000;
		public static final int dialogWindowAnim=0x7f080001;
	}
	public static final class array {
		public static final int problem=0x7f090000;
	}
}
