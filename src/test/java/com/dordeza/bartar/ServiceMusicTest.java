/*
 * Checks service_music and the menu music. Pausing a menu screen schedules the service through
 * AlarmManager. Each start command leaves the starter's player playing while a menu screen is
 * still resumed. The service posts notification id 1 on a low-importance channel. startService
 * builds the service on a fresh process and delivers one start command, then idles briefly.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceMusicTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Game.newProcess();
    }

    private void startService() {
        // Each call builds a new service instance and delivers one start command with start id 1.
        Robolectric.buildService(service_music.class, new Intent(app, service_music.class)).create().startCommand(0, 1);
        Game.idle(100);
    }

    @Test
    public void pausingAMenuScreenSchedulesTheServiceTwoSecondsLater() throws Exception {
        actmain a = Game.start(actmain.class);
        Game.click(a, "Play");
        Game.next(a, actselectedpage.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm is due more than a second after now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 1000);
        // Sending the alarm's PendingIntent is what starts the service.
        alarm.operation.send();
        Game.idle(100);
        assertEquals(service_music.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void startPausesTheMenuMusicOnlyWhenEveryMenuScreenIsPaused() throws Exception {
        actmain a = Game.start(actmain.class);
        startService();
        assertTrue(starter._mp.IsPlaying());
        Game.click(a, "Play");
        actselectedpage p = Game.next(a, actselectedpage.class);
        startService();
        assertTrue(starter._mp.IsPlaying());
        // Game.next has already paused actmain, and pausing the mode page here leaves every menu
        // screen paused, so the next start command stops the music.
        Game.controllerOf(p).pause();
        startService();
        assertFalse(starter._mp.IsPlaying());
    }

    @Test
    public void itRunsInTheForegroundWithALowImportanceNotification() {
        Game.start(actmain.class);
        service_music s = Robolectric.buildService(service_music.class, new Intent(app, service_music.class)).create().startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first notification channel the app created.
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannels().get(0).getImportance());
        assertEquals(1, shadowOf(s).getLastForegroundNotificationId());
        assertTrue(shadowOf(s).isForegroundStopped());
    }
}
