// Stands in for Firestore's util.CustomClassMapper: app objects to plain maps and back (bean mapping
// by getters, setters and fields).
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

import firestoreapi.BlobValue;
import firestoreapi.GeoCoordinate;
import firestoreapi.VectorValue;

public final class ClassMapper {
    /** Converts maps, lists and app objects into maps, lists and Firestore's value types. */
    public static Object convertPlain(Object o, MapperSettings settings) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Integer || o instanceof Long
                || o instanceof Double || o instanceof Float || o instanceof Date || o instanceof Timestamp
                || o instanceof GeoCoordinate || o instanceof BlobValue || o instanceof DocumentReference
                || o instanceof FieldValue || o instanceof VectorValue) {
            return o;
        }
        if (o instanceof Number) {
            throw new IllegalArgumentException("Numbers of type " + o.getClass().getSimpleName() + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof Character) {
            throw new IllegalArgumentException("Characters are not supported, please use Strings");
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            HashMap<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                result.put((String) e.getKey(), convertPlain(e.getValue(), settings));
            }
            return result;
        }
        // Any Collection, such as a Set, becomes a list here, whereas Firestore serializes only
        // Lists and throws for other collections.
        if (o instanceof Collection) {
            ArrayList<Object> result = new ArrayList<>();
            for (Object item : (Collection<?>) o) {
                result.add(convertPlain(item, settings));
            }
            return result;
        }
        if (o.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        // Annotations such as @Exclude, @PropertyName and @ServerTimestamp are ignored here,
        // unlike Firestore's bean mapper, which honors them.
        HashMap<String, Object> result = new HashMap<>();
        for (Method m : o.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class || Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                    : name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class ? name.substring(2) : null;
            if (property == null) {
                continue;
            }
            try {
                result.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), convertPlain(m.invoke(o), settings));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !result.containsKey(f.getName())) {
                try {
                    result.put(f.getName(), convertPlain(f.get(o), settings));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return result;
    }

    /** Builds an instance of cls (no-argument constructor) from a document's plain data. */
    public static <T> T convertToCustomClass(Object data, Class<T> cls) {
        return cls.cast(convert(data, cls));
    }

    private static Object convert(Object value, Type type) {
        Class<?> cls = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (cls == Object.class || cls.isInstance(value) && !(value instanceof Map && !Map.class.isAssignableFrom(cls))) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Out-of-range values are narrowed silently here, while Firestore throws for values
            // outside the 32-bit integer range.
            if (cls == int.class || cls == Integer.class) return n.intValue();
            if (cls == long.class || cls == Long.class) return n.longValue();
            if (cls == double.class || cls == Double.class) return n.doubleValue();
            if (cls == float.class || cls == Float.class) return n.floatValue();
        }
        if ((cls == boolean.class || cls == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (cls == String.class) {
            // Any value becomes a String here, while Firestore accepts only strings for a String
            // target and throws otherwise.
            return String.valueOf(value);
        }
        if (cls == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (cls == Timestamp.class && value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            try {
                java.lang.reflect.Constructor<?> ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object bean = ctor.newInstance();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    setProperty(bean, (String) e.getKey(), e.getValue());
                }
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object. Class " + cls.getName() + " does not define a no-argument constructor.", e);
            }
        }
        // A String is not turned into an enum constant here, so an enum target throws, whereas
        // Firestore converts it by name.
        throw new RuntimeException("Could not deserialize object. Can't convert " + value.getClass().getName() + " to " + cls.getName());
    }

    /**
     * A key with no matching setter or field is dropped silently here, while Firestore logs a
     * warning for it by default.
     */
    private static void setProperty(Object bean, String name, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                m.invoke(bean, convert(value, m.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(bean, convert(value, f.getGenericType()));
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }
}
