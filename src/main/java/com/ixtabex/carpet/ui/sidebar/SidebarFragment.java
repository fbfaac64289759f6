/*
 * Builds a sidebar of eight navigation items, keeps it in step with the activity's navigation
 * graph, and sets up Hilt injection for the fragment by hand. onViewCreated fills in the labels
 * from two item-keyed maps, hides one item together with the view after it, and attaches a click
 * listener to each item. It then finds the NavController in the activity's navHost, registers a
 * destination listener and seeds SidebarViewModel.selectedItem from the current destination
 * through destinationToItemId. onDestroyView undoes the registration. The injection path runs
 * through ensureInjected, getContext and generatedComponent, which share the wrapped context and a
 * lazily built component manager.
 */
package com.ixtabex.carpet.ui.sidebar;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import app.common.SidebarItemClickListener;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.DialogActionListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.sidebar.DestinationListener;
import app.sidebar.SidebarEntryPoint;
import app.sidebar.SidebarViewCoroutine;
import app.sidebar.SidebarViewModel;
import app.ui.OwnerFragmentSupplier;
import app.ui.StoreOwnerSupplier;
import app.ui.ViewModelStoreSupplier;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.yimengai.bulu.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SidebarFragment
  extends Fragment
  implements GeneratedComponentManager
{
  /**
   * Wrapped context created once by ensureInjected and returned by getContext.
   */
  public FragmentContextWrapper componentManager;
  /**
   * Volatile so that the double-checked locking in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;
  /**
   * Held only between onViewCreated and onDestroyView, so that the listener can be removed from
   * the same controller it was added to.
   */
  public NavController navController;
  /**
   * Taken from the FragmentGetContextFix flag; when true, getContext still returns the wrapper
   * even after the base context is gone.
   */
  public boolean contextWrapped = false;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so the entry-point lookup runs once even if both are
   * called.
   */
  public boolean injected = false;
  public final Lazy viewModel;
  public final DestinationListener destinationListener;
  /**
   * Order of the eight items; each one gets a click listener in onViewCreated.
   */
  public final List itemIds;
  public final Object iconIds;
  public final Object labelIds;
  public final Object titleIds;
  // several destinations may map to the same sidebar item; the last pair for a key wins
  public final Object destinationIds;
  public final Map emptyValues;
  
  public SidebarFragment()
  {
    super(R.layout.fragment_sidebar);
    OwnerFragmentSupplier fragmentSupplier = new OwnerFragmentSupplier(2, this);
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerFragmentSupplier(3, fragmentSupplier));
    // The view-model store owner is resolved lazily without synchronization
    // (LazyThreadSafetyMode.NONE), and the SidebarViewModel lazy is bound to that owner.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SidebarViewModel.class), new ViewModelStoreSupplier(owner, 2), new ViewModelStoreSupplier(owner, 3), new StoreOwnerSupplier(this, owner, 1));
    this.destinationListener = new DestinationListener(0, this);
    // item_pet gets a click listener, but destinationToItemId never returns it, so it is never
    // seeded as the selected item from a destination.
    this.itemIds = ArraysKt.asList(new Integer[] {
      R.id.item_chat, R.id.item_pet, R.id.item_home, R.id.item_profile,
      R.id.item_diary, R.id.item_shop, R.id.item_me, R.id.item_club
    });
    this.iconIds = MapsKt.mapOf(new Pair[] {
      new Pair(R.id.item_chat, R.id.icon_chat),
      new Pair(R.id.item_pet, R.id.icon_pet),
      new Pair(R.id.item_home, R.id.icon_home),
      new Pair(R.id.item_profile, R.id.icon_profile),
      new Pair(R.id.item_diary, R.id.icon_diary),
      new Pair(R.id.item_shop, R.id.icon_shop),
      new Pair(R.id.item_me, R.id.icon_me),
      new Pair(R.id.item_club, R.id.icon_club)
    });
    // applyLabels looks up every titleIds key here with MapsKt.getValue, which throws for a
    // missing key, so both maps must have the same keys.
    this.labelIds = MapsKt.mapOf(new Pair[] {
      new Pair(R.id.item_chat, R.id.label_chat),
      new Pair(R.id.item_pet, R.id.label_pet),
      new Pair(R.id.item_home, R.id.label_home),
      new Pair(R.id.item_profile, R.id.label_profile),
      new Pair(R.id.item_diary, R.id.label_diary),
      new Pair(R.id.item_shop, R.id.label_shop),
      new Pair(R.id.item_me, R.id.label_me),
      new Pair(R.id.item_club, R.id.label_club)
    });
    this.titleIds = MapsKt.mapOf(new Pair[] {
      new Pair(R.id.item_chat, R.string.app_main_nav_chat),
      new Pair(R.id.item_pet, R.string.app_main_nav_pet),
      new Pair(R.id.item_home, R.string.app_main_nav_home),
      new Pair(R.id.item_profile, R.string.app_main_nav_personality),
      new Pair(R.id.item_diary, R.string.app_main_nav_diary),
      new Pair(R.id.item_shop, R.string.app_main_nav_shop),
      new Pair(R.id.item_me, R.string.app_main_nav_my),
      new Pair(R.id.item_club, R.string.app_main_nav_club)
    });
    this.destinationIds = MapsKt.mapOf(new Pair[] {
      new Pair(R.id.item_chat, R.id.chat_fragment),
      new Pair(R.id.item_home, R.id.home_fragment),
      new Pair(R.id.item_profile, R.id.personality_fragment),
      new Pair(R.id.item_diary, R.id.diary_fragment),
      new Pair(R.id.item_shop, R.id.shop_fragment),
      new Pair(R.id.item_me, R.id.my_fragment),
      new Pair(R.id.item_club, R.id.vip_fragment),
      new Pair(R.id.item_me, R.id.my_profile_fragment)
    });
    this.emptyValues = MapsKt.emptyMap();
  }
  
  /**
   * Reverse lookup from a destination to its sidebar item. Null input or an unmatched id gives
   * null. Two destinations can share an item: voice_call_fragment gives item_chat and
   * my_profile_fragment gives item_me.
   */
  public static Integer destinationToItemId(Integer destinationId)
  {
    if (destinationId == null) {
      return null;
    }
    int id = destinationId.intValue();
    if (id == R.id.chat_fragment || id == R.id.voice_call_fragment) {
      return R.id.item_chat;
    }
    if (id == R.id.home_fragment) {
      return R.id.item_home;
    }
    if (id == R.id.personality_fragment) {
      return R.id.item_profile;
    }
    if (id == R.id.diary_fragment) {
      return R.id.item_diary;
    }
    if (id == R.id.shop_fragment) {
      return R.id.item_shop;
    }
    if (id == R.id.my_fragment || id == R.id.my_profile_fragment) {
      return R.id.item_me;
    }
    if (id == R.id.vip_fragment) {
      return R.id.item_club;
    }
    return null;
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = this.componentManager;
    // A wrapper that already exists must belong to the same activity; a fragment re-attached to a
    // different activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before generatedComponent is asked for the component.
    ensureInjected();
    if (!this.injected)
    {
      this.injected = true;
      ((SidebarEntryPoint)generatedComponent()).getClass();
    }
  }
  
  /**
   * Same path as the Activity overload; the injected flag stops a second entry-point lookup.
   */
  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    ensureInjected();
    if (!this.injected)
    {
      this.injected = true;
      ((SidebarEntryPoint)generatedComponent()).getClass();
    }
  }
  
  @Override
  public final void onDestroyView()
  {
    NavController navController = this.navController;
    if (navController != null)
    {
      navController.removeOnDestinationChangedListener(this.destinationListener);
    }
    // Clearing the reference means a recreated view registers again with a fresh lookup.
    this.navController = null;
    super.onDestroyView();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapped context makes views inflated for this fragment see
    // that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    // ARGB colour: alpha 0x33 (51 of 255, about 20 %) over white.
    view.setBackgroundColor(Color.parseColor("#33FFFFFF"));
    applyLabels(view);
    // Visibility 0 is VISIBLE; the 8 used below is GONE.
    view.findViewById(R.id.item_home).setVisibility(0);
    view.findViewById(R.id.item_home_spacing).setVisibility(0);
    View dressItem = view.findViewById(R.id.item_dress);
    dressItem.setVisibility(8);
    ViewParent parent = dressItem.getParent();
    ViewGroup vg;
    if (parent instanceof ViewGroup) {
      vg = (ViewGroup)parent;
    } else {
      vg = null;
    }
    if (vg != null)
    {
      // getChildAt returns null for an index past the end, so if the dress item is the last child,
      // nothing more is hidden.
      View sibling = vg.getChildAt(vg.indexOfChild(dressItem) + 1);
      if (sibling != null) {
        sibling.setVisibility(8);
      }
    }
    Iterator it = this.itemIds.iterator();
    while (it.hasNext())
    {
      int id = ((Number)it.next()).intValue();
      // Each item id must exist in the layout, because findViewById is used without a null check.
      view.findViewById(id).setOnClickListener(new SidebarItemClickListener(id, 2, this));
    }
    View dailyCheckInEntry = view.findViewById(R.id.daily_checkin_sidebar_entry);
    // The daily check-in entry is optional in the layout, so it is wired only when present.
    if (dailyCheckInEntry != null) {
      dailyCheckInEntry.setOnClickListener(new DialogActionListener(11, this));
    }
    // A null result (no host or lookup failure) skips listener registration and selection seeding.
    NavController controllerSafe = findNavController();
    if (controllerSafe != null)
    {
      this.navController = controllerSafe;
      controllerSafe.addOnDestinationChangedListener(this.destinationListener);
      NavBackStackEntry currentBackStackEntry = controllerSafe.getCurrentBackStackEntry();
      // For example, with the voice call screen on top this yields item_chat; a destination with
      // no item, or an empty back stack, leaves selectedItem as it was.
      Integer currentItemId = destinationToItemId(currentBackStackEntry != null ? Integer.valueOf(currentBackStackEntry.getDestination().getId()) : null);
      if (currentItemId != null)
      {
        MutableStateFlow selectedItem = ((SidebarViewModel)this.viewModel.getValue()).selectedItem;
        selectedItem.setValue(Integer.valueOf(currentItemId.intValue()));
      }
    }
    // Launched in the view lifecycle's scope, so it is cancelled when the view is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SidebarViewCoroutine(this, view, null, 2));
  }
  
  /**
   * Any Throwable, such as requireActivity failing when detached, is wrapped as a Result failure
   * and then turned into null, so callers only ever see a controller or null.
   */
  public final NavController findNavController()
  {
    Object result;
    try
    {
      Fragment hostFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.navHost);
      NavHostFragment navHostFragment;
      if (hostFragment instanceof NavHostFragment) {
        navHostFragment = (NavHostFragment)hostFragment;
      } else {
        navHostFragment = null;
      }
      result = navHostFragment != null ? navHostFragment.getNavController() : null;
    }
    catch (Throwable th)
    {
      result = ResultKt.createFailure(th);
    }
    if (result instanceof Result.Failure) {
      result = null;
    }
    return (NavController)result;
  }
  
  public final void ensureInjected()
  {
    // Runs only once; the fix flag is read from the same base context that gets wrapped.
    if (this.componentManager == null)
    {
      Context context = super.getContext();
      this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // Returns null only when there is no base context and the fix flag is false; otherwise the
    // wrapper is returned, created here if needed.
    if ((super.getContext() == null) && (!this.contextWrapped)) {
      return null;
    }
    ensureInjected();
    return this.componentManager;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Hilt's fragment factory wraps the default one, so view models requested through this
    // fragment go through it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final void applyLabels(View view)
  {
    Iterator it = ((Map)this.titleIds).entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry entry = (Map.Entry)it.next();
      int itemId = ((Number)entry.getKey()).intValue();
      int titleRes = ((Number)entry.getValue()).intValue();
      ((TextView)view.findViewById(((Number)MapsKt.getValue((Map)this.labelIds, itemId)).intValue())).setText(getString(titleRes));
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the lock is taken only while no manager exists yet, and the second
    // check stops two threads from building two managers.
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentLock)
      {
        if (this.fragmentComponentManager == null) {
          this.fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.fragmentComponentManager.generatedComponent();
  }
}
