// Stand-in for the B4A MediaPlayer object over android.media.MediaPlayer, playing files from the
// app's assets.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
    private MediaPlayer mp;

    public void Initialize2(BA ba, String eventName) {
        if (mp != null)
            mp.release();
        mp = new MediaPlayer();
    }

    public boolean IsInitialized() {
        return mp != null;
    }

    /**
     * The dir argument is ignored: the file is always opened from the app's assets, while B4A's
     * MediaPlayer loads from the given folder.
     */
    public void Load(String dir, String fileName) throws java.io.IOException {
        mp.reset();
        AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
        mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        fd.close();
        mp.prepare();
    }

    public void setLooping(boolean v) {
        mp.setLooping(v);
    }

    public boolean IsPlaying() {
        return mp.isPlaying();
    }

    public void Play() {
        mp.start();
    }

    public void Pause() {
        if (mp.isPlaying())
            mp.pause();
    }

    public void Stop() {
        if (mp.isPlaying())
            mp.stop();
    }
}
