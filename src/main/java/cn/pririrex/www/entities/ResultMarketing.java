package cn.pririrex.www.entities;

/**
 * The answer to a marketing upload; the app reads nothing of it.
 */
public class ResultMarketing {
}
