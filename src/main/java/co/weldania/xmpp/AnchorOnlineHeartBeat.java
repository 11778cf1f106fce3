package co.weldania.xmpp;

import co.weldania.core.types.AnchorStatus;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * While an anchor is online, repeats its idle status to the anchor list service every minute so
 * that it stays listed.
 */
public class AnchorOnlineHeartBeat {

    private static final AnchorOnlineHeartBeat instance = new AnchorOnlineHeartBeat();

    public static AnchorOnlineHeartBeat share() {
        return instance;
    }

    private Disposable beat;

    /**
     * Calling this twice with the same value changes nothing, so only one interval ever runs. It
     * is synchronized so that concurrent calls cannot start two.
     */
    public synchronized void enableBeat(boolean enable) {
        if (enable && beat == null) {
            // The first beat goes out 60 seconds after enabling, not at once. A failed status
            // request completes quietly, so one error does not end the interval and later beats
            // still run.
            beat = Observable.interval(60, TimeUnit.SECONDS)
                    .flatMapCompletable(tick -> Completable.create(
                            e -> XMPPIQManager.share().setAnchorStatus(AnchorStatus.idle, "", null, e)).onErrorComplete())
                    .subscribe();
        } else if (!enable && beat != null) {
            beat.dispose();
            beat = null;
        }
    }
}
