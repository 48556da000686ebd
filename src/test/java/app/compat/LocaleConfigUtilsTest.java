/*
 * Checks that copyLocalesIfChanged writes the second configuration's locale list into the third
 * only when the first two lists differ; equal lists leave the output as it was.
 */
package app.compat;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleConfigUtilsTest {
    private static Configuration config(String tags) {
        Configuration c = new Configuration();
        // forLanguageTags splits the comma-separated tags into a list in the same order.
        c.setLocales(LocaleList.forLanguageTags(tags));
        return c;
    }

    @Test
    public void copiesOnlyWhenTheListsDiffer() {
        Configuration out = config("de-DE");
        LocaleConfigUtils.copyLocalesIfChanged(config("en-US,fr-FR"), config("en-US,fr-FR"), out);
        assertEquals("de-DE", out.getLocales().toLanguageTags());

        LocaleConfigUtils.copyLocalesIfChanged(config("en-US"), config("fa-IR,en-US"), out);
        assertEquals("fa-IR,en-US", out.getLocales().toLanguageTags());
        // After a copy, the single locale field follows the first entry of the copied list, fa-IR
        // here.
        assertEquals(Locale.forLanguageTag("fa-IR"), out.locale);
    }
}
