package unnamed;

/** Base of ChannelSettingsHolder; it has no members of its own. */
public class BaseItemView {
}
