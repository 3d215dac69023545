// Stand-in for the BroadCastReceiver library: a receiver registered in code that raises
// <eventname>_OnReceive(Action, Intent).
package com.rootsoft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Locale;

import anywheresoftware.b4a.BA;

/**
 * Each registerReceiver call adds its action to one shared filter and registers a fresh receiver,
 * so events cover every action added.
 */
public class BroadCastReceiver {
    private BA ba;
    private String event;
    private final IntentFilter filter = new IntentFilter();
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase(Locale.ROOT) + "_onreceive";
    }

    public void registerReceiver(String action) {
        filter.addAction(action);
        if (receiver != null) BA.applicationContext.unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ba.raiseEvent(BroadCastReceiver.this, event, intent.getAction(), intent);
            }
        };
        BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public void SetPriority(int priority) {
        filter.setPriority(priority);
    }

    /** Stops an ordered broadcast from reaching receivers of lower priority. */
    public void AbortBroadcast() {
        if (receiver != null && receiver.isOrderedBroadcast()) receiver.abortBroadcast();
    }
}
