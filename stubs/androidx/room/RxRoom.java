/*
 * Stand-in for androidx.room.RxRoom.createSingle: the class belongs to room-rxjava2, which is not
 * served at 2.4.2 (room-runtime 2.4.2 has no RxRoom). The committed GamificationDao_Impl calls it.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /**
     * A Single that runs the query when subscribed; a null result fails it, as Room's does.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
