// Stand-in for an obfuscated dialog library's single-choice list dialog, built on
// android.app.AlertDialog: picking an item calls g_2, the OK button calls j_2.
package L;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

public class l_2 {
    private final AlertDialog dialog;

    l_2(a_2 builder) {
        CharSequence[] items = builder.context.getResources().getTextArray(builder.items);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setSingleChoiceItems(items, builder.selected, (d, which) -> {
                    ListView list = ((AlertDialog) d).getListView();
                    View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                    builder.choiceListener.a(this, itemView, which, items[which]);
                })
                .setPositiveButton(android.R.string.ok, (d, which) -> builder.positiveListener.a(this, c_2.POSITIVE))
                .create();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface j_2 {
        void a(l_2 dialog, c_2 action);
    }

    public interface g_2 {
        boolean a(l_2 dialog, View itemView, int which, CharSequence text);
    }

    public static class a_2 {
        final Context context;
        CharSequence title;
        int items;
        int selected;
        j_2 positiveListener;
        g_2 choiceListener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(CharSequence title) {
            this.title = title;
            return this;
        }

        public a_2 a(int arrayRes) {
            this.items = arrayRes;
            return this;
        }

        public a_2 a(j_2 listener) {
            this.positiveListener = listener;
            return this;
        }

        public a_2 a(int selected, g_2 listener) {
            this.selected = selected;
            this.choiceListener = listener;
            return this;
        }

        public l_2 c() {
            l_2 dialog = new l_2(this);
            dialog.dialog.show();
            return dialog;
        }
    }
}
