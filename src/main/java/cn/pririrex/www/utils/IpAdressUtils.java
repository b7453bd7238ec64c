package cn.pririrex.www.utils;

import cn.pririrex.www.entities.APIParams;

import data.VipcDataClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IpAdressUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The device's public address as the server sees it, asked of {vipc.api}ip (the setting host when
     * the vipc.api system property is unset). Blocks, so call it off the main thread.
     * "" when it cannot be had.
     */
    public static String getNetIp() {
        String api = VipcDataClient.getBaseUrl(APIParams.SETTING);
        try (Response response = CLIENT.newCall(new Request.Builder().url(api + "ip").build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string().trim() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
