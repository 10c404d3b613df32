/*
 * Static wrappers that read a Configuration's locale list, and set it from the LocaleList held
 * inside a LocaleHolder.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationHelper {

    public static LocaleList getLocales(Configuration configuration)
    {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleHolder locales)
    {
        configuration.setLocales((LocaleList) locales.value.get());
    }
}
