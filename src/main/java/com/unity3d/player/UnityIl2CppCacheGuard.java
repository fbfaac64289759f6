/*
 * Keeps the IL2CPP metadata cache under the app's external files directory matched to the packaged
 * global-metadata.dat asset, deleting the whole il2cpp directory whenever the cached file differs.
 * refreshIfNeeded, synchronized on the class, uses the package's lastUpdateTime to decide whether
 * the size and SHA-256 stored in private preferences still describe the packaged asset. After an
 * install or update it rehashes the asset and checks the cache against it. Otherwise it checks the
 * cache by size, then by a remembered size and modification time, and only then by a full hash.
 * Hashing, deletion or preference-commit failures throw IllegalStateException.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Unity IL2CPP 在应用外部存储中缓存 global-metadata.dat。
 *
 * <p>这里在创建 {@link com.unity3d.player.UnityPlayer} 之前，比较打包的 metadata 与缓存的 SHA-256 内容指纹。
 * 只要内容不同，哪怕长度相同也把旧缓存整个删除。</p>
 */
final class UnityIl2CppCacheGuard {
    private static final String TAG = "UnityIl2CppCacheGuard";
    private static final String PREFERENCES_NAME = "bulu_unity_cache_guard";
    private static final String PACKAGE_UPDATE_TIME_KEY = "package_update_time";
    private static final String PACKAGED_METADATA_SIZE_KEY = "packaged_metadata_size";
    private static final String PACKAGED_METADATA_SHA256_KEY = "packaged_metadata_sha256";
    private static final String VERIFIED_CACHE_SIZE_KEY = "verified_cache_size";
    private static final String VERIFIED_CACHE_LAST_MODIFIED_KEY = "verified_cache_last_modified";
    /**
     * Only ever removed, during the commit that follows a package update.
     */
    private static final String LEGACY_BUILD_GUID_KEY = "unity_build_guid";
    private static final String IL2CPP_DIRECTORY_NAME = "il2cpp";
    private static final String METADATA_DIRECTORY_NAME = "Metadata";
    private static final String METADATA_FILE_NAME = "global-metadata.dat";
    private static final String METADATA_ASSET =
            "bin/Data/Managed/Metadata/global-metadata.dat";
    /**
     * Used both as the BufferedInputStream size and as the read buffer in calculateFingerprint.
     */
    private static final int HASH_BUFFER_SIZE = 64 * 1024;
    /**
     * Lowercase only, which matches the alphabet isSha256 accepts when stored hashes are read
     * back.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private UnityIl2CppCacheGuard() {
    }

    /**
     * Class-level synchronization keeps two players created in the same process from hashing or
     * deleting the cache at the same time. A null external files directory throws, so no player is
     * created without a check.
     */
    public static synchronized void refreshIfNeeded(Context context) {
        Context appContext = context.getApplicationContext();
        File externalDir = appContext.getExternalFilesDir(null);
        if (externalDir == null) {
            throw new IllegalStateException(
                    "External files directory is unavailable; cannot validate Unity IL2CPP cache.");
        }

        SharedPreferences preferences =
                appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Serves as the key for whether the stored packaged fingerprint is still current: a new
        // install or update changes it and forces a rehash of the asset.
        long packageUpdateTime = readPackageUpdateTime(appContext);
        File il2cppDir = new File(externalDir, IL2CPP_DIRECTORY_NAME);
        File metadataFile = new File(
                new File(il2cppDir, METADATA_DIRECTORY_NAME),
                METADATA_FILE_NAME);

        MetadataFingerprint storedFingerprint =
                readStoredPackagedFingerprint(preferences, packageUpdateTime);
        // Null covers a first run, a changed package, and corrupt preferences, all of which take
        // the full path.
        if (storedFingerprint == null) {
            validateAfterPackageUpdate(
                    appContext.getAssets(),
                    preferences,
                    packageUpdateTime,
                    il2cppDir,
                    metadataFile);
        } else {
            validateCurrentCache(preferences, storedFingerprint, il2cppDir, metadataFile);
        }
    }

