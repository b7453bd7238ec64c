package rx;

/**
 * A Subscriber that does nothing by default: callers override the callbacks they need. An error
 * is printed.
 */
public class SubscriberImpl<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
}
