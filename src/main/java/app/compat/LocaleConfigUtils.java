/*
 * Converts locale lists between the platform Configuration and the app's LocaleListWrapper, and
 * sets process-wide or per-configuration locales from a wrapper. The first three methods pass
 * through comma-joined language tag strings, while copyLocalesIfChanged works on LocaleList
 * objects directly.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import common.ObjectUtils;
import locale.LocaleListWrapper;

public abstract class LocaleConfigUtils {
    public static LocaleListWrapper getLocaleList(Configuration configuration) {
        // Goes through tags in both directions, so "en-US,fr-FR" yields a wrapper with the same
        // two locales in the same order.
        return LocaleListWrapper.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleListWrapper localeList) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.impl.toLanguageTags()));
    }

    public static void setLocales(Configuration configuration, LocaleListWrapper localeList) {
        configuration.setLocales(LocaleList.forLanguageTags(localeList.impl.toLanguageTags()));
    }

    /**
     * Copies dest's locales into outConfig only when they differ from source's, along with the
     * older single locale field so both agree; when the lists are equal, outConfig is left
     * untouched.
     */
    public static void copyLocalesIfChanged(Configuration source, Configuration dest, Configuration outConfig) {
        LocaleList localeListSource = source.getLocales();
        LocaleList localeListDest = dest.getLocales();
        if (!ObjectUtils.areEqual(localeListDest, localeListSource)) {
            outConfig.setLocales(localeListDest);
            outConfig.locale = dest.locale;
        }
    }
}
