package unnamed;

import com.umeng.umcrash.UMCrashCallback;
import com.solneto.xbqsdk.XbqSdk;

import java.sql.Timestamp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitProvider implements qv, m40, UMCrashCallback {
    public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealed = new Symbol("SEALED");
    public static final Empty flagFalse = new Empty(false);
    public static final Empty flagTrue = new Empty(true);

    /**
     * Builds a Retrofit instance over OkHttp, with Gson handling java.sql.Timestamp and the base
     * URL taken from XbqSdk.appKey.
     */
    public Retrofit createRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.b(3000L, timeUnit);
        clientBuilder.c(3000L, timeUnit);

        clientBuilder.c.clear();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        Intrinsics.l(level, "<set-?>");
        httpLoggingInterceptor.b = level;
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        clientBuilder.c.add(requestInterceptor);
        clientBuilder.c.add(httpLoggingInterceptor);
        Gson baseGson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder(baseGson);
        TimestampTypeAdapter timestampTypeAdapter = new TimestampTypeAdapter();
        // Same checks as GsonBuilder.registerTypeAdapter: register as instance creator if it is
        // one, and as a tree adapter if it serializes or deserializes.
        boolean isJsonSerializer = (Object) timestampTypeAdapter instanceof JsonSerializer;

        if ((Object) timestampTypeAdapter instanceof InstanceCreator) {
            gsonBuilder.instanceCreators.put(Timestamp.class, (InstanceCreator) (Object) timestampTypeAdapter);
        }
        if (isJsonSerializer || (Object) timestampTypeAdapter instanceof JsonDeserializer) {
            TypeToken typeToken = new TypeToken<>(Timestamp.class);
            gsonBuilder.factories.add(new TreeTypeAdapter.SingleTypeFactory(timestampTypeAdapter, typeToken, typeToken.b == typeToken.a));
        }
        gsonBuilder.factories.add(new sb0(new TypeToken<>(Timestamp.class), timestampTypeAdapter));
        Gson gson = gsonBuilder.create();

        Platform platform = Platform.PLATFORM;
        final ArrayList converterFactories = new ArrayList();
        final ArrayList callAdapterFactories = new ArrayList();
        final OkHttpClient client = new OkHttpClient(clientBuilder);
        XbqSdk xbqSdk = XbqSdk.INSTANCE;
        String appKey = XbqSdk.appKey;
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, appKey);
        final HttpUrl baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        // Retrofit needs the base URL path to end with a slash, which shows as an empty last path
        // segment; otherwise building stops here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        converterFactories.add(new GsonConverterFactory(gson));

        Executor executor = platform.defaultCallbackExecutor();

        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
        // The CompletableFuture factory, when Java 8 types exist, sits before the default one, so
        // it gets the first chance to match a return type.
        adapterFactories.addAll(platform.hasJava8Types ? Arrays.asList(CompletableFutureCallAdapterFactory.INSTANCE, defaultFactory) : Collections.singletonList(defaultFactory));

        // Capacity is built-ins, the Gson factory, and one for Optional on Java 8 platforms, e.g.
        // 1 + 1 + 1 = 3.
        ArrayList allConverterFactories = new ArrayList(1 + converterFactories.size() + (platform.hasJava8Types ? 1 : 0));
        // Built-in converters come first so their types are handled before Gson sees them.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        // Both lists are wrapped unmodifiable so the factory order is fixed once built.
        return new Retrofit(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories));
    }

    /**
     * Returns "inner version: " followed by XbqSdk.apiVersion.
     */
    @Override
    public String onCallback() {
        return LogTextBuilder.create("inner version: ").append(XbqSdk.apiVersion).toString();
    }

    /**
     * Returns the boxed state when obj is an IncompleteStateBox whose state is non-null; any other
     * value, including null, comes back unchanged.
     */
    public static final Object unwrapValue(Object obj) {
        IncompleteStateBox box = obj instanceof IncompleteStateBox ? (IncompleteStateBox) obj : null;
        if (box != null) {
            Incomplete state = box.state;
            if (state != null) {
                obj = state;
            }
        }
        return obj;
    }

    @Override
    public Object e() {
        return new ArrayDeque();
    }

}
