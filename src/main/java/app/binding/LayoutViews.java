/*
 * Gathers the views of the home screen layout into one object so the screen's code uses fields
 * instead of repeated findViewById calls. The static bind method looks up sixty-four views by id
 * and passes them to the constructor, which stores them in final fields. bind then stores the root
 * and fills a second set of non-final fields with further lookups on the same root. The object
 * only holds references: it creates no views, sets no listeners and keeps no state beyond what
 * bind assigns, so a new root needs a new bind call.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.ixtabex.component.widgets.basic.TextView;

import com.yimengai.bulu.R;

/**
 * All fields are public, so any code holding an instance can read every view and can also
 * overwrite the non-final ones.
 */
public final class LayoutViews {

    /**
     * The six frames fill the first six constructor slots and share one type, so swapping two of
     * their arguments in bind would put the wrong frame in each field and nothing would catch it
     * at build time.
     */
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    @NonNull
    public final FrameLayout fifthFrame;

    @NonNull
    public final FrameLayout sixthFrame;

    /**
     * headerTitle and the other TextView fields up to stripLabel use the imported widget TextView
     * class, not android.widget.TextView. The tail fields and the named fields below use the
     * platform class, so the view under each id must match its own field's class.
     */
    @NonNull
    public final TextView headerTitle;

    /**
     * headerRow and footerRow are LinearLayouts, next to each other in the constructor, so their
     * bind arguments must keep the same order as the parameters.
     */
    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView actionIcon;

    /**
     * Typed as plain View, so any view class under divider_view is accepted without a cast
     * failure.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView contentTitle;

    /**
     * contentInput, sideInput and stripInput are platform EditText views, unlike the imported
     * TextView used by their neighbours.
     */
    @NonNull
    public final EditText contentInput;

    /**
     * bind sets no adapter or layout manager on this or any other RecyclerView field, so each list
     * shows nothing until a caller attaches one.
     */
    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final TextView bottomSubtitle;

    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final TextView bottomLabel;

    @NonNull
    public final RecyclerView sideList;

    @NonNull
    public final TextView sideLabel;

    /**
     * The side fields mix four view classes, so a misplaced argument among them fails to compile
     * only where the two types differ.
     */
    @NonNull
    public final FrameLayout sideFrame;

    @NonNull
    public final RecyclerView sideRecycler;

    @NonNull
    public final TextView sideTitle;

    @NonNull
    public final EditText sideInput;

    @NonNull
    public final TextView extraTitle;

    @NonNull
    public final RecyclerView extraList;

    @NonNull
    public final TextView extraLabelOne;

    @NonNull
    public final TextView extraLabelTwo;

    @NonNull
    public final TextView extraLabelThree;

    @NonNull
    public final LinearLayout extraRow;

    @NonNull
    public final TextView extraValue;

    @NonNull
    public final FrameLayout extraFrame;

    @NonNull
    public final RecyclerView extraRecycler;

    /**
     * rootConstraint is looked up by root_constraint like any other child; it is distinct from the
     * root argument, which bind keeps separately in root.
     */
    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final LinearLayout stripRowOne;

    @NonNull
    public final LinearLayout stripRowTwo;

    @NonNull
    public final EditText stripInput;

    @NonNull
    public final ImageView stripIconOne;

    @NonNull
    public final ImageView stripIconTwo;

    @NonNull
    public final TextView stripTitle;

    @NonNull
    public final TextView stripSubtitle;

    @NonNull
    public final FrameLayout stripFrame;

    @NonNull
    public final View stripDivider;

    @NonNull
    public final TextView stripLabel;

    /**
     * tailFrame, tailFrameOne and tailFrameTwo are all FrameLayouts with rows between them; their
     * bind arguments must stay in step with the parameter order.
     */
    @NonNull
    public final FrameLayout tailFrame;

    @NonNull
    public final LinearLayout tailRow;

    @NonNull
    public final LinearLayout tailSecondRow;

    @NonNull
    public final FrameLayout tailFrameOne;

    @NonNull
    public final FrameLayout tailFrameTwo;

    @NonNull
    public final ImageView tailIcon;

    /**
     * tailTitle, tailLabel, tailTextOne and tailTextTwo all use the platform
     * android.widget.TextView class.
     */
    @NonNull
    public final android.widget.TextView tailTitle;

