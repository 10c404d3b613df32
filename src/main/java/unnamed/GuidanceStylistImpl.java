package unnamed;

/** Another name of {@link FormActionsStylist} (the logout confirmation's guidance). */
public class GuidanceStylistImpl extends FormActionsStylist {
    public GuidanceStylistImpl(int mask) {
        super(mask);
    }
}
