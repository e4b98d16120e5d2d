/*
 * Runs a Quick Settings tile that the user toggles, with work running in coroutine jobs. While the
 * tile is visible and the app holds WRITE_SECURE_SETTINGS, a listening job is launched with the
 * tile. Without that permission the tile is shown as unavailable. A click flips the tile between
 * active and inactive at once, then launches a click job on the worker dispatcher to carry out the
 * change. Starting a new job of either kind cancels the old one first, and onDestroy cancels both.
 */
package dev.elvador.hecate.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import unnamed.CloseableKt;
import unnamed.CoroutineTask;
import unnamed.Dispatchers;
import unnamed.ListeningState;
import unnamed.Scopes;
import unnamed.TileServiceCoroutine;

public final class QuickSettingsTileService extends TileService {
    /**
     * Holds the most recent click job so the next click or onDestroy can cancel it. It is null
     * until the first click.
     */
    public Job clickJob;
    public final Dispatchers dispatchers;
    /**
     * Holds the job launched by onStartListening. It is cancelled on stop, on click, on destroy
     * and before a new one is launched.
     */
    public Job listeningJob;

    public QuickSettingsTileService() {
        super();
        this.dispatchers = Dispatchers.INSTANCE;
    }

    @Override
    public final void onClick() {
        boolean hasActivityStarted = false;

        super.onClick();
        Tile qsTile = this.getQsTile();
        if(qsTile == null) {
            return;
        }

        // Both jobs are stopped before the tile state changes, so no job started earlier keeps
        // running past this click.
        Job job = this.listeningJob;
        if(job != null) {
            job.cancel(null);
        }

        Job job2 = this.clickJob;
        if(job2 != null) {
            job2.cancel(null);
        }

        // State 2 is Tile.STATE_ACTIVE. The flag is true when the tile was on and this click turns
        // it off, and it is also passed to the coroutine to tell it which way to switch.
        if(qsTile.getState() == 2) {
            hasActivityStarted = true;
        }

        // Toggle between active (2) and inactive (1)
        qsTile.setState(hasActivityStarted ? 1 : 2);
        // setState alone is not shown to the user until updateTile pushes the tile to the system
        // UI.
        qsTile.updateTile();
        CoroutineScope coroutineContext = Scopes.scope;
        Dispatchers dispatchers = this.dispatchers;
        dispatchers.getClass();
        TileServiceCoroutine coroutine = new TileServiceCoroutine(this, hasActivityStarted, qsTile, 1);
        // The job is stored so that a later click, onStopListening or onDestroy can cancel it.
        this.clickJob = CloseableKt.launchJob(coroutineContext, Dispatchers.worker, coroutine, 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Job job = this.listeningJob;
        if(job != null) {
            job.cancel(null);
        }

        job = this.clickJob;
        if(job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        Tile qsTile = this.getQsTile();
        if(qsTile == null) {
            return;
        }

        PackageManager packageManager = this.getPackageManager();
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if(packageManager.checkPermission("android.permission.WRITE_SECURE_SETTINGS", this.getPackageName()) == 0) {
            Job job = this.listeningJob;
            if(job != null) {
                job.cancel(null);
            }

            // Any previous listening job is cancelled first, so repeated onStartListening calls
            // leave only one listening job from this service.
            this.listeningJob = CloseableKt.launchJob(Scopes.scope, null, new CoroutineTask(this, qsTile, null, 0), 3);
            return;
        }

        ListeningState listeningState = ListeningState.INACTIVE;
        CoroutineScope coroutineContext = Scopes.scope;
        // State 0 is Tile.STATE_UNAVAILABLE. Without the permission the tile is greyed out and no
        // listening job is launched.
        qsTile.setState(0);
        qsTile.updateTile();
    }

    @Override
    public final void onStopListening() {
        super.onStopListening();
        // Only the listening job is cancelled here. A click job that is already running continues
        // after the tile stops listening.
        Job job = this.listeningJob;
        if(job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        Context context = this.getApplicationContext();
        context.getClass();
    }
}
