/*
 * Turns a map from reflected observer methods to lifecycle events into one list of methods per
 * event. It then calls each method in a list on an observer object by reflection. Each method gets
 * zero, one or two arguments, chosen by its call type.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
   public final Map handlers;
   public final HashMap listenersByEvent;

   /**
    * Each handler key must be a ReflectedMethodKey and each value an EventKey, or the casts throw
    * ClassCastException. The given map is stored by reference.
    */
   public EventDispatcher(HashMap handlers) {
      this.handlers = handlers;
      this.listenersByEvent = new HashMap();

      // Group the handler methods by the event they observe
      for(Map.Entry entry : (Set<Map.Entry>) this.handlers.entrySet()) {
         EventKey event = (EventKey)entry.getValue();
         List listeners = (List)this.listenersByEvent.get(event);
         // Methods that observe the same event share one list, and are added in the map's
         // iteration order.
         if (listeners == null) {
            listeners = new ArrayList();
            this.listenersByEvent.put(event, listeners);
         }

         listeners.add((ReflectedMethodKey)entry.getKey());
      }

   }

   public static void dispatch(List listeners, LifecycleOwner data, EventKey key, Object value) {
      if (listeners != null) {
         // Runs listeners from last to first. A null list does nothing.
         for(int index = listeners.size() - 1; -1 < index; --index) {
            ReflectedMethodKey methodKey = (ReflectedMethodKey)listeners.get(index);

            try {
               // Any call type other than 0, 1 or 2 is skipped without error.
               int callType = methodKey.index;
               Method method = methodKey.method;
               // The call type tells which arguments the observer method takes
               if (callType == 0) {
                  method.invoke(value, (Object[]) null);
               } else if (callType == 1) {
                  method.invoke(value, data);
               } else if (callType == 2) {
                  method.invoke(value, data, key);
               }
            } catch (InvocationTargetException e) {
               // An exception thrown inside the observer method is unwrapped and rethrown
               // unchecked, so the remaining listeners are not called.
               throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException((Throwable)e);
            }
         }
      }

   }
}
