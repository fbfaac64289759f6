/*
 * Turns an integer kind and an untyped payload into one zero-argument function, so a single class
 * can serve as many different lazy initializers and callbacks. Each call to invoke casts the
 * payload to the type its kind expects, runs that branch and returns its value, or Unit for
 * branches that only act. Kind 5 is the largest: it builds a navigation controller for a
 * NavHostFragment, restores its saved back stack and graph id, and registers providers that save
 * them again. Kinds 14 and 17 chain: a kind 17 instance wraps a kind 14 instance and checks the
 * file that instance returns. The private helpers further down map short names onto library
 * members the branches use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.dialog

import android.car.Car
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelStoreOwner as g1_2
import androidx.lifecycle.savedStateHandlesVM
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.os.Parcelable
import app.chat.ChatMessageDao as LocalDao
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate as SettingsStoreSpec
import androidx.appcompat.app.AppCompatActivity as WindowDecorHost
import androidx.datastore.core.FileStorage.Companion as ActiveFileRegistry
import app.floating.FloatingWindow
import app.floating2.FloatingMenuController
import kotlin.jvm.functions.Function0 as Producer
import okhttp3.internal.http2.ErrorCode as ErrorKind
import okhttp3.internal.http2.Http2Connection as PeerConnection
import okhttp3.internal.closeQuietly
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import androidx.navigation.NavDeepLink as DeepLinkPattern
import androidx.navigation.NavHostController as NavigationController
import androidx.navigation.NavBackStackEntryState as SavedEntryState
import androidx.navigation.fragment.DialogFragmentNavigator as DialogScreenNavigator
import androidx.navigation.fragment.FragmentNavigator as FragmentScreenNavigator
import okhttp3.internal.ws.RealWebSocket as CallHolder
import java.net.Socket as SocketHandle
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import androidx.savedstate.SavedStateRegistry as SharedRegistry
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool as HelperRequest
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor as ContextualDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl as DescriptorImpl
import kotlinx.serialization.descriptors.PolymorphicKind as DescriptorKinds
import kotlinx.serialization.internal.hashCodeImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper as FrameworkOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper as OpenHelperConfig
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder as DatabaseRef
import com.umeng.analytics.MobclickAgent
import ui.display.ActivityDecorRefresher
import androidx.navigation.NavControllerViewModel.Companion as ControllerViewModels
import app.watcher.WallpaperWatcher
import app.watcher.WatcherObserver
import com.ixtabex.carpet.CarpetApplication
import com.ixtabex.carpet.car.impl.CarSourceImpl
import com.ixtabex.carpet.data.db.AppDatabase_Impl
import com.ixtabex.carpet.ui.module.ShopFragment
import com.yimengai.bulu.R
import java.io.Closeable
import java.io.File
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Ref
import app.dialog.FullscreenDialogFragment as ItemShopProductBinding
import app.player.binding.ConfirmDialogBinding
import app.main.MainViewModel
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavInflater
import androidx.lifecycle.ViewModelStore
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.withContext

/**
 * Registry key for the controller's whole saved bundle; the controller keys below name entries
 * inside that bundle.
 */
private const val KEY_NAV_CONTROLLER_STATE = "android-support-nav:fragment:navControllerState"
private const val KEY_NAV_CONTROLLER_NAVIGATOR_STATE = "android-support-nav:controller:navigatorState"
private const val KEY_NAV_CONTROLLER_BACK_STACK = "android-support-nav:controller:backStack"
private const val KEY_NAV_CONTROLLER_BACK_STACK_DEST_IDS = "android-support-nav:controller:backStackDestIds"
private const val KEY_NAV_CONTROLLER_BACK_STACK_IDS = "android-support-nav:controller:backStackIds"
private const val KEY_NAV_CONTROLLER_BACK_STACK_STATES = "android-support-nav:controller:backStackStates"
/**
 * Each saved back-stack id is appended to this prefix to form its own key, e.g. id "a" gives
 * "android-support-nav:controller:backStackStates:a".
 */
private const val KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX = "android-support-nav:controller:backStackStates:"
private const val KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"
/**
 * Used both as a saved-state registry key and as the argument key for the graph resource in the
 * fragment's arguments.
 */
private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
private const val KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs"

/**
 * Multiplex several producer implementations into a single Kotlin class.
 */
