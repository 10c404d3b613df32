package unnamed;

import java.util.function.Supplier;

/** Holds the locale list handed to ConfigurationHelper.setLocales; value.get() yields a LocaleList. */
public final class LocaleHolder {
    public final Supplier<Object> value;

    public LocaleHolder(Supplier<Object> value) {
        this.value = value;
    }
}
