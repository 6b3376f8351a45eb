/*
 * Stand-in for androidx.room.EmptyResultSetException: the class belongs to room-rxjava2, which is
 * not served at 2.4.2. The committed GamificationDao_Impl throws it and BaseLiveLikeFacade checks
 * for it.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
