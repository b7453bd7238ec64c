package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of draws, newest first, and how many older draws are left after it.
 */
public class ResultListInfo {

    private List<ResultInfo> list;
    private int residue;

    public List<ResultInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
