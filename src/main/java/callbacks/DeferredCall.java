/*
 * Bundles a target and two arguments so that one deferred call can run later, either as a
 * synchronization-guard critical section through execute or as a task continuation through then.
 * Each entry point casts the three stored fields to the types its forwarding call needs, so they
 * must match the intended use or the cast throws ClassCastException.
 */
package callbacks;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DeferredCall implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object target;
    public final Object first;
    public final Object second;

    public DeferredCall(Object target, Object first, Object second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.target, (TransportContext) this.first, (EventInternal) this.second);
    }

    @Override
    public Object then(Task firebaseRemoteConfigServerException) {
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.target, (Task) this.first, (Task) this.second, firebaseRemoteConfigServerException);
    }
}
