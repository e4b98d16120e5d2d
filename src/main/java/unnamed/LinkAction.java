/*
 * Click handler for three dialog actions, picked by variant. Each one closes the dialog through
 * dialogState, then opens a fixed web address with a VIEW intent. Variant 0 adds a URL-encoded
 * subject as a query parameter, and variants other than 0 and 1 also show a short toast first.
 * When no activity can handle the intent, the same intent is retried through a system chooser.
 * context and dialogState must be set before invoke.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;


public final class LinkAction implements Action {

    public Context context;

    public MutableState dialogState;

    public final int variant;

    public LinkAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    Context context = this.context;
                    // The dialog is closed before the context is checked, so a null context still
                    // dismisses it and then throws NullPointerException at getClass.
                    StateUtils.setValue(dialogState, false);
                    context.getClass();
                    // URLEncoder.encode with a charset name declares a checked exception, which
                    // the outer catch rethrows unchanged.
                    Uri parse = Uri.parse("https://developer.example/app/feedback?subject=" + URLEncoder.encode("Adaptive Theme Feedback (v2.5.0)", StandardCharsets.UTF_8.toString()));
                    parse.getClass();
                    Intent feedback = new Intent("android.intent.action.VIEW", parse);
                    try {
                        context.startActivity(feedback);
                    } catch (ActivityNotFoundException unused0) {
                        context.startActivity(Intent.createChooser(feedback, null));
                    }
                    return Unit.INSTANCE;
                case 1:
                    Context context2 = this.context;
                    StateUtils.setValue(dialogState, false);
                    context2.getClass();
                    Uri parse2 = Uri.parse("https://developer.example/app/support-the-project");
                    parse2.getClass();
                    Intent intent = new Intent("android.intent.action.VIEW", parse2);
                    try {
                        context2.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        // With no app for the link, the system chooser says so instead of a crash.
                        context2.startActivity(Intent.createChooser(intent, null));
                    }
                    return Unit.INSTANCE;
                default:
                    Context context3 = this.context;
                    StateUtils.setValue(dialogState, false);
                    context3.getClass();
                    Uri parse3 = Uri.parse("https://developer.example/app/about");
                    parse3.getClass();
                    Intent intent2 = new Intent("android.intent.action.VIEW", parse3);
                    // Duration 0 is Toast.LENGTH_SHORT; the toast is queued before the launch, so
                    // it shows even when the launch falls back to the chooser.
                    Toast.makeText(context3, "v2.5.0", 0).show();
                    try {
                        context3.startActivity(intent2);
                    } catch (ActivityNotFoundException unused2) {
                        // With no app for the link, the system chooser says so instead of a crash.
                        context3.startActivity(Intent.createChooser(intent2, null));
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves invoke as it was thrown, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
