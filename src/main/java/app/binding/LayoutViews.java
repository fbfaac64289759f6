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

/**
 * Plain holder for the views of one layout. Unlike the ViewDataBinding classes, it has no dirty
 * flags, variables or rebind, and each field is assigned once in the constructor and never
 * changes.
 */
public final class LayoutViews {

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
     * TextView here is the widget library class. tailTitle, tailLabel, tailTextOne and tailTextTwo
     * further down are platform android.widget.TextView, so the two kinds cannot be swapped when
     * passing or casting them.
     */
    @NonNull
    public final TextView headerTitle;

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
     * dividerView and stripDivider are typed as plain View, so callers get only View methods on
     * them.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final EditText contentInput;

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
     * rootConstraint and tailConstraint are the only ConstraintLayouts. All other containers are
     * FrameLayout or LinearLayout.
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
     * Fully qualified because the imported TextView name already refers to the widget library
     * class.
     */
    @NonNull
    public final android.widget.TextView tailTitle;

    @NonNull
    public final ConstraintLayout tailConstraint;

    @NonNull
    public final android.widget.TextView tailLabel;

    /**
     * tailList is a LinearLayout, unlike the RecyclerView-typed list fields above.
     */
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
}
