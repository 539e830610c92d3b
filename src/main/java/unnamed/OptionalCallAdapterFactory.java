/*
 * Converter factory for Optional response types. For a matching type it asks the retrofit object
 * for a converter of the first type argument and wraps it, so each converted body becomes
 * Optional.ofNullable of the result. Any other type yields null so another factory can be tried.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalCallAdapterFactory extends y9.a {
    public static final OptionalCallAdapterFactory instance = new OptionalCallAdapterFactory();

    @IgnoreJRERequirement
    public static final class OptionalBodyConverter<T> implements y9<g50, Optional<T>> {
        public final y9<g50, T> delegate;

        public OptionalBodyConverter(y9<g50, T> delegate) {
            this.delegate = delegate;
        }

        @Override // unnamed.y9
        public final Optional<T> a(g50 value) {
            // A null from the delegate becomes Optional.empty rather than null.
            return Optional.ofNullable(this.delegate.a(value));
        }
    }

    @Override // unnamed.y9.a
    public final y9<g50, ?> b(Type type, Annotation[] annotations, l50 retrofit) {
        // A null return signals that this factory does not handle the type.
        if (retrofit2.b.f(type) != Optional.class) {
            return null;
        }
        // The cast requires an Optional type here to carry a type argument; a raw Optional would
        // throw ClassCastException.
        y9 e = retrofit.e(retrofit2.b.e(0, (ParameterizedType) type), annotations);
        return new OptionalBodyConverter(e);
    }
}
