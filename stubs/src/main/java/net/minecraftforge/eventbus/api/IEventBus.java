package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Stand-in of Forge's event bus: a listener gets each posted event of its parameter's type.
public class IEventBus {

    private final List<Object[]> listeners = new ArrayList<>();

    public <T> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Object[] {type, listener});
    }

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                addListener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        for (Object[] listener : listeners) {
            if (((Class<?>) listener[0]).isInstance(event)) {
                ((Consumer<Object>) listener[1]).accept(event);
            }
        }
    }
}
