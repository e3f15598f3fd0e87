/*
 * Builds a one-button dialog from a CustomDialogBuilder: the builder only collects settings, and
 * build() hands them to the constructor, which sets up the whole layout at once. The custom layout
 * is inflated into either a scrolling container or a plain one. The single positive button runs
 * the optional listener and then always dismisses.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import tools.videoplayforiphone.com.R;

/**
 * A dialog with a title, a custom view and a positive button that calls its listener and closes
 * the dialog.
 */
public class CustomDialog extends Dialog {
    private final Button positiveButton;

    public interface DialogButtonListener {
        void onClick(CustomDialog dialog, DialogButton which);
    }

    CustomDialog(CustomDialogBuilder builder) {
        super(builder.context);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.dialogTitle)).setText(builder.title);
        // wrapInScrollView picks which container of dialog_custom receives the custom layout.
        ViewGroup parent = findViewById(builder.wrapInScrollView ? R.id.dialogScroll : R.id.dialogContent);
        // attachToRoot is true, so the inflated view is added to parent here and nothing else
        // needs to add it.
        LayoutInflater.from(builder.context).inflate(builder.customView, parent, true);
        positiveButton = findViewById(R.id.dialogPositive);
        positiveButton.setText(builder.positiveText);
        positiveButton.setOnClickListener(v -> {
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(this, DialogButton.POSITIVE);
            }
            // Runs even when no listener was set, so the button always closes the dialog.
            dismiss();
        });
    }

    public Button getButton(DialogButton which) {
        // There is only one button, so every DialogButton value gets the positive one.
        return positiveButton;
    }

    public static class CustomDialogBuilder {
        /**
         * The fields are package-private so the constructor can read them straight from the
         * builder; strings never set stay null.
         */
        final Context context;
        String title;
        int customView;
        boolean wrapInScrollView;
        String positiveText;
        DialogButtonListener positiveListener;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomDialogBuilder setCustomView(int layout, boolean wrapInScrollView) {
            this.customView = layout;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public CustomDialogBuilder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public CustomDialogBuilder setOnPositiveListener(DialogButtonListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
