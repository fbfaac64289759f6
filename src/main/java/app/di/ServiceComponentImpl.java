/*
 * Holds the service-scoped component, which keeps the app component and the Service it was built
 * for. The nested Builder takes the app component when it is constructed and the Service through
 * service(). build() then passes both into a new component. Both fields are final and set only in
 * the constructor. The builder's service field stays null if build() runs before service().
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import floating.FloatingWindowEntryPoint;

/**
 * The service component (Hilt's ServiceC). The service reads its fields from singletonComponent.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent,
        FloatingWindowEntryPoint {
    public final AppComponent singletonComponent;
    public final Service service;

    public ServiceComponentImpl(AppComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }

    /** Builder of the service component. */
    public static final class Builder implements ServiceComponentBuilder {
        public final AppComponent singletonComponent;
        public Service service;

        public Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            // Returning the builder lets service(...) and build() be chained.
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Nothing is cached here, so each call creates a new component, and every one of them
            // shares the builder's app component.
            return new ServiceComponentImpl(singletonComponent, service);
        }
    }
}
