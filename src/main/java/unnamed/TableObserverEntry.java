package unnamed;

import java.util.Set;

/** An observer of database tables, told the ids of the tables that changed. */
public interface TableObserverEntry {
    void notifyTables(Set tableIds);
}
