package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;

/** PlatformSelectionBehaviorsImpl's state: its context, the selected text's type and the session. */
public final class TextClassifierHolder {
    public Context context;
    public SelectedTextType widgetType;
    /**
     * Each field is null until assigned.
     */
    public TextClassifier classifier;
}
