/*
 * Starts the reset backend and the launcher MainActivity under Robolectric with native graphics.
 * It then pumps the main looper until a NoticeDialog is the latest dialog, and gives images a
 * short extra moment to load. Next it prints every shown, non-empty, on-screen text of the
 * activity and of each showing dialog. Finally it draws all of them into one bitmap and writes it
 * as a PNG. idle() advances both the simulated clock and real time, so answers from background
 * threads can arrive between looper runs.
 */
package com.dorratec.miandanba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.miandanba.activity.MainActivity;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's host here (README "Start", not run by `mvn verify`): starts the backend stand-in and the manifest's
 * launcher MainActivity, waits for the start-up calls (56, 31, 3), prints the texts the screen and its dialogs show
 * and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

	@Test
	public void start() throws Exception {
		TestSupport.resetBackend();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the calls run one after the other: the renewal dialog (3) comes last; then the images have a moment
		for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof NoticeDialog); i++) {
			idle();
		}
		// The wait above gives up after 400 rounds of 50 ms (about 20 s) without failing. These 20
		// further rounds add about 1 s for images to load.
		for (int i = 0; i < 20; i++) {
			idle();
		}
		View decor = activity.getWindow().getDecorView();
		// The bitmap is sized from the decor after setup() has laid it out. At w360dp and xhdpi
		// (2x), the width is 720 px.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		System.out.println("== " + activity.getClass().getSimpleName());
		print(decor);
		decor.draw(canvas);
		// Each showing dialog first dims the whole canvas with a black layer of alpha 100 out of
		// 255, so a dialog drawn earlier is dimmed again by every later one.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				View view = dialog.getWindow().getDecorView();
				System.out.println("== " + dialog.getClass().getSimpleName());
				print(view);
				canvas.drawColor(Color.argb(100, 0, 0, 0));
				canvas.save();
				// Centres the dialog with integer division. For example, a 600 px wide dialog on a
				// 720 px decor is shifted by (720 − 600) / 2 = 60 px.
				canvas.translate((decor.getWidth() - view.getWidth()) / 2, (decor.getHeight() - view.getHeight()) / 2);
				view.draw(canvas);
				canvas.restore();
			}
		}
		// The path is relative to the working directory, and the target directory must already
		// exist or FileOutputStream throws.
		FileOutputStream out = new FileOutputStream("target/start-screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/start-screen.png");
	}

	private static void idle() throws InterruptedException {
		// idleFor moves Robolectric's clock forward and runs the tasks that fall due. The real
		// sleep gives network threads time to post their results.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		Thread.sleep(50);
	}

	private static void print(View view) {
		// isShown is false when this view or any ancestor is not visible, so the whole subtree is
		// skipped.
		if (!view.isShown()) {
			return;
		}
		// getGlobalVisibleRect returns false for text clipped entirely off-screen, so only text a
		// user could see is printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
