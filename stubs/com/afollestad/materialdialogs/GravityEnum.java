package com.afollestad.materialdialogs;

/** Stand-in for material-dialogs' GravityEnum, with the one value that MainActivity uses. */
public enum GravityEnum {
    /**
     * Only CENTER here; material-dialogs also has START and END.
     */
    CENTER
}
