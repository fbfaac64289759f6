package app.room

import android.content.Context
import app.realtime.RoomClient
import app.repository.AsrRepository
import app.repository.ChatRepository
import app.repository.EnergyRepository
import app.repository.RoomRepository
import app.repository.RoomStateHolder

/**
 * The room view model under the name the DI graph and the home screen use (ViewModel key
 * RoomAiChatViewModel): the room, its socket, friends and the room AI chat, all in RoomViewModel.
 */
class RoomAiChatViewModel(
    context: Context,
    repository: RoomRepository,
    roomAppearanceSync: RoomStateHolder,
    roomWs: RoomClient,
    asrRepository: AsrRepository,
    chatRepository: ChatRepository,
    energyRepository: EnergyRepository,
) : RoomViewModel(context, repository, roomAppearanceSync, roomWs, asrRepository, chatRepository, energyRepository)
