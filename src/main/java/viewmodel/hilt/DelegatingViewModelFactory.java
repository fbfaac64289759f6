package viewmodel.hilt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelBuilder;

import java.util.Map;

/**
 * A {@link c1_2} that creates Hilt view models with a {@link HiltViewModelFactory} and
 * other view models via a delegate.
 */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
  /**
   * Key of the creation callback in the creation extras.
   */
  public static final CreationExtras.Key keyFactory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY;

  public final Map factoriesByClass;
  public final ViewModelProvider.Factory fallbackFactory;
  public final HiltViewModelFactory hiltFactory;

  /**
   * @param factoriesByClass The classes that Hilt can create.
   * @param fallbackFactory The backup factory to use when creating non-Hilt classes.
   * @param compatAdapter  The source of the factory that creates Hilt classes.
   */
  public DelegatingViewModelFactory(
          Map factoriesByClass,
          ViewModelProvider.Factory fallbackFactory,
          ViewModelBuilder compatAdapter) {
    this.factoriesByClass = factoriesByClass;
    this.fallbackFactory = fallbackFactory;
    this.hiltFactory = new HiltViewModelFactory(0, compatAdapter);
  }

  @Override
  public final ViewModel create(Class modelClass) {
    if (factoriesByClass.containsKey(modelClass)) {
      throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is "
              + "not implemented. You may need to override the method and provide a custom "
              + "implementation. Note that using `Factory.create(String)` is not supported "
              + "and considered an error.");
    }

    return fallbackFactory.create(modelClass);
  }

  @Override
  public final ViewModel create(
          Class modelClass,
          CreationExtras extras) {
    // Membership in factoriesByClass alone decides the route. A class listed there but absent from
    // both Hilt maps fails inside HiltViewModelFactory.
    return factoriesByClass.containsKey(modelClass)
            ? hiltFactory.create(modelClass, extras) : fallbackFactory.create(modelClass, extras);
  }
}
