package cn.pririrex.www.greendao.impl;

import cn.pririrex.www.application.MyApplication;

/**
 * Access to the saved articles of greenDAO's Article table.
 */
public class ArticleImpl {

    public static void deleteArticle() {
        MyApplication.getInstances().getDaoSession().getArticleDao().deleteAll();
    }
}
