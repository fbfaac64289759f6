/*
 * Builds one process-wide CarSource and caches it. getSource creates it once under a lock.
 * createSource tries to connect to the car service and wraps the connection in CarSourceImpl;
 * otherwise it falls back to DefaultCarSource. connectCarService returns null on devices without
 * the automotive feature. It first tries the plain Car.createCar, and if that throws, it blocks
 * the calling thread until an asynchronous connection callback reports. A connection reported as
 * not ready is disconnected and treated as absent.
 */
package com.ixtabex.carpet.car

import android.car.Car
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.ixtabex.carpet.car.impl.CarSourceImpl
import com.ixtabex.carpet.car.impl.DefaultCarSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

object CarSourceFactory {

    private val TAG = CarSourceFactory::class.simpleName

    /**
     * Result of the first getSource call, read and written only inside the synchronized block.
     */
    private var source: CarSource? = null

    private fun connectCarService(context: Context): Car? {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return null
        }
        return try {
            Car.createCar(context).also { Log.i(TAG, "Created car with default args.") }
        } catch (_: Exception) {
            // runBlocking holds the calling thread until one of the callbacks below completes its
            // deferred.
            runBlocking {
                // Callback will be called when Car setup is completed.
                val (car, initState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android R on, this uses the lifecycle-listener overload with no handler
                    // and a zero wait timeout; ready tells whether the service can be used.
                    CompletableDeferred<Pair<Car?, Boolean>>().run {
                        Car.createCar(
                            context,
                            null,
                            0L
                        ) { car, ready ->
                            if (ready) {
                                Log.d(TAG, "Created car with service lifecycle.")
                            }
                            // complete only takes effect the first time, so later lifecycle
                            // callbacks do not change the awaited pair.
                            complete(car to ready)
                        }
                        await()
                    }
                } else {
                    // On older releases the connection state arrives through a ServiceConnection,
                    // and connect() must be called to start binding.
                    val setUpCompleted = CompletableDeferred<Boolean>()
                    val car = Car.createCar(
                        context,
                        object : ServiceConnection {
                            override fun onServiceConnected(
                                name: ComponentName?,
                                service: IBinder?
                            ) {
                                Log.d(TAG, "Created car with service connection.")
                                setUpCompleted.complete(true)
                            }

                            override fun onServiceDisconnected(name: ComponentName?) {
                                setUpCompleted.complete(false)
                            }
                        }
                    )
                    car.connect()
                    car to setUpCompleted.await()
                }
                // Both branches yield a car and a flag; a false flag, for example when
                // onServiceDisconnected fires first, disconnects the car and returns null.
                if (initState) car else {
                    car?.disconnect()
                    null
                }
            }
        }
    }

    /**
     * Any exception, or a null car such as on a non-automotive device, leads to DefaultCarSource.
     */
    private fun createSource(context: Context): CarSource {
        try {
            val car = connectCarService(context)
            car?.let {
                return CarSourceImpl(context, it)
            } ?: Log.w(TAG, "Car service is null, fallback to default")
        } catch (e: Exception) {
            Log.w(TAG, "Failed to create car service, fallback to default", e)
        }
        return DefaultCarSource(context)
    }

    /**
     * The first caller's context builds the source; later calls get the cached instance whatever
     * context they pass.
     */
    fun getSource(context: Context): CarSource = synchronized(this) {
        source ?: createSource(context).also {
            source = it
        }
    }
}
