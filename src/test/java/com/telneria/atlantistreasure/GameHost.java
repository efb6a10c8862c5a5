package com.telneria.atlantistreasure;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches MainActivity as Android does and plays the part of the GL surface, which does not exist
 * under Robolectric: a mocked GL, then the surface's calls that create, size and draw the game.
 */
class GameHost {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final MonstersBlastGame game;
	private final AndroidGraphics graphics;
	private final GL10 gl10 = mock(GL10.class);

	GameHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = activity.game;
		graphics = (AndroidGraphics) activity.getGraphics();
		GL20 gl = mock(GL20.class);
		when(gl.glGetString(anyInt())).thenReturn("");
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> call.getArgument(2, IntBuffer.class).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> call.getArgument(2, IntBuffer.class).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		when(gl10.glGetString(anyInt())).thenReturn("test");
		when(gl10.glGetString(GL10.GL_VERSION)).thenReturn("OpenGL ES 2.0");
		graphics.setGL20(gl);
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, 480, 800);
		frame();
	}

	/** One frame: posted runnables, input, then the game's render. */
	void frame() {
		graphics.onDrawFrame(gl10);
	}

	/** Taps the stage at (x, y) in its units, y up; the stage fills the 480 x 800 display. */
	void tap(float x, float y) {
		touch(graphics.getView(), x, 800 - y);
		frame();
	}

	static void touch(View view, float x, float y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
	}
}
