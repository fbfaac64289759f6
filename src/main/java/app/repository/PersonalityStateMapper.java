/*
 * Turns personality data into PersonalityProfile values for display. buildDefaultState builds a
 * placeholder profile from two string resources read through the held Context. toPersonalityState
 * copies a PersonalityProfileResponse field by field, clamping each dimension's percent and
 * mapping the stage string onto a PersonalityStage. Both methods are static and take the mapper as
 * an explicit first argument.
 */
package app.repository;

import android.content.Context;

import app.network.dto.PersonalityDimensionResponse;
import app.network.dto.PersonalityProfileResponse;
import app.realtime.RealtimeClient;

import com.yimengai.bulu.R;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PersonalityStateMapper {

    public final Context context;
    public final RealtimeClient client;

    public PersonalityStateMapper(Context context, RealtimeClient client) {
        // Only client is null-checked. context is stored as given and is dereferenced by
        // buildDefaultState.
        Intrinsics.checkNotNullParameter(client, "client");
        this.context = context;
        this.client = client;
    }

    /**
     * Returns a profile that is not awakened and has no type. Its title is the unawakened text and
     * its description is the observing title. It has no dimensions, stage OBSERVING, zero counts
     * and no next mutation time.
     */
    public static final PersonalityProfile buildDefaultState(PersonalityStateMapper personalityStateMapper) {
        Context context = personalityStateMapper.context;
        String string = context.getString(R.string.app_personality_unawakened);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(R.string.app_personality_observing_title);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        return new PersonalityProfile(false, null, string, string2, EmptyList.INSTANCE, PersonalityStage.OBSERVING, 0, 0, null);
    }

    public static final PersonalityProfile toPersonalityState(PersonalityStateMapper personalityStateMapper, PersonalityProfileResponse personalityProfileResponse) {
        // Throws a NullPointerException when the mapper argument is null, because nothing else in
        // this method reads the mapper.
        personalityStateMapper.getClass();
        boolean z = personalityProfileResponse.awakened;
        String str = personalityProfileResponse.mbtiType;
        String str2 = personalityProfileResponse.title;
        String str3 = personalityProfileResponse.description;
        Iterable iterable = personalityProfileResponse.dimensions;
        // Presizes the list to the number of dimensions, or to 10 when the source is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PersonalityDimensionResponse personalityDimensionResponse = (PersonalityDimensionResponse) it.next();
            // percent is clamped to the range 0 to 100, so 130 becomes 100 and -5 becomes 0. left,
            // right and color are copied unchanged.
            arrayList.add(new PersonalityDimension(kotlin.ranges.RangesKt.coerceIn(personalityDimensionResponse.percent, 0, 100), personalityDimensionResponse.left, personalityDimensionResponse.right, personalityDimensionResponse.color));
        }
        // Find the stage whose value matches the response; unknown values fall back to OBSERVING
        Iterator entryIterator = PersonalityStage.ENTRIES.iterator();
        Object entry;
        do {
            if (!entryIterator.hasNext()) {
                entry = null;
                break;
            }
            entry = entryIterator.next();
        } while (!((PersonalityStage) entry).value.equals(personalityProfileResponse.stage));
        PersonalityStage stage = (PersonalityStage) entry;
        if (stage == null) {
            stage = PersonalityStage.OBSERVING;
        }
        // interactionCount, registeredDays and nextMutationAt pass through without any checks.
        return new PersonalityProfile(z, str, str2, str3, arrayList, stage, personalityProfileResponse.interactionCount, personalityProfileResponse.registeredDays, personalityProfileResponse.nextMutationAt);
    }
}
