package rk.tutorial.and;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Displays the logo image, copies the bundled database on first run, then
 * starts SelectTestType.
 */
public class KnowledgeTestActivity extends Activity {

	/** Show LOGO for 2500 milliSeconds */
	public static int LOGO_TIMEOUT = 2500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// mkdir leaves an existing directory as it is.
		File dbDir = getDatabasePath("android.db").getParentFile();
		dbDir.mkdir();
		File file = getDatabasePath("android.db");

		// Copies only when the file is missing, so a database already on the device, including
		// saved favorites, is never overwritten.
		if (!file.exists()) {
			InputStream in = null;
			OutputStream out = null;
			try {
				in = getAssets().open("android.db");
				out = new FileOutputStream(file);
				int length;
				byte[] buffer = new byte[1024];
				// read returns -1 at end of stream, and only the bytes actually read are written.
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.flush();
				out.close();
				in.close();
			} catch (Exception e) {
				Log.e(KnowledgeTestActivity.class.getSimpleName(),
						e.getMessage());
				// Closes what was opened and drops a partial copy, then stops here, so the app does
				// not run on a missing database and the next start copies again.
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (Exception closeError) {
				}
				file.delete();
				finish();
				return;
			}
		}
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// show the logo for LOGO_TIMEOUT
				SystemClock.sleep(LOGO_TIMEOUT);
				Intent myintent = new Intent(KnowledgeTestActivity.this,
						SelectTestType.class);
				startActivity(myintent);
				finish();
			}
		});
		thread.start();
	}
}
