/*
 * Keeps per-user messages in the greenDAO MSG_BEAN table through a lazily created singleton. It
 * offers paged reads, newest first, and deletes either for the current user or for everyone.
 */
package com.brivanex.db.DBHelper;

import com.brivanex.db.DBUtil;
import com.brivanex.db.db.dao.MsgBeanDao;
import com.brivanex.db.db.model.MsgBean;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Loger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 消息
 */
public class DBMsgHelper {

    private static DBMsgHelper instance;
    private MsgBeanDao msgBeanDao;

    private static final String tag = "DBMsgHelper";

    private DBMsgHelper() {
    }

    public static DBMsgHelper getInstance() {
        if (instance == null) {
            instance = new DBMsgHelper();
            instance.msgBeanDao = DBUtil.getDaoSession().getMsgBeanDao();
        }
        return instance;
    }

    public long insert(MsgBean msgBean) {
        // The list asks the server for every notice each time, so one already stored is replaced.
        return msgBeanDao.insertOrReplace(msgBean);
    }

    public List<MsgBean> loadAll(){
        return msgBeanDao.loadAll();
    }

    /**
     * Pages by creation time: pass 0 to get the current user's 10 newest messages, then pass the
     * createTime of the last message shown to get the next 10 older ones. It never returns null.
     * It also turns on greenDAO's global SQL and value logging for every later query.
     */
    public List<MsgBean> loadCreatTime(long creatTime){
        long userNo = MyPreferences.getUserNo();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<MsgBean> queryBuilder = msgBeanDao.queryBuilder();
        if (creatTime > 0)
            queryBuilder.where(queryBuilder.and(MsgBeanDao.Properties.UserNo.eq(userNo),MsgBeanDao.Properties.CreateTime.lt(creatTime)));
        else
            queryBuilder.where(MsgBeanDao.Properties.UserNo.eq(userNo));
        queryBuilder.orderDesc(MsgBeanDao.Properties.CreateTime);
        queryBuilder.limit(10);
        List<MsgBean> msgBeanList = queryBuilder.list();
        if(msgBeanList != null && msgBeanList.size() > 0){
            return msgBeanList;
        }else{
            return new ArrayList<>();
        }
    }

    public void del() {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM MSG_BEAN");
        sb.append(" WHERE ");
        // The user number is written into the SQL text, and only that user's messages are removed;
        // deleteAll clears the table for all users.
        sb.append(" USER_NO = "+MyPreferences.getUserNo());
        Loger.i(tag, "remove:" + sb.toString());
        msgBeanDao.getSession().getDatabase().execSQL(sb.toString());
    }

    public void deleteAll(){
        msgBeanDao.deleteAll();
    }
}
