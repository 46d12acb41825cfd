/*
 * Re-exposes generated layout resource ids as constants, so screens refer to layouts through this
 * class instead of the generated R class. Each constant holds the same int as its R field. The
 * private constructor keeps the class from being instantiated.
 */
package res;

/**
 * Layout ids; a camelCase name stands for the layout file in snake_case.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int cardDetail = app.R.layout.card_detail;
    public static final int cardIcon = app.R.layout.card_icon;
    public static final int cardList = app.R.layout.card_list;
    /**
     * The trailing digit is part of the file name: cardList2 is the separate card_list2 layout,
     * not a second id for card_list.
     */
    public static final int cardList2 = app.R.layout.card_list2;
    public static final int cardRecycler = app.R.layout.card_recycler;
    /**
     * Names already in snake_case, such as card_detail2, repeat the file name unchanged instead of
     * following the camelCase form.
     */
    public static final int card_detail2 = app.R.layout.card_detail2;
    public static final int card_item = app.R.layout.card_item;
    public static final int content_panel = app.R.layout.content_panel;
    public static final int customToast = app.R.layout.custom_toast;
    public static final int detailRow = app.R.layout.detail_row;
    public static final int detail_screen = app.R.layout.detail_screen;
    public static final int editForm = app.R.layout.edit_form;
    public static final int formScroll = app.R.layout.form_scroll;
    public static final int frameWithHeader = app.R.layout.frame_with_header;
    public static final int framedPanel = app.R.layout.framed_panel;
    public static final int framedTwo = app.R.layout.framed_two;
    public static final int iconRow = app.R.layout.icon_row;
    public static final int itemInfo = app.R.layout.item_info;
    public static final int itemList = app.R.layout.item_list;
    public static final int itemRecipe = app.R.layout.item_recipe;
    public static final int item_card = app.R.layout.item_card;
    public static final int item_frame = app.R.layout.item_frame;
    public static final int item_header = app.R.layout.item_header;
    public static final int item_section = app.R.layout.item_section;
    public static final int item_simple = app.R.layout.item_simple;
    public static final int linearRoot = app.R.layout.linear_root;
    /**
     * The three loader layouts, loader_form, loader_overlay and loader_panel, are separate files,
     * each with its own id.
     */
    public static final int loaderForm = app.R.layout.loader_form;
    public static final int loaderOverlay = app.R.layout.loader_overlay;
    public static final int loaderPanel = app.R.layout.loader_panel;
    public static final int mainNav = app.R.layout.main_nav;
    public static final int overlay = app.R.layout.overlay;
    /** Toolbar and fragment container of the sign-up, reset-password and change-password screens. */
    public static final int accountScreen = app.R.layout.account_screen;
    public static final int pagerContainer = app.R.layout.pager_container;
    public static final int password_form = app.R.layout.password_form;
    public static final int profileCard = app.R.layout.profile_card;
    public static final int progressList = app.R.layout.progress_list;
    public static final int recyclerCard = app.R.layout.recycler_card;
    public static final int refreshList = app.R.layout.refresh_list;
    /**
     * refresh_list2 and refreshList point at two different files, refresh_list2 and refresh_list.
     */
    public static final int refresh_list2 = app.R.layout.refresh_list2;
    public static final int screen = app.R.layout.screen;
    public static final int screen_detail = app.R.layout.screen_detail;
    public static final int screen_edit = app.R.layout.screen_edit;
    /**
     * The screen_ group keeps snake_case names: screen_detail, screen_edit, screen_list and
     * screen_settings each map to the file of the same name.
     */
    public static final int screen_list = app.R.layout.screen_list;
    public static final int screen_settings = app.R.layout.screen_settings;
    public static final int searchPanel = app.R.layout.search_panel;
    public static final int stickyPost = app.R.layout.sticky_post;
    /**
     * tab_pager and tabsPager differ by one letter and point at two distinct layouts, tab_pager
     * and tabs_pager.
     */
    public static final int tab_pager = app.R.layout.tab_pager;
    public static final int tabsPager = app.R.layout.tabs_pager;
    public static final int title = app.R.layout.title;
    public static final int welcome = app.R.layout.welcome;
}
