package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter factory} which uses Gson to
 * read and write JSON.
 */
public final class a extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static a f() {
        // Each call builds a new Gson and a new factory, and neither is cached.
        return g(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static a g(Gson gson) {
        // Fails here, so a null Gson is not first discovered at the first conversion.
        if (gson == null)
            throw new NullPointerException("gson == null");
        return new a(gson);
    }

    private final Gson a;

    private a(Gson gson) {
        this.a = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The adapter is looked up on every call, and Gson caches adapters by type token.
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b_2<>(a, adapter);
    }

    /**
     * get response body's converter
     *
     * @param type        the response body's type
     * @param annotations the annotations
     * @param retrofit    retrofit
     */
    @Override
    public Converter<ResponseBody, ?> d(Type type, Annotation[] annotations,
                                                           Retrofit retrofit) {
        // Uses the same Gson as requests, so both directions share one configuration.
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c_2<>(a, adapter);
    }
}
