/*
 * Item view that carries a ChannelSettings object in a public field, null until assigned.
 */
package unnamed;

public final class ChannelSettingsHolder extends BaseItemView {

    public ChannelSettings settings;
}