    private static long readPackageUpdateTime(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .lastUpdateTime;
        } catch (PackageManager.NameNotFoundException exception) {
            throw new IllegalStateException(
                    "Failed to read package update time for " + context.getPackageName(),
                    exception);
        }
    }

    private static MetadataFingerprint readStoredPackagedFingerprint(
            SharedPreferences preferences,
            long packageUpdateTime) {
        long storedUpdateTime = preferences.getLong(PACKAGE_UPDATE_TIME_KEY, -1L);
        // Any mismatch, including an absent entry read as -1, means the stored fingerprint may
        // describe a different package build.
        if (storedUpdateTime != packageUpdateTime) {
            return null;
        }
        long size = preferences.getLong(PACKAGED_METADATA_SIZE_KEY, -1L);
        String sha256 = preferences.getString(PACKAGED_METADATA_SHA256_KEY, null);
        // A negative size or a hash that is not 64 lowercase hex characters is treated as corrupt,
        // so the asset is rehashed instead of being trusted.
        if (size < 0 || !isSha256(sha256)) {
            return null;
        }
        return new MetadataFingerprint(size, sha256);
    }

    private static void validateAfterPackageUpdate(
            AssetManager assets,
            SharedPreferences preferences,
            long packageUpdateTime,
            File il2cppDir,
            File metadataFile) {
        // Hashed before the cache is touched, so if the asset cannot be read the method throws
        // before any deletion and before anything is stored.
        MetadataFingerprint packagedFingerprint = fingerprintAsset(assets);
        MetadataFingerprint verifiedCacheFingerprint = null;
        String action;
        if (!il2cppDir.exists()) {
            action = "no existing cache";
        } else if (!metadataFile.isFile()) {
            // The directory exists but the metadata file does not, so the partial cache is dropped
            // as a whole.
            deleteIl2CppCache(il2cppDir);
            action = "incomplete cache removed";
        } else {
            MetadataFingerprint cachedFingerprint = fingerprintFile(metadataFile);
            if (packagedFingerprint.equals(cachedFingerprint)) {
                action = "matching cache kept";
                // Only this branch records a verified signature; after a deletion, Unity recreates
                // the file, and the next launch hashes it once in validateCurrentCache before the
                // signature is stored.
                verifiedCacheFingerprint = cachedFingerprint;
            } else {
                deleteIl2CppCache(il2cppDir);
                action = "stale cache removed; cached=" + cachedFingerprint;
            }
        }

        SharedPreferences.Editor editor = preferences.edit()
                .putLong(PACKAGE_UPDATE_TIME_KEY, packageUpdateTime)
                .putLong(PACKAGED_METADATA_SIZE_KEY, packagedFingerprint.size)
                .putString(PACKAGED_METADATA_SHA256_KEY, packagedFingerprint.sha256)
                .remove(LEGACY_BUILD_GUID_KEY);
        // With verified false, the size and modification-time keys are removed, so a recreated
        // cache is never skipped on a signature left over from the deleted one.
        updateVerifiedCacheSignature(
                editor,
                metadataFile,
                verifiedCacheFingerprint != null);
        // commit writes synchronously and returns false on failure, which is turned into an
        // exception so the check is not silently lost.
        if (!editor.commit()) {
            throw new IllegalStateException("Failed to persist packaged Unity metadata fingerprint.");
        }
        Log.i(TAG, "Validated packaged IL2CPP metadata (" + packagedFingerprint
                + "): " + action + ".");
    }

    private static void validateCurrentCache(
            SharedPreferences preferences,
            MetadataFingerprint packagedFingerprint,
            File il2cppDir,
            File metadataFile) {
        // With no cache present, Unity extracts a fresh one and there is nothing to compare.
        if (!il2cppDir.exists()) {
            return;
        }
        if (!metadataFile.isFile()) {
            deleteIl2CppCacheAndClearSignature(
                    preferences,
                    il2cppDir,
                    "Unity IL2CPP cache is incomplete; cache removed.");
            return;
        }

        long cachedSize = metadataFile.length();
        // This is a cheap check made before any hashing. For example, a 1000000-byte cached file
        // against a 1000004-byte packaged fingerprint is deleted without being read.
        if (cachedSize != packagedFingerprint.size) {
            deleteIl2CppCacheAndClearSignature(
                    preferences,
                    il2cppDir,
                    "Unity IL2CPP metadata size changed from " + cachedSize
                            + " to " + packagedFingerprint.size
                            + "; stale cache removed.");
            return;
        }

        // A cache whose size and modification time were already verified is not hashed again.
        long cachedLastModified = metadataFile.lastModified();
        if (preferences.getLong(VERIFIED_CACHE_SIZE_KEY, -1L) == cachedSize
                && preferences.getLong(VERIFIED_CACHE_LAST_MODIFIED_KEY, -1L)
                == cachedLastModified) {
            return;
        }
        // Reached only when the sizes agree and the stored signature is missing or outdated, so a
        // same-length content change is caught here by the hash.
        MetadataFingerprint cachedFingerprint = fingerprintFile(metadataFile);
        if (!packagedFingerprint.equals(cachedFingerprint)) {
            deleteIl2CppCacheAndClearSignature(
                    preferences,
                    il2cppDir,
                    "Unity IL2CPP metadata fingerprint mismatch; packaged="
                            + packagedFingerprint
                            + ", cached=" + cachedFingerprint + "; stale cache removed.");
            return;
        }
        SharedPreferences.Editor verifiedEditor = preferences.edit();
        // Records the current length and modification time, so the next launch returns at the
        // signature check without rehashing.
        updateVerifiedCacheSignature(verifiedEditor, metadataFile, true);
        if (!verifiedEditor.commit()) {
            throw new IllegalStateException("Failed to persist verified Unity metadata cache signature.");
        }
    }

    /**
     * The path is relative to the asset root, and a missing asset surfaces as IOException and then
     * IllegalStateException.
     */
    private static MetadataFingerprint fingerprintAsset(AssetManager assets) {
        try (InputStream input = new BufferedInputStream(
                assets.open(METADATA_ASSET), HASH_BUFFER_SIZE)) {
            return calculateFingerprint(input);
        } catch (IOException exception) {
            throw new IllegalStateException(
                    "Failed to fingerprint packaged Unity metadata at " + METADATA_ASSET,
                    exception);
        }
    }

    private static MetadataFingerprint fingerprintFile(File file) {
        try (InputStream input = new BufferedInputStream(
                new FileInputStream(file), HASH_BUFFER_SIZE)) {
            return calculateFingerprint(input);
        } catch (IOException exception) {
            throw new IllegalStateException(
                    "Failed to fingerprint cached Unity metadata at " + file,
                    exception);
        }
    }

    private static MetadataFingerprint calculateFingerprint(InputStream input)
            throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException("SHA-256 is unavailable.", exception);
        }

        // Size is counted from the bytes actually read, so it reflects the stream's real length
        // and not a separately reported length.
        long size = 0L;
        byte[] buffer = new byte[HASH_BUFFER_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            // A zero-byte read adds nothing, so it skips the digest update and the loop reads
            // again; only -1 ends the stream.
            if (read == 0) {
                continue;
            }
            digest.update(buffer, 0, read);
            size += read;
        }
        return new MetadataFingerprint(size, toHex(digest.digest()));
    }

    /**
     * Each byte becomes two lowercase hex characters, high nibble first. For example, byte -89
     * masks to 167; 167 >>> 4 = 10 gives 'a' and 167 & 15 = 7 gives '7', so it yields "a7". A
     * 32-byte digest gives 64 characters.
     */
    private static String toHex(byte[] value) {
        char[] result = new char[value.length * 2];
        for (int i = 0; i < value.length; ++i) {
            int unsigned = value[i] & 0xFF;
            result[i * 2] = HEX_DIGITS[unsigned >>> 4];
            result[i * 2 + 1] = HEX_DIGITS[unsigned & 0x0F];
        }
        return new String(result);
    }

    /**
     * Accepts exactly 64 characters from 0-9 and a-f, which is the shape toHex produces; uppercase
     * hex is rejected.
     */
    private static boolean isSha256(String value) {
        if (value == null || value.length() != 64) {
            return false;
        }
        for (int i = 0; i < value.length(); ++i) {
            char c = value.charAt(i);
            boolean decimal = c >= '0' && c <= '9';
            boolean lowerHex = c >= 'a' && c <= 'f';
            if (!decimal && !lowerHex) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletion happens before the signature is cleared. If deletion throws, the preferences are
     * left unchanged and the log line is not written.
     */
    private static void deleteIl2CppCacheAndClearSignature(
            SharedPreferences preferences,
            File il2cppDir,
            String reason) {
        deleteIl2CppCache(il2cppDir);
        SharedPreferences.Editor editor = preferences.edit();
        updateVerifiedCacheSignature(editor, null, false);
        if (!editor.commit()) {
            throw new IllegalStateException("Failed to clear verified Unity metadata cache signature.");
        }
        Log.i(TAG, reason);
    }

    /**
     * An absent directory is a no-op; a partial delete throws and leaves whatever could not be
     * removed.
     */
    private static void deleteIl2CppCache(File il2cppDir) {
        if (!il2cppDir.exists()) {
            return;
        }
        if (!deleteRecursively(il2cppDir)) {
            throw new IllegalStateException("Failed to remove stale Unity IL2CPP cache: " + il2cppDir);
        }
    }

    /**
     * listFiles returns null for a plain file, so the file is deleted directly. A directory whose
     * listing returns null cannot be emptied and yields false. Recursion stops at the first child
     * that fails.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        File[] children = fileOrDirectory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        } else if (fileOrDirectory.isDirectory()) {
            return false;
        }
        return fileOrDirectory.delete();
    }

    private static void updateVerifiedCacheSignature(
            SharedPreferences.Editor editor,
            File metadataFile,
            boolean verified) {
        // The length and modification time are read at this moment, so they describe the file as
        // it stands when the signature is committed. A null file is allowed when verified is
        // false.
        if (verified && metadataFile != null && metadataFile.isFile()) {
            editor.putLong(VERIFIED_CACHE_SIZE_KEY, metadataFile.length())
                    .putLong(VERIFIED_CACHE_LAST_MODIFIED_KEY,
                            metadataFile.lastModified());
        } else {
            editor.remove(VERIFIED_CACHE_SIZE_KEY)
                    .remove(VERIFIED_CACHE_LAST_MODIFIED_KEY);
        }
    }

    /**
     * Equality requires both the byte count and the lowercase hex hash to match, and hashCode
     * combines the same two fields; toString supplies the text used in the log messages.
     */
    public static final class MetadataFingerprint {
        private final long size;
        private final String sha256;

        private MetadataFingerprint(long size, String sha256) {
            this.size = size;
            this.sha256 = sha256;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MetadataFingerprint)) return false;
            MetadataFingerprint that = (MetadataFingerprint) other;
            return size == that.size && sha256.equals(that.sha256);
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(size);
            result = 31 * result + sha256.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return size + " bytes, sha256=" + sha256;
        }
    }
}
