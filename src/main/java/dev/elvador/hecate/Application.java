/*
 * Builds one shared AppComponent store on demand and, at process start, reports the app's own
 * recent process exits that have not been reported before. getAppComponent uses double-checked
 * locking on the Singletons holder, so StoreFactory.create runs inside holder.lock and callers
 * that lose the race get the instance that won. onCreate reads up to ten historical exit records
 * for this package and keeps the ones newer than a timestamp stored in SharedPreferences. It saves
 * the newest timestamp, then passes each new record to ExitReporter, so a record is not reported
 * again on later launches.
 */
package dev.elvador.hecate;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import unnamed.AppComponent;
import unnamed.Collections;
import unnamed.ComponentFactory;
import unnamed.ContentFunction;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ExitReporter;
import kotlin.reflect.KProperty;
import unnamed.SingletonHolder;
import unnamed.Singletons;
import unnamed.StoreFactory;

public final class Application extends android.app.Application {
    public static final int DEFAULT_VALUE = 0;

    // Creates the shared component on first use, guarded by the holder's lock
    public final AppComponent getAppComponent() {
        SingletonHolder holder = Singletons.holder;
        KProperty property = Singletons.properties[0];
        holder.getClass();
        property.getClass();
        // This read is not synchronized. Keeping it in a local means the value that was checked is
        // the value returned, even if another thread sets the instance in the meantime.
        AppComponent component = holder.instance;
        if (component == null) {
            AppComponent created;
            synchronized (holder.lock) {
                // Checked again under the lock because another thread may have created the store
                // while this one waited for the lock. Without this check a second store would be
                // built and would replace the first.
                if (holder.instance == null) {
                    Context applicationContext = this.getApplicationContext();
                    ComponentFactory migrationsFactory = holder.migrationsFactory;
                    applicationContext.getClass();
                    // The migrations are built from the application context, not the activity
                    // context, so the store does not hold a shorter-lived Context.
                    List migrations = (List) migrationsFactory.invoke(applicationContext);
                    CoroutineScope scope = holder.scope;
                    // The ContentFunction carries the application context and the holder, and is
                    // handed to the store as its file producer.
                    ContentFunction fileProducer = new ContentFunction(27);
                    fileProducer.first = applicationContext;
                    fileProducer.second = holder;
                    // Keeps the writes to fileProducer's fields ordered before the stores that
                    // publish it through the new instance.
                    VarHandle.storeStoreFence();
                    holder.instance = StoreFactory.create(migrations, scope, fileProducer);
                }
                // Read back after the check, so a thread that lost the race still returns the
                // instance the other thread created.
                created = holder.instance;
                created.getClass();
            }
            return created;
        }
        return component;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // "activity" is Context.ACTIVITY_SERVICE. Any other result becomes null, and the
            // method then returns without inspecting exits.
            Object service = this.getSystemService("activity");
            ActivityManager activityManager = service instanceof ActivityManager ? ((ActivityManager) service) : null;
            if(activityManager == null) {
                return;
            }

            // A pid of 0 asks for records from every process of this package, and 10 caps how many
            // records are returned.
            List exitReasons = Collections.toList(activityManager.getHistoricalProcessExitReasons(this.getPackageName(), 0, 10));
            if(exitReasons.isEmpty()) {
                return;
            }

            SharedPreferences prefs = this.getSharedPreferences("process_exit_tracker", 0);
            // The default of 0 makes every returned record count as new on the first launch.
            long lastLogged = prefs.getLong("last_logged_timestamp", 0);
            // Only exits newer than the last recorded timestamp are reported
            ArrayList newExits = new ArrayList();
            for(Object exit : exitReasons) {
                // The comparison is strictly greater. With a stored value of 1000 and records at
                // 900, 1000 and 1200, only the record at 1200 is kept.
                if(Boolean.valueOf(((ApplicationExitInfo)exit).getTimestamp() > lastLogged).booleanValue()) {
                    newExits.add(exit);
                }
            }

            if(newExits.isEmpty()) {
                return;
            }

            Iterator timestampIterator = newExits.iterator();
            if(!timestampIterator.hasNext()) {
                throw new NoSuchElementException();
            }

            // Finds the largest timestamp among the new exits, starting from the first one. With
            // records at 1200 and 1500, 1500 is the value saved.
            long latest = ((ApplicationExitInfo)timestampIterator.next()).getTimestamp();
            while(timestampIterator.hasNext()) {
                long timestamp = ((ApplicationExitInfo)timestampIterator.next()).getTimestamp();
                if(latest < timestamp) {
                    latest = timestamp;
                }
            }

            // The new timestamp is written with apply(), which is asynchronous, before any report
            // is sent. A report that throws part way through therefore leaves the remaining
            // records behind the saved timestamp, and they are not picked up on the next launch.
            SharedPreferences.Editor editor = prefs.edit();
            editor.getClass();
            editor.putLong("last_logged_timestamp", latest);
            editor.apply();
            Iterator exitIterator = newExits.iterator();
            while(exitIterator.hasNext()) {
                ApplicationExitInfo info = (ApplicationExitInfo) exitIterator.next();
                info.getClass();
                ExitReporter.report(this, info);
            }
        }
        catch(Exception e) {
            // Any exception, including one thrown by ExitReporter, is logged here so that
            // application start goes on.
            Log.e("ProcessExitDetector", "Failed to inspect historical process exit reasons", e);
        }
    }
}
