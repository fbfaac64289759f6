/*
 * Robolectric tests for the guard that compares the extracted metadata cache, kept in the il2cpp
 * directory under the app's external files, with the metadata packaged in the assets. Each test
 * writes a cache file with writeCache and calls refreshIfNeeded. It then checks whether the file
 * survived or whether the whole il2cpp directory was deleted.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Unity's extracted IL2CPP metadata is dropped when it no longer matches the packaged one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnityIl2CppCacheGuardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File il2cppDir = new File(context.getExternalFilesDir(null), "il2cpp");
    /**
     * Path of the extracted metadata file that the guard compares with the asset copy.
     */
    private final File metadata = new File(new File(il2cppDir, "Metadata"), "global-metadata.dat");

    private byte[] packagedMetadata() throws Exception {
        try (InputStream in = context.getAssets().open("bin/Data/Managed/Metadata/global-metadata.dat")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private void writeCache(byte[] bytes) throws Exception {
        // Creates the Metadata directory, and with it il2cpp, so that the cache can be written on
        // a fresh run.
        metadata.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(metadata)) {
            out.write(bytes);
        }
    }

    @Test
    public void matchingCacheIsKeptAndStaleCacheRemoved() throws Exception {
        byte[] packaged = packagedMetadata();
        writeCache(packaged);
        UnityIl2CppCacheGuard.refreshIfNeeded(context);
        assertArrayEquals(packaged, Files.readAllBytes(metadata.toPath()));

        // a later launch: the cache now holds metadata of another build of the same size
        byte[] other = packaged.clone();
        // Changing only the first byte keeps the length equal, so the guard has to compare content
        // and not just size to drop this cache.
        other[0] ^= 0x5a;
        writeCache(other);
        // Moves the modification time a minute later, so the file also looks newer than the one
        // the first call saw.
        metadata.setLastModified(metadata.lastModified() + 60_000);
        UnityIl2CppCacheGuard.refreshIfNeeded(context);
        assertFalse(il2cppDir.exists());
    }

    @Test
    public void staleOrIncompleteCacheIsRemovedOnFirstLaunch() throws Exception {
        writeCache(new byte[]{1, 2, 3});
        UnityIl2CppCacheGuard.refreshIfNeeded(context);
        assertFalse(il2cppDir.exists());

        // A directory with no metadata file inside counts as an incomplete cache and is removed as
        // well.
        assertTrue(new File(il2cppDir, "Resources").mkdirs());
        UnityIl2CppCacheGuard.refreshIfNeeded(context);
        assertFalse(il2cppDir.exists());
    }
}
