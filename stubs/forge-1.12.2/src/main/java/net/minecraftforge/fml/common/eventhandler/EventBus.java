// Stand-in, not the real Forge 14.23 EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>(); // {target, method, type argument}

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                Type param = method.getGenericParameterTypes()[0];
                Type type = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
                if (type instanceof ParameterizedType) type = ((ParameterizedType) type).getRawType();
                listeners.add(new Object[] {statics ? null : target, method, type instanceof Class ? type : null});
            }
        }
    }

    public void post(Event event) {
        // Listeners run in registration order; Forge's bus also orders them by priority, which
        // SubscribeEvent here cannot set.
        for (Object[] listener : new ArrayList<>(listeners)) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)
                    && (listener[2] == null || ((GenericEvent<?>) event).getGenericType() == listener[2])) {
                call(method, listener[0], event);
            }
        }
    }

    public static void call(Method method, Object target, Object argument) {
        try {
            method.invoke(target, argument);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
