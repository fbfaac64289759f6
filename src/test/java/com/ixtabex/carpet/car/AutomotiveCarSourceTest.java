/*
 * Starts the main activity on a device that reports the automotive feature and holds the speed
 * permission, with shadows replacing the car service and its property manager. It then checks that
 * gear and speed events move the pet's target state between IDLE and DRIVING. ShadowCar hands out
 * one shared CarPropertyManager, and ShadowCarPropertyManager records each callback the app
 * registers. send delivers fake property events to those callbacks. The factory's cached source is
 * cleared by reflection before and after the test, so the car source is built afresh for this
 * device setup.
 */
package com.ixtabex.carpet.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.car.Car;
import android.car.VehiclePropertyIds;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManager;
import android.content.Context;
import android.content.pm.PackageManager;
import app.bear.BearState;
import app.repository.CarDrivingStateRepository;
import app.repository.PetTestSupport;
import com.ixtabex.carpet.ui.MainActivity;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import testsupport.AppTestRunner;

/** On an automotive device the car's property service drives the pet: gear DRIVE/REVERSE or 2.5 m/s. */
@RunWith(AppTestRunner.class)
@Config(shadows = {AutomotiveCarSourceTest.ShadowCar.class, AutomotiveCarSourceTest.ShadowCarPropertyManager.class})
public class AutomotiveCarSourceTest {

    /** The car service as Car.createCar finds it on a car: its property manager. */
    @Implements(Car.class)
    public static class ShadowCar {
        /**
         * setUp assigns a fresh instance; getCarManager returns this one for the property service.
         */
        static CarPropertyManager manager;

        @Implementation
        protected static Car createCar(Context context) {
            // Each createCar call gets a new Car object whose behaviour comes from this shadow.
            return Shadow.newInstanceOf(Car.class);
        }

        @Implementation
        protected Object getCarManager(String serviceName) {
            // Any other service name gets null.
            return Car.PROPERTY_SERVICE.equals(serviceName) ? manager : null;
        }
    }

    /** The vehicle HAL: keeps the registered callbacks; the one-shot read has no values. */
    @Implements(CarPropertyManager.class)
    public static class ShadowCarPropertyManager {
        /**
         * Copy-on-write lets send iterate while callbacks are added or removed on another thread,
         * with no ConcurrentModificationException.
         */
        static final List<CarPropertyManager.CarPropertyEventCallback> callbacks = new CopyOnWriteArrayList<>();

        @Implementation
        protected boolean registerCallback(CarPropertyManager.CarPropertyEventCallback callback, int propertyId, float rate) {
            // The app may register one callback for several property ids; keeping a single entry
            // means send delivers each event to it once.
            if (!callbacks.contains(callback)) callbacks.add(callback);
            return true;
        }

        @Implementation
        protected void unregisterCallback(CarPropertyManager.CarPropertyEventCallback callback, int propertyId) {
            // Removes the callback for all properties at once, whatever id is passed.
            callbacks.remove(callback);
        }
    }

    // CarSourceFactory caches its source in a static field named source. Setting it to null makes
    // the next lookup build a new source, and keeps a source from this test out of other tests.
    private static void resetFactory() throws Exception {
        Field source = CarSourceFactory.class.getDeclaredField("source");
        source.setAccessible(true);
        source.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        resetFactory();
        ShadowCarPropertyManager.callbacks.clear();
        // A fresh manager each test, so no state carries over through the shared static.
        ShadowCar.manager = Shadow.newInstanceOf(CarPropertyManager.class);
        // Both the automotive feature and the permission are set before startMain launches the
        // activity below.
        shadowOf(PetTestSupport.INSTANCE.getApp().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true);
        shadowOf(PetTestSupport.INSTANCE.getApp()).grantPermissions(Car.PERMISSION_SPEED);
    }

    @After
    public void tearDown() throws Exception {
        resetFactory();
    }

    // Wraps each value with area 0 and calls every registered callback directly on the test
    // thread.
    private static void send(int propertyId, Object value) {
        for (CarPropertyManager.CarPropertyEventCallback c : ShadowCarPropertyManager.callbacks) {
            c.onChangeEvent(new CarPropertyValue<>(propertyId, 0, value));
        }
    }

    private static void await(String what, BooleanSupplier probe) {
        // Adapts the BooleanSupplier to the function type that PetTestSupport.await takes.
        PetTestSupport.INSTANCE.await(what, probe::getAsBoolean);
    }

    @Test(timeout = 60000)
    public void carPropertiesDriveThePet() {
        MainActivity activity = PetTestSupport.INSTANCE.startMain(false);
        CarDrivingStateRepository repo = PetTestSupport.INSTANCE.repository();
        // With the automotive feature present, the repository uses a car source that is not the
        // mock one.
        assertFalse(repo.getCarSource().isMockSource());
        // Events sent before any callback is registered reach no one, so the test waits for
        // registration first.
        await("car listener registered", () -> !ShadowCarPropertyManager.callbacks.isEmpty());
        // Gear 4 with 2.4 m/s is the parked case that the next await names.
        send(VehiclePropertyIds.GEAR_SELECTION, 4);
        send(VehiclePropertyIds.PERF_VEHICLE_SPEED, 2.4f);
        // 2.4f reaches the state unchanged, so exact float equality holds once both events are
        // applied.
        await("parked at 2.4 m/s", () -> repo.getDrivingState().getValue().getSpeed() == 2.4f);
        // Idles 400 ms so a delayed switch to DRIVING would have time to show; parked at 2.4 m/s
        // must stay IDLE.
        PetTestSupport.INSTANCE.idle(400);
        assertEquals(BearState.IDLE, activity.modelController.targetState);
        // Gear 8 alone is enough to switch the pet to DRIVING.
        send(VehiclePropertyIds.GEAR_SELECTION, 8);
        await("gear DRIVE drives the pet", () -> activity.modelController.targetState == BearState.DRIVING);
        send(VehiclePropertyIds.GEAR_SELECTION, 4);
        await("parked again", () -> activity.modelController.targetState == BearState.IDLE);
        // Gear is back at 4, yet 2.5 m/s drives the pet, where 2.4 m/s did not.
        send(VehiclePropertyIds.PERF_VEHICLE_SPEED, 2.5f);
        await("2.5 m/s drives the pet", () -> activity.modelController.targetState == BearState.DRIVING);
    }
}
