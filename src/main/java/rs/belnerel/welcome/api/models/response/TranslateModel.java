/*
 * Holds the app's localized UI texts as parsed from a JSON object, with Gson binding each key
 * named in an @SerializedName annotation to one private String field. Gson creates the instance
 * through the implicit no-argument constructor, so every field initializer runs first. Gson then
 * overwrites only the fields whose keys appear in the JSON. Readers pull values through the
 * getters, which return the field unchanged. There are no setters and no other logic, so after
 * parsing nothing in this class changes a value.
 */
package rs.belnerel.welcome.api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches JSON keys case-sensitively against the annotation strings, not the Java field
 * names, and ignores JSON keys that no field declares, so extra texts in a response do not break
 * parsing. Renaming a field does not affect parsing, while editing an annotation string changes
 * which key feeds that field. The class relies on its implicit constructor. If a constructor
 * taking arguments were added without a no-argument one, Gson would allocate instances without
 * running the initializers, and every default here, empty or not, would become null.
 */
public class TranslateModel {

    /**
     * Held as a String even though the key names a version code. Gson's string adapter also
     * accepts a JSON number here, so 42 arrives as "42". When the key is missing the value stays
     * "", and Integer.parseInt("") throws NumberFormatException, so any numeric use must handle
     * the empty case first.
     */
    @SerializedName("AND_VERSION_CODE")
    private String mVersionCode = "";

    /**
     * This field and the three that follow it are among the few with non-empty defaults. They
     * cover the connectivity and response-parsing messages, so they still show readable text when
     * these keys are missing. Most other texts default to an empty string.
     */
    @SerializedName("AND_SNACK_BAR_TITLE_NO_INTERNET_CONNECTION")
    private String mSnackBarTitleNoInternetConnection = "Internet konekcija je obavezna.";

    /**
     * Works with the title default above. Both keep their built-in text when their keys are
     * absent, so a connectivity prompt has a title and an action label even from an instance
     * created with new and never filled from JSON.
     */
    @SerializedName("AND_SNACK_BAR_ACTION_NO_INTERNET_CONNECTION")
    private String mSnackBarActionNoInternetConnection = "Pokušajte ponovo.";

    /**
     * The non-empty default means a fresh instance already returns readable text. An explicit JSON
     * null for this key replaces the default with null under Gson's reflective binding, and the
     * getter passes that null on unchanged.
     */
    @SerializedName("AND_NO_INTERNET_CONNECTION")
    private String mNoInternetConnection = "Nema interneta.";

    /**
     * Because this message has a non-empty default, code that reports a failed response parse
     * still finds text here even when all it has is an instance that no JSON ever reached.
     */
    @SerializedName("AND_PARSE_RESPONSE_ERROR_MSG")
    private String mParseResponseErrorMsg = "Response error";

    /**
     * Unlike the parse error message just above, this one defaults to empty. An instance built
     * without JSON, or from JSON lacking this key, returns "" here, and a caller that needs
     * visible text in that case must supply its own.
     */
    @SerializedName("AND_TRANSLATE_RESPONSE_ERROR_TEXT")
    private String mTranslateResponseErrorText = "";

    /**
     * This field and every later field with an empty default behave the same way. An absent key
     * leaves "", never null, so String methods can be called on the result. Only an explicit JSON
     * null makes the getter return null.
     */
    @SerializedName("AND_ANSWER_TEXT")
    private String mAnswerText = "";

    /**
     * The success and failure texts sit under separate keys, so one can be present while the other
     * stays "". A caller picking between them by outcome reads each through its own getter.
     */
    @SerializedName("AND_SUCCESS_LIKE_OR_DISLIKE_TEXT")
    private String mSuccessLikeOrDislikeText = "";

    /**
     * Defaults to "" like its success counterpart. A failure path that shows this text before the
     * texts load gets an empty string rather than a fallback message.
     */
    @SerializedName("AND_FAILURE_LIKE_OR_DISLIKE_TEXT")
    private String mFailureLikeOrDislikeText = "";

    @SerializedName("AND_AUTHOR_TEXT")
    private String mAuthorText = "";

    /**
     * This text has its own key rather than being assembled from the author and source texts
     * around it. Any spacing or joining it carries comes from the server value exactly as sent.
     */
    @SerializedName("AND_AUTHOR_SPACE_SOURCE_TEXT")
    private String mAuthorSpaceSourceText = "";

    /**
     * Independent of the combined author-and-source key just above. Changing one server text
     * leaves the other untouched.
     */
    @SerializedName("AND_SOURCE_TEXT")
    private String mSourceText = "";

    @SerializedName("AND_PHOTO_TEXT")
    private String mPhotoText = "";

    @SerializedName("AND_COMMENT_TITLE_TEXT")
    private String mCommentTitleText = "";

    @SerializedName("AND_SEND_COMMENT_TEXT")
    private String mSendCommentText = "";

    @SerializedName("AND_TAGS_TEXT")
    private String mTagsText = "";

    /**
     * A single label text. Nothing in this class relates it to any font size value.
     */
    @SerializedName("AND_FONT_RESIZE_TEXT")
    private String mFontResizeText = "";

    @SerializedName("AND_WEEKLY_TEXT")
    private String mWeeklyText = "";

    /*  Validation */
    @SerializedName("AND_VALIDATION_EMAIL_WRONG_FORMAT")
    private String mValidationEmailWrongFormat = "";

    /**
     * These validation messages are keyed apart from per-screen messages such as
     * AND_ADD_COMMENT_FRAGMENT_REQUEST_EMAIL_WRONG_FORMAT further down, so changing the server
     * text for one does not change the other.
     */
    @SerializedName("AND_VALIDATION_EMAIL_REQUIRED")
    private String mValidationEmailRequired = "";

    @SerializedName("AND_VALIDATION_FIRST_NAME_REQUIRED")
    private String mValidationFirstNameRequired = "";

    @SerializedName("AND_VALIDATION_LAST_NAME_REQUIRED")
    private String mValidationLastNameRequired = "";

    @SerializedName("AND_VALIDATION_PASSWORD_REQUIRED")
    private String mValidationPasswordRequired = "";

    @SerializedName("AND_VALIDATION_PASSWORD_WRONG_LENGTH")
    private String mValidationPasswordWrongLength = "";

    @SerializedName("AND_VALIDATION_PASSWORD_WRONG_FORMAT")
    private String mValidationPasswordWrongFormat = "";

    /**
     * All eight validation fields in this group default to "", so a form that validates input
     * before the texts load gets an empty string as its error text.
     */
    @SerializedName("AND_VALIDATION_PASSWORD_DO_NOT_MATCH")
    private String mValidationPasswordDoNotMatch = "";

