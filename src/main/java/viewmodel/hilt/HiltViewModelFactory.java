/*
 * Builds view models along one of three paths fixed by kind at construction. Kind 0 wires
 * providers over the app component, looks the requested class up by name and in an
 * assisted-factory map, and creates it either from the provider or by passing the assisted factory
 * to a creation callback taken from the extras. Kind 1 returns a new StateViewModel built from the
 * extras and the activity's retained component, ignoring the requested class; any other kind
 * searches the initializer array.
 */
package viewmodel.hilt;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelBuilder;

import state.EnvelopeParams;

import java.io.Closeable;
import java.util.Arrays;

import app.di.SwitchingProvider;
import app.di.AppComponent;
import app.di.ViewBindingBase;
import app.di.ComponentWrapper;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import dagger.internal.Provider;

import dagger.hilt.android.EntryPointAccessors;

import base.BaseActivity;
import dagger.internal.MapBuilder;
import viewmodel.creation.ModelInitializer;
import viewmodel.state.StateViewModel;

/**
 * A {@link c1_2} that creates view models by {@link #kind}: 0 for Hilt view models,
 * 1 for {@link StateViewModel}, otherwise from the given initializers.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  public final int kind;
  /**
   * Cast per kind inside create: a ViewModelBuilder for 0, a BaseActivity for 1, a
   * ModelInitializer array otherwise; a mismatched pair fails there with ClassCastException.
   */
  public final Object source;

  public HiltViewModelFactory(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    int kind = this.kind;
    int index = 0;
    switch (kind) {
      case 0:
        {
          CloseableRegistry registry = new CloseableRegistry();
          ViewModelBuilder adapter = (ViewModelBuilder) this.source;
          SavedStateHandleSupport.createSavedStateHandle(extras);
          AppComponent component = (AppComponent) adapter.component;
          // Seven SwitchingProviders over the app component, with ids 0 to 6, fill the binding
          // that supplies the per-class providers below.
          ViewBindingBase binding = new ViewBindingBase();
          binding.provider0 = new SwitchingProvider(component, 0, 1);
          binding.provider1 = new SwitchingProvider(component, 1, 1);
          binding.provider2 = new SwitchingProvider(component, 2, 1);
          binding.provider3 = new SwitchingProvider(component, 3, 1);
          binding.provider4 = new SwitchingProvider(component, 4, 1);
          binding.provider5 = new SwitchingProvider(component, 5, 1);
          binding.provider6 = new SwitchingProvider(component, 6, 1);
          ViewBindingBase entry = (ViewBindingBase) (ViewModelFactoriesEntryPoint) EntryPoints.get(binding, ViewModelFactoriesEntryPoint.class);
          MapBuilder builder = MapBuilder.newMapBuilder(7);
          builder.put("app.chat2.ChatViewModel", entry.provider0);
          builder.put("app.main.MainViewModel", entry.provider1);
          builder.put("app.ui.AccountViewModel", entry.provider2);
          builder.put("app.room.RoomAiChatViewModel", entry.provider3);
          builder.put("app.main.FeedbackViewModel", entry.provider4);
          builder.put("app.sidebar.SidebarViewModel", entry.provider5);
          builder.put("app.chat2.ChatSessionViewModel", entry.provider6);
          // The map is keyed by fully qualified class name, so any class other than the seven
          // listed yields a null provider.
          Provider provider = (Provider) builder.build().get(modelClass.getName());
          CreationExtras.Key key = DelegatingViewModelFactory.keyFactory;
          // Null when the caller put no creation callback into the extras.
          Function1 callback = (Function1) extras.get(key);
          Object assistedFactory = entry.getHiltViewModelAssistedMap().get(modelClass);
          ViewModel viewModel;
          // Outcomes: no assisted factory and no callback uses the plain provider; an assisted
          // factory with a callback uses the callback; a callback without an assisted factory, or
          // an assisted factory without a callback, throws IllegalStateException; a class in both
          // maps throws AssertionError. Example: app.main.MainViewModel with no assisted entry and
          // no callback gets provider1.get().
          if (assistedFactory == null) {
            if (callback != null) {
              String message = "Found creation callback but class " + modelClass.getName()
                      + " does not have an assisted factory specified in @HiltViewModel.";
              throw new IllegalStateException(message);
            }
            // Reached for a class found in neither map.
            if (provider == null) {
              String message = "Expected the @HiltViewModel-annotated class " + modelClass.getName()
                      + " to be available in the multi-binding of @HiltViewModelMap but none was found.";
              throw new IllegalStateException(message);
            }
            viewModel = (ViewModel) provider.get();
          } else {
            if (provider != null) {
              String message = "Found the @HiltViewModel-annotated class " + modelClass.getName()
                      + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.";
              throw new AssertionError(message);
            }
            if (callback == null) {
              String message = "Found @HiltViewModel-annotated class " + modelClass.getName()
                      + " using @AssistedInject but no creation callback was provided in CreationExtras.";
              throw new IllegalStateException(message);
            }
            // The callback receives the assisted factory and must return the built view model.
            viewModel = (ViewModel) callback.invoke(assistedFactory);
          }
          // The registry is closed together with the view model
          Closeable closeable = registry::drainOnMainThread;
          // An already cleared view model closes the registry at once instead of keeping it.
          viewModel.addCloseable(closeable);
          return viewModel;
        }
      case 1:
        {
          EnvelopeParams params = new EnvelopeParams(extras);
          // The retained component is reached through the application of the BaseActivity held in
          // source.
          AppComponent component = ((AppComponent) (HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint) EntryPointAccessors.fromApplication((BaseActivity) this.source, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)).root;
          ComponentWrapper wrapper = new ComponentWrapper(component);
          return new StateViewModel(wrapper, params);
        }
      default:
        {
          // Converted to a KClass because each initializer's modelClass is compared against it
          // with equals.
          KClass type = JvmClassMappingKt.getKotlinClass(modelClass);
          ModelInitializer[] initializers = (ModelInitializer[]) this.source;
          // The loop scans this copy from index 0, so the first initializer whose class matches
          // wins and later duplicates are ignored.
          ModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
          Intrinsics.checkNotNullParameter(copy, "initializers");
          int length = copy.length;
          ViewModel viewModel;
          ModelInitializer match;
          while (true) {
            // Reset on every pass, so it stays null unless a match is found and its factory runs.
            viewModel = null;
            if (index >= length) {
              match = null;
              break;
            }
            match = copy[index];
            if (match.modelClass.equals(type)) {
              break;
            }
            index++;
          }
          if (match != null) {
            viewModel = (ViewModel) match.factory.invoke(extras);
          }
          // Hit both when no initializer matches and when the matched factory returns null.
          // Example: with initializers for A and B, asking for C checks indexes 0 and 1, ends with
          // match null, and throws.
          if (viewModel == null) {
            String message = "No initializer set for given class " + type.getQualifiedName();
            throw new IllegalArgumentException(message);
          }
          return viewModel;
        }
    }
  }

  /**
   * Always selects kind 2, which create handles in its default branch; a null array is rejected by
   * checkNotNullParameter.
   */
  public HiltViewModelFactory(ModelInitializer[] initializers) {
    kind = 2;
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.source = initializers;
  }
}
