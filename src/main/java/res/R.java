package res;

/** Resource ids of the app read through this class; each field is the app's generated R value. */
public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int action_button = com.vallera.cardpackage.R.id.action_button;
        public static final int action_choosePlayerIdFragment_to_howFindPlayerIdFragment = com.vallera.cardpackage.R.id.action_choosePlayerIdFragment_to_howFindPlayerIdFragment;
        public static final int action_choosePlayerIdFragment_to_inputPlayerIDFragment = com.vallera.cardpackage.R.id.action_choosePlayerIdFragment_to_inputPlayerIDFragment;
        public static final int animation_four = com.vallera.cardpackage.R.id.animation_four;
        public static final int animation_one = com.vallera.cardpackage.R.id.animation_one;
        public static final int animation_three = com.vallera.cardpackage.R.id.animation_three;
        public static final int animation_two = com.vallera.cardpackage.R.id.animation_two;
        public static final int aoemButton = com.vallera.cardpackage.R.id.aoemButton;
        public static final int backgroundImg = com.vallera.cardpackage.R.id.backgroundImg;
        public static final int btnPlayl = com.vallera.cardpackage.R.id.btnPlayl;
        public static final int btnShop = com.vallera.cardpackage.R.id.btnShop;
        public static final int btn_next = com.vallera.cardpackage.R.id.btn_next;
        public static final int btn_prev = com.vallera.cardpackage.R.id.btn_prev;
        public static final int button_first = com.vallera.cardpackage.R.id.button_first;
        public static final int button_second = com.vallera.cardpackage.R.id.button_second;
        public static final int caption_text = com.vallera.cardpackage.R.id.caption_text;
        public static final int carousel_indicator_container = com.vallera.cardpackage.R.id.carousel_indicator_container;
        public static final int carousel_indicator_container1 = com.vallera.cardpackage.R.id.carousel_indicator_container1;
        public static final int container_1 = com.vallera.cardpackage.R.id.container_1;
        public static final int container_2 = com.vallera.cardpackage.R.id.container_2;
        public static final int container_3 = com.vallera.cardpackage.R.id.container_3;
        public static final int container_4 = com.vallera.cardpackage.R.id.container_4;
        public static final int container_5 = com.vallera.cardpackage.R.id.container_5;
        public static final int container_6 = com.vallera.cardpackage.R.id.container_6;
        public static final int container_7 = com.vallera.cardpackage.R.id.container_7;
        public static final int container_8 = com.vallera.cardpackage.R.id.container_8;
        public static final int discordButton = com.vallera.cardpackage.R.id.discordButton;
        public static final int dragonheirButton = com.vallera.cardpackage.R.id.dragonheirButton;
        public static final int enterPlayerBtn = com.vallera.cardpackage.R.id.enterPlayerBtn;
        public static final int enterUserId = com.vallera.cardpackage.R.id.enterUserId;
        public static final int facebookButton = com.vallera.cardpackage.R.id.facebookButton;
        public static final int gamePreview = com.vallera.cardpackage.R.id.gamePreview;
        public static final int googleButton = com.vallera.cardpackage.R.id.googleButton;
        public static final int guideline = com.vallera.cardpackage.R.id.guideline;
        public static final int icon_end = com.vallera.cardpackage.R.id.icon_end;
        public static final int icon_start = com.vallera.cardpackage.R.id.icon_start;
        public static final int image_first = com.vallera.cardpackage.R.id.image_first;
        public static final int image_second = com.vallera.cardpackage.R.id.image_second;
        public static final int image_third = com.vallera.cardpackage.R.id.image_third;
        public static final int imgVideoReadme = com.vallera.cardpackage.R.id.imgVideoReadme;
        public static final int input_first = com.vallera.cardpackage.R.id.input_first;
        public static final int input_second = com.vallera.cardpackage.R.id.input_second;
        public static final int label_one = com.vallera.cardpackage.R.id.label_one;
        public static final int label_three = com.vallera.cardpackage.R.id.label_three;
        public static final int label_two = com.vallera.cardpackage.R.id.label_two;
        public static final int lipassButton = com.vallera.cardpackage.R.id.lipassButton;
        public static final int passkeyButton = com.vallera.cardpackage.R.id.passkeyButton;
        public static final int pubgmButton = com.vallera.cardpackage.R.id.pubgmButton;
        public static final int rvGallery = com.vallera.cardpackage.R.id.rvGallery;
        public static final int rvRecommend = com.vallera.cardpackage.R.id.rvRecommend;
        public static final int rvRecommendation = com.vallera.cardpackage.R.id.rvRecommendation;
        public static final int selectPVPServer = com.vallera.cardpackage.R.id.selectPVPServer;
        public static final int shadow_card = com.vallera.cardpackage.R.id.shadow_card;
        public static final int status_text = com.vallera.cardpackage.R.id.status_text;
        public static final int subtitle_text = com.vallera.cardpackage.R.id.subtitle_text;
        public static final int text_first = com.vallera.cardpackage.R.id.text_first;
        public static final int text_second = com.vallera.cardpackage.R.id.text_second;
        public static final int text_third = com.vallera.cardpackage.R.id.text_third;
        public static final int title = com.vallera.cardpackage.R.id.title;
        public static final int title_text = com.vallera.cardpackage.R.id.title_text;
        public static final int toggle_first = com.vallera.cardpackage.R.id.toggle_first;
        public static final int toggle_second = com.vallera.cardpackage.R.id.toggle_second;
        public static final int tvAll = com.vallera.cardpackage.R.id.tvAll;
        public static final int viewPager = com.vallera.cardpackage.R.id.viewPager;
        public static final int webview = com.vallera.cardpackage.R.id.webview;
    }

    public static final class string {

        private string() {
        }

        public static final int toastVerify = com.vallera.cardpackage.R.string.toastVerify;
    }

    public static final class color {

        private color() {
        }

        public static final int gradient_end = com.vallera.cardpackage.R.color.gradient_end;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int ic_mini_game_gradient = com.vallera.cardpackage.R.drawable.ic_mini_game_gradient;
    }

    public static final class layout {

        private layout() {
        }
        // fields come with the layouts of the screens
        public static final int activity_llm_chat = com.vallera.cardpackage.R.layout.activity_llm_chat;
        public static final int activity_motion_http = com.vallera.cardpackage.R.layout.activity_motion_http;
        public static final int activity_three_d_model = com.vallera.cardpackage.R.layout.activity_three_d_model;
        public static final int fragment_banner_carousel = com.vallera.cardpackage.R.layout.fragment_banner_carousel;
        public static final int item_gallery = com.vallera.cardpackage.R.layout.item_gallery;
        public static final int item_new_games = com.vallera.cardpackage.R.layout.item_new_games;
        public static final int item_recommendation = com.vallera.cardpackage.R.layout.item_recommendation;
    }
}
