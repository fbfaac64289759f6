/*
 * Turns an inflated root view and its layout resource id into a data-binding object for 28 app
 * layouts, and turns a layout tag string back into that resource id. getDataBinder first maps the
 * R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small case number. It then checks that the
 * root's plain tag is that layout's "layout/<name>_0" string and builds the matching binding class
 * from the view array that BoundViews.mapBindings returns. In most cases the new binding gets
 * every dirty-flag bit set, has the plain tags of some views cleared, is stored on the root under
 * R.id.dataBinding and is then invalidated; three layouts instead hand the root to a one-argument
 * constructor. getLayoutId runs the other way through InnerLayoutIdLookup, so both tables must
 * list the same layouts for a tag that one resolves to be accepted by the other.
 */
package com.ixtabex.carpet;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.ui.view.BackgroundSurfaceView;
import com.ixtabex.carpet.ui.view.LandscapeLetterboxLayout;
import com.yimengai.bulu.R;

import a2.Strings;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.binding.BoundViews;

import app.binding.ActionPairBinding;
import app.binding.ActivityMainBinding;
import app.binding.AssetItemBinding;
import app.binding.CallPanelBinding;
import app.binding.ChatPanelBindingImpl;
import app.binding.ContentBinding;
import app.binding.FeedbackBinding;
import app.binding.ImageTextBinding2;
import app.binding.ImageTextBinding;
import databinding.ItemShopRechargeBindingImpl;
import databinding.LayoutDialogDailyCheckinBindingImpl;
import databinding.LayoutFragmentSettingsMainBindingImpl;
import app.binding.Live2dBinding;
import app.binding.LoginDialogBindingImpl;
import app.binding.NavHostBinding;
import app.binding.OverlapDialogBindingImpl;
import app.binding.PlaceholderBinding;
import app.binding.ProductCardBinding;
import app.binding.ProfileBinding;
import app.binding.ProgressBarBinding;
import app.binding.ProgressBarBinding;
import app.binding.PurchaseConfirmBinding;
import app.binding.RegisterDurationBindingImpl;
import app.binding.RootLayoutBinding;
import app.binding.ScrollContentBinding;
import app.binding.SettingsItemBinding;
import app.binding.UsernameBinding;
import app.binding.WebViewBinding;
import app.binding.WebViewToolbarBinding;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextInputLayout;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.list.Recyclerview;
import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps only static tables and has no instance fields, so every call's result depends only on its
 * arguments and on those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers run from 1 to 28 and feed the switch in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_DIALOGSTUBFULLSCREEN = 3;

  private static final int LAYOUT_FRAGMENTCHAT = 4;

  private static final int LAYOUT_FRAGMENTVOICECALL = 5;

  private static final int LAYOUT_ITEMDRESSASSET = 6;

  private static final int LAYOUT_ITEMFEEDBACKCHIP = 7;

  private static final int LAYOUT_ITEMSETTINGSLIST = 8;

  private static final int LAYOUT_ITEMSHOPPRODUCT = 9;

  private static final int LAYOUT_ITEMSHOPRECHARGE = 10;

  private static final int LAYOUT_LAYOUTDIALOGDAILYCHECKIN = 11;

  private static final int LAYOUT_LAYOUTDIALOGEDITUSERNAME = 12;

  private static final int LAYOUT_LAYOUTDIALOGFEEDBACK = 13;

  private static final int LAYOUT_LAYOUTDIALOGFLOATINGCONFIRM = 14;

  private static final int LAYOUT_LAYOUTDIALOGFURNITUREOVERLAP = 15;

  private static final int LAYOUT_LAYOUTDIALOGLOGIN = 16;

  private static final int LAYOUT_LAYOUTDIALOGSCANQRCODE = 17;

  private static final int LAYOUT_LAYOUTDIALOGSHOPPURCHASECONFIRM = 18;

  private static final int LAYOUT_LAYOUTDIALOGUAPP = 19;

  private static final int LAYOUT_LAYOUTDIALOGUSER = 20;

  private static final int LAYOUT_LAYOUTDIALOGVIPAUTORENEWCANCELCONFIRM = 21;

  private static final int LAYOUT_LAYOUTDIALOGWEBVIEW = 22;

  private static final int LAYOUT_LAYOUTFLOATINGWINDOW = 23;

  private static final int LAYOUT_LAYOUTFLOATINGWINDOWFUNCTIONBUTTON = 24;

  private static final int LAYOUT_LAYOUTFRAGMENTSETTINGSMAIN = 25;

  private static final int LAYOUT_LAYOUTFRAGMENTSETTINGSUAPP = 26;

  private static final int LAYOUT_LAYOUTPARTIALDASHBOARDBUTTON = 27;

  /**
   * Highest case number; 28 is also the entry count of both lookup tables. Adding a layout takes a
   * new constant, an entry in each table and a new case in getDataBinder, or the layout will
   * either return null or fail its tag lookup.
   */
  private static final int LAYOUT_LAYOUTPERSONALITYSTATROW = 28;

  /**
   * Maps R.layout resource ids, which are large and scattered ints, to the dense case numbers
   * above. It is filled once in the static block below, and its initial capacity of 28 equals the
   * number of entries put there.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Example: R.layout.activity_main maps to 1, so getDataBinder called with that id enters case
    // LAYOUT_ACTIVITYMAIN; an id missing here makes getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stub_fullscreen, LAYOUT_DIALOGSTUBFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_call, LAYOUT_FRAGMENTVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dress_asset, LAYOUT_ITEMDRESSASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_chip, LAYOUT_ITEMFEEDBACKCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_list, LAYOUT_ITEMSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_product, LAYOUT_ITEMSHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_recharge, LAYOUT_ITEMSHOPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_daily_checkin, LAYOUT_LAYOUTDIALOGDAILYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_edit_username, LAYOUT_LAYOUTDIALOGEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_feedback, LAYOUT_LAYOUTDIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_floating_confirm, LAYOUT_LAYOUTDIALOGFLOATINGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_furniture_overlap, LAYOUT_LAYOUTDIALOGFURNITUREOVERLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_login, LAYOUT_LAYOUTDIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_scan_qrcode, LAYOUT_LAYOUTDIALOGSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_shop_purchase_confirm, LAYOUT_LAYOUTDIALOGSHOPPURCHASECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_uapp, LAYOUT_LAYOUTDIALOGUAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_user, LAYOUT_LAYOUTDIALOGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_vip_auto_renew_cancel_confirm, LAYOUT_LAYOUTDIALOGVIPAUTORENEWCANCELCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_webview, LAYOUT_LAYOUTDIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_window, LAYOUT_LAYOUTFLOATINGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_window_function_button, LAYOUT_LAYOUTFLOATINGWINDOWFUNCTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_settings_main, LAYOUT_LAYOUTFRAGMENTSETTINGSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_settings_uapp, LAYOUT_LAYOUTFRAGMENTSETTINGSUAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_partial_dashboard_button, LAYOUT_LAYOUTPARTIALDASHBOARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personality_stat_row, LAYOUT_LAYOUTPERSONALITYSTATROW);
  }

  // Mappers of the library modules whose layouts are bound as well.
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the two mappers added. Each call builds fresh mapper instances rather than
    // reusing cached ones.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tech.ixtabex.component.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root. An id missing from the table returns null without
   * reading the tag. For a known id, a null tag throws RuntimeException, and a tag other than the
   * expected string throws IllegalArgumentException, so a root inflated from another layout can't
   * be bound as this one. The component argument is never read in this method; every
   * multi-argument constructor below gets null as its first argument.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key. Example: a layout id from a library module is
    // absent here, gives 0, and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The plain tag is read here, not the keyed R.id.dataBinding tag, and it must name both the
      // layout and its _0 variant.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only values 1 to 28 reach this switch, and each of its 28 cases ends in a return or a
      // throw, so nothing in the switch falls through to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only this exact string is accepted. Example: a root tagged "layout/fragment_chat_0"
          // passed with R.layout.activity_main enters this case and reaches the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            // 173 slots, since the highest index read below is 172. Because sIncludes is passed,
            // slots 9 to 14 hold bindings of included layouts instead of plain views, which is why
            // they are cast to ProgressBarBinding and ImageTextBinding.
            Object[] bindings = BoundViews.mapBindings(view, 173, ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
            // Arguments are positional and must follow the parameter order of
            // ActivityMainBinding's constructor. A slot holding a widget type other than its cast
            // throws ClassCastException here. Slots 137 and 138 are cast to the platform
            // android.widget.TextView, while the other TextView casts use the imported custom
            // TextView class.
            ActivityMainBinding binding = new ActivityMainBinding(null, view,
                (BackgroundSurfaceView) bindings[15],
                (Button) bindings[170], (Button) bindings[169], (Button) bindings[168],
                (Button) bindings[172], (Button) bindings[171], (Button) bindings[167],
                (ImageButton) bindings[2], (ImageButton) bindings[3],
                (LinearLayout) bindings[39], (ConstraintLayout) bindings[6],
                (ImageTextBinding) bindings[13], (ImageTextBinding) bindings[14],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[158], (TextView) bindings[42],
                (View) bindings[82], (View) bindings[87], (TextView) bindings[88],
                (ConstraintLayout) bindings[84], (TextView) bindings[85], (LinearLayout) bindings[92],
                (ImageView) bindings[91], (TextView) bindings[89], (TextView) bindings[86], (TextView) bindings[104],
                (ConstraintLayout) bindings[77], (TextView) bindings[79], (TextView) bindings[103],
                (View) bindings[97], (TextView) bindings[98], (ConstraintLayout) bindings[94], (TextView) bindings[95],
                (LinearLayout) bindings[102], (ImageView) bindings[101], (TextView) bindings[99], (TextView) bindings[96],
                (View) bindings[81],
                (TextView) bindings[57], (RecyclerView) bindings[55], (TextView) bindings[56],
                (ConstraintLayout) bindings[4], (TextView) bindings[53], (TextView) bindings[52], (TextView) bindings[54],
                (TextView) bindings[165], (ConstraintLayout) bindings[163],
                (Live2dView) bindings[16], (ConstraintLayout) bindings[17], (LinearLayout) bindings[1],
                (LinearLayout) bindings[18], (ImageView) bindings[19], (TextView) bindings[20],
                (LinearLayout) bindings[46], (ImageView) bindings[47], (TextView) bindings[48],
                (LinearLayout) bindings[33], (ImageView) bindings[34], (TextView) bindings[35],
                (LinearLayout) bindings[27], (ImageView) bindings[28], (TextView) bindings[29],
                (LinearLayout) bindings[24], (ImageView) bindings[25], (TextView) bindings[26],
                (LinearLayout) bindings[43],
                (LinearLayout) bindings[30], (ImageView) bindings[31], (TextView) bindings[32],
                (LinearLayout) bindings[21], (ImageView) bindings[22], (TextView) bindings[23],
                (LinearLayout) bindings[36], (ImageView) bindings[37], (TextView) bindings[38],
                (TextView) bindings[161], (ConstraintLayout) bindings[159],
                (TextView) bindings[72], (TextView) bindings[71], (TextView) bindings[66],
                (ShapeableImageView) bindings[62], (TextView) bindings[63], (TextView) bindings[76], (View) bindings[67],
                (LinearLayout) bindings[73], (ConstraintLayout) bindings[58],
                (ProgressBarBinding) bindings[9], (ProgressBarBinding) bindings[12],
                (ProgressBarBinding) bindings[10], (ProgressBarBinding) bindings[11],
                (LinearLayout) bindings[5], (View) bindings[69], (TextView) bindings[65], (TextView) bindings[64],
                (TextView) bindings[108], (TextView) bindings[118], (TextView) bindings[117], (TextView) bindings[119],
                (TextView) bindings[116], (TextView) bindings[115], (HorizontalScrollView) bindings[113], (TextView) bindings[122],
                (ConstraintLayout) bindings[105], (RecyclerView) bindings[120], (RecyclerView) bindings[121],
                (TextView) bindings[112], (TextView) bindings[111], (TextView) bindings[152],
                (CheckBox) bindings[154], (LinearLayout) bindings[139], (ConstraintLayout) bindings[153],
                (AppCompatCheckBox) bindings[140], (TextView) bindings[125], (LinearLayout) bindings[136],
                (android.widget.TextView) bindings[138], (android.widget.TextView) bindings[137], (TextView) bindings[129],
                (LinearLayout) bindings[157], (ConstraintLayout) bindings[123], (ImageView) bindings[133],
                (LinearLayout) bindings[143], (TextView) bindings[144], (TextView) bindings[145],
                (LinearLayout) bindings[146], (TextView) bindings[147], (TextView) bindings[148], (TextView) bindings[141],
                (LinearLayout) bindings[149], (TextView) bindings[150], (TextView) bindings[151],
                (LinearLayout) bindings[142], (TextView) bindings[132]);
            // -1L sets all 64 bits, so every dirty flag reads as set. Each multi-argument case
            // does this before clearing tags, registering the binding or calling invalidateAll.
            binding.mDirtyFlags = -1L;
            // Clears the plain tag of each listed view. This leaves the keyed tag set by
            // view.setTag(R.id.dataBinding, ...) untouched, because setTag(Object) and setTag(int,
            // Object) store separate values.
            binding.backImageButton.setTag(null);
            binding.closeImageButton.setTag(null);
            binding.emptyLayout.setTag(null);
            // Link the included bindings back to this one.
            if (binding.imageTextItemA != null) {
              binding.contain(binding.imageTextItemA);
            }
            if (binding.imageTextItemB != null) {
              binding.contain(binding.imageTextItemB);
            }
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.rootLayout.setTag(null);
            binding.avatarRowA.setTag(null);
            ((LandscapeLetterboxLayout) bindings[0]).setTag(null);
            // The four further included bindings are guarded and linked the same way as the two
            // above.
            if (binding.pillItemA != null) {
              binding.contain(binding.pillItemA);
            }
            if (binding.pillItemC != null) {
              binding.contain(binding.pillItemC);
            }
            if (binding.pillItemD != null) {
              binding.contain(binding.pillItemD);
            }
            if (binding.pillItemB != null) {
              binding.contain(binding.pillItemB);
            }
            binding.pillRow.setTag(null);
            // Stores the binding on the root under R.id.dataBinding, the key that
            // DataBindingUtil.getBinding reads, so a later lookup on this root finds this object.
            // It is set after the tags are cleared and before invalidateAll.
            view.setTag(R.id.dataBinding, binding);
            // The caller receives a binding that has already been invalidated once, with all dirty
            // bits set.
            binding.invalidateAll();
            return binding;
          }
          // Reached for any non-null tag other than the exact string above, including a tag for
          // another variant or another layout.
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_main is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            // Two slots: slot 0 has only its tag cleared, and slot 1 is the FragmentContainerView
            // the binding keeps. The include table is null, and nothing here is cast to a binding
            // type.
            Object[] bindings = BoundViews.mapBindings(view, 2, null, NavHostBinding.viewIds);
            NavHostBinding binding = new NavHostBinding(null, view, (FragmentContainerView) bindings[1]);
            binding.dirtyFlags = -1L;
            ((LandscapeLetterboxLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_settings is invalid. Received: "));
        }
        case  LAYOUT_DIALOGSTUBFULLSCREEN: {
          if ("layout/dialog_stub_fullscreen_0".equals(tag)) {
            // The mapBindings result is indexed inline. Only slot 0 exists, it is cast to
            // RelativeLayout, and both the include and id tables are null.
            RootLayoutBinding binding = new RootLayoutBinding(null, view, (RelativeLayout) BoundViews.mapBindings(view, 1, null, null)[0]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for dialog_stub_fullscreen is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            // 19 slots. Slots 2 to 18 are passed in, slot 0 only has its tag cleared, and slot 1
            // is mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 19, null, ChatPanelBindingImpl.sViewsWithIds);
            // Slots 7 and 16 are cast to the platform android.widget.TextView; the order of the 17
            // arguments has to follow the constructor's parameters.
            ChatPanelBindingImpl binding = new ChatPanelBindingImpl(null, view,
                (FrameLayout) bindings[17], (FrameLayout) bindings[12], (FrameLayout) bindings[13],
                (FrameLayout) bindings[18], (FrameLayout) bindings[11], (FrameLayout) bindings[15],
                (FrameLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[14],
                (EditText) bindings[10], (RecyclerView) bindings[2], (LinearLayout) bindings[4],
                (LinearLayout) bindings[3], (ImageView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[16], (LinearLayout) bindings[5]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_chat is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTVOICECALL: {
          if ("layout/fragment_voice_call_0".equals(tag)) {
            // 17 slots. Slots 2, 4, 5, 7, 8 and 10 to 14 are passed in; slots 1, 3, 6, 9, 15 and
            // 16 are mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 17, null, CallPanelBinding.viewIdMap);
            CallPanelBinding binding = new CallPanelBinding(null, view,
                (FrameLayout) bindings[13], (FrameLayout) bindings[5], (FrameLayout) bindings[14],
                (FrameLayout) bindings[10], (ImageView) bindings[11], (EditText) bindings[4],
                (android.widget.TextView) bindings[12], (RecyclerView) bindings[2],
                (android.widget.TextView) bindings[7], (LinearLayout) bindings[8]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_voice_call is invalid. Received: "));
        }
        case  LAYOUT_ITEMDRESSASSET: {
          if ("layout/item_dress_asset_0".equals(tag)) {
            // Slot 0 is passed in as rootLayout and its tag is cleared through that field below.
            // Slot 2 is mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 6, null, AssetItemBinding.viewIdMap);
            AssetItemBinding binding = new AssetItemBinding(null, view,
                (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[1]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_dress_asset is invalid. Received: "));
        }
        case  LAYOUT_ITEMFEEDBACKCHIP: {
          if ("layout/item_feedback_chip_0".equals(tag)) {
            // Three slots and no id table. Slots 1 and 2 become the two buttons, and all three
            // views have their tags cleared.
            Object[] bindings = BoundViews.mapBindings(view, 3, null, null);
            ActionPairBinding binding = new ActionPairBinding(null, view, (Button) bindings[1], (Button) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.primaryButton.setTag(null);
            binding.secondaryButton.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_feedback_chip is invalid. Received: "));
        }
        case  LAYOUT_ITEMSETTINGSLIST: {
          if ("layout/item_settings_list_0".equals(tag)) {
            // This constructor receives only the root view. The dirty-flag setup, tag clearing and
            // R.id.dataBinding registration done in other cases are not done here, so anything of
            // that kind happens inside SettingsItemBinding.
            return new SettingsItemBinding(view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_settings_list is invalid. Received: "));
        }
        case  LAYOUT_ITEMSHOPPRODUCT: {
          if ("layout/item_shop_product_0".equals(tag)) {
            // 9 slots. Slot 0 becomes rootLayout, slot 2 is mapped but not kept, and the rest are
            // passed in an order that differs from their slot order.
            Object[] bindings = BoundViews.mapBindings(view, 9, null, ProductCardBinding.viewIdMap);
            ProductCardBinding binding = new ProductCardBinding(null, view,
                (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8],
                (LinearLayout) bindings[6], (TextView) bindings[7]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_shop_product is invalid. Received: "));
        }
        case  LAYOUT_ITEMSHOPRECHARGE: {
          if ("layout/item_shop_recharge_0".equals(tag)) {
            // 7 slots. Slot 0 becomes rootLayout, and slots 1 and 2 are mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 7, null, ItemShopRechargeBindingImpl.viewsWithIds);
            ItemShopRechargeBindingImpl binding = new ItemShopRechargeBindingImpl(null, view,
                (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[6], (TextView) bindings[5]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_shop_recharge is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGDAILYCHECKIN: {
          if ("layout/layout_dialog_daily_checkin_0".equals(tag)) {
            // 3 slots. Slot 0 becomes rootLayout, slot 2 is the other FrameLayout, and slot 1 is
            // mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 3, null, LayoutDialogDailyCheckinBindingImpl.viewsWithIds);
            LayoutDialogDailyCheckinBindingImpl binding = new LayoutDialogDailyCheckinBindingImpl(null, view,
                (FrameLayout) bindings[2], (FrameLayout) bindings[0]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_daily_checkin is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGEDITUSERNAME: {
          if ("layout/layout_dialog_edit_username_0".equals(tag)) {
            // 5 slots, all of them used. Fully qualified names separate the platform ImageButton
            // and TextView from the custom classes imported under the same simple names, and the
            // custom EditText from the platform EditText import.
            Object[] bindings = BoundViews.mapBindings(view, 5, null, UsernameBinding.viewIds);
            UsernameBinding binding = new UsernameBinding(null, view,
                (android.widget.ImageButton) bindings[2],
                (tech.ixtabex.component.widgets.basic.EditText) bindings[3],
                (TextInputLayout) bindings[1], (android.widget.TextView) bindings[4]);
            binding.dirtyFlags = -1L;
            binding.usernameButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.usernameLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_edit_username is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGFEEDBACK: {
          if ("layout/layout_dialog_feedback_0".equals(tag)) {
            // 5 slots. Slots 1 to 3 are passed in, slot 0 only has its tag cleared, and slot 4 is
            // mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 5, null, FeedbackBinding.viewIds);
            FeedbackBinding binding = new FeedbackBinding(null, view,
                (Recyclerview) bindings[1], (tech.ixtabex.component.widgets.basic.EditText) bindings[3],
                (TextInputLayout) bindings[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_feedback is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGFLOATINGCONFIRM: {
          if ("layout/layout_dialog_floating_confirm_0".equals(tag)) {
            // The constructor receives no views from this array; the array is read only to clear
            // the tag of slot 0.
            Object[] bindings = BoundViews.mapBindings(view, 2, null, ContentBinding.viewIds);
            ContentBinding binding = new ContentBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_floating_confirm is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGFURNITUREOVERLAP: {
          if ("layout/layout_dialog_furniture_overlap_0".equals(tag)) {
            // 7 slots. Only slots 4 and 5 are passed in, slot 0 has its tag cleared, and slots 1
            // to 3 and 6 are mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 7, null, OverlapDialogBindingImpl.sViewsWithIds);
            OverlapDialogBindingImpl binding = new OverlapDialogBindingImpl(null, view,
                (TextView) bindings[5], (TextView) bindings[4]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_furniture_overlap is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGLOGIN: {
          if ("layout/layout_dialog_login_0".equals(tag)) {
            // 11 slots. Slot 9 is mapped but not kept. The custom CheckBox is fully qualified
            // because the simple name CheckBox is imported from android.widget.
            Object[] bindings = BoundViews.mapBindings(view, 11, null, LoginDialogBindingImpl.sViewsWithIds);
            LoginDialogBindingImpl binding = new LoginDialogBindingImpl(null, view,
                (Button) bindings[5], (TextView) bindings[3],
                (tech.ixtabex.component.widgets.basic.CheckBox) bindings[4], (View) bindings[8],
                (tech.ixtabex.component.widgets.basic.EditText) bindings[6],
                (tech.ixtabex.component.widgets.basic.EditText) bindings[7],
                (TextInputLayout) bindings[1], (TextInputLayout) bindings[2], (TextView) bindings[10]);
            binding.dirtyFlags = -1L;
            binding.submitButton.setTag(null);
            binding.retrieveText.setTag(null);
            binding.agreementCheck.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.cellphoneLayout.setTag(null);
            binding.codeLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_login is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGSCANQRCODE: {
          if ("layout/layout_dialog_scan_qrcode_0".equals(tag)) {
            // Like the settings list item, this constructor receives only the root view and this
            // case does no setup of its own.
            return new RegisterDurationBindingImpl(view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_scan_qrcode is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGSHOPPURCHASECONFIRM: {
          if ("layout/layout_dialog_shop_purchase_confirm_0".equals(tag)) {
            // 9 slots. Slots 2, 3, 4, 6, 7 and 8 are passed in, slot 0 has its tag cleared, and
            // slots 1 and 5 are mapped but not kept.
            Object[] bindings = BoundViews.mapBindings(view, 9, null, PurchaseConfirmBinding.viewIdMap);
            PurchaseConfirmBinding binding = new PurchaseConfirmBinding(null, view,
                (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8]);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_shop_purchase_confirm is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGUAPP: {
          if ("layout/layout_dialog_uapp_0".equals(tag)) {
            // 3 slots: the NestedScrollView in slot 1 and the TextView in slot 2 are kept, and
            // slot 0 only has its tag cleared.
            Object[] bindings = BoundViews.mapBindings(view, 3, null, ScrollContentBinding.viewIdMap);
            ScrollContentBinding binding = new ScrollContentBinding(null, view,
                (NestedScrollView) bindings[1], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_uapp is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGUSER: {
          if ("layout/layout_dialog_user_0".equals(tag)) {
            // 7 slots. Slot 4 is mapped but not kept. Slots 1 and 5 use the custom ImageView
            // class, named in full because ImageView is imported from android.widget.
            Object[] bindings = BoundViews.mapBindings(view, 7, null, ProfileBinding.viewIdMap);
            ProfileBinding binding = new ProfileBinding(null, view,
                (tech.ixtabex.component.widgets.basic.ImageView) bindings[5], (Button) bindings[6],
                (tech.ixtabex.component.widgets.basic.ImageView) bindings[1],
                (android.widget.TextView) bindings[3], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.avatarView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.nameText.setTag(null);
            binding.usernameText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_user is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGVIPAUTORENEWCANCELCONFIRM: {
          if ("layout/layout_dialog_vip_auto_renew_cancel_confirm_0".equals(tag)) {
            // One slot and no id table. As with the floating confirm dialog, the binding receives
            // no views, and slot 0 only has its tag cleared.
            Object[] bindings = BoundViews.mapBindings(view, 1, null, null);
            PlaceholderBinding binding = new PlaceholderBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_vip_auto_renew_cancel_confirm is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTDIALOGWEBVIEW: {
          if ("layout/layout_dialog_webview_0".equals(tag)) {
            // Two slots: the WebView in slot 1 is kept, and slot 0 only has its tag cleared.
            Object[] bindings = BoundViews.mapBindings(view, 2, null, WebViewBinding.viewIdMap);
            WebViewBinding binding = new WebViewBinding(null, view, (WebView) bindings[1]);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_dialog_webview is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFLOATINGWINDOW: {
          if ("layout/layout_floating_window_0".equals(tag)) {
            // One slot, indexed inline and cast to Live2dView. Its tag is then cleared through the
            // live2dView field.
            Live2dBinding binding = new Live2dBinding(null, view, (Live2dView) BoundViews.mapBindings(view, 1, null, null)[0]);
            binding.dirtyFlags = -1L;
            binding.live2dView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_floating_window is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFLOATINGWINDOWFUNCTIONBUTTON: {
          if ("layout/layout_floating_window_function_button_0".equals(tag)) {
            // 3 slots with no id table. The custom ImageView is named in full to separate it from
            // the android.widget.ImageView import, and all three views have their tags cleared.
            Object[] bindings = BoundViews.mapBindings(view, 3, null, null);
            ImageTextBinding2 binding = new ImageTextBinding2(null, view,
                (tech.ixtabex.component.widgets.basic.ImageView) bindings[1], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            binding.textView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_floating_window_function_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFRAGMENTSETTINGSMAIN: {
          if ("layout/layout_fragment_settings_main_0".equals(tag)) {
            // 4 slots, all kept. Slot 0 becomes rootLayout, and its tag is the only one cleared.
            Object[] bindings = BoundViews.mapBindings(view, 4, null, LayoutFragmentSettingsMainBindingImpl.viewsWithIds);
            LayoutFragmentSettingsMainBindingImpl binding = new LayoutFragmentSettingsMainBindingImpl(null, view,
                (Recyclerview) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0],
                (ToolBarTitleLine) bindings[1]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_fragment_settings_main is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFRAGMENTSETTINGSUAPP: {
          if ("layout/layout_fragment_settings_uapp_0".equals(tag)) {
            // 3 slots, all kept. The tags of rootLayout and the toolbar are cleared, but not the
            // tag of the WebView in slot 2.
            Object[] bindings = BoundViews.mapBindings(view, 3, null, WebViewToolbarBinding.viewIds);
            WebViewToolbarBinding binding = new WebViewToolbarBinding(null, view,
                (ConstraintLayout) bindings[0], (ToolBarTitleLine) bindings[1], (WebView) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.toolbar.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_fragment_settings_uapp is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTPARTIALDASHBOARDBUTTON: {
          if ("layout/layout_partial_dashboard_button_0".equals(tag)) {
            // The same ImageTextBinding class fills slots 13 and 14 of activity_main as an
            // included binding. Here it is built directly from the root view with no further setup
            // in this case.
            return new ImageTextBinding(view);
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_partial_dashboard_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTPERSONALITYSTATROW: {
          if ("layout/layout_personality_stat_row_0".equals(tag)) {
            // This ProgressBarBinding layout is also included four times in activity_main, in
            // slots 9 to 12. Here its 6 slots are mapped: slots 1 to 5 are passed in, and slot 0
            // only has its tag cleared.
            Object[] bindings = BoundViews.mapBindings(view, 6, null, ProgressBarBinding.viewIds);
            ProgressBarBinding binding = new ProgressBarBinding(null, view,
                (View) bindings[3], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[5], (FrameLayout) bindings[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Strings.concat(tag, "The tag for layout_personality_stat_row is invalid. Received: "));
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null here means this
    // mapper supplies no binding for that id.
    return null;
  }

  // No layout here has several roots; only the tag of the first root is checked.
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup or tag read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view must carry a tag or RuntimeException is thrown. A
    // non-null tag still ends in null, so this method either throws or returns null for every
    // input.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // DataBindingUtil.bind(View) finds the layout of an inflated root by its "layout/<name>_0" tag;
  // 0 means the tag names no layout of this mapper.
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_chat_0" gives R.layout.fragment_chat, which getDataBinder maps to
    // case 4. "layout/fragment_chat_1" is not a key and gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer; returning it directly as int would throw
    // NullPointerException on unboxing, hence the explicit check.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Nested holder: its static map is built the first time sKeys is accessed, which is the first
   * getLayoutId call with a non-null tag, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings that getDataBinder compares against, one per case constant,
     * and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/dialog_stub_fullscreen_0", R.layout.dialog_stub_fullscreen);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_voice_call_0", R.layout.fragment_voice_call);
      sKeys.put("layout/item_dress_asset_0", R.layout.item_dress_asset);
      sKeys.put("layout/item_feedback_chip_0", R.layout.item_feedback_chip);
      sKeys.put("layout/item_settings_list_0", R.layout.item_settings_list);
      sKeys.put("layout/item_shop_product_0", R.layout.item_shop_product);
      sKeys.put("layout/item_shop_recharge_0", R.layout.item_shop_recharge);
      sKeys.put("layout/layout_dialog_daily_checkin_0", R.layout.layout_dialog_daily_checkin);
      sKeys.put("layout/layout_dialog_edit_username_0", R.layout.layout_dialog_edit_username);
      sKeys.put("layout/layout_dialog_feedback_0", R.layout.layout_dialog_feedback);
      sKeys.put("layout/layout_dialog_floating_confirm_0", R.layout.layout_dialog_floating_confirm);
      sKeys.put("layout/layout_dialog_furniture_overlap_0", R.layout.layout_dialog_furniture_overlap);
      sKeys.put("layout/layout_dialog_login_0", R.layout.layout_dialog_login);
      sKeys.put("layout/layout_dialog_scan_qrcode_0", R.layout.layout_dialog_scan_qrcode);
      sKeys.put("layout/layout_dialog_shop_purchase_confirm_0", R.layout.layout_dialog_shop_purchase_confirm);
      sKeys.put("layout/layout_dialog_uapp_0", R.layout.layout_dialog_uapp);
      sKeys.put("layout/layout_dialog_user_0", R.layout.layout_dialog_user);
      sKeys.put("layout/layout_dialog_vip_auto_renew_cancel_confirm_0", R.layout.layout_dialog_vip_auto_renew_cancel_confirm);
      sKeys.put("layout/layout_dialog_webview_0", R.layout.layout_dialog_webview);
      sKeys.put("layout/layout_floating_window_0", R.layout.layout_floating_window);
      sKeys.put("layout/layout_floating_window_function_button_0", R.layout.layout_floating_window_function_button);
      sKeys.put("layout/layout_fragment_settings_main_0", R.layout.layout_fragment_settings_main);
      sKeys.put("layout/layout_fragment_settings_uapp_0", R.layout.layout_fragment_settings_uapp);
      sKeys.put("layout/layout_partial_dashboard_button_0", R.layout.layout_partial_dashboard_button);
      sKeys.put("layout/layout_personality_stat_row_0", R.layout.layout_personality_stat_row);
    }
  }

  /**
   * Returns null for every id, so this mapper names no BR variable ids.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
