package unnamed;

import android.media.SoundPool;
import android.util.SparseIntArray;

/** A search bar's sounds: soundIds maps a sound resource id to its id loaded into soundPool (Task type 3). */
public class SearchSounds {
    public final SoundPool soundPool;
    public final SparseIntArray soundIds = new SparseIntArray();

    public SearchSounds(SoundPool soundPool) {
        this.soundPool = soundPool;
    }
}