    @NonNull
    public final ConstraintLayout tailConstraint;

    @NonNull
    public final android.widget.TextView tailLabel;

    @NonNull
    public final LinearLayout tailList;

    @NonNull
    public final ImageView tailImage;

    @NonNull
    public final android.widget.TextView tailTextOne;

    @NonNull
    public final android.widget.TextView tailTextTwo;

    @NonNull
    public final LinearLayout tailRowEnd;

    /**
     * Takes the sixty-four views by position and stores each one unchanged. It neither looks
     * anything up nor sets root or the named fields, so an instance built here directly still has
     * those fields null.
     */
    public LayoutViews(@NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout thirdFrame, @NonNull FrameLayout fourthFrame,
            @NonNull FrameLayout fifthFrame, @NonNull FrameLayout sixthFrame,
            @NonNull TextView headerTitle, @NonNull LinearLayout headerRow,
            @NonNull LinearLayout footerRow, @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame, @NonNull LinearLayout actionRow,
            @NonNull ImageView actionIcon, @NonNull View dividerView,
            @NonNull FrameLayout contentFrame, @NonNull TextView contentTitle,
            @NonNull EditText contentInput, @NonNull RecyclerView contentList,
            @NonNull FrameLayout bottomFrame, @NonNull TextView bottomTitle,
            @NonNull TextView bottomSubtitle, @NonNull RecyclerView bottomList,
            @NonNull LinearLayout bottomRow, @NonNull TextView bottomLabel,
            @NonNull RecyclerView sideList, @NonNull TextView sideLabel,
            @NonNull FrameLayout sideFrame, @NonNull RecyclerView sideRecycler,
            @NonNull TextView sideTitle, @NonNull EditText sideInput,
            @NonNull TextView extraTitle, @NonNull RecyclerView extraList,
            @NonNull TextView extraLabelOne, @NonNull TextView extraLabelTwo,
            @NonNull TextView extraLabelThree, @NonNull LinearLayout extraRow,
            @NonNull TextView extraValue, @NonNull FrameLayout extraFrame,
            @NonNull RecyclerView extraRecycler, @NonNull ConstraintLayout rootConstraint,
            @NonNull LinearLayout stripRowOne, @NonNull LinearLayout stripRowTwo,
            @NonNull EditText stripInput, @NonNull ImageView stripIconOne,
            @NonNull ImageView stripIconTwo, @NonNull TextView stripTitle,
            @NonNull TextView stripSubtitle, @NonNull FrameLayout stripFrame,
            @NonNull View stripDivider, @NonNull TextView stripLabel,
            @NonNull FrameLayout tailFrame, @NonNull LinearLayout tailRow,
            @NonNull LinearLayout tailSecondRow, @NonNull FrameLayout tailFrameOne,
            @NonNull FrameLayout tailFrameTwo, @NonNull ImageView tailIcon,
            @NonNull android.widget.TextView tailTitle, @NonNull ConstraintLayout tailConstraint,
            @NonNull android.widget.TextView tailLabel, @NonNull LinearLayout tailList,
            @NonNull ImageView tailImage, @NonNull android.widget.TextView tailTextOne,
            @NonNull android.widget.TextView tailTextTwo, @NonNull LinearLayout tailRowEnd) {
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.headerTitle = headerTitle;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.actionRow = actionRow;
        this.actionIcon = actionIcon;
        this.dividerView = dividerView;
        this.contentFrame = contentFrame;
        this.contentTitle = contentTitle;
        this.contentInput = contentInput;
        this.contentList = contentList;
        this.bottomFrame = bottomFrame;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
        this.bottomList = bottomList;
        this.bottomRow = bottomRow;
        this.bottomLabel = bottomLabel;
        this.sideList = sideList;
        this.sideLabel = sideLabel;
        this.sideFrame = sideFrame;
        this.sideRecycler = sideRecycler;
        this.sideTitle = sideTitle;
        this.sideInput = sideInput;
        this.extraTitle = extraTitle;
        this.extraList = extraList;
        this.extraLabelOne = extraLabelOne;
        this.extraLabelTwo = extraLabelTwo;
        this.extraLabelThree = extraLabelThree;
        this.extraRow = extraRow;
        this.extraValue = extraValue;
        this.extraFrame = extraFrame;
        this.extraRecycler = extraRecycler;
        this.rootConstraint = rootConstraint;
        this.stripRowOne = stripRowOne;
        this.stripRowTwo = stripRowTwo;
        this.stripInput = stripInput;
        this.stripIconOne = stripIconOne;
        this.stripIconTwo = stripIconTwo;
        this.stripTitle = stripTitle;
        this.stripSubtitle = stripSubtitle;
        this.stripFrame = stripFrame;
        this.stripDivider = stripDivider;
        this.stripLabel = stripLabel;
        this.tailFrame = tailFrame;
        this.tailRow = tailRow;
        this.tailSecondRow = tailSecondRow;
        this.tailFrameOne = tailFrameOne;
        this.tailFrameTwo = tailFrameTwo;
        this.tailIcon = tailIcon;
        this.tailTitle = tailTitle;
        this.tailConstraint = tailConstraint;
        this.tailLabel = tailLabel;
        this.tailList = tailList;
        this.tailImage = tailImage;
        this.tailTextOne = tailTextOne;
        this.tailTextTwo = tailTextTwo;
        this.tailRowEnd = tailRowEnd;
    }

