package unnamed;

/** Another name of {@link ComponentActivityBase}. */
public abstract class BaseActivity extends ComponentActivityBase {
}
