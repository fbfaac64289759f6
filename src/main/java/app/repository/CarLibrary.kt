package app.repository

import android.content.Context
import com.ixtabex.carpet.car.CarSource
import com.ixtabex.carpet.car.CarSourceFactory

/** Where CarDrivingStateRepository gets its car source and location providers. */
object CarLibrary {
    /** The process-wide car source (the car service, or the default source without one). */
    fun createCarSource(context: Context): CarSource = CarSourceFactory.getSource(context)

    fun createLocationProviders(context: Context): LocationProviders = LocationProviders(context)
}

/**
 * The repository's start-up work. Its body (DiaryWarmupCoroutine: wait for the start-up job, then
 * run the driving-state observers of CarDrivingStateCollector) needs members that are not in the
 * tree, so nothing is started here yet.
 */
internal suspend fun CarDrivingStateRepository.warmupDiary() = Unit
