package unnamed;

/** Settings value held by ChannelSettingsHolder; it has no members of its own. */
public class ChannelSettings {
}
