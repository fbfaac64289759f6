package app.repository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Personality stage; value is the wire name of PersonalityProfileResponse.stage. */
public enum PersonalityStage {
    OBSERVING("observing");

    public static final List<PersonalityStage> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    PersonalityStage(String value) {
        this.value = value;
    }
}
