/*
 * Kotlin property reference to PlayerTvState.isUserWatchLive, shared through one static instance,
 * that reads the field directly from the object it is given.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import life.com.by.tvplus.screens.playerTv.PlayerTvState;

public final class IsUserWatchLiveProperty extends PropertyReference1Impl {
    public static final IsUserWatchLiveProperty INSTANCE = new IsUserWatchLiveProperty(PlayerTvState.class, "isUserWatchLive",
            "isUserWatchLive()Z");

    public IsUserWatchLiveProperty(Class clazz, String simpleName, String name) {
        super(clazz, simpleName, name, 0);
    }

    @Override
    public final Object get(Object _this) {
        // The argument must be a PlayerTvState, and the boolean is boxed on return.
        return ((PlayerTvState) _this).isUserWatchLive;
    }
}
