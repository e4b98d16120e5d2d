package unnamed;

import android.os.IBinder;

import rikka.shizuku.ShizukuRemoteProcess;

/**
 * Hands a binder death for the remote process on to the static handler in ShizukuRemoteProcess.
 */
public final class ShizukuDeathRecipient implements IBinder.DeathRecipient {
    public ShizukuRemoteProcess process;

    @Override
    public final void binderDied() {
        ShizukuRemoteProcess.a(process);
    }
}
