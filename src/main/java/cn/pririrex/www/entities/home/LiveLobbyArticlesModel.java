package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles a live lobby shows above its matches.
 */
public class LiveLobbyArticlesModel {

    private List<NewArticlesListItemInfo> itemList;

    public List<MultiItemEntity> getItemList() {
        return itemList == null ? null : new ArrayList<MultiItemEntity>(itemList);
    }
}
