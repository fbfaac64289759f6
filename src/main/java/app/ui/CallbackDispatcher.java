/*
 * Adapts one-argument callbacks from many unrelated parts of the app into a single Function1 type.
 * The constructor stores a kind number and a target object, and invoke switches on kind, casts
 * target (and usually the argument) to the types that case expects, and runs its action. The cases
 * cover UI reactions (dress, profile, shop, settings back press, chat and voice resend), Room and
 * DataStore wiring, and kotlinx.serialization descriptor and toString helpers. Each kind must be
 * paired with the target type its case casts to, or invoke fails with a ClassCastException. Cases
 * 3, 4, 11, 13, 14, 16 and 17 return a computed value; every other case returns Unit.
 */
package app.ui;

import androidx.lifecycle.s0_2;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.NavHostBindingBase;
import app.chat.ChatMessageDao;
import app.chat.ChatMessageEntity;
import app.chat2.ChatMessage;
import app.chat2.ChatViewModel;
import app.chat2.VoiceViewModel;
import app.dialog.ProviderFactory;
import app.main.MainViewModel;
import app.network.dto.RoomFurnitureCatalogItemDto;
import app.network.dto.RoomFurnitureCategoryDto;
import app.repository.DressAsset;
import app.repository.ShopRechargePack;
import app.repository.SuspendTask;
import app.repository.UserAvatarSelection;
import app.repository.UserInfo;

import androidx.activity.OnBackPressedCallback;
import c2.NavBackStackEntry;
import com.ixtabex.carpet.ui.SettingsActivity;
import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;
import com.ixtabex.carpet.ui.module.DressFragment;
import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.ixtabex.carpet.ui.module.ShopFragment;
import e2.FragmentNavigator;

import java.util.Map;

import k0.RoomConnectionManager;
import l1.DataStoreImpl;
import l1.Final;
import l1.StorageConnection;
import l9.Function1;
import m9.Intrinsics;
import na.PolymorphicSerializer;
import pa.ClassSerialDescriptorBuilder;
import pa.SerialDescriptor;
import pc.Binder;
import r2.SQLiteConnection;
import r2.SQLiteStatement;
import ra.TripleSerializer;
import app.db.SupportSQLiteDatabase;
import kotlin.Pair;
import w8.UNINITIALIZED_VALUE;
import w8.Unit;
import x8.AbstractCollection;
import x8.AbstractMap;

