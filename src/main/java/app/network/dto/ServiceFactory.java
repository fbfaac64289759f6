/*
 * A zero-argument function whose selector, fixed at construction, picks what invoke produces. The
 * options are list and map serializers for DTOs, JSON element descriptors, a Unit descriptor,
 * reflective SQLite handles, platform singletons, a window layout, a random replay id, or a
 * transliterator pair. Most branches build a new object on every call, so callers that need one
 * shared value should keep the result. Case 23 reuses case 22 by invoking a fresh instance with
 * selector 22, and selectors outside 0 to 28 end the process.
 */
package app.network.dto;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.Choreographer;
import android.view.WindowManager;

import app.repository.DefaultDiarySceneSerializer;
import app.support.ComponentParser;
import com.live2d.sdk.cubism.framework.CubismFramework;
import java.lang.reflect.Method;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

public final class ServiceFactory implements Function0 {
   /**
    * Chooses the branch taken in invoke and is never changed after construction.
    */
   public final int selector;

   public ServiceFactory(int selector) {
      this.selector = selector;
   }

   public ServiceFactory(ObjectSerializer serializer) {
      // The serializer argument is not stored, and this constructor always selects 16, the Unit
      // descriptor branch.
      this.selector = 16;
   }

   @Override
   public Object invoke() {
      int selector = this.selector;
      Object result = null;
      switch(selector) {
      case 0:
         // Cases 0 to 12 and 14 each return a new list serializer around an element serializer,
         // except case 12, which returns a map serializer with string keys and values.
         return new ArrayListSerializer(RoomFurnitureItemDtoSerializer.INSTANCE);
      case 1:
         return new ArrayListSerializer(RoomInitActorDtoSerializer.INSTANCE);
      case 2:
         return new ArrayListSerializer(RoomActorPositionDtoSerializer.INSTANCE);
      case 3:
         return new ArrayListSerializer(RoomActorPositionDtoSerializer.INSTANCE);
      case 4:
         return new ArrayListSerializer(RoomActorPositionDtoSerializer.INSTANCE);
      case 5:
         return new ArrayListSerializer(ShopProductResponseSerializer.INSTANCE);
      case 6:
         return new ArrayListSerializer(ShopRechargePackResponseSerializer.instance);
      case 7:
         return new ArrayListSerializer(RoomFurnitureSaveItemDtoSerializer.INSTANCE);
      case 8:
         return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 9:
         return new ArrayListSerializer(VipOrderResponseSerializer.INSTANCE);
      case 10:
         return new ArrayListSerializer(VipPlanResponseSerializer.INSTANCE);
      case 11:
         return new ArrayListSerializer(DefaultDiarySceneSerializer.INSTANCE);
      case 12:
         return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
      case 13:
         return Unit.INSTANCE;
      case 14:
         return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 15:
         // Each call yields a different id: the fixed prefix followed by a random UUID.
         return "tts-replay-" + UUID.randomUUID();
      case 16: {
         // Serial descriptor of kotlin.Unit
         SerialKind kind = StructureKind.OBJECT.INSTANCE;
         SerialDescriptor[] typeParameters = new SerialDescriptor[0];
         // Both checks test constants, so neither can fire here. The descriptor built below has
         // object kind, no type parameters and no elements, since the builder lambda adds nothing.
         if (StringsKt.isBlank("kotlin.Unit")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
         }

         if (kind.equals(StructureKind.CLASS.INSTANCE)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
         }

         ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
         return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", kind, typeParameters, b -> Unit.INSTANCE);
      }
      case 17:
         // Cases 17 to 21 return descriptors of the JSON element serializers. Case 19 takes the
         // element at index 2 of the JsonElement descriptor.
         return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
      case 18:
         return JsonNullSerializer.INSTANCE.getDescriptor();
      case 19:
         return JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(2);
      case 20:
         return JsonObjectSerializer.INSTANCE.getDescriptor();
      case 21:
         return JsonArraySerializer.INSTANCE.getDescriptor();
      case 22:
         try {
            // Looks up the non-public getThreadSession method and makes it accessible. Any
            // failure, such as the method being absent on the running platform, leaves the result
            // null.
            Method threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            threadSession.setAccessible(true);
            result = threadSession;
         } catch (Throwable ignored) {
         }

         return result;
      case 23:
         try {
            // Gets the session method through a fresh case 22, then looks for beginTransaction
            // with the (int, SQLiteTransactionListener, int, CancellationSignal) signature on that
            // method's return type. Any missing step or exception yields null.
            Method threadSession = (Method) new ServiceFactory(22).invoke();
            if (threadSession != null) {
               Class<?> sessionClass = threadSession.getReturnType();
               if (sessionClass != null) {
                  result = sessionClass.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
               }
            }
         } catch (Throwable ignored) {
         }

         return result;
      case 24:
         // Cases 24 and 25 return existing instances: the Cubism framework's id manager and the
         // calling thread's Choreographer. Choreographer.getInstance needs a thread with a Looper.
         return CubismFramework.getIdManager();
      case 25:
         return Choreographer.getInstance();
      case 26:
         // Returns whatever ComponentParser.dpToPx yields for 120.
         return ComponentParser.dpToPx(120);
      case 27:
         // A new params object is built on each call, so a caller may adjust it without affecting
         // others. Type, flags, format and gravity are fixed constants, and width and height are
         // both -2.
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.windowAnimations = 0;
         params.type = 2038;
         params.flags = 552;
         params.format = -3;
         params.gravity = 81;
         params.width = -2;
         params.height = -2;
         return params;
      case 28: {
         Object transliteration;
         try {
            Class<?> transliteratorClass = Class.forName("android.icu.text.Transliterator");
            // The class is loaded by name and called through reflection, with the transform id
            // string passed to getInstance as written.
            Object transliterator = transliteratorClass.getMethod("getInstance", String.class).invoke((Object)null, "Han-Latin/Names; Latin-ASCII");
            Method transliterate = transliteratorClass.getMethod("transliterate", String.class);
            // On success the pair holds the transliterate method first and the instance to call it
            // on second.
            transliteration = new Pair(transliterate, transliterator);
         } catch (Throwable error) {
            transliteration = ResultKt.createFailure(error);
         }

         // A failure in any reflective step ends as a null return, so callers must check the pair
         // for null before using it.
         if (transliteration instanceof Result.Failure) {
            transliteration = result;
         }

         return (Pair)transliteration;
      }
      default:
         // Any selector not listed above ends the process with status 0, and the throw is reached
         // only if exit returns.
         System.exit(0);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      }
   }
}
