/*
 * Confirm-button handler for a SweetAlertDialog: a click cancels the dialog that raised it and
 * does nothing else.
 */
package com.peldeto.changer.salon.editing.sticker;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    final StickerActivity activity;

    DismissClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
