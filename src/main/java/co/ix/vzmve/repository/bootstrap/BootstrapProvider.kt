/*
 * Shares one bootstrap load among all callers and keeps its result. getBootstrap hands every
 * caller the same SingleSubject and starts a network load only when no load is running and no
 * value is held yet. On success the result fills cachedBootstrap and completes the subject, and on
 * failure the error is logged and passed to the subject. resetBootstrap cancels the running load
 * and swaps in a fresh subject, but leaves cachedBootstrap as it is.
 */
package co.ix.vzmve.repository.bootstrap

import co.ix.vzmve.model.bootstrap.Bootstrap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import timber.log.Timber
import java.util.concurrent.CancellationException

class BootstrapProvider(private val bootstrapRepository: BootstrapRepository) {

    var cachedBootstrap: Bootstrap? = null
        private set
    private var bootstrapLoadingSingle: SingleSubject<Bootstrap> = SingleSubject.create()
    private var bootstrapLoadingDisposable: Disposable = Disposables.disposed()

    fun getBootstrap(): Single<Bootstrap> {
        // An errored subject cannot emit again, so it is replaced to let this call start a retry.
        // The finished load's disposable already reports disposed, so the check below passes.
        if (bootstrapLoadingSingle.hasThrowable()) {
            bootstrapLoadingSingle = SingleSubject.create()
        }
        // A second call during a load sees a live disposable and only joins the existing subject.
        if (bootstrapLoadingDisposable.isDisposed && !isBootstrapLoaded()) {
            bootstrapLoadingDisposable = bootstrapRepository.bootstrap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cachedBootstrap = it
                    bootstrapLoadingSingle.onSuccess(it)
                }, {
                    Timber.e(it, "Can't load bootstrap.")
                    bootstrapLoadingSingle.onError(it)
                })
        }
        return bootstrapLoadingSingle
    }

    private fun isBootstrapLoaded(): Boolean = bootstrapLoadingSingle.hasValue()

    /**
     * Callers still waiting on the old subject receive a CancellationException so they do not wait
     * forever. A subject that already finished is left alone, since it cannot end twice.
     */
    fun resetBootstrap() {
        bootstrapLoadingDisposable.dispose()
        val previousLoadingSingle = bootstrapLoadingSingle
        bootstrapLoadingSingle = SingleSubject.create()
        if (!previousLoadingSingle.hasValue() && !previousLoadingSingle.hasThrowable()) {
            previousLoadingSingle.onError(CancellationException("Bootstrap load was reset."))
        }
    }
}
