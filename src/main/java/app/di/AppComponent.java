/*
 * Builds and holds the application-wide providers. The constructor makes one provider for each
 * binding index from 0 to 22 through singleton(), then points six alias fields at providers
 * already made. Dispatchers creates this component through its ApplicationComponentManager and
 * calls injectCarpetApplication from onCreate before super.onCreate(), which is when the analytics
 * and VIP providers are first asked for values. The component also hands out builders for the
 * activity-retained and service components, and each builder is given this component, so lower
 * components read their bindings from it.
 */
package app.di;

import android.content.Context;

import com.ixtabex.carpet.CarpetApplication;
import com.ixtabex.carpet.data.db.AppDatabase;

import app.di2.ScopedProvider;
import app.playback.MiniMaxAudioPlayer;
import app.realtime.ChatClient;
import app.realtime.RealtimeClient;
import app.realtime.RoomClient;
import app.repository.AccountRepository;
import app.repository.AsrRepository;
import app.repository.AsrTokenRepository;
import app.repository.CarDrivingStateRepository;
import app.repository.ChatHistoryRepo;
import app.repository.ChatRepository;
import app.repository.DiamondRewardRepository;
import app.repository.DiaryRepository;
import app.repository.EnergyRepository;
import app.repository.GroupQrRepository;
import app.repository.LoginAnalytics;
import app.repository.PersonalityStateMapper;
import app.repository.RoomLoader;
import app.repository.RoomRepository;
import app.repository.RoomStateHolder;
import app.repository.ShopClientHolder;
import app.repository.VipStatusRepository;
import app.speech.NuiAsrEngine;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

/**
 * The application (singleton) component, as Hilt would generate it for CarpetApplication. Every
 * binding is a singleton: a SwitchingProvider of group 0 whose value is cached by ScopedProvider.
 * Some bindings are read under two names, both fields hold the same provider.
 */
public final class AppComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Hilt's default: no module sets the flag, so the fragments' getContext() fix stays off. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /** Holds the application context that the bindings are built with. */
    public static final class ContextModule {
        public final Context context;

        /**
         * Set once, from the application itself when Dispatchers builds the component.
         */
        public ContextModule(Context context) {
            this.context = context;
        }
    }

    public final ContextModule contextModule;
    /** The component itself, as the generated code reaches it from its entry points. */
    public final AppComponent root = this;

    /**
     * Each field holds the provider that singleton() made for the index given in the constructor,
     * from 0 for loginAnalyticsProvider to 22 for roomClient.
     */
    public final Provider<LoginAnalytics> loginAnalyticsProvider;
    public final Provider<VipStatusRepository> vipStatusRepo;
    public final Provider<RealtimeClient> realtimeClient;
    public final Provider<CarDrivingStateRepository> drivingStateRepo;
    public final Provider<MiniMaxAudioPlayer> audioPlayer;
    public final Provider<ChatRepository> chatRepo;
    public final Provider<ChatClient> chatClient;
    public final Provider<AsrRepository> asrRepository;
    public final Provider<NuiAsrEngine> nuiAsrEngine;
    public final Provider<AsrTokenRepository> asrTokenRepo;
    public final Provider<ChatHistoryRepo> chatHistoryRepo;
    public final Provider<AccountRepository> accountProvider;
    public final Provider<AppDatabase> appDatabase;
    public final Provider<EnergyRepository> energyRepo;
    public final Provider<GroupQrRepository> groupQrRepositoryProvider;
    public final Provider<DiamondRewardRepository> diamondRewardRepo;
    public final Provider<PersonalityStateMapper> personalityState;
    public final Provider<DiaryRepository> diaryRepo;
    public final Provider<RoomLoader> roomLoader;
    public final Provider<ShopClientHolder> checkinRepo;
    public final Provider<RoomRepository> roomRepo;
    public final Provider<RoomStateHolder> roomStateHolder;
    public final Provider<RoomClient> roomClient;

    /**
     * Alias fields: each holds the very same provider object as its counterpart above, so reading
     * either name reaches one binding.
     */
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<CarDrivingStateRepository> carDrivingStateRepositoryProvider;
    public final Provider<MiniMaxAudioPlayer> audioPlayerProvider;
    public final Provider<ChatRepository> chatRepositoryProvider;
    public final Provider<AsrRepository> asrRepositoryProvider;
    public final Provider<DiamondRewardRepository> diamondRewardRepositoryProvider;

    public AppComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
        // Each field gets its own provider, told apart only by the index handed to
        // SwitchingProvider; giving two fields one index would still produce two separate provider
        // objects.
        this.loginAnalyticsProvider = singleton(0);
        this.vipStatusRepo = singleton(1);
        this.realtimeClient = singleton(2);
        this.drivingStateRepo = singleton(3);
        this.audioPlayer = singleton(4);
        this.chatRepo = singleton(5);
        this.chatClient = singleton(6);
        this.asrRepository = singleton(7);
        this.nuiAsrEngine = singleton(8);
        this.asrTokenRepo = singleton(9);
        this.chatHistoryRepo = singleton(10);
        this.accountProvider = singleton(11);
        this.appDatabase = singleton(12);
        this.energyRepo = singleton(13);
        this.groupQrRepositoryProvider = singleton(14);
        this.diamondRewardRepo = singleton(15);
        this.personalityState = singleton(16);
        this.diaryRepo = singleton(17);
        this.roomLoader = singleton(18);
        this.checkinRepo = singleton(19);
        this.roomRepo = singleton(20);
        this.roomStateHolder = singleton(21);
        this.roomClient = singleton(22);
        // These copy fields assigned above, so they must stay after them; Java rejects reading a
        // final field before it is definitely assigned.
        this.accountRepositoryProvider = accountProvider;
        this.carDrivingStateRepositoryProvider = drivingStateRepo;
        this.audioPlayerProvider = audioPlayer;
        this.chatRepositoryProvider = chatRepo;
        this.asrRepositoryProvider = asrRepository;
        this.diamondRewardRepositoryProvider = diamondRewardRepo;
    }

    private <T> Provider<T> singleton(int index) {
        // Every call makes a new SwitchingProvider wrapped in ScopedProvider.of, with group 0 for
        // all bindings and the component itself passed in so the provider can reach it.
        return ScopedProvider.of(new SwitchingProvider<T>(this, index, 0));
    }

    /** Sets the fields of the application that Hilt injects. */
    public void injectCarpetApplication(CarpetApplication application) {
        // Calling get() here fetches both bindings at injection time, during Dispatchers.onCreate
        // and ahead of super.onCreate().
        application.analytics = loginAnalyticsProvider.get();
        application.vipRepository = vipStatusRepo.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new retained-component builder on each call, each holding this component.
        return new ComponentWrapper.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Likewise a new service-component builder on each call.
        return new ServiceComponentImpl.Builder(this);
    }
}
