/*
 * Keeps one process-wide client whose single OkHttpClient is shared by lazily created Retrofit
 * services. getInstance builds the client once. Each service getter creates its interface through
 * create on the first call and then returns the cached instance. Because create resolves the base
 * URL through getBaseUrl, the override property is read when a service is first built, not on each
 * request.
 */
package data;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.PhoneInfoUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit services of the app's backend, each on its product host. The Java system
 * property vipc.api, when set (e.g. http://127.0.0.1:8765/), is the base URL of every service
 * instead. Every request carries the device id in the header imei. rx.Observable calls run on the
 * io scheduler.
 */
public class VipcDataClient {

    private static VipcDataClient instance;

    private final OkHttpClient client;
    private ILive live;
    private ISetting setting;
    private INewLiveData newLiveData;
    private IMainData mainData;
    private IAuth auth;
    private IMarkingApiData markingApiData;

    private VipcDataClient() {
        // The interceptor runs for each request of every service and replaces any existing imei
        // header with the current device id.
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("imei", getDeviceId()).build()))
                .build();
    }

    public static synchronized VipcDataClient getInstance() {
        if (instance == null) {
            instance = new VipcDataClient();
        }
        return instance;
    }

    /**
     * The base URL that stands for host: the property vipc.api when set, host otherwise.
     */
    public static String getBaseUrl(String host) {
        String api = System.getProperty("vipc.api");
        // A property that is blank or only whitespace counts as unset.
        if (api == null || api.trim().isEmpty()) {
            return host;
        }
        return api.trim().endsWith("/") ? api.trim() : api.trim() + "/";
    }

    private static String getDeviceId() {
        String id = PhoneInfoUtil.getUniqueId(MyApplication.context);
        // A null id is sent as an empty header value, because OkHttp does not accept a null header
        // value.
        return id == null ? "" : id;
    }

    private <T> T create(String host, Class<T> service) {
        // The rx adapter subscribes Observable calls on the io scheduler; methods that return Call
        // are not affected and run wherever they are executed.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(host))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(service);
    }

    /**
     * Synchronized so two threads cannot both build the service; every getter below follows the
     * same pattern.
     */
    public synchronized ILive getILive() {
        if (live == null) {
            live = create(APIParams.LIVE, ILive.class);
        }
        return live;
    }

    public synchronized ISetting getSetting() {
        if (setting == null) {
            setting = create(APIParams.SETTING, ISetting.class);
        }
        return setting;
    }

    public synchronized INewLiveData getNewLiveData() {
        if (newLiveData == null) {
            newLiveData = create(APIParams.NEWS, INewLiveData.class);
        }
        return newLiveData;
    }

    public synchronized IMainData getMainData() {
        if (mainData == null) {
            mainData = create(APIParams.MAIN, IMainData.class);
        }
        return mainData;
    }

    public synchronized IAuth getAuth() {
        if (auth == null) {
            // The slash is added here because getBaseUrl returns a host unchanged; when vipc.api
            // is set, this host is ignored.
            auth = create(WebDefaultConfig.AUTH + "/", IAuth.class);
        }
        return auth;
    }

    public synchronized IMarkingApiData getMarkingApiData() {
        if (markingApiData == null) {
            markingApiData = create(APIParams.MARKETING, IMarkingApiData.class);
        }
        return markingApiData;
    }
}
