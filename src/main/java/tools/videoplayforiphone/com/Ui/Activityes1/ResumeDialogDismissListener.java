package tools.videoplayforiphone.com.Ui.Activityes1;

class ResumeDialogDismissListener implements L.l_2.j_2 {
    final ResumeDialogClickListener owner;
    ResumeDialogDismissListener(ResumeDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(L.l_2 dialog, L.c_2 action) {
        // The dialog is dismissed whatever action is passed.
        dialog.dismiss();
    }
}