    /*  Add Comment Activity */
    @SerializedName("AND_ADD_COMMENT_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mAddCommentActivityToolbarTitleText = "";

    /**
     * The add-comment form texts use the FRAGMENT segment in their keys, while the toolbar title
     * above uses ACTIVITY. Both prefixes must appear exactly as written in the JSON.
     */
    @SerializedName("AND_ADD_COMMENT_FRAGMENT_NAME_TEXT")
    private String mAddCommentFragmentNameText = "";

    @SerializedName("AND_ADD_COMMENT_FRAGMENT_AUTHOR_TEXT")
    private String mAddCommentFragmentAuthorText = "";

    @SerializedName("AND_ADD_COMMENT_FRAGMENT_EMAIL_TEXT")
    private String mAddCommentFragmentEmailText = "";

    @SerializedName("AND_ADD_COMMENT_FRAGMENT_COMMENT_TEXT")
    private String mAddCommentFragmentCommentText = "";

    /**
     * This field and the next three are the form's own per-field messages: name required, email
     * wrong format, email required and content required. They are keyed apart from the shared
     * validation texts above.
     */
    @SerializedName("AND_ADD_COMMENT_FRAGMENT_REQUEST_NAME_REQUIRED")
    private String mAddCommentFragmentRequestNameRequired = "";

    @SerializedName("AND_ADD_COMMENT_FRAGMENT_REQUEST_EMAIL_WRONG_FORMAT")
    private String mAddCommentFragmentRequestEmailWrongFormat = "";

    @SerializedName("AND_ADD_COMMENT_FRAGMENT_REQUEST_EMAIL_REQUIRED")
    private String mAddCommentFragmentRequestEmailRequired = "";

    @SerializedName("AND_ADD_COMMENT_FRAGMENT_REQUEST_CONTENT_REQUIRED")
    private String mAddCommentFragmentRequestContentRequired = "";

    /**
     * A single error text for a failed comment submission. Like its neighbours it defaults to "",
     * so a failure before texts load yields an empty message.
     */
    @SerializedName("AND_ADD_COMMENT_FRAGMENT_ERROR_ADD_COMMENT_TEXT")
    private String mAddCommentFragmentErrorAddCommentText = "";

    /* Success Add Comment Fragment */

    @SerializedName("AND_SUCCESS_ADD_COMMENT_FRAGMENT_TEXT")
    private String mSuccessAddCommentFragmentText = "";

    /* Post Activity */
    @SerializedName("AND_POST_ACTIVITY_IMAGE_SOURCE_TEXT")
    private String mPostActivityImageSourceText = "";

    @SerializedName("AND_POST_ACTIVITY_COMMENTS_TEXT")
    private String mPostActivityCommentsText = "";

    /**
     * The send-comment and show-comment button labels have their own POST_ACTIVITY keys, separate
     * from the general AND_SEND_COMMENT_TEXT near the top of the class.
     */
    @SerializedName("AND_POST_ACTIVITY_SEND_COMMENT_BTN_TEXT")
    private String mPostActivitySendCommentBtnText = "";

    @SerializedName("AND_POST_ACTIVITY_SHOW_COMMENT_BTN_TEXT")
    private String mPostActivityShowCommentBtnText = "";

    @SerializedName("AND_POST_ACTIVITY_RELATED_POST_TEXT")
    private String mPostActivityRelatedPostText = "";

    @SerializedName("AND_POST_ACTIVITY_INSTALL_APP_TEXT")
    private String mPostActivityInstallAppText = "";

    @SerializedName("AND_POST_ACTIVITY_NO_COMMENTS_TEXT")
    private String mPostActivityNoCommentsText = "";

    /**
     * This field and the three after it share the AND_POST_ACTIVITY_PREMIUM_POST_ prefix and all
     * default to "". An absent key blanks only its own title, description or button label, not the
     * others.
     */
    @SerializedName("AND_POST_ACTIVITY_PREMIUM_POST_TITLE_TEXT")
    private String mPostActivityPremiumPostTitleText = "";

    @SerializedName("AND_POST_ACTIVITY_PREMIUM_POST_DESCRIPTION_TEXT")
    private String mPostActivityPremiumPostDescriptionText = "";

    @SerializedName("AND_POST_ACTIVITY_PREMIUM_POST_SUBMIT_BTN_TEXT")
    private String mPostActivityPremiumPostSubmitBtnText = "";

    @SerializedName("AND_POST_ACTIVITY_PREMIUM_POST_SIGN_IN_TEXT")
    private String mPostActivityPremiumPostSignInText = "";

    /*  Add User Post Activity */
    @SerializedName("AND_ADD_USER_POST_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mAddUserPostActivityToolbarTitleText = "";

    /**
     * The add-user-post form texts use FRAGMENT in their keys, while the toolbar title above uses
     * ACTIVITY.
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_TITLE_TEXT")
    private String mAddUserPostFragmentTitleText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_SUBTITLE_TEXT")
    private String mAddUserPostFragmentSubtitleText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_DESCRIPTION_TEXT")
    private String mAddUserPostFragmentDescriptionText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_ADD_FILE_BTN_TEXT")
    private String mAddUserPostFragmentAddFileBtnText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_POST_TEXT")
    private String mAddUserPostFragmentPostText = "";

    /**
     * Form fields come in TEXT and HINT pairs for post, name, email, location and content, each
     * half under its own key. A label can load while its hint stays "".
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_POST_HINT")
    private String mAddUserPostFragmentPostHint = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_NAME_TEXT")
    private String mAddUserPostFragmentNameText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_NAME_HINT")
    private String mAddUserPostFragmentNameHint = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_EMAIL_TEXT")
    private String mAddUserPostFragmentEmailText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_EMAIL_HINT")
    private String mAddUserPostFragmentEmailHint = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_LOCATION_TEXT")
    private String mAddUserPostFragmentLocationText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_LOCATION_HINT")
    private String mAddUserPostFragmentLocationHint = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_CONTENT_TEXT")
    private String mAddUserPostFragmentContentText = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_CONTENT_HINT")
    private String mAddUserPostFragmentContentHint = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_SUBMIT_BTN_TEXT")
    private String mAddUserPostFragmentSubmitBtnText = "";

    /**
     * Each REQUEST_ message covers one field and one failure. Title, name, location and content
     * each have a REQUIRED and a WRONG_FORMAT variant. Email has both too, listed with
     * WRONG_FORMAT first. Each is an independent key.
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_TITLE_REQUIRED")
    private String mAddUserPostFragmentRequestTitleRequired = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_TITLE_WRONG_FORMAT")
    private String mAddUserPostFragmentRequestTitleWrongFormat = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_NAME_REQUIRED")
    private String mAddUserPostFragmentRequestNameRequired = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_NAME_WRONG_FORMAT")
    private String mAddUserPostFragmentRequestNameWrongFormat = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_EMAIL_WRONG_FORMAT")
    private String mAddUserPostFragmentRequestEmailWrongFormat = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_EMAIL_REQUIRED")
    private String mAddUserPostFragmentRequestEmailRequired = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_LOCATION_REQUIRED")
    private String mAddUserPostFragmentRequestLocationRequired = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_LOCATION_WRONG_FORMAT")
    private String mAddUserPostFragmentRequestLocationWrongFormat = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_CONTENT_REQUIRED")
    private String mAddUserPostFragmentRequestContentRequired = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_REQUEST_CONTENT_WRONG_FORMAT")
    private String mAddUserPostFragmentRequestContentWrongFormat = "";

    /**
     * A separate key for a reached limit. Nothing in this class holds or checks the limit itself.
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_LIMIT_REACHED")
    private String mAddUserPostFragmentLimitReached = "";

    /* Permissions */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_PERMISSION_NEEDED_TEXT")
    private String mAddUserPostFragmentPermissionNeededText = "";

    /**
     * Together with the needed-text field above, this starts a set of six permission texts: needed
     * text and message, positive and negative button, denied text and never-ask text. All six
     * default to "".
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_PERMISSION_NEEDED_MESSAGE")
    private String mAddUserPostFragmentPermissionNeededMessage = "";

    /**
     * The key ends PERMISSION_POSITIVE_BUTTON_TEXT while the field name reads
     * PermissionNeededPositiveButton. Searching the JSON must use the key form.
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_PERMISSION_POSITIVE_BUTTON_TEXT")
    private String mAddUserPostFragmentPermissionNeededPositiveButton = "";

    /**
     * Follows the same naming split as the positive button: the key has
     * PERMISSION_NEGATIVE_BUTTON_TEXT, the field and getter have PermissionNeededNegativeButton.
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_PERMISSION_NEGATIVE_BUTTON_TEXT")
    private String mAddUserPostFragmentPermissionNeededNegativeButton = "";

    @SerializedName("AND_ADD_USER_POST_FRAGMENT_PERMISSION_DENIED_TEXT")
    private String mAddUserPostFragmentPermissionDeniedText = "";

    /**
     * The key is AND_ADD_USER_POST_FRAGMENT_SHOW_NEVER_ASK_TEXT, with no PERMISSION segment, while
     * the field name adds one. Searching server data by the field name will not find this key.
     */
    @SerializedName("AND_ADD_USER_POST_FRAGMENT_SHOW_NEVER_ASK_TEXT")
    private String mAddUserPostFragmentPermissionShowNeverAskText = "";

    /**
     * Declared among the add-user-post fields but keyed
     * AND_SUCCESS_ADD_USER_POST_FRAGMENT_DESCRIPTION_TEXT, and read through
     * getmAddSuccessUserPostFragmentDescriptionText. Key, field and getter order their words
     * differently.
     */
    @SerializedName("AND_SUCCESS_ADD_USER_POST_FRAGMENT_DESCRIPTION_TEXT")
    private String mAddSuccessUserPostFragmentDescriptionText = "";

    /**
     * These three keys carry PRESENTER rather than FRAGMENT. They cover a wrong photo extension, a
     * wrong single-photo size and a wrong total size, each with its own message.
     */
    @SerializedName("AND_ADD_USER_POST_PRESENTER_PHOTO_WRONG_EXTENSION")
    private String mAddUserPostPresenterPhotoWrongExtension = "";

    @SerializedName("AND_ADD_USER_POST_PRESENTER_PHOTO_WRONG_SIZE")
    private String mAddUserPostPresenterPhotoWrongSize = "";

    /**
     * The total-size text is independent of the single-photo size text above, so the server can
     * word the two cases differently.
     */
    @SerializedName("AND_ADD_USER_POST_PRESENTER_TOTAL_WRONG_SIZE")
    private String mAddUserPostPresenterTotalWrongSize = "";

    /* Main Activity */
    @SerializedName("AND_MAIN_ACTIVITY_TAB_HOME_TITLE")
    private String mMainActivityTabHomeTitle = "";

    /**
     * The tab titles are separate keys, one per tab. A tab whose key is absent gets "" as its
     * title rather than any built-in label.
     */
    @SerializedName("AND_MAIN_ACTIVITY_TAB_BOOKMARK_TITLE")
    private String mMainActivityTabBookmarkTitle = "";

    @SerializedName("AND_MAIN_ACTIVITY_TAB_ENGLISH_TITLE")
    private String mMainActivityTabEnglishTitle = "";

    @SerializedName("AND_MAIN_ACTIVITY_TAB_SETTINGS_TITLE")
    private String mMainActivityTabSettingsTitle = "";

    /**
     * The sticky post title shares the MAIN_ACTIVITY prefix with the tabs but is not one of the
     * four tab keys.
     */
    @SerializedName("AND_MAIN_ACTIVITY_STICKY_POST_TITLE")
    private String mMainActivityStickyPostTitle = "";

    /* Settings Activity */
    @SerializedName("AND_SETTINGS_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mSettingsActivityToolbarTitleText = "";

    /**
     * The settings activity texts are keyed apart from the AND_SETTINGS_FRAGMENT_ texts further
     * down. Both sets have an app name and a push notification entry, and each field reads only
     * its own key.
     */
    @SerializedName("AND_SETTINGS_ACTIVITY_APP_NAME_TEXT")
    private String mSettingsActivityAppNameText = "";

    @SerializedName("AND_SETTINGS_ACTIVITY_PUSH_NOTIFICATION_TEXT")
    private String mSettingsActivityPushNotificationText = "";

    /**
     * Separate from mVersionCode at the top, which has its own key. Nothing in this class joins
     * the label and the version value.
     */
    @SerializedName("AND_SETTINGS_ACTIVITY_APP_VERSION_TEXT")
    private String mSettingsActivityAppVersionText = "";

    /* Comment Activity */
    @SerializedName("AND_COMMENT_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mCommentActivityToolbarTitleText = "";

    /**
     * The first and second tab titles are plain FIRST and SECOND keys. Which tab shows which
     * content is decided outside this class.
     */
    @SerializedName("AND_COMMENT_ACTIVITY_TAB_FIRST_TITLE_TEXT")
    private String mCommentActivityTabFirstTitleText = "";

    @SerializedName("AND_COMMENT_ACTIVITY_TAB_SECOND_TITLE_TEXT")
    private String mCommentActivityTabSecondTitleText = "";

    /* Search Activity */
    @SerializedName("AND_SEARCH_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mSearchActivityToolbarTitleText = "";

    /**
     * There are four filter labels, all, article, video and foto, each under its own key. The key
     * spelling FOTO is matched exactly as written.
     */
    @SerializedName("AND_SEARCH_ACTIVITY_FILTER_ALL_TEXT")
    private String mSearchActivityFilterAllText = "";

    @SerializedName("AND_SEARCH_ACTIVITY_FILTER_ARTICLE_TEXT")
    private String mSearchActivityFilterArticleText = "";

    @SerializedName("AND_SEARCH_ACTIVITY_FILTER_VIDEO_TEXT")
    private String mSearchActivityFilterVideoText = "";

    @SerializedName("AND_SEARCH_ACTIVITY_FILTER_FOTO_TEXT")
    private String mSearchActivityFilterFotoText = "";

    /**
     * Shown text for an empty search result comes only from this key. It defaults to "".
     */
    @SerializedName("AND_SEARCH_ACTIVITY_EMPTY_CONTENT_TEXT")
    private String mSearchActivityEmptyContentText = "";

    /* Home Fragment */
    @SerializedName("AND_HOME_FRAGMENT_BREAKING_DIVIDER_TITLE")
    private String mHomeFragmentBreakingDividerTitle = "";

    /**
     * The three divider titles and the category tab title are four independent keys under the
     * HOME_FRAGMENT prefix.
     */
    @SerializedName("AND_HOME_FRAGMENT_LATEST_CATEGORY_DIVIDER_TITLE")
    private String mHomeFragmentLatestCategoryDividerTitle = "";

    @SerializedName("AND_HOME_FRAGMENT_CURRENCY_DIVIDER_TITLE")
    private String mHomeFragmentCurrencyDividerTitle = "";

    @SerializedName("AND_HOME_FRAGMENT_TITLE_CATEGORY_TAB_TITLE")
    private String mHomeFragmentTitleCategoryTabTitle = "";

    /* Navigation Fragment */
    @SerializedName("AND_NAVIGATION_FRAGMENT_APP_NAME_TITLE")
    private String mNavigationFragmentAppNameTitle = "";

    /**
     * The navigation texts include an app name title keyed apart from both settings app name keys,
     * so the three can differ.
     */
    @SerializedName("AND_NAVIGATION_FRAGMENT_ADD_POST_TITLE")
    private String mNavigationFragmentAddPostTitle = "";

    @SerializedName("AND_NAVIGATION_FRAGMENT_SETTINGS_TITLE")
    private String mNavigationFragmentSettingsTitle = "";

    @SerializedName("AND_NAVIGATION_FRAGMENT_CATEGORY_POST_TITLE")
    private String mNavigationFragmentCategoryPostTitle = "";

    /**
     * The save-category title is a separate key from the category post title just above it.
     */
    @SerializedName("AND_NAVIGATION_FRAGMENT_SAVE_CATEGORY_POST_TITLE")
    private String mNavigationFragmentSaveCategoryPostTitle = "";

    /* Bookmark Fragment */
    @SerializedName("AND_BOOKMARK_FRAGMENT_EMPTY_CONTENT_TEXT")
    private String mBookmarkFragmentEmptyContent = "";

    /*  Update App Activity */
    @SerializedName("AND_ACTIVITY_UPDATE_APP_TITLE")
    private String mActivityUpdateAppTitle = "";

    /**
     * The update prompt has title, message and submit texts, all defaulting to "". A prompt shown
     * before texts load would get empty strings for all three.
     */
    @SerializedName("AND_ACTIVITY_UPDATE_APP_MESSAGE")
    private String mActivityUpdateAppMessage = "";

    /**
     * The key is AND_ACTIVITY_UPDATE_SUBMIT_BUTTON, without the APP segment that the title and
     * message keys carry, and with no _TEXT suffix. The JSON must use that exact form.
     */
    @SerializedName("AND_ACTIVITY_UPDATE_SUBMIT_BUTTON")
    private String mActivityUpdateAppSubmitBtn = "";

    /* Bookmark */
    @SerializedName("AND_SUCCESS_ADD_POST_IN_BOOKMARK")
    private String mSuccessAddPostInBookmark = "";

    /**
     * Adding and removing a bookmark each have their own confirmation key. Both default to "".
     */
    @SerializedName("AND_SUCCESS_REMOVE_POST_IN_BOOKMARK")
    private String mSuccessRemovePostInBookmark = "";

    /* Service Unavailable Activity: Serbian defaults, as it may open before any texts load */
    @SerializedName("AND_SERVICE_UNAVAILABLE_ACTIVITY_TITLE")
    private String mServiceUnavailableActivityTitle = "Servis nije dostupan";

    /**
     * The description keeps its built-in text for the same reason as the title above. A parsed
     * server value replaces it.
     */
    @SerializedName("AND_SERVICE_UNAVAILABLE_ACTIVITY_DESCRIPTION")
    private String mServiceUnavailableActivityDescription = "Pokušajte ponovo za nekoliko minuta.";

    /**
     * These three defaults, the four connectivity defaults near the top and the eleven billing
     * defaults below make eighteen non-empty defaults in all. Every other field starts as "".
     */
    @SerializedName("AND_SERVICE_UNAVAILABLE_ACTIVITY_BUTTON_TEXT")
    private String mServiceUnavailableActivityButtonText = "Pokušaj ponovo";

    /* Sign In Activity */
    @SerializedName("AND_SIGN_IN_ACTIVITY_TOOLBAR_TEXT")
    private String mSignInActivityToolbarText = "";

    /**
     * The sign-in screen uses ACTIVITY in all its keys, including the form labels, unlike the
     * sign-up texts below, which switch to FRAGMENT after the toolbar.
     */
    @SerializedName("AND_SIGN_IN_ACTIVITY_EMAIL_TEXT")
    private String mSignInActivityEmailText = "";

    @SerializedName("AND_SIGN_IN_ACTIVITY_PASSWORD_TEXT")
    private String mSignInActivityPasswordText = "";

    @SerializedName("AND_SIGN_IN_ACTIVITY_SIGN_IN_BUTTON_TEXT")
    private String mSignInActivitySignInButtonText = "";

    /**
     * The field ends ForgotText while its key ends FORGOT_BUTTON_TEXT. Lookups in the JSON go by
     * the key.
     */
    @SerializedName("AND_SIGN_IN_ACTIVITY_FORGOT_BUTTON_TEXT")
    private String mSignInActivityForgotText = "";

    @SerializedName("AND_SIGN_IN_ACTIVITY_SIGN_UP_TEXT")
    private String mSignInActivitySignUpText = "";

    /*  Resend Email Dialog */
    @SerializedName("AND_RESEND_EMAIL_DIALOG_RESEND_EMAIL_TEXT")
    private String mResendEmailDialogResendEmailText = "";

    /**
     * The resend dialog has a title text, a content text and two buttons, all keyed under
     * AND_RESEND_EMAIL_DIALOG_.
     */
    @SerializedName("AND_RESEND_EMAIL_DIALOG_CONTENT_TEXT")
    private String mResendEmailDialogContentText = "";

    @SerializedName("AND_RESEND_EMAIL_DIALOG_CANCEL_BUTTON_TEXT")
    private String mResendEmailDialogCancelButtonText = "";

    @SerializedName("AND_RESEND_EMAIL_DIALOG_SUBMIT_BUTTON_TEXT")
    private String mResendEmailDialogSubmitButtonText = "";

    /* Sign Up Activity */

    @SerializedName("AND_SIGN_UP_ACTIVITY_TOOLBAR_TEXT")
    private String mSignUpActivityToolbarText = "";

    /**
     * The sign-up toolbar key above uses ACTIVITY, while this and the following form texts use
     * SIGN_UP_FRAGMENT.
     */
    @SerializedName("AND_SIGN_UP_FRAGMENT_FIRST_NAME_TEXT")
    private String mSignUpFragmentFirstNameText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_LAST_NAME_TEXT")
    private String mSignUpFragmentLastNameText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_EMAIL_TEXT")
    private String mSignUpFragmentEmailText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_PASSWORD_TEXT")
    private String mSignUpFragmentPasswordText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_CONFIRM_PASSWORD_TEXT")
    private String mSignUpFragmentConfirmPasswordText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_SUBMIT_BUTTON_TEXT")
    private String mSignUpFragmentSubmitButtonText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_TERMS_TITLE_TEXT")
    private String mSignUpFragmentTermsTitleText = "";

    /**
     * The terms title and terms link text are two keys. Nothing here holds the link target itself,
     * only text.
     */
    @SerializedName("AND_SIGN_UP_FRAGMENT_TERMS_LINK_TEXT")
    private String mSignUpFragmentTermsLinkText = "";

    @SerializedName("AND_SIGN_UP_FRAGMENT_SIGN_IN_TEXT")
    private String mSignUpFragmentSignInText = "";

    /**
     * This required message is keyed under the sign-up screen rather than with the shared
     * validation messages, so editing those leaves it unchanged.
     */
    @SerializedName("AND_SIGN_UP_FRAGMENT_TERMS_REQUIRED")
    private String mSignUpFragmentTermsRequired = "";

    /* Success Sign Up Fragment */

    @SerializedName("AND_SUCCESS_SIGN_UP_FRAGMENT_TITLE")
    private String mSuccessSignUpFragmentTitle = "";

    /**
     * The success screen's title, description and button are three keys, each independently ""
     * when absent.
     */
    @SerializedName("AND_SUCCESS_SIGN_UP_FRAGMENT_DESCRIPTION")
    private String mSuccessSignUpFragmentDescription = "";

    @SerializedName("AND_SUCCESS_SIGN_UP_FRAGMENT_SUBMIT_BUTTON_TEXT")
    private String mSuccessSignUpFragmentSubmitButtonText = "";

    /* Reset Password Fragment */
    @SerializedName("AND_RESET_PASSWORD_FRAGMENT_TITLE_TEXT")
    private String mResetPasswordFragmentTitleText = "";

    /**
     * The reset form texts use FRAGMENT, while the reset toolbar title is declared much further
     * down under AND_RESET_PASSWORD_ACTIVITY_TOOLBAR_TITLE_TEXT.
     */
    @SerializedName("AND_RESET_PASSWORD_FRAGMENT_EMAIL_TEXT")
    private String mResetPasswordFragmentEmailText = "";

    @SerializedName("AND_RESET_PASSWORD_FRAGMENT_SUBMIT_BUTTON_TEXT")
    private String mResetPasswordFragmentSubmitButtonText = "";

    /* Success Reset Password Fragment */

    @SerializedName("AND_SUCCESS_RESET_PASSWORD_FRAGMENT_TITLE_TEXT")
    private String mSuccessResetPasswordFragmentTitleText = "";

    /**
     * The success-reset texts mirror the success-sign-up trio but have their own keys, so the two
     * screens can differ.
     */
    @SerializedName("AND_SUCCESS_RESET_PASSWORD_FRAGMENT_DESCRIPTION_TEXT")
    private String mSuccessResetPasswordFragmentDescriptionText = "";

    @SerializedName("AND_SUCCESS_RESET_PASSWORD_FRAGMENT_SUBMIT_BUTTON_TEXT")
    private String mSuccessResetPasswordFragmentSubmitButtonText = "";

    /*  In-App Billing */
    @SerializedName("AND_BILLING_MANAGER_SERVICE_TIMEOUT")
    private String mBillingManagerServiceTimeout = "Billing manager service: Timeout";

    /**
     * Each billing message defaults to an English label naming the billing manager and the
     * condition. A billing failure therefore has readable text even when the texts never loaded,
     * and a loaded server value replaces it.
     */
    @SerializedName("AND_BILLING_MANAGER_FEATURE_NOT_SUPPORTED")
    private String mBillingManagerFeatureNotSupported = "Billing manager: Feature not supported";

    /**
     * Reached through getmBillingManagerServiceDisconnnected, whose spelling follows the field
     * name rather than the key.
     */
    @SerializedName("AND_BILLING_MANAGER_SERVICE_DISCONNECTED")
    private String mBillingManagerServiceDisconnnected = "Billing manager service: Disconnected";

    /**
     * A user cancellation has its own message, separate from the generic error text further down.
     */
    @SerializedName("AND_BILLING_MANAGER_USER_CANCELLED")
    private String mBillingManagerUserCancelled = "Billing manager: User cancelled";

    /**
     * Service unavailable and billing unavailable, just below, are two keys with two different
     * defaults.
     */
    @SerializedName("AND_BILLING_MANAGER_SERVICE_UNAVAILABLE")
    private String mBillingManagerServiceUnavailable = "Billing manager: Service unavailable";

    @SerializedName("AND_BILLING_MANAGER_BILLING_UNAVAILABLE")
    private String mBillingManagerBillingUnavailable = "Billing manager: Billing unavailable";

    /**
     * Item unavailable, item already owned and item not owned are three separate keys, each with
     * its own default.
     */
    @SerializedName("AND_BILLING_MANAGER_ITEM_UNAVAILABLE")
    private String mBillingManagerItemUnavailable = "Billing manager: Item unavailable";

    /**
     * The developer error text has its own default, distinct from the generic billing error below.
     */
    @SerializedName("AND_BILLING_MANAGER_DEVELOPER_ERROR")
    private String mBillingManagerDeveloperError = "Billing manager: Developer error";

    /**
     * The generic AND_BILLING_MANAGER_ERROR text is separate from the ten specific billing texts,
     * so a caller can fall back to it when none of those applies.
     */
    @SerializedName("AND_BILLING_MANAGER_ERROR")
    private String mBillingManagerError = "Billing manager: Error";

    @SerializedName("AND_BILLING_MANAGER_ITEM_ALREADY_OWNED")
    private String mBillingManagerItemAlreadyOwned = "Billing manager: Item already owned";

    /**
     * The last billing default. Like the others, it survives only while the key is absent, and a
     * JSON null replaces it with null.
     */
    @SerializedName("AND_BILLING_MANAGER_ITEM_NOT_OWNED")
    private String mBillingManagerItemNotOwned = "Billing manager: Item not owned";

    /* Gallery Activity */
    @SerializedName("AND_GALLERY_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mGalleryActivityToolbarTitleText = "";

    /**
     * The photo-of-the-day header text here is keyed apart from
     * AND_IMAGE_OF_THE_DAY_VIEW_PHOTO_DAY_TEXT further down, so the gallery header and the image
     * view can show different wording.
     */
    @SerializedName("AND_GALLERY_HEADER_VIEW_PHOTO_OF_THE_DAY_TEXT")
    private String mGalleryHeaderViewPhotoOfTheDayText = "";

    @SerializedName("AND_GALLERY_VIEW_ALL_PHOTOS_TEXT")
    private String mGalleryViewAllPhotosText = "";

    /* Printed Edition Fragment */

    @SerializedName("AND_PRINTED_EDITION_LIST_FRAGMENT_NEW_NUMBER_TEXT")
    private String mObvoTorListFragmentNewNumberText = "";

    /**
     * The ObvoTor fields are bound to keys containing PRINTED_EDITION, and the field names share
     * no words with those keys. When tracing a server text, search the annotations, not the names.
     */
    @SerializedName("AND_PRINTED_EDITION_LIST_FRAGMENT_OLD_NUMBERS_TEXT")
    private String mObvoTorListFragmentOldNumbersText = "";

    /* Pdf Viewer Fragment */
    @SerializedName("AND_PDF_VIEWER_FRAGMENT_RESPONSE_ERROR_TEXT")
    private String mPdfViewerFragmentResponseErrorText = "";

    /**
     * There are two PDF error texts, one keyed for a response error and one for an exception, read
     * through separate getters.
     */
    @SerializedName("AND_PDF_VIEWER_FRAGMENT_EXCEPTION_ERROR_TEXT")
    private String mPdfViewerFragmentExceptionErrorText = "";

    /**
     * The key AND_PRINTED_EDITION_FRAGMENT_READ_PDF_BUTTON_TEXT sits among the PDF viewer fields
     * but feeds mObvoTorFragmentReadPdfButtonText.
     */
    @SerializedName("AND_PRINTED_EDITION_FRAGMENT_READ_PDF_BUTTON_TEXT")
    private String mObvoTorFragmentReadPdfButtonText = "";

    /* Currency View */
    @SerializedName("AND_CURRENCY_VIEW_VALUE_TEXT")
    private String mCurrencyViewValueText = "";

    /**
     * Buy, middle and sales labels each have a key. With the value label above they make four
     * currency labels, all "" by default.
     */
    @SerializedName("AND_CURRENCY_VIEW_BUY_TEXT")
    private String mCurrencyViewBuyText = "";

    @SerializedName("AND_CURRENCY_VIEW_MIDDLE_TEXT")
    private String mCurrencyViewMiddleText = "";

    @SerializedName("AND_CURRENCY_VIEW_SALES_TEXT")
    private String mCurrencyViewSalesText = "";

    /* Image Of The Day View */
    @SerializedName("AND_IMAGE_OF_THE_DAY_VIEW_PHOTO_DAY_TEXT")
    private String mImageOfTheDayViewPhotoDayText = "";

    /* Change Password Activity */
    @SerializedName("AND_CHANGE_PASSWORD_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mChangePasswordActivityToolbarTitleText = "";

    /**
     * The old, new and confirm password labels are three keys. Mismatch wording comes from the
     * shared AND_VALIDATION_PASSWORD_DO_NOT_MATCH key, not from this group.
     */
    @SerializedName("AND_CHANGE_PASSWORD_FRAGMENT_OLD_PASSWORD_TEXT")
    private String mChangePasswordFragmentOldPasswordText = "";

    @SerializedName("AND_CHANGE_PASSWORD_FRAGMENT_NEW_PASSWORD_TEXT")
    private String mChangePasswordFragmentNewPasswordText = "";

    @SerializedName("AND_CHANGE_PASSWORD_FRAGMENT_CONFIRM_PASSWORD_TEXT")
    private String mChangePasswordFragmentConfirmPasswordText = "";

    /**
     * The change-password action text is keyed apart from
     * AND_SETTINGS_FRAGMENT_CHANGE_PASSWORD_TEXT, so the settings entry and this screen can
     * differ.
     */
    @SerializedName("AND_CHANGE_PASSWORD_FRAGMENT_CHANGE_PASSWORD_TEXT")
    private String mChangePasswordFragmentChangePasswordText = "";

    /* Success Change Password Fragment */

    @SerializedName("AND_SUCCESS_CHANGE_PASSWORD_FRAGMENT_TITLE_TEXT")
    private String mSuccessChangePasswordFragmentTitleText = "";

    /**
     * The success-change texts use a key ending BUTTON_TEXT, while sibling success screens use
     * SUBMIT_BUTTON_TEXT. Each key must match exactly.
     */
    @SerializedName("AND_SUCCESS_CHANGE_PASSWORD_FRAGMENT_DESCRIPTION_TEXT")
    private String mSuccessChangePasswordFragmentDescriptionText = "";

    @SerializedName("AND_SUCCESS_CHANGE_PASSWORD_FRAGMENT_BUTTON_TEXT")
    private String mSuccessChangePasswordFragmentButtonText = "";

    /* Payment Adapter */
    @SerializedName("AND_PAYMENT_ADAPTER_UNSUBSCRIBE_TEXT")
    private String mPaymentAdapterUnsubscribeText = "";

    /* Unsubscribe Dialog */
    @SerializedName("AND_UNSUBSCRIBE_DIALOG_UNSUBSCRIBE_TEXT")
    private String mUnsubscribeDialogUnsubscribeText = "";

    /**
     * The unsubscribe dialog has a title text, a description and two buttons. The single
     * unsubscribe text above it belongs to a different key prefix, PAYMENT_ADAPTER.
     */
    @SerializedName("AND_UNSUBSCRIBE_DIALOG_DESCRIPTION_TEXT")
    private String mUnsubscribeDialogDescriptionText = "";

    @SerializedName("AND_UNSUBSCRIBE_DIALOG_CANCEL_BUTTON_TEXT")
    private String mUnsubscribeDialogCancelButtonText = "";

    @SerializedName("AND_UNSUBSCRIBE_DIALOG_SUBMIT_BUTTON_TEXT")
    private String mUnsubscribeDialogSubmitButtonText = "";

    /* Payment Fragment */
    @SerializedName("AND_PAYMENT_FRAGMENT_TITLE_TEXT")
    private String mPaymentFragmentTitleText = "";

    /**
     * The payment screen has a general description and a separate payment description, each keyed
     * independently.
     */
    @SerializedName("AND_PAYMENT_FRAGMENT_DESCRIPTION_TEXT")
    private String mPaymentFragmentDescriptionText = "";

    @SerializedName("AND_PAYMENT_FRAGMENT_PAYMENT_DESCRIPTION_TEXT")
    private String mPaymentFragmentPaymentDescriptionText = "";

    @SerializedName("AND_PAYMENT_FRAGMENT_PAYMENT_TERMS_WITHOUT_LINK_TEXT")
    private String mPaymentFragmentPaymentTermsWithoutLinkText = "";

    /**
     * The key ends WITH_TEXT_LINK while the field ends WithText. Together with the WITHOUT_LINK
     * text above, there are two terms texts, one keyed for use with a link and one without.
     */
    @SerializedName("AND_PAYMENT_FRAGMENT_PAYMENT_TERMS_WITH_TEXT_LINK")
    private String mPaymentFragmentPaymentTermsWithText = "";

    @SerializedName("AND_PAYMENT_FRAGMENT_FIRST_TAB_TEXT")
    private String mPaymentFragmentFirstTabText = "";

    /**
     * The second tab key lacks the _TEXT suffix that the first tab's key has, and the field name
     * follows the key.
     */
    @SerializedName("AND_PAYMENT_FRAGMENT_SECOND_TAB")
    private String mPaymentFragmentSecondTab = "";

    /* Success Payment Fragment */
    @SerializedName("AND_SUCCESS_PAYMENT_FRAGMENT_TITLE_TEXT")
    private String mSuccessPaymentFragmentTitleText = "";

    /**
     * The success-payment title, description and submit texts default to "". A success screen
     * shown before texts load gets empty strings.
     */
    @SerializedName("AND_SUCCESS_PAYMENT_FRAGMENT_DESCRIPTION_TEXT")
    private String mSuccessPaymentFragmentDescriptionText = "";

    @SerializedName("AND_SUCCESS_PAYMENT_FRAGMENT_SUBMIT_BUTTON_TEXT")
    private String mSuccessPaymentFragmentSubmitButtonText = "";

    /* Reset Password Activity */
    @SerializedName("AND_RESET_PASSWORD_ACTIVITY_TOOLBAR_TITLE_TEXT")
    private String mResetPasswordActivityToolbarTitleText = "";

    /* Log Out Dialog */
    @SerializedName("AND_LOG_OUT_DIALOG_TITLE_TEXT")
    private String mLogOutDialogTitleText = "";

    /**
     * The log-out dialog has title, content and two button texts. The confirmation after logging
     * out is a separate key, AND_SETTINGS_FRAGMENT_SUCCESS_LOG_OUT_TEXT.
     */
    @SerializedName("AND_LOG_OUT_DIALOG_CONTENT_TEXT")
    private String mLogOutDialogContentText = "";

    @SerializedName("AND_LOG_OUT_DIALOG_CANCEL_BUTTON_TEXT")
    private String mLogOutDialogCancelButtonText = "";

    @SerializedName("AND_LOG_OUT_DIALOG_SUBMIT_BUTTON_TEXT")
    private String mLogOutDialogSubmitButtonText = "";

    /* Edit First Name Dialog */
    @SerializedName("AND_EDIT_FIRST_NAME_DIALOG_TITLE_TEXT")
    private String mEditFirstNameDialogTitleText = "";

    /**
     * This is keyed AND_EDIT_FIRST_NAME_DIALOG_LAST_NAME_TEXT. This dialog's label and
     * required-message keys carry LAST_NAME after the dialog name, and the JSON must use them
     * exactly as written.
     */
    @SerializedName("AND_EDIT_FIRST_NAME_DIALOG_LAST_NAME_TEXT")
    private String mEditFirstNameDialogLastNameText = "";

    /**
     * The required-message key follows the same pattern,
     * AND_EDIT_FIRST_NAME_DIALOG_LAST_NAME_REQUIRED_TEXT, and feeds only this dialog's field.
     */
    @SerializedName("AND_EDIT_FIRST_NAME_DIALOG_LAST_NAME_REQUIRED_TEXT")
    private String mEditFirstNameDialogLastNameRequiredText = "";

    @SerializedName("AND_EDIT_FIRST_NAME_DIALOG_CANCEL_BUTTON_TEXT")
    private String mEditFirstNameDialogCancelButtonText = "";

    @SerializedName("AND_EDIT_FIRST_NAME_DIALOG_SUBMIT_BUTTON_TEXT")
    private String mEditFirstNameDialogSubmitButtonText = "";

    /* Edit Last Name Dialog */
    @SerializedName("AND_EDIT_LAST_NAME_DIALOG_TITLE_TEXT")
    private String mEditLastNameDialogTitleText = "";

    /**
     * The last-name dialog's keys mirror the first-name dialog's, with EDIT_LAST_NAME as their
     * prefix. The two sets never share values.
     */
    @SerializedName("AND_EDIT_LAST_NAME_DIALOG_LAST_NAME_TEXT")
    private String mEditLastNameDialogLastNameText = "";

    @SerializedName("AND_EDIT_LAST_NAME_DIALOG_LAST_NAME_REQUIRED_TEXT")
    private String mEditLastNameDialogLastNameRequiredText = "";

    @SerializedName("AND_EDIT_LAST_NAME_DIALOG_CANCEL_BUTTON_TEXT")
    private String mEditLastNameDialogCancelButtonText = "";

    @SerializedName("AND_EDIT_LAST_NAME_DIALOG_SUBMIT_BUTTON_TEXT")
    private String mEditLastNameDialogSubmitButtonText = "";

    /* Settings Fragment */
    @SerializedName("AND_SETTINGS_FRAGMENT_APP_NAME_TEXT")
    private String mSettingsFragmentAppNameText = "";

    /**
     * The app name, app about and about texts are three keys. The about text just below is
     * independent of the app-about text here.
     */
    @SerializedName("AND_SETTINGS_FRAGMENT_APP_ABOUT_TEXT")
    private String mSettingsFragmentAppAboutText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_ABOUT_TEXT")
    private String mSettingsFragmentAboutText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_EDITORIAL_OFFICE_TEXT")
    private String mSettingsFragmentEditorialOfficeText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_MARKETING_TEXT")
    private String mSettingsFragmentMarketingText = "";

    /**
     * The contact, editorial office and marketing entries are separate keys, each "" when absent.
     */
    @SerializedName("AND_SETTINGS_FRAGMENT_CONTACT_TEXT")
    private String mSettingsFragmentContactText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_TERMS_TEXT")
    private String mSettingsFragmentTermsText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_NOTIFICATION_TITLE_TEXT")
    private String mSettingsFragmentNotificationTitleText = "";

    /**
     * The push-notification text here is keyed apart from the settings activity's
     * push-notification key, so the two can differ.
     */
    @SerializedName("AND_SETTINGS_FRAGMENT_PUSH_NOTIFICATION_TEXT")
    private String mSettingsFragmentPushNotificationText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_CHANGE_PASSWORD_TEXT")
    private String mSettingsFragmentChangePasswordText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_LOG_OUT_TEXT")
    private String mSettingsFragmentLogOutText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_SIGN_IN_TEXT")
    private String mSettingsFragmentSignInText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_SIGN_UP_TEXT")
    private String mSettingsFragmentSignUpText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_SUBSCRIPTION_TEXT")
    private String mSettingsFragmentSubscriptionText = "";

    /**
     * The subscription and change-subscription texts are two keys. Nothing here tracks
     * subscription state.
     */
    @SerializedName("AND_SETTINGS_FRAGMENT_CHANGE_SUBSCRIPTION_TEXT")
    private String mSettingsFragmentChangeSubscriptionText = "";

    /**
     * The user-package title, duration, starts and ends texts are four label keys. The package
     * values themselves are not held in this class.
     */
    @SerializedName("AND_SETTINGS_FRAGMENT_USER_PACKAGE_TITLE_TEXT")
    private String mSettingsFragmentUserPackageTitleText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_USER_PACKAGE_DURATION_TITLE_TEXT")
    private String mSettingsFragmentUserPackageDurationTitleText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_USER_PACKAGE_STARTS_TITLE_TEXT")
    private String mSettingsFragmentUserPackageStartsTitleText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_USER_PACKAGE_ENDS_TITLE_TEXT")
    private String mSettingsFragmentUserPackageEndsTitleText = "";

    @SerializedName("AND_SETTINGS_FRAGMENT_EMAIL_EDIT_TEXT")
    private String mSettingsFragmentEmailEditText = "";

    /**
     * Log-out confirmation text. It is keyed under the settings fragment, not under the log-out
     * dialog.
     */
    @SerializedName("AND_SETTINGS_FRAGMENT_SUCCESS_LOG_OUT_TEXT")
    private String mSettingsFragmentSuccessLogOutText = "";

    /**
     * Keyed under AND_SIGN_IN_ACTIVITY_ though declared at the end of the settings fragment group.
     * Its getter sits with the other sign-in getters.
     */
    @SerializedName("AND_SIGN_IN_ACTIVITY_SUCCESS_SIGN_IN_TEXT")
    private String mSignInActivitySuccessSignInText = "";

    // Start getter

    public String getmActivityUpdateAppMessage() {
        // Each getter from here on returns its field directly with no fallback. Gson binds fields,
        // not getters, so renaming a getter never affects parsing. The getters are listed roughly
        // by field name, not in the screen order used for the fields.
        return mActivityUpdateAppMessage;
    }

    /**
     * Returns the value bound to AND_ACTIVITY_UPDATE_SUBMIT_BUTTON, or "" when that key was
     * absent.
     */
    public String getmActivityUpdateAppSubmitBtn() {
        return mActivityUpdateAppSubmitBtn;
    }

    public String getmActivityUpdateAppTitle() {
        return mActivityUpdateAppTitle;
    }

    public String getmAddCommentActivityToolbarTitleText() {
        return mAddCommentActivityToolbarTitleText;
    }

    public String getmAddCommentFragmentAuthorText() {
        return mAddCommentFragmentAuthorText;
    }

    public String getmAddCommentFragmentCommentText() {
        return mAddCommentFragmentCommentText;
    }

    public String getmAddCommentFragmentEmailText() {
        return mAddCommentFragmentEmailText;
    }

    public String getmAddCommentFragmentErrorAddCommentText() {
        return mAddCommentFragmentErrorAddCommentText;
    }

    public String getmAddCommentFragmentNameText() {
        return mAddCommentFragmentNameText;
    }

    public String getmAddCommentFragmentRequestContentRequired() {
        return mAddCommentFragmentRequestContentRequired;
    }

    public String getmAddCommentFragmentRequestEmailRequired() {
        return mAddCommentFragmentRequestEmailRequired;
    }

    public String getmAddCommentFragmentRequestEmailWrongFormat() {
        return mAddCommentFragmentRequestEmailWrongFormat;
    }

    public String getmAddCommentFragmentRequestNameRequired() {
        return mAddCommentFragmentRequestNameRequired;
    }

    /**
     * Reads the field bound to AND_SUCCESS_ADD_USER_POST_FRAGMENT_DESCRIPTION_TEXT, whose getter
     * name puts Success after Add.
     */
    public String getmAddSuccessUserPostFragmentDescriptionText() {
        return mAddSuccessUserPostFragmentDescriptionText;
    }

    public String getmAddUserPostActivityToolbarTitleText() {
        return mAddUserPostActivityToolbarTitleText;
    }

    public String getmAddUserPostFragmentAddFileBtnText() {
        return mAddUserPostFragmentAddFileBtnText;
    }

    public String getmAddUserPostFragmentContentHint() {
        return mAddUserPostFragmentContentHint;
    }

    public String getmAddUserPostFragmentContentText() {
        return mAddUserPostFragmentContentText;
    }

    public String getmAddUserPostFragmentDescriptionText() {
        return mAddUserPostFragmentDescriptionText;
    }

    public String getmAddUserPostFragmentEmailHint() {
        return mAddUserPostFragmentEmailHint;
    }

    public String getmAddUserPostFragmentEmailText() {
        return mAddUserPostFragmentEmailText;
    }

    /**
     * Returns "" unless the limit-reached key was sent. The limit itself is not available here.
     */
    public String getmAddUserPostFragmentLimitReached() {
        return mAddUserPostFragmentLimitReached;
    }

    public String getmAddUserPostFragmentLocationHint() {
        return mAddUserPostFragmentLocationHint;
    }

    public String getmAddUserPostFragmentLocationText() {
        return mAddUserPostFragmentLocationText;
    }

    public String getmAddUserPostFragmentNameHint() {
        return mAddUserPostFragmentNameHint;
    }

    public String getmAddUserPostFragmentNameText() {
        return mAddUserPostFragmentNameText;
    }

    public String getmAddUserPostFragmentPermissionDeniedText() {
        return mAddUserPostFragmentPermissionDeniedText;
    }

    public String getmAddUserPostFragmentPermissionNeededMessage() {
        return mAddUserPostFragmentPermissionNeededMessage;
    }

    /**
     * Returns the value from the key ending PERMISSION_NEGATIVE_BUTTON_TEXT, despite the Needed in
     * the getter name.
     */
    public String getmAddUserPostFragmentPermissionNeededNegativeButton() {
        return mAddUserPostFragmentPermissionNeededNegativeButton;
    }

    /**
     * Returns the value from the key ending PERMISSION_POSITIVE_BUTTON_TEXT.
     */
    public String getmAddUserPostFragmentPermissionNeededPositiveButton() {
        return mAddUserPostFragmentPermissionNeededPositiveButton;
    }

    public String getmAddUserPostFragmentPermissionNeededText() {
        return mAddUserPostFragmentPermissionNeededText;
    }

    /**
     * Returns the value from AND_ADD_USER_POST_FRAGMENT_SHOW_NEVER_ASK_TEXT.
     */
    public String getmAddUserPostFragmentPermissionShowNeverAskText() {
        return mAddUserPostFragmentPermissionShowNeverAskText;
    }

    public String getmAddUserPostFragmentPostHint() {
        return mAddUserPostFragmentPostHint;
    }

    public String getmAddUserPostFragmentPostText() {
        return mAddUserPostFragmentPostText;
    }

    public String getmAddUserPostFragmentRequestContentRequired() {
        return mAddUserPostFragmentRequestContentRequired;
    }

    public String getmAddUserPostFragmentRequestContentWrongFormat() {
        return mAddUserPostFragmentRequestContentWrongFormat;
    }

    public String getmAddUserPostFragmentRequestEmailRequired() {
        return mAddUserPostFragmentRequestEmailRequired;
    }

    public String getmAddUserPostFragmentRequestEmailWrongFormat() {
        return mAddUserPostFragmentRequestEmailWrongFormat;
    }

    public String getmAddUserPostFragmentRequestLocationRequired() {
        return mAddUserPostFragmentRequestLocationRequired;
    }

    public String getmAddUserPostFragmentRequestLocationWrongFormat() {
        return mAddUserPostFragmentRequestLocationWrongFormat;
    }

    public String getmAddUserPostFragmentRequestNameRequired() {
        return mAddUserPostFragmentRequestNameRequired;
    }

    public String getmAddUserPostFragmentRequestNameWrongFormat() {
        return mAddUserPostFragmentRequestNameWrongFormat;
    }

    public String getmAddUserPostFragmentRequestTitleRequired() {
        return mAddUserPostFragmentRequestTitleRequired;
    }

    public String getmAddUserPostFragmentRequestTitleWrongFormat() {
        return mAddUserPostFragmentRequestTitleWrongFormat;
    }

    public String getmAddUserPostFragmentSubmitBtnText() {
        return mAddUserPostFragmentSubmitBtnText;
    }

    public String getmAddUserPostFragmentSubtitleText() {
        return mAddUserPostFragmentSubtitleText;
    }

    public String getmAddUserPostFragmentTitleText() {
        return mAddUserPostFragmentTitleText;
    }

    /**
     * Returns the wrong-extension text. Its key carries PRESENTER rather than FRAGMENT.
     */
    public String getmAddUserPostPresenterPhotoWrongExtension() {
        return mAddUserPostPresenterPhotoWrongExtension;
    }

    public String getmAddUserPostPresenterPhotoWrongSize() {
        return mAddUserPostPresenterPhotoWrongSize;
    }

    public String getmAddUserPostPresenterTotalWrongSize() {
        return mAddUserPostPresenterTotalWrongSize;
    }

    public String getmAnswerText() {
        return mAnswerText;
    }

    public String getmAuthorSpaceSourceText() {
        return mAuthorSpaceSourceText;
    }

    public String getmAuthorText() {
        return mAuthorText;
    }

    /**
     * With no key sent, returns "Billing manager: Billing unavailable". A parsed server value
     * takes its place.
     */
    public String getmBillingManagerBillingUnavailable() {
        return mBillingManagerBillingUnavailable;
    }

    public String getmBillingManagerDeveloperError() {
        return mBillingManagerDeveloperError;
    }

    /**
     * Returns the generic billing error text. With no key sent it is "Billing manager: Error".
     */
    public String getmBillingManagerError() {
        return mBillingManagerError;
    }

    public String getmBillingManagerFeatureNotSupported() {
        return mBillingManagerFeatureNotSupported;
    }

    public String getmBillingManagerItemAlreadyOwned() {
        return mBillingManagerItemAlreadyOwned;
    }

    public String getmBillingManagerItemNotOwned() {
        return mBillingManagerItemNotOwned;
    }

    public String getmBillingManagerItemUnavailable() {
        return mBillingManagerItemUnavailable;
    }

    /**
     * The getter keeps the field's spelling, so callers must write Disconnnected with three n's.
     */
    public String getmBillingManagerServiceDisconnnected() {
        return mBillingManagerServiceDisconnnected;
    }

    /**
     * With no key sent, returns "Billing manager service: Timeout".
     */
    public String getmBillingManagerServiceTimeout() {
        return mBillingManagerServiceTimeout;
    }

    public String getmBillingManagerServiceUnavailable() {
        return mBillingManagerServiceUnavailable;
    }

    public String getmBillingManagerUserCancelled() {
        return mBillingManagerUserCancelled;
    }

    /**
     * Returns the value from AND_BOOKMARK_FRAGMENT_EMPTY_CONTENT_TEXT. The getter name drops the
     * Text suffix.
     */
    public String getmBookmarkFragmentEmptyContent() {
        return mBookmarkFragmentEmptyContent;
    }

    public String getmChangePasswordActivityToolbarTitleText() {
        return mChangePasswordActivityToolbarTitleText;
    }

    public String getmChangePasswordFragmentChangePasswordText() {
        return mChangePasswordFragmentChangePasswordText;
    }

    public String getmChangePasswordFragmentConfirmPasswordText() {
        return mChangePasswordFragmentConfirmPasswordText;
    }

    public String getmChangePasswordFragmentNewPasswordText() {
        return mChangePasswordFragmentNewPasswordText;
    }

    public String getmChangePasswordFragmentOldPasswordText() {
        return mChangePasswordFragmentOldPasswordText;
    }

    public String getmCommentActivityTabFirstTitleText() {
        return mCommentActivityTabFirstTitleText;
    }

    public String getmCommentActivityTabSecondTitleText() {
        return mCommentActivityTabSecondTitleText;
    }

    public String getmCommentActivityToolbarTitleText() {
        return mCommentActivityToolbarTitleText;
    }

    public String getmCommentTitleText() {
        return mCommentTitleText;
    }

    public String getmCurrencyViewBuyText() {
        return mCurrencyViewBuyText;
    }

    public String getmCurrencyViewMiddleText() {
        return mCurrencyViewMiddleText;
    }

    public String getmCurrencyViewSalesText() {
        return mCurrencyViewSalesText;
    }

    public String getmCurrencyViewValueText() {
        return mCurrencyViewValueText;
    }

    public String getmEditFirstNameDialogCancelButtonText() {
        return mEditFirstNameDialogCancelButtonText;
    }

    /**
     * Returns the first-name dialog's required text, read from the key with LAST_NAME in it.
     */
    public String getmEditFirstNameDialogLastNameRequiredText() {
        return mEditFirstNameDialogLastNameRequiredText;
    }

    /**
     * Returns the first-name dialog's label text, likewise read from its LAST_NAME key.
     */
    public String getmEditFirstNameDialogLastNameText() {
        return mEditFirstNameDialogLastNameText;
    }

    public String getmEditFirstNameDialogSubmitButtonText() {
        return mEditFirstNameDialogSubmitButtonText;
    }

    public String getmEditFirstNameDialogTitleText() {
        return mEditFirstNameDialogTitleText;
    }

    public String getmEditLastNameDialogCancelButtonText() {
        return mEditLastNameDialogCancelButtonText;
    }

    public String getmEditLastNameDialogLastNameRequiredText() {
        return mEditLastNameDialogLastNameRequiredText;
    }

    public String getmEditLastNameDialogLastNameText() {
        return mEditLastNameDialogLastNameText;
    }

    public String getmEditLastNameDialogSubmitButtonText() {
        return mEditLastNameDialogSubmitButtonText;
    }

    public String getmEditLastNameDialogTitleText() {
        return mEditLastNameDialogTitleText;
    }

    public String getmFailureLikeOrDislikeText() {
        return mFailureLikeOrDislikeText;
    }

    public String getmFontResizeText() {
        return mFontResizeText;
    }

    public String getmGalleryActivityToolbarTitleText() {
        return mGalleryActivityToolbarTitleText;
    }

    public String getmGalleryHeaderViewPhotoOfTheDayText() {
        return mGalleryHeaderViewPhotoOfTheDayText;
    }

    public String getmGalleryViewAllPhotosText() {
        return mGalleryViewAllPhotosText;
    }

    public String getmHomeFragmentBreakingDividerTitle() {
        return mHomeFragmentBreakingDividerTitle;
    }

    public String getmHomeFragmentCurrencyDividerTitle() {
        return mHomeFragmentCurrencyDividerTitle;
    }

    public String getmHomeFragmentLatestCategoryDividerTitle() {
        return mHomeFragmentLatestCategoryDividerTitle;
    }

    public String getmHomeFragmentTitleCategoryTabTitle() {
        return mHomeFragmentTitleCategoryTabTitle;
    }

    public String getmImageOfTheDayViewPhotoDayText() {
        return mImageOfTheDayViewPhotoDayText;
    }

    public String getmLogOutDialogCancelButtonText() {
        return mLogOutDialogCancelButtonText;
    }

    public String getmLogOutDialogContentText() {
        return mLogOutDialogContentText;
    }

    public String getmLogOutDialogSubmitButtonText() {
        return mLogOutDialogSubmitButtonText;
    }

    public String getmLogOutDialogTitleText() {
        return mLogOutDialogTitleText;
    }

    public String getmMainActivityStickyPostTitle() {
        return mMainActivityStickyPostTitle;
    }

    public String getmMainActivityTabBookmarkTitle() {
        return mMainActivityTabBookmarkTitle;
    }

    /**
     * Returns one tab title. An absent key gives "", not a built-in label.
     */
    public String getmMainActivityTabEnglishTitle() {
        return mMainActivityTabEnglishTitle;
    }

    public String getmMainActivityTabHomeTitle() {
        return mMainActivityTabHomeTitle;
    }

    public String getmMainActivityTabSettingsTitle() {
        return mMainActivityTabSettingsTitle;
    }

    public String getmNavigationFragmentAddPostTitle() {
        return mNavigationFragmentAddPostTitle;
    }

    public String getmNavigationFragmentAppNameTitle() {
        return mNavigationFragmentAppNameTitle;
    }

    public String getmNavigationFragmentCategoryPostTitle() {
        return mNavigationFragmentCategoryPostTitle;
    }

    public String getmNavigationFragmentSaveCategoryPostTitle() {
        return mNavigationFragmentSaveCategoryPostTitle;
    }

    public String getmNavigationFragmentSettingsTitle() {
        return mNavigationFragmentSettingsTitle;
    }

    /**
     * Returns "Nema interneta." until a server value replaces it, or null if the server sent an
     * explicit null.
     */
    public String getmNoInternetConnection() {
        return mNoInternetConnection;
    }

    /**
     * Returns "Response error" while the key is absent, so callers reporting parse failures always
     * have text unless the key came as null.
     */
    public String getmParseResponseErrorMsg() {
        return mParseResponseErrorMsg;
    }

    public String getmPaymentAdapterUnsubscribeText() {
        return mPaymentAdapterUnsubscribeText;
    }

    public String getmPaymentFragmentDescriptionText() {
        return mPaymentFragmentDescriptionText;
    }

    public String getmPaymentFragmentFirstTabText() {
        return mPaymentFragmentFirstTabText;
    }

    public String getmPaymentFragmentPaymentDescriptionText() {
        return mPaymentFragmentPaymentDescriptionText;
    }

    /**
     * Returns the value from AND_PAYMENT_FRAGMENT_PAYMENT_TERMS_WITH_TEXT_LINK.
     */
    public String getmPaymentFragmentPaymentTermsWithText() {
        return mPaymentFragmentPaymentTermsWithText;
    }

    public String getmPaymentFragmentPaymentTermsWithoutLinkText() {
        return mPaymentFragmentPaymentTermsWithoutLinkText;
    }

    /**
     * Returns the value from AND_PAYMENT_FRAGMENT_SECOND_TAB, the key without the _TEXT suffix.
     */
    public String getmPaymentFragmentSecondTab() {
        return mPaymentFragmentSecondTab;
    }

    public String getmPaymentFragmentTitleText() {
        return mPaymentFragmentTitleText;
    }

    public String getmPdfViewerFragmentExceptionErrorText() {
        return mPdfViewerFragmentExceptionErrorText;
    }

    public String getmPdfViewerFragmentResponseErrorText() {
        return mPdfViewerFragmentResponseErrorText;
    }

    public String getmPhotoText() {
        return mPhotoText;
    }

    public String getmPostActivityCommentsText() {
        return mPostActivityCommentsText;
    }

    public String getmPostActivityImageSourceText() {
        return mPostActivityImageSourceText;
    }

    public String getmPostActivityInstallAppText() {
        return mPostActivityInstallAppText;
    }

    public String getmPostActivityNoCommentsText() {
        return mPostActivityNoCommentsText;
    }

    public String getmPostActivityPremiumPostDescriptionText() {
        return mPostActivityPremiumPostDescriptionText;
    }

    public String getmPostActivityPremiumPostSignInText() {
        return mPostActivityPremiumPostSignInText;
    }

    public String getmPostActivityPremiumPostSubmitBtnText() {
        return mPostActivityPremiumPostSubmitBtnText;
    }

    public String getmPostActivityPremiumPostTitleText() {
        return mPostActivityPremiumPostTitleText;
    }

    public String getmPostActivityRelatedPostText() {
        return mPostActivityRelatedPostText;
    }

    public String getmPostActivitySendCommentBtnText() {
        return mPostActivitySendCommentBtnText;
    }

    public String getmPostActivityShowCommentBtnText() {
        return mPostActivityShowCommentBtnText;
    }

    /**
     * Returns the value from AND_PRINTED_EDITION_FRAGMENT_READ_PDF_BUTTON_TEXT.
     */
    public String getmObvoTorFragmentReadPdfButtonText() {
        return mObvoTorFragmentReadPdfButtonText;
    }

    /**
     * Returns the value from AND_PRINTED_EDITION_LIST_FRAGMENT_NEW_NUMBER_TEXT.
     */
    public String getmObvoTorListFragmentNewNumberText() {
        return mObvoTorListFragmentNewNumberText;
    }

    /**
     * Returns the value from AND_PRINTED_EDITION_LIST_FRAGMENT_OLD_NUMBERS_TEXT.
     */
    public String getmObvoTorListFragmentOldNumbersText() {
        return mObvoTorListFragmentOldNumbersText;
    }

    public String getmResendEmailDialogCancelButtonText() {
        return mResendEmailDialogCancelButtonText;
    }

    public String getmResendEmailDialogContentText() {
        return mResendEmailDialogContentText;
    }

    public String getmResendEmailDialogResendEmailText() {
        return mResendEmailDialogResendEmailText;
    }

    public String getmResendEmailDialogSubmitButtonText() {
        return mResendEmailDialogSubmitButtonText;
    }

    public String getmResetPasswordActivityToolbarTitleText() {
        return mResetPasswordActivityToolbarTitleText;
    }

    public String getmResetPasswordFragmentEmailText() {
        return mResetPasswordFragmentEmailText;
    }

    public String getmResetPasswordFragmentSubmitButtonText() {
        return mResetPasswordFragmentSubmitButtonText;
    }

    public String getmResetPasswordFragmentTitleText() {
        return mResetPasswordFragmentTitleText;
    }

    public String getmSearchActivityEmptyContentText() {
        return mSearchActivityEmptyContentText;
    }

    public String getmSearchActivityFilterAllText() {
        return mSearchActivityFilterAllText;
    }

    public String getmSearchActivityFilterArticleText() {
        return mSearchActivityFilterArticleText;
    }

    public String getmSearchActivityFilterFotoText() {
        return mSearchActivityFilterFotoText;
    }

    public String getmSearchActivityFilterVideoText() {
        return mSearchActivityFilterVideoText;
    }

    public String getmSearchActivityToolbarTitleText() {
        return mSearchActivityToolbarTitleText;
    }

    public String getmSendCommentText() {
        return mSendCommentText;
    }

    /**
     * Returns "Pokušaj ponovo" until the key is parsed, so a retry button has a label before texts
     * load.
     */
    public String getmServiceUnavailableActivityButtonText() {
        return mServiceUnavailableActivityButtonText;
    }

    /**
     * Returns the built-in description while the key is absent.
     */
    public String getmServiceUnavailableActivityDescription() {
        return mServiceUnavailableActivityDescription;
    }

    /**
     * Returns "Servis nije dostupan" while the key is absent.
     */
    public String getmServiceUnavailableActivityTitle() {
        return mServiceUnavailableActivityTitle;
    }

    public String getmSettingsActivityAppNameText() {
        return mSettingsActivityAppNameText;
    }

    /**
     * Returns only the version label text. The version value comes from getmVersionCode.
     */
    public String getmSettingsActivityAppVersionText() {
        return mSettingsActivityAppVersionText;
    }

    public String getmSettingsActivityPushNotificationText() {
        return mSettingsActivityPushNotificationText;
    }

    public String getmSettingsActivityToolbarTitleText() {
        return mSettingsActivityToolbarTitleText;
    }

    public String getmSettingsFragmentAboutText() {
        return mSettingsFragmentAboutText;
    }

    public String getmSettingsFragmentAppAboutText() {
        return mSettingsFragmentAppAboutText;
    }

    public String getmSettingsFragmentAppNameText() {
        return mSettingsFragmentAppNameText;
    }

    public String getmSettingsFragmentChangePasswordText() {
        return mSettingsFragmentChangePasswordText;
    }

    public String getmSettingsFragmentChangeSubscriptionText() {
        return mSettingsFragmentChangeSubscriptionText;
    }

    public String getmSettingsFragmentContactText() {
        return mSettingsFragmentContactText;
    }

    public String getmSettingsFragmentEditorialOfficeText() {
        return mSettingsFragmentEditorialOfficeText;
    }

    public String getmSettingsFragmentEmailEditText() {
        return mSettingsFragmentEmailEditText;
    }

    public String getmSettingsFragmentLogOutText() {
        return mSettingsFragmentLogOutText;
    }

    public String getmSettingsFragmentMarketingText() {
        return mSettingsFragmentMarketingText;
    }

    public String getmSettingsFragmentNotificationTitleText() {
        return mSettingsFragmentNotificationTitleText;
    }

    public String getmSettingsFragmentPushNotificationText() {
        return mSettingsFragmentPushNotificationText;
    }

    public String getmSettingsFragmentSignInText() {
        return mSettingsFragmentSignInText;
    }

    public String getmSettingsFragmentSignUpText() {
        return mSettingsFragmentSignUpText;
    }

    public String getmSettingsFragmentSubscriptionText() {
        return mSettingsFragmentSubscriptionText;
    }

    /**
     * Returns the log-out confirmation keyed under the settings fragment.
     */
    public String getmSettingsFragmentSuccessLogOutText() {
        return mSettingsFragmentSuccessLogOutText;
    }

    public String getmSettingsFragmentTermsText() {
        return mSettingsFragmentTermsText;
    }

    public String getmSettingsFragmentUserPackageDurationTitleText() {
        return mSettingsFragmentUserPackageDurationTitleText;
    }

    public String getmSettingsFragmentUserPackageEndsTitleText() {
        return mSettingsFragmentUserPackageEndsTitleText;
    }

    public String getmSettingsFragmentUserPackageStartsTitleText() {
        return mSettingsFragmentUserPackageStartsTitleText;
    }

    public String getmSettingsFragmentUserPackageTitleText() {
        return mSettingsFragmentUserPackageTitleText;
    }

    public String getmSignInActivityEmailText() {
        return mSignInActivityEmailText;
    }

    /**
     * Returns the value from AND_SIGN_IN_ACTIVITY_FORGOT_BUTTON_TEXT.
     */
    public String getmSignInActivityForgotText() {
        return mSignInActivityForgotText;
    }

    public String getmSignInActivityPasswordText() {
        return mSignInActivityPasswordText;
    }

    public String getmSignInActivitySignInButtonText() {
        return mSignInActivitySignInButtonText;
    }

    public String getmSignInActivitySignUpText() {
        return mSignInActivitySignUpText;
    }

    /**
     * Returns the value from AND_SIGN_IN_ACTIVITY_SUCCESS_SIGN_IN_TEXT, the field declared at the
     * end of the settings group.
     */
    public String getmSignInActivitySuccessSignInText() {
        return mSignInActivitySuccessSignInText;
    }

    public String getmSignInActivityToolbarText() {
        return mSignInActivityToolbarText;
    }

    public String getmSignUpActivityToolbarText() {
        return mSignUpActivityToolbarText;
    }

    public String getmSignUpFragmentConfirmPasswordText() {
        return mSignUpFragmentConfirmPasswordText;
    }

    public String getmSignUpFragmentEmailText() {
        return mSignUpFragmentEmailText;
    }

    public String getmSignUpFragmentFirstNameText() {
        return mSignUpFragmentFirstNameText;
    }

    public String getmSignUpFragmentLastNameText() {
        return mSignUpFragmentLastNameText;
    }

    public String getmSignUpFragmentPasswordText() {
        return mSignUpFragmentPasswordText;
    }

    public String getmSignUpFragmentSignInText() {
        return mSignUpFragmentSignInText;
    }

    public String getmSignUpFragmentSubmitButtonText() {
        return mSignUpFragmentSubmitButtonText;
    }

    public String getmSignUpFragmentTermsLinkText() {
        return mSignUpFragmentTermsLinkText;
    }

    /**
     * Returns the sign-up screen's own terms-required message, not a shared validation text.
     */
    public String getmSignUpFragmentTermsRequired() {
        return mSignUpFragmentTermsRequired;
    }

    public String getmSignUpFragmentTermsTitleText() {
        return mSignUpFragmentTermsTitleText;
    }

    /**
     * Returns "Pokušajte ponovo." until the key is parsed, pairing with the title getter below.
     */
    public String getmSnackBarActionNoInternetConnection() {
        return mSnackBarActionNoInternetConnection;
    }

    /**
     * Returns "Internet konekcija je obavezna." until the key is parsed.
     */
    public String getmSnackBarTitleNoInternetConnection() {
        return mSnackBarTitleNoInternetConnection;
    }

    public String getmSourceText() {
        return mSourceText;
    }

    public String getmSuccessAddCommentFragmentText() {
        return mSuccessAddCommentFragmentText;
    }

    public String getmSuccessAddPostInBookmark() {
        return mSuccessAddPostInBookmark;
    }

    public String getmSuccessChangePasswordFragmentButtonText() {
        return mSuccessChangePasswordFragmentButtonText;
    }

    public String getmSuccessChangePasswordFragmentDescriptionText() {
        return mSuccessChangePasswordFragmentDescriptionText;
    }

    public String getmSuccessChangePasswordFragmentTitleText() {
        return mSuccessChangePasswordFragmentTitleText;
    }

    public String getmSuccessLikeOrDislikeText() {
        return mSuccessLikeOrDislikeText;
    }

    public String getmSuccessPaymentFragmentDescriptionText() {
        return mSuccessPaymentFragmentDescriptionText;
    }

    public String getmSuccessPaymentFragmentSubmitButtonText() {
        return mSuccessPaymentFragmentSubmitButtonText;
    }

    public String getmSuccessPaymentFragmentTitleText() {
        return mSuccessPaymentFragmentTitleText;
    }

    public String getmSuccessRemovePostInBookmark() {
        return mSuccessRemovePostInBookmark;
    }

    public String getmSuccessResetPasswordFragmentDescriptionText() {
        return mSuccessResetPasswordFragmentDescriptionText;
    }

    public String getmSuccessResetPasswordFragmentSubmitButtonText() {
        return mSuccessResetPasswordFragmentSubmitButtonText;
    }

    public String getmSuccessResetPasswordFragmentTitleText() {
        return mSuccessResetPasswordFragmentTitleText;
    }

    public String getmSuccessSignUpFragmentDescription() {
        return mSuccessSignUpFragmentDescription;
    }

    public String getmSuccessSignUpFragmentSubmitButtonText() {
        return mSuccessSignUpFragmentSubmitButtonText;
    }

    public String getmSuccessSignUpFragmentTitle() {
        return mSuccessSignUpFragmentTitle;
    }

    public String getmTagsText() {
        return mTagsText;
    }

    /**
     * Returns "" unless the key was parsed, since this field has no built-in text.
     */
    public String getmTranslateResponseErrorText() {
        return mTranslateResponseErrorText;
    }

    public String getmUnsubscribeDialogCancelButtonText() {
        return mUnsubscribeDialogCancelButtonText;
    }

    public String getmUnsubscribeDialogDescriptionText() {
        return mUnsubscribeDialogDescriptionText;
    }

    public String getmUnsubscribeDialogSubmitButtonText() {
        return mUnsubscribeDialogSubmitButtonText;
    }

    public String getmUnsubscribeDialogUnsubscribeText() {
        return mUnsubscribeDialogUnsubscribeText;
    }

    public String getmValidationEmailRequired() {
        return mValidationEmailRequired;
    }

    public String getmValidationEmailWrongFormat() {
        return mValidationEmailWrongFormat;
    }

    public String getmValidationFirstNameRequired() {
        return mValidationFirstNameRequired;
    }

    public String getmValidationLastNameRequired() {
        return mValidationLastNameRequired;
    }

    /**
     * Returns the shared password-mismatch text used by no per-screen key in this class.
     */
    public String getmValidationPasswordDoNotMatch() {
        return mValidationPasswordDoNotMatch;
    }

    public String getmValidationPasswordRequired() {
        return mValidationPasswordRequired;
    }

    public String getmValidationPasswordWrongFormat() {
        return mValidationPasswordWrongFormat;
    }

    public String getmValidationPasswordWrongLength() {
        return mValidationPasswordWrongLength;
    }

    /**
     * Returns the version code as text. A JSON number arrives as its digits, for example 42 as
     * "42", and an absent key yields "", which integer parsing rejects.
     */
    public String getmVersionCode() {
        return mVersionCode;
    }

    /**
     * The last getter. Like every empty-default getter, it returns "" for an absent key and null
     * only for an explicit JSON null.
     */
    public String getmWeeklyText() {
        return mWeeklyText;
    }
}
