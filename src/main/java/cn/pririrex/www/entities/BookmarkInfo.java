package cn.pririrex.www.entities;

/**
 * The answer to a bookmark or unbookmark: ok is 1 when the server did it.
 */
public class BookmarkInfo {

    private int ok;

    public int getOk() {
        return ok;
    }
}
