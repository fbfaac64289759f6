/*
 * Shows one of two legal documents in a web view under a toolbar whose title follows the same
 * choice. The navigation argument's type ordinal picks both the toolbar title and the page
 * address, and onCreateView then sets up the back button, the web view's settings, its scale and
 * its error client before loading the page. getUrl must branch the same way as the title so that
 * the heading and the page agree.
 */
package com.ixtabex.carpet.ui.settings;

import app.binding.ToolbarBindingBase;
import kotlin.collections.CollectionsKt;
import app.common.ActivityViewModelProducer;
import app.common.ArgumentsProducer;
import app.ui2.BindingFragment;
import app.dialog.DialogActionListener;
import app.dialog.WebViewErrorClient;
import ui.display.DisplayScaler;
import app.main.FeedbackViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import tech.ixtabex.component.widgets.toolbar.ActionItemView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

public final class SettingsUAPPFragment
  extends BindingFragment<ToolbarBindingBase, FeedbackViewModel>
{
  public static final int STABILITY = 0;
  public final int layoutId;
  /**
   * Despite its name, this holds the navigation arguments (SettingsUAPPFragmentArgs) lazily, not a
   * view model; both getUrl and onCreateView read the type ordinal from it.
   */
  public final NavArgsLazy viewModel;
  
  @Override
  public final int getLayoutId()
  {
    return this.layoutId;
  }
  
  public SettingsUAPPFragment()
  {
    this.layoutId = R.layout.layout_fragment_settings_uapp;
    FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new ActivityViewModelProducer(this, 0), new ActivityViewModelProducer(this, 1), new ActivityViewModelProducer(this, 2));
    this.viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SettingsUAPPFragmentArgs.class), new ArgumentsProducer(0, this));
  }
  
  // ordinal 0 is the user agreement, 1 the privacy policy
  public final String getUrl()
  {
    int type = ((SettingsUAPPFragmentArgs)this.viewModel.getValue()).type.ordinal();
    if (type == 0) {
      return "https://static.example/platform/user_agreement.html";
    }
    if (type == 1) {
      return "https://static.example/platform/privacy_policy.html";
    }
    // Any ordinal other than 0 or 1 loads a blank page rather than failing.
    return "about:blank";
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The superclass call comes first; every later step reads the binding through getBinding(),
    // and the view it returns is passed back unchanged.
    View result = super.onCreateView(inflater, container, savedInstanceState);
    DisplayScaler.INSTANCE.applyToActivity(requireActivity());
    ToolbarBindingBase binding = (ToolbarBindingBase)getBinding();
    Context context = requireContext();
    int type = ((SettingsUAPPFragmentArgs)this.viewModel.getValue()).type.ordinal();
    // Same branches as getUrl: ordinal 0 gives the user agreement title, 1 the privacy policy
    // title, and anything else the generic settings title.
    String title = context.getString(type != 0 ? type != 1 ? R.string.app_settings_titleline_title : R.string.app_settings_item_pp : R.string.app_settings_item_ua);
    binding.setTitle(title);
    ToolBarTitleLine toolbar = ((ToolbarBindingBase)getBinding()).toolbar;
    ActionItemView backItem = new ActionItemView(requireActivity(), null, R.attr.actionItemStyle);
    backItem.setImageResource(R.drawable.ic_arrow_back);
    backItem.setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.color_icon_icon_primary)));
    backItem.setOnClickListener(new DialogActionListener(9, this));
    toolbar.setNavigationItems(CollectionsKt.listOf(backItem));
    WebSettings settings = ((ToolbarBindingBase)getBinding()).webView.getSettings();
    // File and content access are turned on for the web view.
    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);
    // setInitialScale takes a percentage, so the display scale factor is turned into percent, for
    // example 0.85 becomes 85 and 1.25 becomes 125.
    float f = DisplayScaler.scaleFactor;
    int scalePercent;
    if (f < 1.0F) {
      scalePercent = MathKt.roundToInt(f * 100.0F);
    } else {
      scalePercent = MathKt.roundToInt(f * 100.0F);
      if (scalePercent < 1) {
        scalePercent = 1;
      }
    }
    ((ToolbarBindingBase)getBinding()).webView.setInitialScale(scalePercent);
    ((ToolbarBindingBase)getBinding()).webView.setBackgroundColor(0);
    ((ToolbarBindingBase)getBinding()).webView.setWebViewClient(new WebViewErrorClient(1, this));
    ((ToolbarBindingBase)getBinding()).webView.loadUrl(getUrl());
    return result;
  }
}
