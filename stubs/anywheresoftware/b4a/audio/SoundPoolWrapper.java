// Stand-in for the B4A SoundPool over android.media.SoundPool, loading from the app's assets.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.BA;

public class SoundPoolWrapper {
    private SoundPool pool;

    public void Initialize(int maxStreams) {
        pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
    }

    /**
     * Ignores dir and always reads assets; B4A's SoundPool also loads from other folders.
     */
    public int Load(String dir, String file) throws java.io.IOException {
        return pool.load(BA.applicationContext.getAssets().openFd(file), 1);
    }

    public int Play(int loadId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return pool.play(loadId, leftVolume, rightVolume, priority, loop, rate);
    }

    public void Stop(int playId) {
        pool.stop(playId);
    }
}
