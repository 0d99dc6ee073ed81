package event;

/**
 * The app's one event bus. Every module goes through this class, so events posted from one screen
 * reach subscribers of another. All calls are handed to greenrobot's default bus; subscribers
 * mark their methods with org.greenrobot.eventbus.Subscribe.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    /**
     * Same instance as getDefault.
     */
    public static EventBus getInstance() {
        return INSTANCE;
    }

    /**
     * A subscriber that is already registered is left as it is. Fragments register in
     * onViewCreated and unregister in onDestroy, so a recreated view would otherwise register
     * twice, which greenrobot rejects with an exception.
     */
    public void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
