/*
 * Builds one dependency for each call to get(), picking the constructor by two numbers: group 0
 * selects the table of app-wide services, and any other group selects the view model table. Within
 * a table, index picks the case. Each case takes its own dependencies from the matching providers
 * on the shared AppComponent, so asking for one object can resolve several others through the
 * component. Each call builds a new instance, so any reuse across calls depends on how the
 * component holds this provider. An index with no case throws AssertionError carrying that index.
 */
package app.di

import androidx.room.Room
import app.chat2.ChatSessionViewModel
import app.chat2.ChatViewModel
import app.main.FeedbackViewModel
import app.main.MainViewModel
import app.playback.MiniMaxAudioPlayer
import app.realtime.RoomClient
import app.realtime.RealtimeClient
import app.realtime.ChatClient
import app.repository.AccountRepository
import app.repository.AsrRepository
import app.repository.AsrTokenRepository
import app.repository.CarDrivingStateRepository
import app.repository.ChatHistoryRepo
import app.repository.ChatRepository
import app.repository.DiamondRewardRepository
import app.repository.DiaryRepository
import app.repository.EnergyRepository
import app.repository.GroupQrRepository
import app.repository.LoginAnalytics
import app.repository.PersonalityStateMapper
import app.repository.RoomLoader
import app.repository.RoomRepository
import app.repository.ShopClientHolder
import app.repository.VipStatusRepository
import app.repository.RoomStateHolder
import app.room.RoomAiChatViewModel
import app.sidebar.SidebarViewModel
import app.speech.NuiAsrEngine
import app.ui.AccountViewModel
import app.di2.ScopedProvider
import com.ixtabex.carpet.data.db.AppDatabase
import java.util.Objects

/**
 * 按 group / index 分发的 Provider。
 *
 * 构造参数：
 *   component    — 当前 AppComponent 引用
 *   index        — 当前绑定的 switch case 编号
 *   group        — 0 为单例绑定，其余编号均为 ViewModel
 */
class SwitchingProvider<T>(
    val component: AppComponent,
    val index:     Int,
    val group:     Int,
) : dagger.internal.Provider<T> {

    /**
     * The cast is unchecked because type erasure removes T at runtime. If an index is paired with
     * the wrong T, the mistake surfaces as a ClassCastException where the caller uses the value,
     * not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only group 0 means services. Every other value, including negatives such as -1, falls to
        // the view model table.
        return when (group) {
        0 -> when (index) {
            0 -> LoginAnalytics(component.contextModule.context) as T
            // Most service cases take the context plus the realtime client. That client comes from
            // component.realtimeClient, not from case 2 directly.
            1 -> VipStatusRepository(component.contextModule.context, component.realtimeClient.get()) as T
            2 -> RealtimeClient(component.contextModule.context) as T
            3 -> CarDrivingStateRepository(component.contextModule.context) as T
            4 -> MiniMaxAudioPlayer() as T
            // The DAO from the database is checked for null and throws a NullPointerException with
            // a message. The eight constructor arguments are matched by position, so their order
            // must follow ChatRepository's constructor.
            5 -> ChatRepository(component.contextModule.context, component.chatClient.get(), component.audioPlayer.get(), component.asrRepository.get(), component.chatHistoryRepo.get(), component.appDatabase.get().chatMessageDao() ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method"), component.accountProvider.get(), component.energyRepo.get()) as T
            6 -> ChatClient(component.realtimeClient.get()) as T
            7 -> AsrRepository(component.contextModule.context, component.nuiAsrEngine.get(), component.asrTokenRepo.get()) as T
            8 -> NuiAsrEngine(component.contextModule.context) as T
            9 -> AsrTokenRepository(component.realtimeClient.get()) as T
            // 账户 Provider 以懒加载形式传入，已是懒加载包装时直接复用
            10 -> ChatHistoryRepo(component.contextModule.context, component.realtimeClient.get(), component.accountProvider.let { it as? ScopedProvider<AccountRepository> ?: ScopedProvider(Objects.requireNonNull(it)) }) as T
            // AccountRepository is also the type that case 10 wraps in ScopedProvider before
            // handing it to ChatHistoryRepo.
            11 -> AccountRepository(component.contextModule.context, component.realtimeClient.get()) as T
            // Each call creates a new Room database builder result for the file "bulu.db". Room
            // opens the file lazily on first query, not at build().
            12 -> Room.databaseBuilder<AppDatabase>(component.contextModule.context, AppDatabase::class.java, "bulu.db").build() as T
            13 -> EnergyRepository(component.contextModule.context, component.realtimeClient.get()) as T
            14 -> GroupQrRepository(component.contextModule.context, component.realtimeClient.get()) as T
            15 -> DiamondRewardRepository(component.contextModule.context, component.realtimeClient.get()) as T
            16 -> PersonalityStateMapper(component.contextModule.context, component.realtimeClient.get()) as T
            17 -> DiaryRepository(component.contextModule.context, component.realtimeClient.get(), component.personalityState.get(), component.accountProvider.get()) as T
            18 -> RoomLoader(component.contextModule.context, component.realtimeClient.get()) as T
            19 -> ShopClientHolder(component.contextModule.context, component.realtimeClient.get()) as T
            20 -> RoomRepository(component.contextModule.context, component.realtimeClient.get()) as T
            // RoomStateHolder takes no dependencies. Both MainViewModel and RoomAiChatViewModel
            // receive it through component.roomStateHolder.
            21 -> RoomStateHolder() as T
            22 -> RoomClient(component.realtimeClient.get()) as T
            else -> throw AssertionError(index)
        }
        else -> when (index) {
            // The view model cases pull their repositories from the component, so one repository
            // can be shared by several screens, depending on how the component holds it.
            0 -> ChatViewModel(component.chatRepo.get(), component.asrRepository.get(), component.accountProvider.get()) as T
            // The eleven arguments are positional and must keep the order of MainViewModel's
            // constructor.
            1 -> MainViewModel(component.accountProvider.get(), component.drivingStateRepo.get(), component.diamondRewardRepo.get(), component.personalityState.get(), component.diaryRepo.get(), component.roomLoader.get(), component.checkinRepo.get(), component.energyRepo.get(), component.roomRepo.get(), component.roomStateHolder.get(), component.vipStatusRepo.get()) as T
            2 -> AccountViewModel(component.accountProvider.get(), component.energyRepo.get(), component.vipStatusRepo.get()) as T
            3 -> RoomAiChatViewModel(component.contextModule.context, component.roomRepo.get(), component.roomStateHolder.get(), component.roomClient.get(), component.asrRepository.get(), component.chatRepo.get(), component.energyRepo.get()) as T
            4 -> FeedbackViewModel(component.accountProvider.get()) as T
            // SidebarViewModel is the only view model built with no dependencies.
            5 -> SidebarViewModel() as T
            // ChatSessionViewModel takes the same asr and chat repositories as ChatViewModel, but
            // in the reverse argument order.
            6 -> ChatSessionViewModel(component.asrRepository.get(), component.chatRepo.get()) as T
            else -> throw AssertionError(index)
        }
        }
    }
}
