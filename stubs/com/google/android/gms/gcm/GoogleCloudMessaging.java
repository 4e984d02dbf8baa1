// Plain stand-in for Play Services' GoogleCloudMessaging (play-services-gcm is not served), with
// only the members that zzf, its message handler, uses: zzag receives registration intents, zzk is
// the Context whose package other intents are broadcast to, and access$3900 tells whether an
// intent was already handled (its message id seen before).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GoogleCloudMessaging {
    final BlockingQueue<Intent> zzag = new LinkedBlockingQueue<Intent>();
    final Context zzk;
    private final Set<String> handled = new HashSet<String>();

    public GoogleCloudMessaging(Context context) {
        zzk = context;
    }

    static boolean access$3900(GoogleCloudMessaging gcm, Intent intent) {
        String id = intent.getStringExtra("google.message_id");
        return id != null && !gcm.handled.add(id);
    }
}
