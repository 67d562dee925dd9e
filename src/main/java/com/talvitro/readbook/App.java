package com.talvitro.readbook;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.talvitro.readbook.di.component.ActivityComponent;
import com.talvitro.readbook.di.component.ApiComponent;
import com.talvitro.readbook.di.component.DaggerActivityComponent;
import com.talvitro.readbook.di.component.DaggerFragmentComponent;
import com.talvitro.readbook.di.component.FragmentComponent;
import com.talvitro.readbook.di.component.RetrofitApiComponent;
import com.talvitro.readbook.di.module.FragmentModule;
import com.talvitro.readbook.di.module.PageModule;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application. It builds the one OkHttpClient every request runs on (OkGo's, Retrofit's and
 * the PK WebSocket's, which takes OkGo's), the server interfaces on it, and the components the
 * screens inject from.
 *
 * When the system property readbook.server is set (for example http://127.0.0.1:8089), the client
 * sends every request, whatever its scheme and host, to that address, keeping its path and query.
 * Unset, every request goes where the code addresses it.
 */
public class App extends Application {

    public static final String SERVER_PROPERTY = "readbook.server";

    private static App instance;

    private ApiComponent apiComponent;
    private HttpProxyCacheServer proxy;

    static {
        // Every SmartRefreshLayout without a header or footer of its own gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkHttpClient client = createClient();
        OkGo.getInstance().setOkHttpClient(client);
        apiComponent = new RetrofitApiComponent(client);
    }

    /**
     * A new component on each call, all on the one ApiComponent. The pages a component hands out
     * are its own, so a second MainFragment never receives the pages of the first.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .apiComponent(apiComponent)
                .fragmentModule(new FragmentModule())
                .pageModule(new PageModule())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .apiComponent(apiComponent)
                .build();
    }

    /**
     * The local caching proxy for played media, made on first use and kept by the application.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    private static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            builder.addInterceptor(new ServerInterceptor(HttpUrl.get(server)));
        }
        return builder.build();
    }

    /**
     * Sends each request to the server's scheme, host and port; path and query stay as they are.
     * A WebSocket request arrives here as http or https, so it is redirected the same way.
     */
    private static class ServerInterceptor implements Interceptor {
        private final HttpUrl server;

        ServerInterceptor(HttpUrl server) {
            this.server = server;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
