/*
 * Turns an inflated layout root into its binding object for eleven layouts. layoutIdMap first
 * translates an R.layout id into a small local key. getDataBinder then checks that the root's
 * plain tag matches "layout/<name>_0" and, for most layouts, collects the tagged child views with
 * BoundViews.mapBindings. It then builds the binding, sets all of its dirty flags, stores it on
 * the root under R.id.dataBinding and calls invalidateAll. getLayoutId runs the reverse lookup
 * from tag to layout id. A layout stays bindable only while its entries in layoutIdMap, the switch
 * and InnerLayoutIdLookup all agree.
 */
package tech.ixtabex.component.widget;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yimengai.bulu.R;

import a2.Strings;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.binding.BoundViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.card.CardView;

import app.player.binding.AppInfoBindingImpl;
import app.player.binding.AppListItemBinding;
import app.player.binding.AppSummaryBinding;
import app.player.binding.ConfirmDialogBindingImpl;
import app.player.binding.ErrorDialogBindingImpl;
import app.player.binding.ImageTextBinding;
import app.player.binding.PlayerControlBinding;
import app.player.binding.RightTextItemBindingImpl;
import app.player.binding.TagItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // region Variables
    private static final int LAYOUT_CUSTOMDIALOGFRAGMENTLAYOUT = 1;
    private static final int LAYOUT_CUSTOMDIALOGLAYOUT = 2;
    private static final int LAYOUT_ITEMTEMPLATEGRID = 3;
    private static final int LAYOUT_ITEMTEMPLATEHEADER = 4;
    private static final int LAYOUT_ITEMTEMPLATELIST = 5;
    private static final int LAYOUT_ITEMTEMPLATELISTGAME = 6;
    private static final int LAYOUT_ITEMTEMPLATELISTGAMETAG = 7;
    private static final int LAYOUT_ITEMTEMPLATELISTIMAGE = 8;
    private static final int LAYOUT_ITEMTEMPLATELISTTEXT = 9;
    private static final int LAYOUT_ITEMTEMPLATESTAGGER = 10;
    private static final int LAYOUT_SIMPLEMEDIAPLAYERVIEW = 11;

    /**
     * Maps each R.layout id to a local key from 1 to 11. SparseIntArray.get returns 0 for an id
     * that was never put, which is why the keys start at 1 and why getDataBinder tests for a value
     * above 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(11);
    // endregion

    // region Init
    static {
        // Each layout put here also needs a matching case in both getDataBinder switches it should
        // serve; otherwise the switch falls through and null is returned.
        layoutIdMap.put(R.layout.custom_dialog_fragment_layout, LAYOUT_CUSTOMDIALOGFRAGMENTLAYOUT);
        layoutIdMap.put(R.layout.custom_dialog_layout, LAYOUT_CUSTOMDIALOGLAYOUT);
        layoutIdMap.put(R.layout.item_template_grid, LAYOUT_ITEMTEMPLATEGRID);
        layoutIdMap.put(R.layout.item_template_header, LAYOUT_ITEMTEMPLATEHEADER);
        layoutIdMap.put(R.layout.item_template_list, LAYOUT_ITEMTEMPLATELIST);
        layoutIdMap.put(R.layout.item_template_list_game, LAYOUT_ITEMTEMPLATELISTGAME);
        layoutIdMap.put(R.layout.item_template_list_game_tag, LAYOUT_ITEMTEMPLATELISTGAMETAG);
        layoutIdMap.put(R.layout.item_template_list_image, LAYOUT_ITEMTEMPLATELISTIMAGE);
        layoutIdMap.put(R.layout.item_template_list_text, LAYOUT_ITEMTEMPLATELISTTEXT);
        layoutIdMap.put(R.layout.item_template_stagger, LAYOUT_ITEMTEMPLATESTAGGER);
        layoutIdMap.put(R.layout.simple_media_player_view, LAYOUT_SIMPLEMEDIAPLAYERVIEW);
    }
    // endregion

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns the base adapters mapper from the data binding library as the only dependency,
        // so the framework also consults that mapper beside this one.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // A layout that is not in layoutIdMap gives 0, skips the whole block and ends in the null
        // return at the bottom.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // A registered layout whose root has no plain tag is treated as an error and throws,
            // rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CUSTOMDIALOGFRAGMENTLAYOUT: {
                    // The tag must equal the literal exactly; any other value, even for the same
                    // layout, throws IllegalArgumentException carrying the tag that was received.
                    if("layout/custom_dialog_fragment_layout_0".equals(tag)) {
                        Object viewsWithIds = ConfirmDialogBindingImpl.sViewsWithIds;
                        // The count 8 sizes the returned array, and indices 0 to 7 are cast below
                        // to the view types this binding expects; if the layout's views differ, a
                        // cast throws ClassCastException.
                        Object[] bindings = BoundViews.mapBindings(view, 8, null, ConfirmDialogBindingImpl.sViewsWithIds);
                        Button confirmButton = (Button) bindings[7];
                        Button cancelButton = (Button) bindings[6];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        FrameLayout contentLayout = (FrameLayout) bindings[5];
                        ImageButton backButton = (ImageButton) bindings[2];
                        ImageButton closeButton = (ImageButton) bindings[4];
                        LinearLayout titleLayout = (LinearLayout) bindings[1];
                        TextView titleView = (TextView) bindings[3];
                        ConfirmDialogBindingImpl binding = new ConfirmDialogBindingImpl(null, view, confirmButton,
                                cancelButton, rootLayout, contentLayout, backButton, closeButton, titleLayout,
                                titleView);
                        // -1L has all 64 bits set, so every dirty flag is raised before the first
                        // invalidateAll.
                        binding.mDirtyFlags = -1L;
                        binding.titleArea.setTag(null);
                        // The keyed setTag stores the binding apart from the plain tag, so the
                        // root keeps its "layout/..._0" tag and the binding can later be read back
                        // with getTag(R.id.dataBinding).
                        view.setTag(R.id.dataBinding, binding);
                        // Called last, after the fields, tags and keyed tag are all in place.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for custom_dialog_fragment_layout is invalid. Received: "));
                }
                case  LAYOUT_CUSTOMDIALOGLAYOUT: {
                    if("layout/custom_dialog_layout_0".equals(tag)) {
                        Object viewsWithIds = ErrorDialogBindingImpl.sViewsWithIds;
                        // Twelve slots, indices 0 to 11; the root at index 0 is cast inline to
                        // FrameLayout below so its tag can be cleared.
                        Object[] bindings = BoundViews.mapBindings(view, 12, null, ErrorDialogBindingImpl.sViewsWithIds);
                        Button confirmButton = (Button) bindings[11];
                        Button cancelButton = (Button) bindings[10];
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
                        ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
                        ImageButton backButton = (ImageButton) bindings[3];
                        ImageButton iconButton = (ImageButton) bindings[8];
                        ImageButton closeButton = (ImageButton) bindings[4];
                        ScrollView scrollView = (ScrollView) bindings[6];
                        TextView messageView = (TextView) bindings[7];
                        TextView detailView = (TextView) bindings[9];
                        TextView titleView = (TextView) bindings[2];
                        // The dirty flags, root tag clearing and keyed tag below follow the same
                        // order as in the other cases.
                        ErrorDialogBindingImpl binding = new ErrorDialogBindingImpl(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for custom_dialog_layout is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATEGRID: {
                    if("layout/item_template_grid_0".equals(tag)) {
                        // Passing null for the id table collects only tagged views: root CardView
                        // at 0, image at 1, title at 2 and subtitle at 3.
                        Object[] bindings = BoundViews.mapBindings(view, 4, null, null);
                        ImageView imageView = (ImageView) bindings[1];
                        TextView subtitleView = (TextView) bindings[3];
                        TextView titleView = (TextView) bindings[2];
                        // ImageTextBinding serves both item_template_grid and
                        // item_template_stagger; its last argument is 0 here and 1 in the stagger
                        // case.
                        ImageTextBinding binding = new ImageTextBinding(null, view, imageView, subtitleView, titleView, 0);
                        binding.mDirtyFlags = -1L;
                        binding.ti_icon.setTag(null);
                        ((CardView) bindings[0]).setTag(null);
                        binding.tv_subtitle.setTag(null);
                        binding.tv_title.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_grid is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATEHEADER: {
                    if("layout/item_template_header_0".equals(tag)) {
                        Object viewsWithIds = RightTextItemBindingImpl.sViewsWithIds;
                        // Four slots, with the root CardView at index 0 and the title, more text
                        // and more button at 1 to 3.
                        Object[] bindings = BoundViews.mapBindings(view, 4, null, RightTextItemBindingImpl.sViewsWithIds);
                        ImageButton moreButton = (ImageButton) bindings[3];
                        TextView moreView = (TextView) bindings[2];
                        TextView titleView = (TextView) bindings[1];
                        // Only the title view is passed to the constructor, so the tag cleared
                        // below is reached through the binding's rightTextView field.
                        RightTextItemBindingImpl binding = new RightTextItemBindingImpl(null, view, titleView);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        ((TextView) binding.rightTextView).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_header is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATELIST: {
                    if("layout/item_template_list_0".equals(tag)) {
                        // AppListItemBinding serves item_template_list with 0 and
                        // item_template_list_image with 1. For these layouts this mapper calls no
                        // mapBindings, setTag or invalidateAll itself.
                        return new AppListItemBinding(view, 0);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_list is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATELISTGAME: {
                    if("layout/item_template_list_game_0".equals(tag)) {
                        Object viewsWithIds = AppInfoBindingImpl.sViewsWithIds;
                        // Seven slots; index 0 is the ConstraintLayout root and index 1 the icon,
                        // and these two are passed on to the constructor.
                        Object[] bindings = BoundViews.mapBindings(view, 7, null, AppInfoBindingImpl.sViewsWithIds);
                        ImageView iconView = (ImageView) bindings[1];
                        TextView descriptionView = (TextView) bindings[4];
                        TextView nameView = (TextView) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        LinearLayout infoLayout = (LinearLayout) bindings[2];
                        RecyclerView tagList = (RecyclerView) bindings[5];
                        Button actionButton = (Button) bindings[6];
                        AppInfoBindingImpl binding = new AppInfoBindingImpl(null, view, iconView, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.appIcon.setTag(null);
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_list_game is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATELISTGAMETAG: {
                    if("layout/item_template_list_game_tag_0".equals(tag)) {
                        Object viewsWithIds = TagItemBindingImpl.sViewsWithIds;
                        // Two slots: the ConstraintLayout root at 0 and the tag text at 1.
                        Object[] bindings = BoundViews.mapBindings(view, 2, null, TagItemBindingImpl.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView tagView = (TextView) bindings[1];
                        TagItemBindingImpl binding = new TagItemBindingImpl(null, view, rootLayout);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) binding.rightTextView).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_list_game_tag is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATELISTIMAGE: {
                    if("layout/item_template_list_image_0".equals(tag)) {
                        // Same binding class as item_template_list, told apart by the second
                        // argument 1.
                        return new AppListItemBinding(view, 1);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_list_image is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATELISTTEXT: {
                    if("layout/item_template_list_text_0".equals(tag)) {
                        // As with AppListItemBinding, the binding is built from the root alone,
                        // with no mapping or tagging done here.
                        return new AppSummaryBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_list_text is invalid. Received: "));
                }
                case  LAYOUT_ITEMTEMPLATESTAGGER: {
                    if("layout/item_template_stagger_0".equals(tag)) {
                        Object[] bindings = BoundViews.mapBindings(view, 4, null, null);
                        ImageView imageView = (ImageView) bindings[1];
                        TextView subtitleView = (TextView) bindings[3];
                        TextView titleView = (TextView) bindings[2];
                        ImageTextBinding binding = new ImageTextBinding(null, view, imageView, subtitleView, titleView, 1);
                        binding.mDirtyFlags = -1L;
                        binding.ti_icon.setTag(null);
                        ((CardView) bindings[0]).setTag(null);
                        binding.tv_subtitle.setTag(null);
                        binding.tv_title.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_template_stagger is invalid. Received: "));
                }
                case  LAYOUT_SIMPLEMEDIAPLAYERVIEW: {
                    if("layout/simple_media_player_view_0".equals(tag)) {
                        Object viewsWithIds = PlayerControlBinding.sViewIdIndex;
                        // The single root is wrapped in a one-element array, so this overload and
                        // the multi-root overload build PlayerControlBinding the same way.
                        return new PlayerControlBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for simple_media_player_view is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other roots in the array are passed to the
            // binding unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // simple_media_player_view is the only layout handled for several roots; any other
                // registered layout leaves the switch and returns null.
                case LAYOUT_SIMPLEMEDIAPLAYERVIEW: {
                    if("layout/simple_media_player_view_0".equals(tag)) {
                        return new PlayerControlBinding(views);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for simple_media_player_view is invalid. Received: "));
                }
            }
        }
        return null;
    }

    // DataBindingUtil.bind(View) finds the layout of an inflated root by its "layout/<name>_0" tag;
    // 0 means the tag names no layout of this mapper.
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // InnerLayoutIdLookup is a nested class, so its map is built on the first getLayoutId call
        // rather than when this mapper loads.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // A tag that is not in the map gives null, which is mapped to 0 instead of being unboxed,
        // so no NullPointerException is thrown.
        return layoutId == null ? 0 : layoutId;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Its keys must match the tag literals tested in getDataBinder character for character, or
         * a bindable root cannot be found by its tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/custom_dialog_fragment_layout_0", R.layout.custom_dialog_fragment_layout);
            sKeys.put("layout/custom_dialog_layout_0", R.layout.custom_dialog_layout);
            sKeys.put("layout/item_template_grid_0", R.layout.item_template_grid);
            sKeys.put("layout/item_template_header_0", R.layout.item_template_header);
            sKeys.put("layout/item_template_list_0", R.layout.item_template_list);
            sKeys.put("layout/item_template_list_game_0", R.layout.item_template_list_game);
            sKeys.put("layout/item_template_list_game_tag_0", R.layout.item_template_list_game_tag);
            sKeys.put("layout/item_template_list_image_0", R.layout.item_template_list_image);
            sKeys.put("layout/item_template_list_text_0", R.layout.item_template_list_text);
            sKeys.put("layout/item_template_stagger_0", R.layout.item_template_stagger);
            sKeys.put("layout/simple_media_player_view_0", R.layout.simple_media_player_view);
        }
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id, so no BR id is given a name by this mapper.
        return null;
    }
}
