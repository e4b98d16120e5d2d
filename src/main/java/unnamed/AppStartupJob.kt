/*
 * Runs one of three startup paths, chosen by the integer given at construction. Path 0 asks the
 * start checker about the app's own package and, if it is ready, runs a multi-task coroutine on
 * the service's IO context. Path 1 turns haptics and animations back on and stops the runner. Any
 * other value polls the requirement source once a second while the service is watching. Each poll
 * merges the snapshot into the shared atomic work state, then, for the current mode, records that
 * mode's applied flag and starts its work only while its started flag is still false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStartupJob(
    private val service: RootPermissionViewModel,
    private val checkWorkPermission: Int
) {

    suspend fun run() {
        when (checkWorkPermission) {
            0 -> {
                // Only a StartReady result leads to work; for any other result the method returns
                // without acting.
                when (val result = service.startChecker.check(service.context.packageName)) {
                    is StartReady -> withContext(service.ioContext, MultiTaskCoroutine(service, null, 4) as suspend CoroutineScope.() -> Unit)
                }
            }

            1 -> {
                val hapticsManager = service.haptics
                hapticsManager.setHapticsEnabled(true)
                hapticsManager.resetDelay()
                hapticsManager.setAnimationsEnabled(true)
                // Failures from stopping the runner are swallowed, so the haptics and animation
                // settings above stay applied and the call still completes.
                try {
                    service.runner.stop(false, false)
                } catch (e: Exception) {
                    // errors are ignored
                }
                service.context.applicationContext
            }

            else -> {
                // The watching flag is re-read once per pass, so clearing it ends polling after
                // the current one-second delay.
                while (service.watching) {
                    val requirements = service.requirementSource.current()
                    val _state = service.state
                    var state: WorkState
                    // This is a compare-and-set retry. The copy is built from a fresh read on each
                    // pass, so a concurrent write between the read and the set makes the set fail
                    // and the merge repeat. usbSeen is sticky: a snapshot with USB connected
                    // followed by one without still leaves usbSeen true.
                    do {
                        state = _state.value
                    } while (!_state.compareAndSet(
                            state,
                            state.copy(
                                primaryReady = requirements.primaryReady,
                                secondaryReady = requirements.secondaryReady,
                                usbSeen = state.usbSeen || requirements.usbConnected,
                                autoReady = requirements.autoReady
                            )
                        )
                    )
                    val context = service.context
                    when (_state.value.mode) {
                        NetworkReady -> {
                            val state2 = _state.value
                            val z = state2.primaryReady && state2.secondaryReady
                            // networkApplied is written only when it differs from primaryReady &&
                            // secondaryReady, again through a compare-and-set retry, so an
                            // unchanged value causes no state write.
                            if (z != state2.networkApplied) {
                                while (true) {
                                    val state3 = _state.value
                                    if (_state.compareAndSet(state3, state3.copy(networkApplied = z))) {
                                        break
                                    }
                                }
                            }
                            // networkStarted stops later passes with z still true from
                            // relaunching. Any earlier mode job is cancelled before the new one
                            // replaces it in modeJob.
                            if (z && !service.networkStarted) {
                                service.networkStarted = true
                                context.applicationContext
                                val xn = ReceiverFlag(0)
                                xn.controller = service
                                val job = service.modeJob
                                if (job != null) {
                                    job.cancel()
                                }
                                service.modeJob = scopeOf(service).launch(block = ModeTask(service, xn, null))
                            }
                        }

                        UsbReady -> {
                            val state4 = _state.value
                            val f = state4.usbSeen
                            if (f != state4.usbApplied) {
                                while (true) {
                                    val state5 = _state.value
                                    if (_state.compareAndSet(state5, state5.copy(usbApplied = f))) {
                                        break
                                    }
                                }
                            }
                            // This mirrors the network branch, but the trigger is the sticky
                            // usbSeen flag, and the receiver flag passed in is ReceiverFlag(1)
                            // instead of ReceiverFlag(0).
                            if (f && !service.usbStarted) {
                                service.usbStarted = true
                                context.applicationContext
                                val xn = ReceiverFlag(1)
                                xn.controller = service
                                val job = service.modeJob
                                if (job != null) {
                                    job.cancel()
                                }
                                service.modeJob = scopeOf(service).launch(block = ModeTask(service, xn, null))
                            }
                        }

                        AutoReady -> {
                            val state6 = _state.value
                            val g = state6.autoReady
                            if (g != state6.autoApplied) {
                                while (true) {
                                    val state7 = _state.value
                                    if (_state.compareAndSet(state7, state7.copy(autoApplied = g))) {
                                        break
                                    }
                                }
                            }

                            // This mode starts through startMode instead of a launched job. The
                            // name passed depends on the usbSeen value read above: true gives
                            // "usb", false gives "auto".
                            if (g && !service.autoStarted) {
                                service.autoStarted = true
                                service.startMode(if (state6.usbSeen) "usb" else "auto")
                            }
                        }
                    }
                    // The pause between polls is a cancellable suspension, so cancelling the
                    // calling coroutine also ends the loop here.
                    delay(1000L)
                }
            }
        }
    }
}
