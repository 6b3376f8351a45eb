/*
 * Stand-in for the feed CDN's publishing step: turns a readable JSON data file into the typed
 * protobuf-nano message of the app's feed models, by reflection over the nano classes.
 *
 * A data file is a JSON object whose "@type" names the message class, either fully qualified or
 * relative to the feed model packages ("MediaFeedModel.NewsFeed", "DriverFeedModel.DriverFeed").
 * Every other key sets the public field of that name or calls its setX method; keys starting with
 * "@" are notes and are skipped; snake_case keys also match their camelCase member. Values:
 * strings, numbers and booleans as the member's type takes them; an int or long member also takes
 * the name of an int constant of the model ("STORY", "MediaType.STORY"); bytes take base64; a
 * message takes a JSON object; a repeated member takes a JSON array. null leaves a member unset.
 * Anything else is an error that names the JSON path.
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Base64;

final class NanoJson {

    static final String TYPE_KEY = "@type";

    private static final String[] MODEL_PACKAGES = {
            "com.jalnenix.mobile.vzw.indycar.data.nano",
            "com.jalnenix.mobile.vzw.indycar.data.feeds.nano",
    };

    private NanoJson() {
    }

    /** Builds the message named by the object's "@type". */
    static MessageNano toMessage(JsonObject data) {
        JsonElement type = data.get(TYPE_KEY);
        if (type == null || !type.isJsonPrimitive()) {
            throw new IllegalArgumentException("missing \"" + TYPE_KEY + "\" naming the message class");
        }
        return toMessage(data, resolveType(type.getAsString()), "$");
    }

    /** Finds a nano message class by its qualified or model-relative name. */
    static Class<? extends MessageNano> resolveType(String name) {
        String binary = name.replace('$', '.');
        for (String candidate : candidates(binary)) {
            try {
                Class<?> c = Class.forName(candidate);
                if (MessageNano.class.isAssignableFrom(c)) {
                    return c.asSubclass(MessageNano.class);
                }
            } catch (ClassNotFoundException ignored) {
                // try the next spelling
            }
        }
        throw new IllegalArgumentException("no nano message class named " + name);
    }

    private static java.util.List<String> candidates(String dotted) {
        java.util.List<String> out = new java.util.ArrayList<>();
        String[] parts = dotted.split("\\.");
        // every split between package and nested classes, for fully qualified names
        for (int i = parts.length - 1; i >= 1; i--) {
            out.add(String.join(".", java.util.Arrays.copyOfRange(parts, 0, i)) + "."
                    + String.join("$", java.util.Arrays.copyOfRange(parts, i, parts.length)));
        }
        for (String pkg : MODEL_PACKAGES) {
            out.add(pkg + "." + String.join("$", parts));
        }
        return out;
    }

    private static <T extends MessageNano> T toMessage(JsonObject data, Class<T> type, String path) {
        T message;
        try {
            message = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(path + ": cannot create " + type.getName(), e);
        }
        for (java.util.Map.Entry<String, JsonElement> entry : data.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("@") || entry.getValue().isJsonNull()) {
                continue;
            }
            set(message, key, entry.getValue(), path + "." + key);
        }
        return message;
    }

    private static void set(Object message, String key, JsonElement value, String path) {
        Class<?> type = message.getClass();
        String[] names = key.indexOf('_') >= 0 ? new String[] {key, camelCase(key)} : new String[] {key};
        for (String name : names) {
            Field field = publicField(type, name);
            if (field != null) {
                try {
                    field.set(message, convert(value, field.getType(), type, path));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(path + ": " + e.getMessage(), e);
                }
                return;
            }
            Method setter = setter(type, name);
            if (setter != null) {
                try {
                    setter.invoke(message, convert(value, setter.getParameterTypes()[0], type, path));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalArgumentException(path + ": " + e.getMessage(), e);
                }
                return;
            }
        }
        throw new IllegalArgumentException(path + ": " + type.getName() + " has no field or setter \"" + key + "\"");
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Method setter(Class<?> type, String name) {
        String methodName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static String camelCase(String key) {
        StringBuilder out = new StringBuilder();
        boolean upper = false;
        for (char ch : key.toCharArray()) {
            if (ch == '_') {
                upper = out.length() > 0;
            } else {
                out.append(upper ? Character.toUpperCase(ch) : ch);
                upper = false;
            }
        }
        return out.toString();
    }

    private static Object convert(JsonElement value, Class<?> type, Class<?> owner, String path) {
        if (type.isArray()) {
            if (!value.isJsonArray()) {
                throw new IllegalArgumentException(path + ": repeated field needs a JSON array");
            }
            if (type == byte[].class) {
                throw new IllegalArgumentException(path + ": bytes need a base64 string");
            }
            JsonArray items = value.getAsJsonArray();
            Object array = Array.newInstance(type.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, convert(items.get(i), type.getComponentType(), owner, path + "[" + i + "]"));
            }
            return array;
        }
        if (MessageNano.class.isAssignableFrom(type)) {
            if (!value.isJsonObject()) {
                throw new IllegalArgumentException(path + ": message field needs a JSON object");
            }
            return toMessage(value.getAsJsonObject(), type.asSubclass(MessageNano.class), path);
        }
        if (!value.isJsonPrimitive()) {
            throw new IllegalArgumentException(path + ": needs a plain value for " + type.getSimpleName());
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        try {
            if (type == String.class) {
                if (primitive.isBoolean()) {
                    throw new IllegalArgumentException("a string is expected");
                }
                return primitive.getAsString();
            }
            if (type == boolean.class || type == Boolean.class) {
                if (!primitive.isBoolean()) {
                    throw new IllegalArgumentException("true or false is expected");
                }
                return primitive.getAsBoolean();
            }
            if (type == int.class || type == Integer.class) {
                return integral(primitive, owner).intValueExact();
            }
            if (type == long.class || type == Long.class) {
                return integral(primitive, owner).longValueExact();
            }
            if (type == float.class || type == Float.class) {
                return number(primitive).floatValue();
            }
            if (type == double.class || type == Double.class) {
                return number(primitive).doubleValue();
            }
            if (type == byte[].class) {
                return Base64.getDecoder().decode(primitive.getAsString());
            }
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(path + ": " + primitive + " does not fit " + type.getSimpleName()
                    + " (" + e.getMessage() + ")", e);
        }
        throw new IllegalArgumentException(path + ": unsupported member type " + type.getName());
    }

    private static BigDecimal number(JsonPrimitive primitive) {
        if (!primitive.isNumber()) {
            throw new IllegalArgumentException("a number is expected");
        }
        return primitive.getAsBigDecimal();
    }

    /** A whole number, or the name of an int constant declared in the model around owner. */
    private static BigDecimal integral(JsonPrimitive primitive, Class<?> owner) {
        if (primitive.isNumber()) {
            return primitive.getAsBigDecimal();
        }
        if (primitive.isString()) {
            return BigDecimal.valueOf(constant(primitive.getAsString(), owner));
        }
        throw new IllegalArgumentException("a number or constant name is expected");
    }

    private static int constant(String name, Class<?> owner) {
        String scope = null;
        String constantName = name;
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            scope = name.substring(0, dot);
            constantName = name.substring(dot + 1);
        }
        for (Class<?> c = owner; c != null; c = c.getEnclosingClass()) {
            Integer found = constantIn(c, scope, constantName);
            if (found != null) {
                return found;
            }
            for (Class<?> member : c.getDeclaredClasses()) {
                found = constantIn(member, scope, constantName);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no int constant " + name + " in the model of " + owner.getSimpleName());
    }

    private static Integer constantIn(Class<?> c, String scope, String name) {
        if (scope != null && !scope.equals(c.getSimpleName()) && !c.getName().replace('$', '.').endsWith("." + scope)) {
            return null;
        }
        try {
            Field field = c.getDeclaredField(name);
            int modifiers = field.getModifiers();
            if (field.getType() == int.class && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                field.setAccessible(true);
                return field.getInt(null);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // not here
        }
        return null;
    }
}
