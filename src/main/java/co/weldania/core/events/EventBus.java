package co.weldania.core.events;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The chat event bus: producers push into source(), screens listen on sourceOnMain().
 */
public class EventBus {

    /**
     * PublishSubject keeps no history, so a subscriber sees only events pushed after it
     * subscribes.
     */
    private final PublishSubject<Event> source = PublishSubject.create();

    public PublishSubject<Event> source() {
        return source;
    }

    /**
     * hide() keeps listeners from pushing events, and they are called on the Android main thread.
     */
    public Observable<Event> sourceOnMain() {
        return source.hide().observeOn(AndroidSchedulers.mainThread());
    }
}
