/*
 * Opens a confirmation dialog when a row's delete control is tapped and wires its cancel and
 * confirm buttons to listeners holding this object; nothing is deleted until confirm is pressed.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteClickListener implements View.OnClickListener {
    /**
     * Package-private so ConfirmDeleteClickListener can read the adapter, record and position when
     * the user confirms.
     */
    final AddressManageAdapter adapter;
    final Address address;
    final int position;

    DeleteClickListener(AddressManageAdapter adapter, Address address, int position) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextButtonsDialog cancelOrderDialog = new TextButtonsDialog().show(adapter.activity);
        cancelOrderDialog.setTitleText("删除后不可恢复，确认删除？");
        cancelOrderDialog.addTextButton("取消", new CancelDeleteClickListener(this, cancelOrderDialog));
        cancelOrderDialog.addTextButton("确定", new ConfirmDeleteClickListener(this, cancelOrderDialog));
    }
}
