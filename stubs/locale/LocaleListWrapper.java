package locale;

import android.os.LocaleList;

/** Holds a platform LocaleList (androidx LocaleListCompat's role). */
public final class LocaleListWrapper {
    public final LocaleList impl;

    public LocaleListWrapper(LocaleList impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper forLanguageTags(String tags) {
        return new LocaleListWrapper(LocaleList.forLanguageTags(tags));
    }
}
