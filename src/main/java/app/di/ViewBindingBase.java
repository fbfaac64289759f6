/*
 * Lets Hilt's view-model factory create each view model by its class. keySet() and
 * getHiltViewModelMap() both walk MODEL_CLASSES. The map pairs the class at index i with provider
 * i purely by position, so the array order and the provider fields must stay aligned. The
 * providers are public fields that ViewModelBuilder.build() fills in after construction. A field
 * still null when the map is built goes into it as a null value.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import app.chat2.ChatSessionViewModel;
import app.chat2.ChatViewModel;
import app.main.FeedbackViewModel;
import app.main.MainViewModel;
import app.room.RoomAiChatViewModel;
import app.sidebar.SidebarViewModel;
import app.ui.AccountViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

/**
 * The view-model component (Hilt's ViewModelC): provider0..6 are the SwitchingProviders of group 1,
 * one for each view model, in the order of {@link #MODEL_CLASSES}.
 */
public final class ViewBindingBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Adding a view model means adding its class here, a provider field, and an entry in the
     * providers array of getHiltViewModelMap at the same index.
     */
    public static final Class<?>[] MODEL_CLASSES = {
            ChatViewModel.class, MainViewModel.class, AccountViewModel.class,
            RoomAiChatViewModel.class, FeedbackViewModel.class, SidebarViewModel.class,
            ChatSessionViewModel.class};

    public Provider<ViewModel> provider0;
    public Provider<ViewModel> provider1;
    public Provider<ViewModel> provider2;
    public Provider<ViewModel> provider3;
    public Provider<ViewModel> provider4;
    public Provider<ViewModel> provider5;
    public Provider<ViewModel> provider6;

    /** The view-model classes that Hilt creates (Hilt's @HiltViewModelMap.KeySet). */
    public static Map<Class<?>, Boolean> keySet() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> modelClass : MODEL_CLASSES) {
            // Each class maps to true, so only the keys carry information.
            keys.put(modelClass, true);
        }
        return keys;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The loop runs over this array's length. If it held more entries than MODEL_CLASSES, the
        // lookup MODEL_CLASSES[i] would throw ArrayIndexOutOfBoundsException.
        Provider<ViewModel>[] providers = new Provider[]{
                provider0, provider1, provider2, provider3, provider4, provider5, provider6};
        Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < providers.length; i++) {
            map.put(MODEL_CLASSES[i], providers[i]);
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The assisted map is always empty, and a new HashMap is returned on each call.
        return new HashMap<>();
    }
}
