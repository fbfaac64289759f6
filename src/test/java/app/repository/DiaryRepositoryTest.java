/*
 * Saves a user profile with a chosen creation date, then has the DI-built DiaryRepository build
 * its entries and compares them with the bundled default scenes. The helper waits for the save
 * before building, so the repository reads the new date. The tests cover the day count, the cap,
 * future dates and personality-type parsing.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.carpet.UserSessionStore;
import app.di.AppComponent;
import com.ixtabex.carpet.CarpetApplication;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import testsupport.AppTestRunner;

/** The diary (job 20): one entry a day since the account was made, text by personality type. */
@RunWith(AppTestRunner.class)
public class DiaryRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application's component, so it reads the same session store that
     * UserSessionStore writes.
     */
    private final DiaryRepository repository =
            ((AppComponent) ((CarpetApplication) app).generatedComponent()).diaryRepo.get();

    @SuppressWarnings("unchecked")
    private List<DiaryEntry> diaryOfAccountMade(LocalDate created) throws Exception {
        // Only the creation timestamp, written at 08:00 UTC on the chosen day, and the final id
        // vary; the other fields are empty or fixed.
        UserInfo user = new UserInfo("", "", "", "", created + "T08:00:00Z", 0, "", "bulu", "", "", "u-diary");
        Job saved = UserSessionStore.INSTANCE.saveUserInfo(app, user);
        // Joining the save job makes the new profile visible before the diary is built; otherwise
        // the entries could follow an earlier test's creation date.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> saved.join(cont));
        // buildDiaryEntries is a suspend function, so it runs blocking on the IO dispatcher with
        // the continuation the lambda receives. Its result comes back as Object, hence the
        // unchecked cast.
        return (List<DiaryEntry>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> repository.buildDiaryEntries(cont));
    }

    @Test(timeout = 60000)
    public void oneEntryADayFromTheAccountsFirstDayWithTheDefaultTypesText() throws Exception {
        // Created two days ago gives three days, D, D+1 and D+2, and so three entries.
        LocalDate created = LocalDate.now().minusDays(2);
        List<DiaryEntry> diary = diaryOfAccountMade(created);
        assertEquals(3, diary.size());
        DiaryData bundled = repository.loadDefaultEntries();
        // Entry i is paired with bundled scene i, so the diary's days follow the scenes' order
        // from the first day.
        for (int i = 0; i < 3; i++) {
            DiaryEntry entry = diary.get(i);
            DiaryScene scene = bundled.getScenes().get(i);
            assertEquals(created.plusDays(i).toString(), entry.date);
            // Not logged in, so no personality type is known: the ENTJ text is used.
            assertEquals("default_scene_" + scene.getSceneId() + "_ENTJ", entry.id);
            // The entry holds its text as a list of strings, joined here. Line breaks are stripped
            // on both sides so that only the text is compared.
            assertEquals(String.join("\n", (List<String>) (List<?>) entry.content).replace("\n", ""),
                    scene.getEntries().get("ENTJ").replace("\n", ""));
            assertEquals(scene.getImageAsset(), entry.imageAsset);
            assertTrue(entry.imageAsset, entry.imageAsset.startsWith("file:///android_asset/bulu_realtime_diary/diary_scene_"));
        }
    }

    @Test(timeout = 60000)
    public void todayFutureAndLongAgoAccounts() throws Exception {
        List<DiaryEntry> today = diaryOfAccountMade(LocalDate.now());
        assertEquals(1, today.size());
        assertEquals(LocalDate.now().toString(), today.get(0).date);
        // A creation date in the future counts as today.
        assertEquals(1, diaryOfAccountMade(LocalDate.now().plusDays(5)).size());
        // Over 100 days ago: capped (at 100, and never past the bundled scenes), starting on the first day.
        LocalDate longAgo = LocalDate.now().minusDays(150);
        List<DiaryEntry> old = diaryOfAccountMade(longAgo);
        // 150 days back spans 151 days, so the count is whichever cap is smaller: 100 or the
        // number of bundled scenes.
        assertEquals(Math.min(100, repository.loadDefaultEntries().getScenes().size()), old.size());
        assertEquals(longAgo.toString(), old.get(0).date);
    }

    @Test(timeout = 60000)
    public void personalityTypeIsReadFromTheProfileOrLeftUnknown() {
        // Surrounding spaces and case do not matter. A four-letter code that is not a known type,
        // or null, gives null.
        assertEquals("INFP", repository.parsePersonality(" v2-infp "));
        assertEquals("ENTJ", repository.parsePersonality("ENTJ"));
        assertNull(repository.parsePersonality("XYZW"));
        assertNull(repository.parsePersonality(null));
    }
}
