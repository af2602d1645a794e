/*
 * Callable that runs one of three jobs picked by kind, with owner, first and second holding
 * arguments whose types depend on that kind. Kind 0 returns Fd.a for a string key and an f5 value;
 * kind 1 submits a wrapped callable to a TaskExecutor's executor and returns the submit result;
 * other kinds load a work spec from a WorkStore's database.
 */
package app.dispatch3;

import androidx.work.impl.WorkDatabase;

import dispatch.DispatchRunnable;
import com.inmobi.media.Fd;
import com.inmobi.media.f5;
import executor.TaskExecutor;
import future.SettableResult;
import work.WorkStore;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object owner;

    public final Object first;

    public final Object second;

    public CallableTask(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 2 task; the key goes into first and the results list into second, the reverse
     * of the argument order.
     */
    public CallableTask(WorkStore workStore, ArrayList results, String key) {
        this.kind = 2;
        this.owner = workStore;
        this.second = results;
        this.first = key;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                String key = (String) this.first;
                f5 value = (f5) this.second;
                return Fd.a((Fd) this.owner, key, value);
            case 1:
                TaskExecutor taskExecutor = (TaskExecutor) this.owner;
                taskExecutor.getClass();
                SettableResult result = (SettableResult) this.second;
                Callable callable = (Callable) this.first;
                return taskExecutor.executor.submit(new DispatchRunnable(13, callable, result));
            default:
                WorkDatabase workDatabase = ((WorkStore) this.owner).database;
                java.util.List found = workDatabase.workTagDao().getTagsForWorkSpecId((String) this.first);
                ((ArrayList) this.second).addAll(found);
                return workDatabase.workSpecDao().getWorkSpec((String) this.first);
        }
    }
}
