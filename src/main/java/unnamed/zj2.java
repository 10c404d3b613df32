package unnamed;

/**
 * Hands out track ids: a() moves to the next id, then d is the track id and e its format id
 * ("prefix/id"); b() throws until a() was called once.
 */
public final class zj2 {
    private final String prefix;
    private final int firstId;
    private final int increment;
    public int d = Integer.MIN_VALUE;
    public String e;

    public zj2(int programNumber, int firstId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstId = firstId;
        this.increment = increment;
    }

    public void a() {
        d = d == Integer.MIN_VALUE ? firstId : d + increment;
        e = prefix + d;
    }

    public void b() {
        if (d == Integer.MIN_VALUE) {
            throw new IllegalStateException("a() must be called before the ids are read.");
        }
    }
}
