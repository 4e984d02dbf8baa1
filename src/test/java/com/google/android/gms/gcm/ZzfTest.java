/*
 * Sends four messages through a zzf handler on the main looper and checks how it routes them. The
 * REGISTRATION intent lands in the GoogleCloudMessaging instance's zzag queue. The RECEIVE intent
 * and its copy with the same message id give a single broadcast limited to the app's package, and
 * a non-Intent message adds to neither.
 */
package com.google.android.gms.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzfTest {
    @Test
    public void registrationsAreQueuedOtherIntentsBroadcastToThePackageOnce() {
        Application app = RuntimeEnvironment.getApplication();
        GoogleCloudMessaging gcm = new GoogleCloudMessaging(app);
        zzf handler = new zzf(gcm, Looper.getMainLooper());
        Intent reg = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        Intent msg = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1");
        handler.sendMessage(Message.obtain(handler, 0, reg));
        handler.sendMessage(Message.obtain(handler, 0, msg));
        // A copy that carries the same google.message_id, which must not produce a second
        // broadcast.
        handler.sendMessage(Message.obtain(handler, 0, new Intent(msg)));
        // A message object that is not an Intent, which leaves both the queue and the broadcasts
        // unchanged.
        handler.sendMessage(Message.obtain(handler, 0, "not an intent"));
        // The handler runs none of the messages until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reg, gcm.zzag.peek());
        assertEquals(1, gcm.zzag.size());
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertEquals(app.getPackageName(), shadowOf(app).getBroadcastIntents().get(0).getPackage());
        assertTrue(shadowOf(app).getBroadcastIntents().get(0).hasExtra("google.message_id"));
    }
}
