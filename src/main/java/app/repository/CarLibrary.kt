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

/** The repository's start-up work: once the permissions are set up, the driving-state observers run. */
internal suspend fun CarDrivingStateRepository.warmupDiary() = DiaryWarmupCoroutine(this).start()
