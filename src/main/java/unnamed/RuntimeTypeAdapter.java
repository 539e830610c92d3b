/*
 * Gson adapter that writes a value with the adapter for its runtime class and reads with the
 * declared delegate alone. For writing, the runtime type is value.getClass() when the declared
 * type is Object, a type variable or any Class, and it stays the declared type for null values or
 * other Type kinds. The runtime adapter wins unless it is reflective while the delegate is not, so
 * a custom delegate outranks plain reflection.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = context;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public void write(JsonWriter out, T value) {
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        // An identity test, so a parameterized declared type or a null value keeps the delegate
        // without a lookup.
        if (runtimeType != declaredType) {
            TypeAdapter<?> runtimeTypeAdapter = gson.getAdapter(new TypeToken<>(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
                    || chosen instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = (TypeAdapter<T>) runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    private static Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        if (value != null) {
            if (type == Object.class || type instanceof TypeVariable<?>
                    || type instanceof Class<?>) {
                type = value.getClass();
            }
        }
        return type;
    }

    @Override
    public T read(JsonReader in) {
        return delegate.read(in);
    }
}
