package unnamed;

import kotlinx.coroutines.Job;

/** Short name of kotlinx.coroutines.Job; a field holding a launched job must be declared Job. */
public interface oa2 extends Job {
}
