package unnamed;

import java.util.Arrays;

/** Array copy helper (hands on to java.util.Arrays). */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static float[] copyOf(float[] original, int newLength) {
        return Arrays.copyOf(original, newLength);
    }
}
