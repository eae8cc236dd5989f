/*
 * Draws the launched main activity into PNG files for a person to view, using native graphics on a
 * 360x640dp xhdpi screen. It writes the window's decor view first. If a dialog is showing, it
 * darkens that same bitmap, draws the dialog centred on it and writes a second file. Nothing is
 * asserted.
 */
package com.velritec.arabicbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as Android would and writes what it shows as PNG files under target/:
 * mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	@Test
	public void launch() throws IOException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling first lets work posted during start, such as dialogs, finish before the window is
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		window.draw(canvas);
		write(screen, "target/launch-window.png");

		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View dialogView = dialog.getWindow().getDecorView();
			// Alpha 128 of 255 darkens the screen about halfway. On the 720px-wide xhdpi screen, a
			// 300px dialog is shifted right by 210px.
			canvas.drawARGB(128, 0, 0, 0);
			canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f,
					(screen.getHeight() - dialogView.getHeight()) / 2f);
			dialogView.draw(canvas);
			write(screen, "target/launch-dialog.png");
		}
	}

	private static void write(Bitmap bitmap, String path) throws IOException {
		File file = new File(path).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
