package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationHelper {

    public static LocaleList getLocales(Configuration cfg)
    {
        return cfg.getLocales();
    }

    /**
     * locales.value must hold a LocaleList, otherwise the cast throws.
     */
    public static void setLocales(Configuration cfg, LocaleHolder locales)
    {
        cfg.setLocales((LocaleList) locales.value.get());
    }
}
