/*
 * Supplies one of three data sources, chosen by the index fixed at construction and built from the
 * repository's context.
 */
package app.repository;

import com.ixtabex.carpet.car.CarSourceFactory;

public final class CarServiceProvider implements l9.a_2 {
    public final int index;
    public final CarDrivingStateRepository factory;

    public CarServiceProvider(CarDrivingStateRepository repository, int index) {
        this.index = index;
        this.factory = repository;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return CarSourceFactory.INSTANCE.getSource(this.factory.context);
            case 1:
                return new LocationProviders(this.factory.context);
            // Any index other than 0 or 1, negatives included, yields a SensorHelper.
            default:
                return new SensorHelper(this.factory.context);
        }
    }
}
