package co.ix.vzmve.util

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object RxUtils {

    /**
     * Runs action once and races it against a timer
     * @param intervalMillis The timer duration in milliseconds. If the
     *              action finishes first, true is emitted; if the timer
     *              fires first, false is emitted.
     * @param isCancelable If it is true, the action runs on the
     *                     computation scheduler and is disposed when
     *                     the timer fires. Else the action runs on a
     *                     new thread and is not disposed.
     * @param action The action to run
     * @return Observable emitting whether the action finished in time
     */
    fun createObservableWithTimer(
        intervalMillis: Long,
        isCancelable: Boolean,
        action: () -> Unit
    ): Observable<Boolean> {
        val subject = PublishSubject.create<Boolean>()
        val singleAction = Single.fromCallable { action() }
        // Starts disposed, so a timer that fires before the action is subscribed has nothing to
        // dispose.
        var actionDisposable = Disposables.disposed()
        val isTimerEnded = AtomicBoolean(false)
        // The timer is subscribed first so that timerDisposable is assigned before the action can
        // finish and dispose it.
        val timerDisposable = Single.timer(intervalMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .subscribe({
                if (isTimerEnded.compareAndSet(false, true)) {
                    if (isCancelable) actionDisposable.dispose()
                    subject.onNext(false)
                    subject.onComplete()
                }
            }, { subject.onError(it) })

        actionDisposable = singleAction
            .subscribeOn(
                if (isCancelable) Schedulers.computation()
                else Schedulers.newThread()
            )
            .observeOn(Schedulers.computation())
            .subscribe({
                // This flag keeps a late action from emitting true after the timer has already
                // emitted false and completed.
                if (isTimerEnded.compareAndSet(false, true)) {
                    timerDisposable.dispose()
                    subject.onNext(true)
                    subject.onComplete()
                }
            }, { subject.onError(it) })

        // Both racers start now, before anyone subscribes. A result emitted before subscription is
        // not replayed.
        return subject.publish().refCount()
    }
}
