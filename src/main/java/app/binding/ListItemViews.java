/*
 * Holds the views of one list row in final fields: three titles, an avatar image, two subtitles, a
 * divider, a row container, four action slots, a separator and two footers. It has no lookup
 * method, so the code that inflates the row must find the views and pass them to the constructor
 * in order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import tech.ixtabex.component.widgets.basic.TextView;

public final class ListItemViews {

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView titleThree;

    /**
     * A Material ShapeableImageView, the only image in the row.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView subtitleOne;

    @NonNull
    public final TextView subtitleTwo;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout rowContainer;

    /**
     * The four action fields are typed as ProgressBarBindingBase rather than as a view class.
     */
    @NonNull
    public final ProgressBarBindingBase actionOne;

    @NonNull
    public final ProgressBarBindingBase actionTwo;

    @NonNull
    public final ProgressBarBindingBase actionThree;

    @NonNull
    public final ProgressBarBindingBase actionFour;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView footerOne;

    @NonNull
    public final TextView footerTwo;

    /**
     * Stores every argument unchanged. Runs of same-typed parameters, such as the TextViews and
     * the four ProgressBarBindingBase slots, mean swapped arguments still compile and land in the
     * wrong field.
     */
    public ListItemViews(@NonNull TextView titleOne, @NonNull TextView titleTwo,
            @NonNull TextView titleThree, @NonNull ShapeableImageView avatarImage,
            @NonNull TextView subtitleOne, @NonNull TextView subtitleTwo,
            @NonNull View dividerView, @NonNull LinearLayout rowContainer,
            @NonNull ProgressBarBindingBase actionOne, @NonNull ProgressBarBindingBase actionTwo,
            @NonNull ProgressBarBindingBase actionThree,
            @NonNull ProgressBarBindingBase actionFour, @NonNull View separatorView,
            @NonNull TextView footerOne, @NonNull TextView footerTwo) {
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.avatarImage = avatarImage;
        this.subtitleOne = subtitleOne;
        this.subtitleTwo = subtitleTwo;
        this.dividerView = dividerView;
        this.rowContainer = rowContainer;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.separatorView = separatorView;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }
}
