/*
 * Routes a single argument to MainViewModel according to the fixed type. Types 0 and 1 pass a
 * non-null Uri to handleDocument with true or false, and type 2 launches a ViewModelFloatTask with
 * the float. Any other type handles a proximity distance reading. That branch starts a timer job
 * when the reading counts as covered, and when it does not, cancels the job and resets the state.
 */
package unnamed;

import android.hardware.Sensor;
import android.net.Uri;
import android.util.Log;
import kotlin.Unit;

public final class ViewModelEventHandler implements StateLambda {
    public final int type;
    public MainViewModel viewModel;

    public ViewModelEventHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object argument) {
        int type = this.type;
        Object done = Unit.INSTANCE;
        MainViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                {
                    Uri uri = (Uri) argument;
                    // A null Uri does nothing and still returns Unit.
                    if (uri != null) {
                        viewModel.getClass();
                        viewModel.handleDocument(true, uri);
                    }
                    return done;
                }
            case 1:
                {
                    Uri uri = (Uri) argument;
                    if (uri != null) {
                        viewModel.getClass();
                        viewModel.handleDocument(false, uri);
                    }
                    return done;
                }
            case 2:
                {
                    float floatValue = (Float) argument;
                    SharedUtils.launch(CommonComposables.viewModelScope(viewModel), null,
                            new ViewModelFloatTask(viewModel, floatValue, null), 3);
                    return done;
                }
            default:
                {
                    float distance = (Float) argument;
                    ProximityMonitor monitor = viewModel.proximityMonitor;
                    StateStore uiState = viewModel.uiState;
                    Sensor sensor = monitor.sensor;
                    float maximumRange;
                    // Without a sensor the range is 0, which fails the maximumRange > 0 test, so
                    // the reading is always treated as uncovered.
                    if (sensor != null) {
                        maximumRange = sensor.getMaximumRange();
                    } else {
                        maximumRange = 0.0F;
                    }

                    // a finite reading below the sensor's range counts as covered
                    if (Math.abs(distance) <= Float.MAX_VALUE && Math.abs(maximumRange) <= Float.MAX_VALUE
                            && maximumRange > 0.0F && distance < maximumRange) {
                        // The abs <= MAX_VALUE checks reject NaN and infinities. Example: with
                        // range 5, distance 0 enters this branch and distance 5 does not. A timer
                        // is launched only if the state is not yet covered and no job is active,
                        // so repeated readings reuse one job.
                        if (!((UiState) uiState.getValue()).proximityCovered) {
                            Task job = viewModel.proximityJob;
                            if (job == null || !job.isActive()) {
                                viewModel.proximityJob = SharedUtils.launch(CommonComposables.viewModelScope(viewModel), null,
                                        new ProximityTimerAction(viewModel, 8), 3);
                            }
                        }
                    } else {
                        // Uncovered readings cancel an active timer job and clear the field, then
                        // replace the state with a copy only if it was still marked covered.
                        Task job = viewModel.proximityJob;
                        if (job != null && job.isActive()) {
                            Task activeJob = viewModel.proximityJob;
                            if (activeJob != null) {
                                activeJob.cancel(null);
                            }
                            viewModel.proximityJob = null;
                            Log.d("MainViewModel", "Proximity covered timer cancelled");
                        }

                        if (((UiState) uiState.getValue()).proximityCovered) {
                            uiState.updateState(null,
                                    UiState.copy((UiState) uiState.getValue(), false, 0.0F, null, false, false, false, false,
                                    false, false, 0, 0, false, false, null, null, false, false, 131055));
                        }
                    }
                    return done;
                }
        }
    }
}
