package unnamed;

/** An SQL query with the number of arguments it takes (none are bound here). */
public final class RoomSqlQuery implements SqliteQuery {
    public final String sql;
    public final int argCount;

    public RoomSqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    @Override
    public String getSql() {
        return sql;
    }
}
