package viewmodel.hilt;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.z0_2;

import app.di2.ViewModelKeys;
import app.webview.compat.CompatAdapter;

import extras.ExtrasKey;

import viewmodel.creation.CreationData;

/**
 * A {@link c1_2} that creates Hilt view models with a {@link HiltViewModelFactory} and
 * other view models via a delegate.
 */
public final class DelegatingViewModelFactory implements c1_2 {
  /**
   * Key of the creation callback in the creation extras.
   */
  public static final ExtrasKey keyFactory = new ExtrasKey(27);

  public final ViewModelKeys factoriesByClass;
  public final c1_2 fallbackFactory;
  public final HiltViewModelFactory hiltFactory;

  /**
   * @param factoriesByClass The classes that Hilt can create.
   * @param fallbackFactory The backup factory to use when creating non-Hilt classes.
   * @param compatAdapter  The source of the factory that creates Hilt classes.
   */
  public DelegatingViewModelFactory(
          ViewModelKeys factoriesByClass,
          c1_2 fallbackFactory,
          CompatAdapter compatAdapter) {
    this.factoriesByClass = factoriesByClass;
    this.fallbackFactory = fallbackFactory;
    this.hiltFactory = new HiltViewModelFactory(0, compatAdapter);
  }

  @Override
  public final z0_2 a(Class modelClass) {
    if (factoriesByClass.containsKey(modelClass)) {
      throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is "
              + "not implemented. You may need to override the method and provide a custom "
              + "implementation. Note that using `Factory.create(String)` is not supported "
              + "and considered an error.");
    }

    return fallbackFactory.a(modelClass);
  }

  @Override
  public final z0_2 c(
          Class modelClass,
          CreationData extras) {
    // Membership in factoriesByClass alone decides the route. A class listed there but absent from
    // both Hilt maps fails inside HiltViewModelFactory.
    return factoriesByClass.containsKey(modelClass)
            ? hiltFactory.c(modelClass, extras) : fallbackFactory.c(modelClass, extras);
  }
}