class TaskDispatcher(
    val kind: Int,
    val payload: Any?
) : Producer<Any?> {
    /**
     * Fixes kind 14 with the context as payload; the spec argument is not stored, so such an
     * instance returns the settings preferences file.
     */
    constructor(context: Context, spec: SettingsStoreSpec) :
            this(14, context)

    /**
     * A payload of the wrong type for its kind fails with ClassCastException; any kind outside 0
     * to 26 treats the payload as an array and returns its iterator.
     */
    override fun invoke(): Any? = when (kind) {
        0    -> {
            // Kind 0 returns the root view of the dialog's binding through the requireState and
            // value helpers.
            val serializerFactory = payload as ItemShopProductBinding
            serializerFactory.requireState().value
        }
        // Kind 1 reads savedStateHandlesVM from the ViewModelStoreOwner.
        1    -> (payload as g1_2).savedStateHandlesVM
        2    -> {
            val caller = payload as ShopFragment
            // Goes through the reload helper, which calls promptWhenReady on the view model; the
            // branch returns Unit.
            caller.getShopViewModel().reload()
            Unit
        }
        3    -> {
            val connection = payload as PeerConnection
            try {
                // Kind 3 sends a non-ack ping with payloads 2 and 0; if the write throws
                // IOException, the connection is closed with PROTOCOL_ERROR as both error codes
                // and the exception as cause.
                connection.writer.sendPing(2, 0, false)
            } catch (e: IOException) {
                val errorKind = ErrorKind.PROTOCOL_ERROR
                connection.close(errorKind, errorKind, e)
            }
            Unit
        }
        4    -> {
            val car = payload as Car
            // Kind 4 returns whatever manager the car gives for the property service.
            car.getCarManager(Car.PROPERTY_SERVICE)
        }
        5    -> {
            val fragment = payload as NavHostFragment

            // The context is needed to build the controller, so calling this before the fragment
            // is attached throws.
            val context = fragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = NavigationController(context)
            // Each read of inflaterLazy makes a new Lazy, so it is read once here and the inflater
            // is only created if a graph is actually inflated below.
            val graphInflater = navController.inflaterLazy
            val controllerState = navController.state
            val lifecycleObserver = controllerState.lifecycleObserver
            val navigatorProvider = controllerState.navigatorProvider

            // Ensure that the NavController is only associated with this NavHost
            if (fragment != controllerState.lifecycleOwner) {
                // Detaches the shared observer from any previous owner so only this fragment's
                // lifecycle drives the controller.
                val oldLifecycleOwner = controllerState.lifecycleOwner
                if (oldLifecycleOwner != null) {
                    oldLifecycleOwner.lifecycle?.removeObserver(lifecycleObserver)
                }
                controllerState.lifecycleOwner = fragment
                fragment.lifecycle.addObserver(lifecycleObserver)
            }

            val viewModelStore = fragment.viewModelStore
            // The view model can only be swapped while the back queue is empty; otherwise check
            // throws IllegalStateException.
            if (controllerState.viewModel != ControllerViewModels.of(viewModelStore)) {
                check(controllerState.backQueue.isEmpty()) {
                    "ViewModelStore should be set before setGraph call"
                }
                controllerState.viewModel = ControllerViewModels.of(viewModelStore)
            }
            // Both navigators share the fragment's child fragment manager, so dialogs and
            // fragments land in the same child hierarchy.
            navigatorProvider.addNavigator(
                DialogScreenNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager
                )
            )
            navigatorProvider.addNavigator(
                FragmentScreenNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager,
                    fragment.id.takeIf { it != 0 && it != View.NO_ID }
                        ?: R.id.nav_host_fragment_container
                )
            )

            // The restored bundle is handed out once; on a first creation it is null and the whole
            // restore block is skipped.
            val fragmentNavController =
                (fragment.savedStateRegistry as SharedRegistry).consumeRestoredState(KEY_NAV_CONTROLLER_STATE)
            if (fragmentNavController != null) {
                // Lets parcelables of the app's own classes be read back from the bundle.
                fragmentNavController.classLoader = context.classLoader
                val backStackStates = controllerState.backStackStates
                // An absent key gives null, but a key that holds no bundle raises
                // IllegalArgumentException.
                val navigatorState =
                    if (fragmentNavController.containsKey(KEY_NAV_CONTROLLER_NAVIGATOR_STATE)) {
                        fragmentNavController.getBundle(KEY_NAV_CONTROLLER_NAVIGATOR_STATE)
                            ?: MissingKeyErrors.raise(
                                KEY_NAV_CONTROLLER_NAVIGATOR_STATE
                            )
                    } else null
                controllerState.navigatorStateToRestore = navigatorState
                // The saved back stack is read as a parcelable array; a present key with no array
                // raises instead of giving null.
                controllerState.backStackToRestore = if (fragmentNavController.containsKey(
                        KEY_NAV_CONTROLLER_BACK_STACK
                    )
                ) {
                    BundleLists.read(KEY_NAV_CONTROLLER_BACK_STACK, fragmentNavController).toTypedArray()
                } else null
                // Cleared before refilling so saved stacks from an earlier state are not mixed
                // with the restored ones.
                backStackStates.clear()

                // The destination ids and string ids are saved as two parallel lists, so both keys
                // must exist and the lists are paired by index.
                if (fragmentNavController.containsKey(KEY_NAV_CONTROLLER_BACK_STACK_DEST_IDS) &&
                    fragmentNavController.containsKey(KEY_NAV_CONTROLLER_BACK_STACK_IDS)
                ) {
                    val backStackDestIds =
                        fragmentNavController.getIntArray(KEY_NAV_CONTROLLER_BACK_STACK_DEST_IDS)
                            ?: MissingKeyErrors.raise(KEY_NAV_CONTROLLER_BACK_STACK_DEST_IDS)
                    val backStackIds: List<String?> =
                        fragmentNavController.getStringArrayList(KEY_NAV_CONTROLLER_BACK_STACK_IDS)
                            ?: MissingKeyErrors.raise(KEY_NAV_CONTROLLER_BACK_STACK_IDS)
                    // E.g. destination ids [5, 7] with ids ["x", ""] map 5 to "x" and 7 to null.
                    for (index in backStackDestIds.indices) {
                        controllerState.backStackMap[backStackDestIds[index]] =
                            // when adding the ids we replace the '' id
                            // with null so we need to replace it back
                            if (backStackIds[index] != "") backStackIds[index] else null
                    }
                }
                // Each listed id whose prefixed key is present becomes one saved stack; ids
                // without that key are skipped.
                if (fragmentNavController.containsKey(KEY_NAV_CONTROLLER_BACK_STACK_STATES)) {
                    val backStackStateIds = fragmentNavController.getStringArrayList(
                        KEY_NAV_CONTROLLER_BACK_STACK_STATES
                    ) ?: MissingKeyErrors.raise(KEY_NAV_CONTROLLER_BACK_STACK_STATES)
                    for (id in backStackStateIds) {
                        if (fragmentNavController.containsKey(KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX + id)) {
                            val state =
                                BundleLists.read(KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX + id, fragmentNavController)
                            // Entries are appended in saved order, so the first saved bundle stays
                            // at the front of the deque.
                            val backStack = ArrayDeque<SavedEntryState>(state.size)
                            for (bundle in state) {
                                backStack.addLast(SavedEntryState(bundle))
                            }
                            backStackStates[id] = backStack
                        }
                    }
                }
                // Reading with default false and then default true tells an absent key apart from
                // a stored false.
                val deepLinkHandled = fragmentNavController.getBoolean(
                    KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED, false
                )
                // Absent key gives false then true, hence null; stored false gives false twice;
                // stored true gives true.
                val restoredDeepLinkHandled: Boolean? =
                    if (!deepLinkHandled && fragmentNavController.getBoolean(
                            KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED, true
                        )
                    ) null else deepLinkHandled
                // A null result falls back to false, so an absent flag and a stored false end up
                // the same.
                navController.deepLinkHandled = restoredDeepLinkHandled ?: false
            }

            (fragment.savedStateRegistry as SharedRegistry).registerStateProvider(
                KEY_NAV_CONTROLLER_STATE,
                StateProviders(
                    1,
                    navController
                )
            )

            // A graph id saved by the kind 2 provider is restored into the fragment's graphId
            // through h0.
            val graphState = (fragment.savedStateRegistry as SharedRegistry)
                .consumeRestoredState(KEY_GRAPH_ID)
            if (graphState != null) {
                fragment.h0 = graphState.getInt(KEY_GRAPH_ID)
            }

            (fragment.savedStateRegistry as SharedRegistry).registerStateProvider(
                KEY_GRAPH_ID,
                StateProviders(
                    2,
                    fragment
                )
            )

            // A restored or already set graph id takes precedence and is inflated without
            // start-destination arguments.
            val currentGraphId = fragment.h0
            if (currentGraphId != 0) {
                controllerState.setGraph(
                    graphInflater.value.inflate(currentGraphId),
                    null
                )
            } else {
                val args = fragment.arguments
                // Missing arguments or a missing key both give 0, and a graph id of 0 leaves the
                // controller without a graph.
                val graphId = args?.getInt(KEY_GRAPH_ID) ?: 0
                val startDestinationArgs =
                    args?.getBundle(KEY_START_DESTINATION_ARGS)
                if (graphId != 0) {
                    controllerState.setGraph(
                        graphInflater.value.inflate(graphId),
                        startDestinationArgs
                    )
                }
            }

            // The controller is returned whether or not a graph was set.
            navController
        }
        6    -> {
            val uriPattern = payload as String
            // Kind 6 builds a deep link from the URI pattern alone, with no action or MIME type.
            DeepLinkPattern(uriPattern, null, null)
        }
        7    -> {
            val carpetApplication = payload as CarpetApplication
            val analyticsService = carpetApplication.analytics
            // Nothing is reported while tracking is disabled.
            val trackingEnabled = analyticsService.trackingEnabled.get()
            if (trackingEnabled) {
                // Milliseconds since lastSignupAt; e.g. now 10000 and last 4000 report "6000"
                // under the key "duration".
                val duration = System.currentTimeMillis() - analyticsService.lastSignupAt.get()
                EventReporter.report(
                    analyticsService.context,
                    "app_usage_duration",
                    buildMap<String, String> { put("duration", duration.toString()) }
                )
            }
            Unit
        }
        8    -> {
            val file = payload as File
            // Kind 8 removes the file's absolute path from the set of active DataStore files while
            // holding the lock that guards that set.
            synchronized(ActiveFileRegistry.lock) {
                ActiveFileRegistry.paths.remove(file.absolutePath)
            }
            Unit
        }
        9    -> {
            val channel = payload as SocketHandle
            // Kind 9 closes the socket, swallowing any failure.
            IoUtils.closeSocketQuietly(channel)
            Unit
        }
        10    -> {
            // The ref's element is read only when invoke runs, so whatever stream was last
            // assigned is closed, and a null element is skipped.
            val outputStream = (payload as Ref.ObjectRef<*>).element
            val closeable = outputStream as Closeable?
            IoUtils.closeQuietly(closeable)
            Unit
        }
        11    -> {
            val callback = payload as CallHolder
            // Kind 11 cancels the socket's call; if no call is set, !! throws
            // NullPointerException.
            callback.call!!.cancel()
            Unit
        }
        12    -> {
            val openHelper = payload as androidx.sqlite.SQLiteDriver
            // Kind 12 opens an in-memory database through the driver and returns the connection.
            openHelper.open(":memory:")
        }
        13    -> {
            val request = payload as HelperRequest
            // Kind 13 opens the pool's driver at its file name and returns the connection.
            val database = request.delegateOpenHelper.open(request.alarmServiceRef)
            database
        }
        14    -> {
            val context = payload as Context

            // Gives "settings.preferences_pb"; the returned File lies under files/datastore and is
            // not created here.
            val fileName = "settings".plus(".preferences_pb")

            File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        15    -> {
            val defaultDatabase = payload as AppDatabase_Impl
            // Kind 15 returns a new chat message DAO over the database.
            LocalDao(defaultDatabase)
        }
        16    -> {
            val polymorphicHandler = payload as PolymorphicHandler
            // Kind 16 builds an OPEN polymorphic descriptor with no type parameters, whose
            // elements come from BuilderActions, then wraps it with the serializer's base class as
            // context.
            val descriptor = Descriptors.build(
                "kotlinx.serialization.Polymorphic",
                DescriptorKinds.OPEN,
                arrayOf<Descriptor>(),
                BuilderActions(9, polymorphicHandler)
            )
            ContextualDescriptor(descriptor, polymorphicHandler.baseClass)
        }
        17    -> {
            // Kind 17's payload is another dispatcher whose result must be a File; a name with no
            // dot gives an empty extension and fails the check.
            val file = (payload as TaskDispatcher).invoke() as File
            val ext = file.name.substringAfterLast('.', "")
            // E.g. "settings.preferences_pb" yields "preferences_pb" and passes; "settings.json"
            // throws IllegalStateException.
            if (ext != "preferences_pb") {
                throw IllegalStateException(
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                )
            }
            file.absoluteFile
        }
        18    -> {
            val wallpaperWatcher = payload as WallpaperWatcher
            // Kind 18 adds a new WatcherObserver for the watcher to the watcher's own lifecycle.
            wallpaperWatcher.lifecycle.addObserver(WatcherObserver(0, wallpaperWatcher))
            Unit
        }
        19    -> {
            val lookup = payload as DescriptorImpl
            // Kind 19 returns the descriptor's hash code computed over its type parameter
            // descriptors.
            DescriptorHashing.hash(lookup, lookup.typeParameters)
        }
        20    -> {
            val refresher = payload as WindowDecorHost
            // Kind 20 returns a new ActivityDecorRefresher for the activity.
            ActivityDecorRefresher(refresher)
        }
        21    -> {
            val config = payload as OpenHelperConfig
            val context = config.context
            val name = config.name
            // A fresh holder with no database is given to the helper.
            val databaseRef = DatabaseRef(null)
            databaseRef.database = null
            val callback = config.callback
            val helper: SQLiteOpenHelper = FrameworkOpenHelper(context, name, databaseRef, callback, config.allowDataLossOnRecovery)
            // The write-ahead logging setting is applied before the helper is returned, so it
            // holds from the first open.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        // Kind 22 returns the payload unchanged, which may be null.
        22    -> payload
        23    -> {
            val window = payload as FloatingWindow
            // Kind 23 updates the floating window and returns Unit.
            window.update()
            Unit
        }
        24    -> {
            val controller = payload as FloatingMenuController
            val context = controller.context
            // Kind 24 returns the WindowManager from the controller's context.
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        25    -> {
            val source = payload as Producer<*>
            // Kind 25 runs another producer; an SSLPeerUnverifiedException becomes an empty list,
            // other exceptions propagate, and a null result stays null.
            try {
                source.invoke() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
        }
        // Kind 26 returns the payload as a nullable list.
        26    -> payload as List<*>?
        else -> (payload as Array<*>).iterator()
    }
}

// Kind 0 gives the keyboard listener the dialog's content: the bound dialog layout's root view.
private fun ItemShopProductBinding.requireState(): ConfirmDialogBinding = requireBinding()
/**
 * The bound layout's root view.
 */
private val ConfirmDialogBinding.value: View get() = root

// Kind 3: ping payloads first, then the ack flag, as the writer's ping takes them last-first.
private fun okhttp3.internal.http2.Http2Writer.sendPing(payload1: Int, payload2: Int, ack: Boolean) = ping(ack, payload1, payload2)

// Kind 5 works on the controller's own state (this navigation version keeps it on the controller).
private val NavController.state: NavController get() = this
/**
 * A new Lazy on every read, so callers must keep the one they read.
 */
private val NavController.inflaterLazy: Lazy<NavInflater> get() = lazy { navInflater }
/**
 * Returns the NavControllerViewModel held in the given store.
 */
private fun ControllerViewModels.of(viewModelStore: ViewModelStore): NavControllerViewModel = getInstance(viewModelStore)
/**
 * Returns the bundle saved under the key, or null if none was restored for it.
 */
private fun SharedRegistry.consumeRestoredState(key: String): Bundle? = consumeRestoredStateForKey(key)
/**
 * Registers the provider that supplies the key's bundle when state is saved.
 */
private fun SharedRegistry.registerStateProvider(key: String, provider: SavedStateProvider) = registerSavedStateProvider(key, provider)
/**
 * h0 reads and writes the fragment's graphId.
 */
private var NavHostFragment.h0: Int
    get() = graphId
    set(value) {
        graphId = value
    }

// Restored back stack entries are saved as parcelable entry states.
private fun SavedEntryState(state: Parcelable): SavedEntryState = state as SavedEntryState

/** Throws for a saved-state key that is missing or holds no value of the expected type. */
private object MissingKeyErrors {
    /**
     * Returning Nothing lets the call stand on the right of ?: in any typed expression.
     */
    fun raise(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}

/** Reads a parcelable array saved under a key as a list. */
private object BundleLists {
    /**
     * A key without a parcelable array raises rather than giving an empty list.
     */
    @Suppress("DEPRECATION")
    fun read(key: String, bundle: Bundle): List<Parcelable> =
        bundle.getParcelableArray(key)?.toList() ?: MissingKeyErrors.raise(key)
}

/** NavHostFragment's saved-state providers: 1 the controller's state, 2 the graph id. */
private class StateProviders(private val kind: Int, private val target: Any) : SavedStateProvider {
    /**
     * Kind 1 saves the controller's bundle, or an empty bundle when it has nothing to save; any
     * other kind treats the target as the fragment.
     */
    override fun saveState(): Bundle {
        if (kind == 1) {
            return (target as NavController).saveState() ?: Bundle.EMPTY
        }
        val graphId = (target as NavHostFragment).h0
        // E.g. graph id 42 gives a bundle with KEY_GRAPH_ID 42, while 0 gives an empty bundle that
        // is read back as 0.
        return if (graphId != 0) Bundle().apply { putInt(KEY_GRAPH_ID, graphId) } else Bundle.EMPTY
    }
}

// Kind 8: the set of files in use by a DataStore and its lock.
private val ActiveFileRegistry.lock: Any get() = activeFilesLock
/**
 * The set of absolute paths of files currently in use, guarded by the lock above.
 */
private val ActiveFileRegistry.paths: MutableSet<String> get() = activeFiles

/** Closes quietly, swallowing failures. */
private object IoUtils {
    /**
     * Any failure while closing the socket is swallowed.
     */
    fun closeSocketQuietly(socket: SocketHandle) = socket.closeQuietly()

    /**
     * A null closeable is skipped.
     */
    fun closeQuietly(closeable: Closeable?) {
        closeable?.closeQuietly()
    }
}

// Kind 7 reports the usage event with its parameters.
private object EventReporter {
    /**
     * Sends the event id and its string parameters to the analytics agent.
     */
    fun report(context: Context, eventId: String, params: Map<String, String>) = MobclickAgent.onEvent(context, eventId, params)
}

// Kind 16: the polymorphic serializer's descriptor, built like the library builds it.
private typealias PolymorphicHandler = PolymorphicSerializer<*>

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
private object Descriptors {
    // Spreads the type parameter array into the vararg of buildSerialDescriptor.
    fun build(name: String, kind: SerialKind, typeParameters: Array<Descriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit): Descriptor =
        buildSerialDescriptor(name, kind, *typeParameters, builder = builder)
}

/** Descriptor builder of the polymorphic serializer (kind 9): a type name and a contextual value. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
private class BuilderActions(@Suppress("UNUSED_PARAMETER") kind: Int, private val handler: PolymorphicHandler) : (ClassSerialDescriptorBuilder) -> Unit {
    /**
     * The descriptor gets two elements: "type" as a string and "value" as a contextual descriptor.
     */
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        // The value element is named after the base class, e.g. base class Shape gives
        // "kotlinx.serialization.Polymorphic<Shape>".
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${handler.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
        )
        // The serializer's annotations are copied onto the built descriptor.
        builder.annotations = handler._annotations
    }
}

// Kind 19: the descriptor's hash over its type parameters.
private val DescriptorImpl.typeParameters: Array<SerialDescriptor> get() = typeParametersDescriptors

private object DescriptorHashing {
    /**
     * Delegates to the library's hash over the descriptor and its type parameters.
     */
    fun hash(descriptor: Descriptor, typeParameters: Array<SerialDescriptor>): Int = descriptor.hashCodeImpl(typeParameters)
}

// Kind 21: the holder's database and the configuration the helper is built from.
private var DatabaseRef.database: androidx.sqlite.db.framework.FrameworkSQLiteDatabase?
    get() = db
    set(value) {
        // Writes the holder's db field.
        db = value
    }

// Kind 2, the shop's daily reward tap: claim the daily diamond reward when it can be claimed.
private fun MainViewModel.reload() = promptWhenReady()

// Kind 13: the pool's single connection, opened from its driver and file name.
private val HelperRequest.delegateOpenHelper: androidx.sqlite.SQLiteDriver get() = driver
/**
 * The pool's file name, opened by the kind 13 branch.
 */
private val HelperRequest.alarmServiceRef: String get() = fileName