    /** The root view passed to bind. */
    public View root;

    // The views the home fragment and its helpers name (HomeFragment, HomeStateUpdate,
    // PressToTalkListener, CoroutineTask); bind looks them up by their layout ids.
    public FrameLayout unityContainer;
    /**
     * placeholderView, reloadButton and retryButton are plain View, so without a cast callers can
     * use only View methods on them, such as visibility and click listeners.
     */
    public View placeholderView;
    public View reloadButton;
    public View retryButton;
    /**
     * homeControls is a LinearLayout, so a view of another class under home_controls makes bind
     * throw ClassCastException.
     */
    public LinearLayout homeControls;
    public View decorateButton;
    public View friendsButton;
    public View returnHomeButton;
    public ImageView returnHomeIcon;
    public android.widget.TextView returnHomeText;
    /**
     * In the group from decorToolbar to saveButton, saveButton is a platform TextView rather than
     * a plain View, so its text can be set directly.
     */
    public LinearLayout decorToolbar;
    public LinearLayout categoryTabs;
    public RecyclerView furnitureList;
    public View decorCancelButton;
    public android.widget.TextView saveButton;
    /**
     * voiceWaveRow, voiceCancelIcon and voiceCancelText use the same ids ChatPanelBindingImpl
     * maps, but here they are looked up under the home layout root.
     */
    public LinearLayout textInputRow;
    public android.widget.TextView messageText;
    public View sendButton;
    public View voiceModeButton;
    public View keyboardButton;
    public View voiceHoldButton;
    public View voiceWaveBubble;
    public LinearLayout voiceWaveRow;
    public ImageView voiceCancelIcon;
    public android.widget.TextView voiceCancelText;
    /**
     * In the group from callButton to hangUpButton, the timer and mute label are platform
     * TextViews and the mute icon is an ImageView; the rest are plain Views.
     */
    public View callButton;
    public LinearLayout voiceCallPanel;
    public android.widget.TextView callTimerText;
    public View muteButton;
    public ImageView muteIcon;
    public android.widget.TextView muteLabel;
    public View hangUpButton;
    /**
     * panelScrim and the friend panel fields up to friendRequestList; the filter input is an
     * EditText and both lists are RecyclerViews.
     */
    public View panelScrim;
    public LinearLayout friendPanel;
    public android.widget.TextView friendPanelTitle;
    public View friendPanelCloseButton;
    public View friendPanelActionButton;
    public ImageView friendPanelActionIcon;
    public View friendsTabButton;
    public View requestsTabButton;
    public android.widget.TextView friendNoticeText;
    public LinearLayout friendListContainer;
    public EditText friendFilterInput;
    public RecyclerView friendList;
    public RecyclerView friendRequestList;
    /**
     * The group from addFriendContainer to suggestedList holds the search input, search button,
     * result header, and three lists with their titles; bind assigns each once.
     */
    public LinearLayout addFriendContainer;
    public EditText searchInput;
    public android.widget.TextView searchButton;
    public LinearLayout searchResultHeader;
    public RecyclerView searchResultList;
    public android.widget.TextView nearbyTitle;
    public RecyclerView nearbyList;
    public android.widget.TextView suggestedTitle;
    public RecyclerView suggestedList;

