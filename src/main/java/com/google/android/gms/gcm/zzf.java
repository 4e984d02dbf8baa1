/*
 * Delivers Intents posted as messages on the given looper for a GoogleCloudMessaging instance:
 * registration results go to its zzag, other intents are broadcast back to the app's own package
 * unless access$3900 returns true, and null or non-Intent messages are logged and dropped.
 */
package com.google.android.gms.gcm;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class zzf
  extends Handler
{
  private final GoogleCloudMessaging gcm;
  
  zzf(GoogleCloudMessaging messaging, Looper looper)
  {
    super(looper);
    this.gcm = messaging;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    if ((message == null) || (!(message.obj instanceof Intent)))
    {
      Log.w("GCM", "Dropping invalid message");
      return;
    }
    Intent intent = (Intent)message.obj;
    if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
      this.gcm.zzag.add(intent);
    }
    else if (!GoogleCloudMessaging.access$3900(this.gcm, intent))
    {
      // setPackage limits the rebroadcast to receivers in the package of the zzk context.
      intent.setPackage(this.gcm.zzk.getPackageName());
      this.gcm.zzk.sendBroadcast(intent);
    }
  }
}
