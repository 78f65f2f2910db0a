/*
 * A greenDAO session that exposes one DAO, for user basic info. It is built from DaoMaster's
 * config map with the chosen identity scope, and the DAO is registered so the session's generic
 * entity methods can find it.
 */
package com.synedex.coach.dao;

import com.synedex.coach.bean.UserBasicInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBasicInfoBeanDaoConfig;

    private final UserBasicInfoBeanDao userBasicInfoBeanDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Clones the config so this session's identity scope stays separate from other sessions
        // made from the same map.
        userBasicInfoBeanDaoConfig = daoConfigMap.get(UserBasicInfoBeanDao.class).clone();
        userBasicInfoBeanDaoConfig.initIdentityScope(type);

        userBasicInfoBeanDao = new UserBasicInfoBeanDao(userBasicInfoBeanDaoConfig, this);

        registerDao(UserBasicInfoBean.class, userBasicInfoBeanDao);
    }

    /**
     * Empties only the cached identity scope; rows in the database are kept.
     */
    public void clear() {
        userBasicInfoBeanDaoConfig.clearIdentityScope();
    }

    public UserBasicInfoBeanDao getUserBasicInfoBeanDao() {
        return userBasicInfoBeanDao;
    }

}