    /** Binds fragment_home: the positional views and the named ones, by their ids. */
    @NonNull
    public static LayoutViews bind(@NonNull View root) {
        // Each findViewById call is generic, so its result is cast to the matching constructor
        // parameter type. A view of another class under that id throws ClassCastException here,
        // and an id absent from root yields null, which is passed on unchecked. Arguments must
        // stay in the constructor's order, since many neighbouring parameters share a type.
        LayoutViews views = new LayoutViews(
                root.findViewById(R.id.first_frame),
                root.findViewById(R.id.second_frame),
                root.findViewById(R.id.third_frame),
                root.findViewById(R.id.fourth_frame),
                root.findViewById(R.id.fifth_frame),
                root.findViewById(R.id.sixth_frame),
                root.findViewById(R.id.header_title),
                root.findViewById(R.id.header_row),
                root.findViewById(R.id.footer_row),
                root.findViewById(R.id.left_frame),
                root.findViewById(R.id.right_frame),
                root.findViewById(R.id.action_row),
                root.findViewById(R.id.action_icon),
                root.findViewById(R.id.divider_view),
                root.findViewById(R.id.content_frame),
                root.findViewById(R.id.content_title),
                root.findViewById(R.id.content_input),
                root.findViewById(R.id.content_list),
                root.findViewById(R.id.bottom_frame),
                root.findViewById(R.id.bottom_title),
                root.findViewById(R.id.bottom_subtitle),
                root.findViewById(R.id.bottom_list),
                root.findViewById(R.id.bottom_row),
                root.findViewById(R.id.bottom_label),
                root.findViewById(R.id.side_list),
                root.findViewById(R.id.side_label),
                root.findViewById(R.id.side_frame),
                root.findViewById(R.id.side_recycler),
                root.findViewById(R.id.side_title),
                root.findViewById(R.id.side_input),
                root.findViewById(R.id.extra_title),
                root.findViewById(R.id.extra_list),
                root.findViewById(R.id.extra_label_one),
                root.findViewById(R.id.extra_label_two),
                root.findViewById(R.id.extra_label_three),
                root.findViewById(R.id.extra_row),
                root.findViewById(R.id.extra_value),
                root.findViewById(R.id.extra_frame),
                root.findViewById(R.id.extra_recycler),
                root.findViewById(R.id.root_constraint),
                root.findViewById(R.id.strip_row_one),
                root.findViewById(R.id.strip_row_two),
                root.findViewById(R.id.strip_input),
                root.findViewById(R.id.strip_icon_one),
                root.findViewById(R.id.strip_icon_two),
                root.findViewById(R.id.strip_title),
                root.findViewById(R.id.strip_subtitle),
                root.findViewById(R.id.strip_frame),
                root.findViewById(R.id.strip_divider),
                root.findViewById(R.id.strip_label),
                root.findViewById(R.id.tail_frame),
                root.findViewById(R.id.tail_row),
                root.findViewById(R.id.tail_second_row),
                root.findViewById(R.id.tail_frame_one),
                root.findViewById(R.id.tail_frame_two),
                root.findViewById(R.id.tail_icon),
                root.findViewById(R.id.tail_title),
                root.findViewById(R.id.tail_constraint),
                root.findViewById(R.id.tail_label),
                root.findViewById(R.id.tail_list),
                root.findViewById(R.id.tail_image),
                root.findViewById(R.id.tail_text_one),
                root.findViewById(R.id.tail_text_two),
                root.findViewById(R.id.tail_row_end));
        // Set after construction because root is not a constructor parameter; getRoot returns
        // whatever is stored here.
        views.root = root;
        // These named lookups run after the constructor call and need no particular order, since
        // each writes only its own field. An id missing from the layout leaves that field null.
        views.unityContainer = root.findViewById(R.id.unity_container);
        views.placeholderView = root.findViewById(R.id.placeholder_view);
        views.reloadButton = root.findViewById(R.id.reload_button);
        views.retryButton = root.findViewById(R.id.retry_button);
        views.homeControls = root.findViewById(R.id.home_controls);
        views.decorateButton = root.findViewById(R.id.decorate_button);
        views.friendsButton = root.findViewById(R.id.friends_button);
        views.returnHomeButton = root.findViewById(R.id.return_home_button);
        views.returnHomeIcon = root.findViewById(R.id.return_home_icon);
        views.returnHomeText = root.findViewById(R.id.return_home_text);
        views.decorToolbar = root.findViewById(R.id.decor_toolbar);
        views.categoryTabs = root.findViewById(R.id.category_tabs);
        // furnitureList, like the other RecyclerView fields, receives no adapter here.
        views.furnitureList = root.findViewById(R.id.furniture_list);
        views.decorCancelButton = root.findViewById(R.id.decor_cancel_button);
        views.saveButton = root.findViewById(R.id.save_button);
        views.textInputRow = root.findViewById(R.id.text_input_row);
        views.messageText = root.findViewById(R.id.message_text);
        views.sendButton = root.findViewById(R.id.send_button);
        views.voiceModeButton = root.findViewById(R.id.voice_mode_button);
        views.keyboardButton = root.findViewById(R.id.keyboard_button);
        views.voiceHoldButton = root.findViewById(R.id.voice_hold_button);
        views.voiceWaveBubble = root.findViewById(R.id.voice_wave_bubble);
        // findViewById searches the whole tree under root and returns the first match, so if
        // several views share voice_wave_row only one is kept.
        views.voiceWaveRow = root.findViewById(R.id.voice_wave_row);
        views.voiceCancelIcon = root.findViewById(R.id.voice_cancel_icon);
        views.voiceCancelText = root.findViewById(R.id.voice_cancel_text);
        views.callButton = root.findViewById(R.id.call_button);
        views.voiceCallPanel = root.findViewById(R.id.voice_call_panel);
        views.callTimerText = root.findViewById(R.id.call_timer_text);
        views.muteButton = root.findViewById(R.id.mute_button);
        views.muteIcon = root.findViewById(R.id.mute_icon);
        views.muteLabel = root.findViewById(R.id.mute_label);
        views.hangUpButton = root.findViewById(R.id.hang_up_button);
        views.panelScrim = root.findViewById(R.id.panel_scrim);
        views.friendPanel = root.findViewById(R.id.friend_panel);
        views.friendPanelTitle = root.findViewById(R.id.friend_panel_title);
        views.friendPanelCloseButton = root.findViewById(R.id.friend_panel_close_button);
        views.friendPanelActionButton = root.findViewById(R.id.friend_panel_action_button);
        views.friendPanelActionIcon = root.findViewById(R.id.friend_panel_action_icon);
        views.friendsTabButton = root.findViewById(R.id.friends_tab_button);
        views.requestsTabButton = root.findViewById(R.id.requests_tab_button);
        views.friendNoticeText = root.findViewById(R.id.friend_notice_text);
        views.friendListContainer = root.findViewById(R.id.friend_list_container);
        views.friendFilterInput = root.findViewById(R.id.friend_filter_input);
        views.friendList = root.findViewById(R.id.friend_list);
        views.friendRequestList = root.findViewById(R.id.friend_request_list);
        views.addFriendContainer = root.findViewById(R.id.add_friend_container);
        views.searchInput = root.findViewById(R.id.search_input);
        views.searchButton = root.findViewById(R.id.search_button);
        views.searchResultHeader = root.findViewById(R.id.search_result_header);
        views.searchResultList = root.findViewById(R.id.search_result_list);
        views.nearbyTitle = root.findViewById(R.id.nearby_title);
        views.nearbyList = root.findViewById(R.id.nearby_list);
        views.suggestedTitle = root.findViewById(R.id.suggested_title);
        views.suggestedList = root.findViewById(R.id.suggested_list);
        // The returned object keeps strong references to all these views and to root for as long
        // as it is held.
        return views;
    }

    /**
     * Returns the view bind stored in root; the constructor does not set root, so a non-null
     * result depends on the instance having come from bind.
     */
    @NonNull
    public View getRoot() {
        return root;
    }
}
