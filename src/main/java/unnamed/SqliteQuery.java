package unnamed;

/** An SQL query to run on a SupportDatabase. */
public interface SqliteQuery {
    String getSql();
}
