// Stand-in for Forge's IEventBus (47): delivers each posted event to the listeners added for its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    /** Adds the @SubscribeEvent methods of an object, or the static ones of a class. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /**
     * This stub returns nothing, while Forge's post reports whether the event was cancelled.
     */
    void post(Event event);

    static IEventBus create() {
        List<Consumer<Event>> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                Class<?> type = target instanceof Class<?> c ? c : target.getClass();
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)
                            && Modifier.isStatic(method.getModifiers()) == target instanceof Class<?>) {
                        Object receiver = target instanceof Class<?> ? null : target;
                        addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                            try {
                                method.setAccessible(true);
                                method.invoke(receiver, event);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                throw new IllegalStateException("Listener " + method + " failed", e);
                            }
                        });
                    }
                }
            }

            @Override
            public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
                listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        listener.accept(eventType.cast(event));
                    }
                });
            }

            @Override
            public void post(Event event) {
                // This stub runs listeners in the order they were added, while Forge runs them by
                // priority.
                new ArrayList<>(listeners).forEach(listener -> listener.accept(event));
            }
        };
    }
}
