// Stand-in for the app-set id client interface.
package appsetid;

import tasks.PendingTask;

public interface AppSetIdProvider {
    /** A task giving an AppSetIdInfo, or failing with an ApiError. */
    PendingTask getAppSetIdTask();
}
