package com.metal.clash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.metal.clash.standin.StandInServer;

/**
 * The host's part of starting the game (README: the start command): the app's data folder,
 * the stand-in server, the manifest's launcher activity under Robolectric, its main looper run for app.runSeconds.
 * What the app hands the engine is printed by the engine stand-in as "ENGINE nativeXxx data".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Creates the data folder the code writes to, starts the stand-in server and launches the launcher activity. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		// Started before the activity, so requests made while it starts find the server running.
		StandInServer.start();
		// Robolectric does not create the package's /data/data folder, and the code writes there.
		new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName()).mkdirs();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The activity class is taken from the manifest's launch intent, not named here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		idle();
		return controller;
	}

	/**
	 * Runs only tasks already queued on the main looper. It does not wait for other threads.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		Activity activity = launch().get();
		System.out.println("APP STARTED: " + activity.getClass().getName());
		// app.runSeconds defaults to 0, which returns right after launch. Otherwise it keeps
		// idling every 50 ms so posted work goes on running.
		long end = System.currentTimeMillis() + Long.getLong("app.runSeconds", 0L) * 1000L;
		while (System.currentTimeMillis() < end) {
			idle();
			Thread.sleep(50);
		}
	}
}
