package unnamed;

/** Told once initialization has succeeded (Task type 1). */
public interface InitCallback {
    void onInitialized();
}
