// Stand-in for the exit dialog library: a plain dialog with three choices, each calling the
// matching method of its callback.
package b.c.a.f;

import android.app.AlertDialog;
import android.content.Context;

public final class ExitDialog {
    private final Context context;
    private final a_2 callback;
    private AlertDialog dialog;

    public ExitDialog(Context context, a_2 callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Shows the dialog. */
    public void b() {
        dialog = new AlertDialog.Builder(context)
                .setMessage("Do you want to exit?")
                .setNegativeButton("Stay", (dialog, which) -> callback.a())
                .setPositiveButton("Exit", (dialog, which) -> callback.b())
                .setNeutralButton("Exit, don't ask again", (dialog, which) -> callback.c())
                .show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
