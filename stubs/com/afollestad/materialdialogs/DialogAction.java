// Stand-in for the material-dialogs library's button kinds (its release here needs the old
// Android support libraries, which can't be had).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
