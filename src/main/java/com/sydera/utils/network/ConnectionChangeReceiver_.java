/*
 * Handles connectivity broadcasts. It looks up the connectivity service and the network manager
 * instance, then asks the manager to recheck the connection when the action is a connectivity
 * change.
 */
package com.sydera.utils.network;

public final class ConnectionChangeReceiver_
    extends ConnectionChangeReceiver
{
    
    
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        // Must run first, because refreshNetwork reads networkManager and only this call sets it.
        initServices(context);
        super.onReceive(context, intent);
        if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            refreshNetwork();
            return ;
        }
    }

    private void initServices(android.content.Context context) {
        connectivityManager = ((android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        networkManager = com.sydera.logic.network.NetworkManager_.getInstance_(context);
    }

}
