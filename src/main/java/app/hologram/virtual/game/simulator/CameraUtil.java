/*
 * A SurfaceView that shows the given Camera's live preview rotated 90 degrees. Its holder
 * callbacks start the preview when the surface appears, restart it when the surface changes, and
 * stop it when the surface is destroyed. The caller keeps the Camera and releases it.
 */
package app.hologram.virtual.game.simulator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraUtil extends SurfaceView implements SurfaceHolder.Callback {
	
	private SurfaceHolder holder;
	private Camera cam;

	@SuppressLint("NewApi")
	public CameraUtil(Context context, Camera c) {
		super(context);
		this.cam = c;
		this.cam.setDisplayOrientation(90);
		holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		cam.stopPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		// you may stop the preview first, for example when rotation has changed
		if (holder.getSurface() == null)
			return;

		// Any failure while stopping is ignored so the preview is still restarted on the holder.
		try {
			cam.stopPreview();
		} catch (Exception e) {
		}

		try {
			cam.setPreviewDisplay(holder);
			cam.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// start the preview on the new surface
		try {
			cam.setPreviewDisplay(surfaceHolder);
			cam.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
