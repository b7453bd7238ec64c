package cn.pririrex.www.entities;

/**
 * Hosts the app names without a trailing slash; callers append the path.
 */
public class WebDefaultConfig {

    public static final String AUTH = "https://auth.lottery.example";
}
