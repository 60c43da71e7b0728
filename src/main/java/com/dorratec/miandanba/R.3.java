package com.dorratec.miandanba;

/**
 * R.drawable类定义了各种drawable资源<br/>
 * R.layout类定义了各种layout<br/>
 * R.id类定义了各种component的id<br/>
 * R.string类定义了资源文件string.xml中各个entity的key<br/>
 */
public final class R {
	public static final class id {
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
	}
}
