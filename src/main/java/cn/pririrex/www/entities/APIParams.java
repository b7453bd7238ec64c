package cn.pririrex.www.entities;

/**
 * The product's hosts and pages. The Java system property vipc.api, when set, replaces every API
 * host (see data.VipcDataClient).
 */
public class APIParams {

    public static final String LIVE = "https://live.lottery.example/";
    public static final String SETTING = "https://setting.lottery.example/";
    public static final String NEWS = "https://news.lottery.example/";
    public static final String MAIN = "https://www.lottery.example/";
    public static final String MARKETING = "https://marketing.lottery.example/";

    public static final String VIPCBETGAME = "https://bet.lottery.example";
    public static final String PRIVACY_URL = "https://www.lottery.example/privacy.html";
    public static final String USER_PRIVACY_URL = "https://www.lottery.example/agreement.html";
}
