package testsupport;

import android.app.LocaleManager;
import android.os.LocaleList;

import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocaleManager;

/**
 * The platform's part of per-app languages: Robolectric only records the locales the app sets, the
 * platform applies them to the app's configuration, so its resources resolve in that language.
 */
@Implements(value = LocaleManager.class, minSdk = 33)
public class AppLocalesShadow extends ShadowLocaleManager {
    @Override
    protected void setApplicationLocales(String packageName, LocaleList locales) {
        super.setApplicationLocales(packageName, locales);
        if (!locales.isEmpty()) {
            Locale locale = locales.get(0);
            RuntimeEnvironment.setQualifiers("+" + locale.getLanguage()
                    + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
        }
    }
}
