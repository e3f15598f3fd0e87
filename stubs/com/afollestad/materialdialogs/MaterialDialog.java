// Stand-in for the material-dialogs library's single-choice list dialog (its release here needs
// the old Android support libraries, which can't be had), built on android.app.AlertDialog:
// picking an item calls the ListCallbackSingleChoice, the OK button the SingleButtonCallback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

public class MaterialDialog {
    private final AlertDialog dialog;

    MaterialDialog(Builder builder) {
        CharSequence[] items = builder.context.getResources().getTextArray(builder.items);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setSingleChoiceItems(items, builder.selected, (d, which) -> {
                    ListView list = ((AlertDialog) d).getListView();
                    View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                    // Runs on every tap and its boolean result is ignored in this stub; in
                    // material-dialogs the single-choice callback normally runs when the positive
                    // button is pressed, and returning false keeps the previous selection.
                    builder.choiceCallback.onSelection(this, itemView, which, items[which]);
                })
                .setPositiveButton(android.R.string.ok, (d, which) -> builder.positiveCallback.onClick(this, DialogAction.POSITIVE))
                .create();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction action);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        int items;
        int selected;
        SingleButtonCallback positiveCallback;
        ListCallbackSingleChoice choiceCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder items(int arrayRes) {
            this.items = arrayRes;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selected, ListCallbackSingleChoice callback) {
            this.selected = selected;
            this.choiceCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.dialog.show();
            return dialog;
        }
    }
}
