package viewmodel.hilt;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.z0_2;

import app.webview.compat.CompatAdapter;

import state.EnvelopeParams;

import java.io.Closeable;
import java.util.Arrays;

import app.di.SwitchingProvider;
import app.di.AppComponent;
import app.di.ViewBindingBase;
import app.di.ComponentWrapper;

import binding.ItemFeedbackChipBinding;

import runtime.Intrinsics;
import runtime.LoudnessMeter;
import runtime.ModelType;

import app.di2.PlaybackSession;

import lookup.PlanTitleResolver;

import base.BaseActivity;
import collect.MapBuilder;
import common.Utils;
import extras.ExtrasKey;
import fn.Callback;
import viewmodel.creation.CreationData;
import viewmodel.creation.ModelInitializer;
import viewmodel.state.FactoryEntryPoint;
import viewmodel.state.StateViewModel;
import vmsupport.CloseableStore;

/**
 * A {@link c1_2} that creates view models by {@link #kind}: 0 for Hilt view models,
 * 1 for {@link StateViewModel}, otherwise from the given initializers.
 */
public final class HiltViewModelFactory implements c1_2 {
  public final int kind;
  public final Object source;

  /**
   * kind chooses the branch in c. Kind 0 expects source to be a CompatAdapter, kind 1 a
   * BaseActivity, and any other kind a ModelInitializer array. A wrong type fails with a
   * ClassCastException at creation time.
   */
  public HiltViewModelFactory(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final z0_2 c(Class modelClass, CreationData extras) {
    int kind = this.kind;
    int index = 0;
    switch (kind) {
      case 0:
        {
          // The registry is attached to the new view model below, so it is drained when the view
          // model's store is cleared.
          CloseableRegistry registry = new CloseableRegistry();
          CompatAdapter adapter = (CompatAdapter) this.source;
          s0_2.c(extras);
          AppComponent component = (AppComponent) adapter.component;
          ViewBindingBase binding = new ViewBindingBase();
          binding.provider0 = new SwitchingProvider(component, 0, 1);
          binding.provider1 = new SwitchingProvider(component, 1, 1);
          binding.provider2 = new SwitchingProvider(component, 2, 1);
          binding.provider3 = new SwitchingProvider(component, 3, 1);
          binding.provider4 = new SwitchingProvider(component, 4, 1);
          binding.provider5 = new SwitchingProvider(component, 5, 1);
          binding.provider6 = new SwitchingProvider(component, 6, 1);
          ViewBindingBase entry = (ViewBindingBase) (HiltEntryPoint) Utils.getEntryPoint(binding, HiltEntryPoint.class);
          // This is the size check for the seven provider entries below and must match the number
          // of put calls.
          com.bumptech.glide.e_2.i(7, "expectedSize");
          MapBuilder builder = new MapBuilder(7);
          builder.put("z6.v", entry.provider0);
          builder.put("x6.b1", entry.provider1);
          builder.put("b7.n1", entry.provider2);
          builder.put("d7.f0", entry.provider3);
          builder.put("x6.g1", entry.provider4);
          builder.put("f7.f", entry.provider5);
          builder.put("z6.f0", entry.provider6);
          // Keys are class names, so a model class that is not among the seven keys gives a null
          // provider.
          PlaybackSession provider = (PlaybackSession) builder.build(true).get(modelClass.getName());
          ExtrasKey key = DelegatingViewModelFactory.keyFactory;
          Callback callback = (Callback) extras.map.get(key);
          Utils.getEntryPoint(binding, HiltEntryPoint.class);
          Object assistedFactory = ItemFeedbackChipBinding.assistedMap.get(modelClass);
          z0_2 viewModel;
          // Exactly one of provider and assisted factory must exist. An assisted factory also
          // needs a creation callback, and a callback without an assisted factory is rejected.
          if (assistedFactory == null) {
            if (callback != null) {
              String message = "Found creation callback but class " + modelClass.getName()
                      + " does not have an assisted factory specified in @HiltViewModel.";
              throw new IllegalStateException(message);
            }
            if (provider == null) {
              String message = "Expected the @HiltViewModel-annotated class " + modelClass.getName()
                      + " to be available in the multi-binding of @HiltViewModelMap but none was found.";
              throw new IllegalStateException(message);
            }
            viewModel = (z0_2) provider.get();
          } else {
            // Being present in both maps throws AssertionError rather than IllegalStateException.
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
            viewModel = (z0_2) callback.invoke(assistedFactory);
          }
          // The registry is closed together with the view model
          Closeable closeable = registry::drainOnMainThread;
          CloseableStore store = viewModel.a;
          // A null store leaves the registry unattached.
          if (store != null) {
            // An already cleared store would never close the registry later, so it is closed
            // immediately instead of being added.
            if (store.cleared) {
              CloseableStore.close(closeable);
            } else {
              synchronized (store.lock) {
                store.closeables.add(closeable);
              }
            }
          }
          return viewModel;
        }
      case 1:
        {
          EnvelopeParams params = new EnvelopeParams(extras);
          AppComponent component = ((AppComponent) (FactoryEntryPoint) PlanTitleResolver.get((BaseActivity) this.source, FactoryEntryPoint.class)).root;
          ComponentWrapper wrapper = new ComponentWrapper(component);
          return new StateViewModel(wrapper, params);
        }
      default:
        {
          ModelType type = LoudnessMeter.classOf(modelClass);
          ModelInitializer[] initializers = (ModelInitializer[]) this.source;
          ModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
          Intrinsics.checkNotNullParameter(copy, "initializers");
          int length = copy.length;
          z0_2 viewModel;
          ModelInitializer match;
          // The first initializer whose class equals the requested type wins; later entries for
          // the same type are ignored.
          while (true) {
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
            viewModel = (z0_2) match.factory.invoke(extras);
          }
          // Also reached when the matching factory returns null, which gives the same message as
          // having no match.
          if (viewModel == null) {
            String message = "No initializer set for given class " + type.qualifiedName();
            throw new IllegalArgumentException(message);
          }
          return viewModel;
        }
    }
  }

  /**
   * This builds kind 2, which uses the default branch. A null array fails here rather than at
   * creation time.
   */
  public HiltViewModelFactory(ModelInitializer[] initializers) {
    kind = 2;
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.source = initializers;
  }
}
