package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.umcrash.UMCrashCallback;
import com.solneto.xbqsdk.XbqSdk;

import java.sql.Timestamp;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements UMCrashCallback {
    /**
     * System property that, when set, replaces XbqSdk.appKey as the base URL, e.g.
     * -Dxbq.baseUrl=http://127.0.0.1:8080/.
     */
    public static final String BASE_URL_PROPERTY = "xbq.baseUrl";

    /**
     * Builds a Retrofit instance over OkHttp, with Gson handling java.sql.Timestamp and the base
     * URL taken from XbqSdk.appKey (or the BASE_URL_PROPERTY setting).
     */
    public Retrofit createRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(3000L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(3000L, TimeUnit.SECONDS);

        clientBuilder.interceptors().clear();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(new RequestInterceptor());
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter())
                .create();

        String baseUrlText = System.getProperty(BASE_URL_PROPERTY, XbqSdk.appKey);
        // Retrofit needs the base URL path to end with a slash; a bare host has the path "/".
        // Otherwise building stops with an IllegalArgumentException.
        HttpUrl baseUrl = HttpUrl.get(baseUrlText);
        return new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Returns "inner version: " followed by XbqSdk.apiVersion.
     */
    @Override
    public String onCallback() {
        return "inner version: " + XbqSdk.apiVersion;
    }

}
