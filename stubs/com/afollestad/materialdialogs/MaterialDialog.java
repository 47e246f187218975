package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for material-dialogs' MaterialDialog, whose .aar needs support libraries that no
 * registry here serves. Its Builder shows a plain android.app.AlertDialog with the given text and
 * a positive button that closes it.
 */
public class MaterialDialog {
    public static class Builder {
        private final Context context;
        private CharSequence content;
        private GravityEnum contentGravity;
        private CharSequence positiveText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * Returns nothing here, unlike material-dialogs, whose show() returns the shown
         * MaterialDialog.
         */
        public void show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(content)
                    .setPositiveButton(positiveText, null)
                    .show();
            if (contentGravity == GravityEnum.CENTER) {
                ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
            }
        }
    }
}
