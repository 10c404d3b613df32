package unnamed;

/** Another name of {@link LoadingGuidanceStylist} (the logout confirmation's guidance). */
public class GuidanceStylistImpl extends LoadingGuidanceStylist {
    public GuidanceStylistImpl(int mask) {
        super(mask);
    }
}
