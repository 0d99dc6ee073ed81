package res;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int activity_welcome = R.layout.activity_welcome;
    public static final int activity_choose_player_id = R.layout.activity_choose_player_id;
    public static final int pop_choose_player_id = R.layout.pop_choose_player_id;
    public static final int activity_main = R.layout.activity_main;
    public static final int card_extends = R.layout.card_extends;
    public static final int card_info = R.layout.card_info;
    public static final int recycler_panel = R.layout.recycler_panel;
    public static final int image_list = R.layout.image_list;
    public static final int pag_animation = R.layout.pag_animation;
    public static final int popular_games = R.layout.popular_games;
    public static final int unsupport_region = R.layout.unsupport_region;
    public static final int home_gears = R.layout.home_gears;
    public static final int home_introduce = R.layout.home_introduce;
    public static final int home_logo = R.layout.home_logo;
    public static final int home_merchants = R.layout.home_merchants;
    public static final int home_merchants_item = R.layout.home_merchants_item;
    public static final int home_my_cards = R.layout.home_my_cards;
    public static final int home_no_card = R.layout.home_no_card;
    public static final int home_promotion_header = R.layout.home_promotion_header;
    public static final int button_text = R.layout.home_no_card;
    public static final int card_footer = R.layout.home_my_cards;
    public static final int drawable_text = R.layout.home_merchants_item;
    public static final int image_button_bar = R.layout.home_logo;
    public static final int recycler_list = R.layout.home_merchants;
    public static final int text_only = R.layout.home_promotion_header;
    public static final int primary_layout = R.layout.activity_bind_contact;
    public static final int secondary_layout = R.layout.activity_email_verify;
    public static final int scroll_layout = R.layout.activity_login;
    public static final int pay_header = R.layout.activity_add_card;
    public static final int motion = R.layout.activity_biometrics;
    public static final int motion_panel = R.layout.activity_order_view;
    public static final int simple = R.layout.activity_pay_passcode_reset;
    public static final int text = R.layout.activity_pay_password_set;
    public static final int motionBinding2 = R.layout.activity_payment;
    public static final int simpleBinding2 = R.layout.activity_redeem_code;
    public static final int activity_about = R.layout.activity_about;
    public static final int activity_account_password = R.layout.activity_account_password;
    public static final int activity_change_login_password = R.layout.activity_change_login_password;
    public static final int activity_change_passcode = R.layout.activity_change_passcode;
    public static final int activity_change_region = R.layout.activity_change_region;
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int activity_password_setup = R.layout.activity_password_setup;
    public static final int activity_payment_setting = R.layout.activity_payment_setting;
    public static final int activity_permission = R.layout.activity_permission;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int pag_header = R.layout.pag_header;
    public static final int detail_form = R.layout.detail_form;
    public static final int pagBanner = R.layout.pag_banner;
    public static final int register = R.layout.register;
    public static final int pag_card = R.layout.pag_card;
    public static final int login_form = R.layout.login_form;
    public static final int plain_layout = R.layout.plain_layout;
    public static final int item_email_suggestion = R.layout.item_email_suggestion;
    public static final int root_only = R.layout.root_only;
    public static final int login = R.layout.login;
    public static final int home_page = R.layout.home_page;
    public static final int item_banner_card = R.layout.item_banner_card;
    public static final int item_mini_game_card = R.layout.item_mini_game_card;
    public static final int item_card_2 = R.layout.item_card_2;
    public static final int itemFavoriteGame = R.layout.item_favorite_game;
    public static final int favorite_games = R.layout.favorite_games;
}
