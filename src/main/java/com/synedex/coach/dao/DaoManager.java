/*
 * Keeps one process-wide greenDAO session over a SQLite database and offers helpers that treat the
 * user-info table as holding a single current row. The fields open the database when getInstance
 * first builds the instance, and they read EcarCoachApplication.mContext, so the application's
 * onCreate must already have run. insertUserBasicInfoBean clears the table before it inserts, and
 * getUserBasicInfoBean reads back the first row, so a save followed by a read returns the saved
 * bean.
 */
package com.synedex.coach.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.global.EcarCoachApplication;

import java.util.List;

/**
 * 数据库CRUD管理类
 */
public class DaoManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile DaoManager instance;
    /**
     * Evaluated when the singleton is constructed, so EcarCoachApplication.mContext must be
     * non-null by then; the three fields below are built in declaration order from this helper.
     */
    private MigrationOpenHelper mHelper = new MigrationOpenHelper(EcarCoachApplication.mContext, "student-db", null);
    private SQLiteDatabase db = mHelper.getWritableDatabase();
    private DaoMaster daoMaster = new DaoMaster(db);
    private DaoSession mDaoSession = daoMaster.newSession();


    private DaoManager() {

    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化数据库
     *
     * @param context
     */
    private void initDbHelp(Context context) {
        mHelper = new MigrationOpenHelper(context, "coach-db", null);
        db = mHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    /**
     * 获取DaoSession
     *
     * @param context
     * @return
     */
    public DaoSession getDaoSession(Context context) {
        // initDbHelp runs only when daoMaster is null; after normal construction, the session
        // built by the field initializers is returned as is.
        if (daoMaster == null) {
            initDbHelp(context);
        }
        return mDaoSession;
    }

    /**
     * 获取数据库实例
     *
     * @param context
     * @return
     */
    public SQLiteDatabase getDb(Context context) {
        // Same rule as getDaoSession: initDbHelp runs only when db is null, which replaces all
        // four fields together.
        if (db == null) {
            initDbHelp(context);
        }
        return db;
    }

    /**
     * 教练更新用户信息
     *
     * @param userBasicInfoBean
     */
    public void updateUserBasicInfoBean(final UserBasicInfoBean userBasicInfoBean) {
        UserBasicInfoBeanDao userBasicInfoBeanDao = mDaoSession.getUserBasicInfoBeanDao();
        if (userBasicInfoBeanDao != null) {
            userBasicInfoBeanDao.update(userBasicInfoBean);
        }
    }

    /**
     * 教练删除用户信息 插入前 删除数据库
     */
    public void deleteUserBasicInfoBean() {
        UserBasicInfoBeanDao userBasicInfoBeanDao = mDaoSession.getUserBasicInfoBeanDao();
        if (userBasicInfoBeanDao != null) {
            List<UserBasicInfoBean> userBasicInfoList = userBasicInfoBeanDao.loadAll();
            // Deletes row by row through the DAO; a null or empty list leaves the table untouched.
            if (userBasicInfoList != null && userBasicInfoList.size() > 0) {
                for (int i = 0; i < userBasicInfoList.size(); i++) {
                    userBasicInfoBeanDao.delete(userBasicInfoList.get(i));
                }
            }
        }
    }

    /**
     * 教练插入用户信息
     */
    public void insertUserBasicInfoBean(final UserBasicInfoBean userBasicInfoBean) {
        UserBasicInfoBeanDao userBasicInfoBeanDao = mDaoSession.getUserBasicInfoBeanDao();
        // A null bean returns without touching the table, so existing rows survive; otherwise
        // every row is removed first, so only the new row remains.
        if (userBasicInfoBeanDao != null && userBasicInfoBean != null) {
            List<UserBasicInfoBean> userBasicInfoList = userBasicInfoBeanDao.loadAll();
            if (userBasicInfoList != null && userBasicInfoList.size() > 0) {
                for (int i = 0; i < userBasicInfoList.size(); i++) {
                    userBasicInfoBeanDao.delete(userBasicInfoList.get(i));
                }
            }
            userBasicInfoBeanDao.insert(userBasicInfoBean);
        }
    }



    public UserBasicInfoBean getUserBasicInfoBean() {
        UserBasicInfoBeanDao userBasicInfoBeanDao = mDaoSession.getUserBasicInfoBeanDao();
        UserBasicInfoBean userBasicInfoBean = null;
        if (userBasicInfoBeanDao != null) {
            List<UserBasicInfoBean> userBasicInfoBeen = userBasicInfoBeanDao.loadAll();
            // Returns null when the table is empty; with several rows, only the first one loaded
            // is returned.
            if (userBasicInfoBeen != null && userBasicInfoBeen.size() > 0) {
                userBasicInfoBean = userBasicInfoBeen.get(0);
            }
        }
        return userBasicInfoBean;
    }
}
