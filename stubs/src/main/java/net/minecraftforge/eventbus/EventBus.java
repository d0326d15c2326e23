// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private record Listener(Class<?> type, Consumer<Event> handler) { }
  private final List<Listener> listeners = new ArrayList<>();

  @Override @SuppressWarnings("unchecked")
  public <T extends Event> void addListener(Consumer<T> listener) {
    listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
  }

  // A class registers its static handlers, an object its instance handlers.
  @Override public void register(Object target) {
    boolean isClass = target instanceof Class<?>;
    for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
      if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
        Object owner = isClass ? null : target;
        listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, owner, event)));
      }
    }
  }

  private static void invoke(Method method, Object owner, Event event) {
    try {
      method.invoke(owner, event);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override public boolean post(Event event) {
    for (Listener listener : List.copyOf(listeners)) {
      // This loop stops at the first cancel, while Forge orders listeners by priority and still
      // calls later ones that receive canceled events.
      if (event.isCanceled()) break;
      if (listener.type().isInstance(event)) listener.handler().accept(event);
    }
    return event.isCanceled();
  }
}
