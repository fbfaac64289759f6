/*
 * Its Builder creates one per fragment from an activity component, and it keeps the fragment, that
 * activity component and the application component copied out of it. It implements each fragment
 * injector interface listed, so this one class serves each of those fragments. The view-model
 * factory it reports is the activity component's, so a fragment and its activity get factories
 * made from the same key set and the same kind of builder.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.chat2.RoomSource;
import app.chat2.VoiceCallInjector;
import app.dialog.LoginDialogInjector;
import app.dialog.ScanQrcodeDialogInjector;
import app.sidebar.SidebarEntryPoint;
import app.ui.DailyCheckinStatusResponseCompanion;
import app.ui.FragmentEntryPoint;
import app.ui.VipFragmentEntryPoint;
import modulesupport.DiaryFlipComponent;
import modulesupport.DressComponent;
import ui.FragmentInjector;
import ui.MyFragmentGeneratedComponent;

/**
 * The fragment component (Hilt's FragmentC). It implements the injector of every Hilt fragment;
 * fragments that take fields read them from appComponent.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, RoomSource, VoiceCallInjector, LoginDialogInjector,
        ScanQrcodeDialogInjector, SidebarEntryPoint, DailyCheckinStatusResponseCompanion, FragmentEntryPoint,
        VipFragmentEntryPoint, DiaryFlipComponent, DressComponent, FragmentInjector,
        MyFragmentGeneratedComponent {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        // Copied once from the activity component so fragment code can read application bindings
        // directly.
        this.appComponent = activityComponent.appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means each call builds a new factory in ActivityComponentImpl; nothing is
        // cached here.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /** Builder of the fragment component. */
    public static final class Builder implements FragmentComponentBuilder {
        public final ActivityComponentImpl activityComponent;
        public Fragment fragment;

        public Builder(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // The fragment is whatever fragment() last set, or null if it was never called.
            return new FragmentComponentImpl(activityComponent, fragment);
        }
    }
}
