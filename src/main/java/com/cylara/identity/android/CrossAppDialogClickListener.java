/*
 * Handles a button press in a cross-app dialog by dismissing the dialog and replying to the
 * requesting app, identified by the message's package name. Index 0 answers with a Success
 * carrying the shared cross-app token, or with Failure when no token is available. Any other index
 * answers Failure without looking at the token.
 */
package com.cylara.identity.android;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.cylara.identity.SharedIdentitySDK;
import com.cylara.identity.android.integration.IdentityCrossAppContract;

public final class CrossAppDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    /**
     * Chooses the reply: 0 tries to share the token, every other value declines.
     */
    public final int index;
    public final IdentityCrossAppContract.CrossAppMessage message;

    public CrossAppDialogClickListener(FragmentActivity fragmentActivity, IdentityCrossAppContract.CrossAppMessage crossAppMessage, int i) {
        this.index = i;
        this.activity = fragmentActivity;
        this.message = crossAppMessage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity fragmentActivity = this.activity;
        IdentityCrossAppContract.CrossAppMessage crossAppMessage = this.message;
        // Built once up front because both branches may need the same Failure singleton.
        IdentityCrossAppContract.CrossAppResult failure = IdentityCrossAppContract.CrossAppResult.Failure.INSTANCE;
        switch (this.index) {
            case 0: {
                // Reading IdentitySDK.INSTANCE only ensures that class is initialized.
                IdentitySDK identitySDK = IdentitySDK.INSTANCE;
                dialogInterface.dismiss();
                SharedIdentitySDK sharedIdentitySDK = SharedIdentitySDK.INSTANCE;
                String token = SharedIdentitySDK.getCrossAppToken();
                // A null token turns the accept path into the same Failure the decline path sends,
                // so each click yields exactly one result for the requesting package.
                IdentityCrossAppContract.INSTANCE.sendResult(fragmentActivity, token != null ? new IdentityCrossAppContract.CrossAppResult.Success(token) : failure, crossAppMessage.getPackageName());
                return;
            }
            default: {
                IdentitySDK identitySDK = IdentitySDK.INSTANCE;
                dialogInterface.dismiss();
                IdentityCrossAppContract.INSTANCE.sendResult(fragmentActivity, failure, crossAppMessage.getPackageName());
                return;
            }
        }
    }
}
