/*
 * Names the dialog buttons; only the positive one exists, and CustomDialog passes it to its
 * listener.
 */
package dialogs;

public enum DialogButton {
    POSITIVE
}