public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 18 each have their own case, and every other value falls
     * to the voice-call resend in the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the case chosen by kind.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Fixes kind at 7 with the lock as target, so invoke ends up calling a(null) on it.
     */
    public CallbackDispatcher(ma.c_2 lock, ma.b_2 owner) {
        this.kind = 7;
        this.target = lock;
    }

    /**
     * Fixes kind at 8 with the entity as target; the connection to write it through arrives later
     * as the invoke argument.
     */
    public CallbackDispatcher(ChatMessageDao chatMessageDao, ChatMessageEntity chatMessageEntity) {
        this.kind = 8;
        this.target = chatMessageEntity;
    }

    @Override // l9.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DressFragment dressFragment = (DressFragment) obj2;
                DressAsset dressAsset = (DressAsset) obj;
                Intrinsics.e(dressAsset, "it");
                ((MainViewModel) dressFragment.viewModel.getValue()).setAssetId(dressAsset.id);
                return Unit.a;
            case 1:
                MyProfileFragment myProfileFragment = (MyProfileFragment) obj2;
                UserAvatarSelection userAvatarSelection = (UserAvatarSelection) obj;
                Intrinsics.e(userAvatarSelection, "selection");
                // Reloads the avatar from the user info currently held in the view model's state
                // together with the newly chosen selection.
                myProfileFragment.loadAvatar((UserInfo) myProfileFragment.getViewModel().userInfoState.a.getValue(), userAvatarSelection);
                return Unit.a;
            case 2:
                ShopFragment shopFragment = (ShopFragment) obj2;
                ShopRechargePack shopRechargePack = (ShopRechargePack) obj;
                Intrinsics.e(shopRechargePack, "pack");
                MainViewModel viewModel = shopFragment.getShopViewModel();
                String packId = shopRechargePack.id;
                Intrinsics.e(packId, "packId");
                a2.a_2 scope = s0_2.h(viewModel);
                ka.e_2 defaultDispatcher = da.j0_2.a;
                // Only the pack id is taken from the pack and handed to the SuspendTask started
                // here.
                da.z_2.s(scope, ka.d_2.c, new SuspendTask(viewModel, packId, null, 22), 2);
                return Unit.a;
            case 3:
                RoomFurnitureCategoryDto roomFurnitureCategoryDto = (RoomFurnitureCategoryDto) obj2;
                RoomFurnitureCatalogItemDto roomFurnitureCatalogItemDto = (RoomFurnitureCatalogItemDto) obj;
                Intrinsics.e(roomFurnitureCatalogItemDto, "item");
                // Tags the item with its category code, e.g. category code "sofa" and an item give
                // Pair("sofa", item).
                return new Pair(roomFurnitureCategoryDto.categoryCode, roomFurnitureCatalogItemDto);
            case 4:
                FragmentNavigator fragmentNavigator = (FragmentNavigator) obj2;
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.e(entry, "entry");
                return new c.d_2(1, fragmentNavigator, entry);
            case 5:
                RoomConnectionManager connectionManager = (RoomConnectionManager) obj2;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
                Intrinsics.e(db, "db");
                // Keeps the opened database on the manager; nothing is returned to the caller.
                connectionManager.h = db;
                return Unit.a;
            case 6:
                DataStoreImpl dataStore = (DataStoreImpl) obj2;
                Throwable throwable = (Throwable) obj;
                // A null throwable means normal completion, so only a failure is wrapped in Final
                // and forwarded.
                if (throwable != null) {
                    dataStore.g.x(new Final(throwable));
                }
                // The lazy value is read only if it was already created, so an unused connection
                // is never opened just to be closed.
                if (dataStore.i.b != UNINITIALIZED_VALUE.a) {
                    ((StorageConnection) dataStore.i.getValue()).close();
                }
                return Unit.a;
            case 7:
                ((ma.c_2) obj2).a(null);
                return Unit.a;
            case 8:
                ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj2;
                SQLiteConnection _connection = new SQLiteConnection((androidx.sqlite.SQLiteConnection) obj);
                Intrinsics.e(_connection, "_connection");
                // A null entity writes nothing and still returns Unit.
                if (chatMessageEntity != null) {
                    // INSERT OR REPLACE makes saving an entity whose key already exists overwrite
                    // that row instead of failing.
                    SQLiteStatement statement = _connection.a0("INSERT OR REPLACE INTO `chat_message` (`id`,`session_id`,`server_msg_id`,`sort_key`,`role`,`modality`,`content`,`energy_cost`,`client_msg_id`,`created_at`,`created_at_ms`,`is_local_pending`,`is_error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        Binder.bind(statement, chatMessageEntity);
                        statement.R();
                    } catch (Throwable error) {
                        // On failure the error is rethrown after the statement and the error are
                        // handed to c_2.c; the success path passes null instead, so that helper
                        // receives the statement on both paths.
                        try {
                            throw error;
                        } finally {
                            com.bumptech.glide.c_2.c(statement, error);
                        }
                    }
                    com.bumptech.glide.c_2.c(statement, null);
                }
                return Unit.a;
            case 9:
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) obj2;
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.e(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // The descriptor gets two elements, "type" first and then "value".
                ClassSerialDescriptorBuilder.a(buildSerialDescriptor, "type", ra.h1_2.b);
                // For example, if polymorphicSerializer.a.c() yields "Shape", the value element is
                // named "kotlinx.serialization.Polymorphic<Shape>".
                ClassSerialDescriptorBuilder.a(buildSerialDescriptor, "value", pb.b_2.f("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.a.c() + ">", pa.j.e, new SerialDescriptor[0]));
                return Unit.a;
            case 10:
                ((fa.v_2) ((fa.w_2) obj2)).h((Boolean) obj);
                return Unit.a;
            case 11:
                SerialDescriptor descriptor = (SerialDescriptor) obj2;
                int intValue = ((Integer) obj).intValue();
                String elementName = descriptor.e(intValue);
                SerialDescriptor elementDescriptor = descriptor.j(intValue);
                // For example, an element at index 0 named "id" produces "id: " followed by that
                // element descriptor's b() value.
                return elementName + ": " + elementDescriptor.b();
            case 12:
                TripleSerializer tripleSerializer = (TripleSerializer) obj2;
                ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.e(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                // Elements are added in the order first, second, third, each taking the descriptor
                // of the matching component serializer.
                ClassSerialDescriptorBuilder.a(buildClassSerialDescriptor, "first", tripleSerializer.a.getDescriptor());
                ClassSerialDescriptorBuilder.a(buildClassSerialDescriptor, "second", tripleSerializer.b.getDescriptor());
                ClassSerialDescriptorBuilder.a(buildClassSerialDescriptor, "third", tripleSerializer.c.getDescriptor());
                return Unit.a;
            case 13:
                ProviderFactory providerFactory = (ProviderFactory) obj2;
                Intrinsics.e(obj, "it");
                // The argument is only null-checked; the result comes from the factory and does
                // not depend on it.
                return providerFactory.create();
            case 14:
                return ((aa.n_2) obj2).c((Integer) obj);
            case 15:
                SettingsActivity settingsActivity = (SettingsActivity) obj2;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                int settingsState = SettingsActivity.INITIAL_STATE;
                Intrinsics.e(callback, "$this$addCallback");
                NavHostFragment navHostFragment = (NavHostFragment) ((NavHostBindingBase) settingsActivity.getBinding()).navHostContainer.getFragment();
                // Back first pops the settings navigation stack; only when nothing can be popped
                // does the activity finish.
                if (!navHostFragment.getNavController().popBackStack()) {
                    settingsActivity.finish();
                }
                return Unit.a;
            case 16:
                AbstractCollection collection = (AbstractCollection) obj2;
                // An element that is the collection itself prints as a placeholder, so a
                // self-containing collection does not recurse forever.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            case 17:
                AbstractMap map = (AbstractMap) obj2;
                Map.Entry it = (Map.Entry) obj;
                Intrinsics.e(it, "it");
                StringBuilder sb = new StringBuilder();
                Object key = it.getKey();
                // Same self-reference guard for maps, e.g. key "a" whose value is the map prints
                // "a=(this Map)".
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = it.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            case 18:
                ChatFragment chatFragment = (ChatFragment) obj2;
                ChatMessage msg = (ChatMessage) obj;
                int chatState = ChatFragment.INITIAL_STATE;
                Intrinsics.e(msg, "msg");
                ChatViewModel chatViewModel = chatFragment.getChatViewModel();
                String msgId = msg.id;
                String content = msg.content;
                String clientMsgId = msg.clientMsgId;
                Intrinsics.e(msgId, "msgId");
                Intrinsics.e(content, "content");
                Intrinsics.e(clientMsgId, "clientMsgId");
                // Resends through the repository using the message's id, content and client id,
                // each of which must be non-null.
                chatViewModel.chatRepository.resendMessage(msgId, content, clientMsgId);
                return Unit.a;
            default:
                VoiceCallFragment voiceCallFragment = (VoiceCallFragment) obj2;
                ChatMessage msg2 = (ChatMessage) obj;
                int voiceState = VoiceCallFragment.INITIAL_STATE;
                Intrinsics.e(msg2, "msg");
                VoiceViewModel voiceViewModel = voiceCallFragment.getVoiceViewModel();
                String msgId2 = msg2.id;
                String content2 = msg2.content;
                String clientMsgId2 = msg2.clientMsgId;
                Intrinsics.e(msgId2, "msgId");
                Intrinsics.e(content2, "content");
                Intrinsics.e(clientMsgId2, "clientMsgId");
                // Same resend as the chat case, but through the voice view model's repository.
                voiceViewModel.chatRepository.resendMessage(msgId2, content2, clientMsgId2);
                return Unit.a;
        }
    }
}
