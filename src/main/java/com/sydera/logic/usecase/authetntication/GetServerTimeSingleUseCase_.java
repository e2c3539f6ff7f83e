/*
 * Injects the dependencies of GetServerTimeSingleUseCase. create calls the constructor, which
 * stores the context and then gets the NetworkManager_ and SCServiceFactory_ instances for it.
 */
package com.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.sydera.logic.SCServiceFactory_;
import com.sydera.logic.network.NetworkManager_;

public final class GetServerTimeSingleUseCase_
    extends GetServerTimeSingleUseCase
{
    private Context context;

    private GetServerTimeSingleUseCase_(Context context) {
        this.context = context;
        // Must follow the assignment above, because injectDependencies reads this.context.
        injectDependencies();
    }

    public static GetServerTimeSingleUseCase_ create(Context context) {
        return new GetServerTimeSingleUseCase_(context);
    }

    private void injectDependencies() {
        networkManager = NetworkManager_.getInstance(context);
        serviceFactory = SCServiceFactory_.getInstance(context);
    }

}
