/*
 * Stores, finds and removes the user's saved fishing points in the local greenDAO table
 * FISH_POINT_BEAN through a lazily created singleton bound to one FishPointBeanDao. Rows are
 * scoped by USERNO: a logged-in user's rows carry their number from MyPreferences, while
 * logged-out lookups match null or 0, and setNullUsernoData later assigns null rows to the user.
 * STATUS 2 rows are left out of the geohash lookups, loadDataFromDb and spotCount, but
 * findExistDelete finds them, which lets doAddPoint revive a removed point instead of adding a
 * second row. doAddPoint runs the whole flow: quota check, duplicate check, revive or build a row,
 * save, start a sync and post a change event.
 */
package com.brivanex.db.DBHelper;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import com.brivanex.R;
import com.brivanex.abp.payment.dialog.TipsVipDialpg;
import com.brivanex.db.DBUtil;
import com.brivanex.db.db.dao.FishPointBeanDao;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.module.FishPointModule;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import unnamed.GeoHash;
import com.brivanex.util.system.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 钓鱼点
 */
public class DBFishPointHelper {

    private static DBFishPointHelper instance;
    private FishPointBeanDao fishPointBeanDao;

    private static final String tag = "DBFishPointHelper";

    private DBFishPointHelper() {
    }

    /**
     * The instance and its DAO are created together on the first call, with the DAO fetched once
     * from DBUtil's session, and both are reused on later calls.
     */
    public static DBFishPointHelper getInstance() {
        if (instance == null) {
            instance = new DBFishPointHelper();
            instance.fishPointBeanDao = DBUtil.getDaoSession().getFishPointBeanDao();
        }
        return instance;
    }

    public long insert(FishPointBean record){
        // insertOrReplace overwrites any row with the same key and returns the row id, so
        // doAddPoint can use it for both new and revived points.
        return fishPointBeanDao.insertOrReplace(record);
    }

    public void delete(FishPointBean fishPointBean) {
        fishPointBeanDao.delete(fishPointBean);
    }

    public void update(FishPointBean fishPointBean) {
        fishPointBeanDao.update(fishPointBean);
    }

    /**
     * With a null userno the match is on rows whose USERNO is null or 0; otherwise it is on that
     * exact number. Status 2 rows are skipped. unique() expects at most one row, so two live rows
     * for the same geohash and user make it throw rather than pick one.
     */
    public FishPointBean findByGeohashAndUserno(String geohash, Long userno) {
        if(geohash == null){
            return null;
        }
        QueryBuilder<FishPointBean> queryBuilder = fishPointBeanDao.queryBuilder();
        if(userno == null)
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.notEq(2), queryBuilder.or(FishPointBeanDao.Properties.Userno.isNull(), FishPointBeanDao.Properties.Userno.eq(0))));
        else
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.notEq(2), FishPointBeanDao.Properties.Userno.eq(userno)));
        return queryBuilder.unique();
    }

    /**
     * Mirrors findByGeohashAndUserno but looks only at status 2 rows, so doAddPoint can reuse a
     * removed row for the same place. Unlike that method it has no early return on a null geohash,
     * and an IllegalArgumentException from unique() is printed and turned into a null result.
     */
    public FishPointBean findExistDelete(String geohash, Long userno) {
        QueryBuilder<FishPointBean> queryBuilder = fishPointBeanDao.queryBuilder();
        FishPointBean fishPointBean = null;
        if(userno == null)
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.eq(2), queryBuilder.or(FishPointBeanDao.Properties.Userno.isNull(), FishPointBeanDao.Properties.Userno.eq(0))));
        else
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.eq(2), FishPointBeanDao.Properties.Userno.eq(userno)));
        try {
            fishPointBean = queryBuilder.unique();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return fishPointBean;
    }

    /**
     * Uses the same filter as findByGeohashAndUserno, but the user comes from the login state:
     * logged out matches USERNO null or 0, logged in matches MyPreferences.getUserNo().
     */
    public FishPointBean findByGeohash(String geohash) {
        QueryBuilder<FishPointBean> queryBuilder = fishPointBeanDao.queryBuilder();
        if(!MyPreferences.isLogin()) {
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.notEq(2), queryBuilder.or(FishPointBeanDao.Properties.Userno.isNull(), FishPointBeanDao.Properties.Userno.eq(0))));
        }else{
            long userno = MyPreferences.getUserNo();
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.notEq(2), FishPointBeanDao.Properties.Userno.eq(userno)));
        }
        return queryBuilder.unique();
    }



    /**
     * 判断是否已经收藏
     * @param geohash
     * @return
     */
    public boolean isCollected(String geohash){
        // Runs the same query as findByGeohash and returns true exactly when a non-status-2 row
        // for this geohash and user exists.
        boolean there = true;
        QueryBuilder<FishPointBean> queryBuilder = fishPointBeanDao.queryBuilder();
        if(!MyPreferences.isLogin()) {
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.notEq(2), queryBuilder.or(FishPointBeanDao.Properties.Userno.isNull(), FishPointBeanDao.Properties.Userno.eq(0))));
        }else{
            long userno = MyPreferences.getUserNo();
            queryBuilder.where(queryBuilder.and(FishPointBeanDao.Properties.Geohash.eq(geohash), FishPointBeanDao.Properties.Status.notEq(2), FishPointBeanDao.Properties.Userno.eq(userno)));
        }

        FishPointBean fishPointBean = queryBuilder.unique();

        if(fishPointBean == null) there = false;

        return there;
    }

    /**
     * 比服务器时间大的数据
     * @param serverTime
     * @return
     */
    public List<FishPointBean> querySyncList(long serverTime){
        QueryBuilder<FishPointBean> queryBuilder = fishPointBeanDao.queryBuilder();
        // The two where calls are joined with AND. A row must be changed after serverTime
        // (serverTime 1000 keeps UPDATE_TIME 1001 and drops 1000) and must belong to the current
        // user or have no user. Status is not filtered, so status 2 rows are included.
        queryBuilder.where(FishPointBeanDao.Properties.UpdateTime.gt(serverTime));
        queryBuilder.where(queryBuilder.or(FishPointBeanDao.Properties.Userno.eq(MyPreferences.getUserNo()), FishPointBeanDao.Properties.Userno.isNull()));
        return queryBuilder.list();
    }


    public List<FishPointBean> loadDataFromDb() {

        Loger.i(tag, "loadDataFromDb");
        List<FishPointBean> list;
        // Logged out, only rows with IS_LOCAL 1 and USERNO exactly 0 are loaded. Null-user rows,
        // which findByGeohash does accept, are not.
        if(MyPreferences.isLogin()){
            long userno = MyPreferences.getUserNo();
            list = fishPointBeanDao.queryBuilder()
                    .where(FishPointBeanDao.Properties.Status.notEq(2),FishPointBeanDao.Properties.Userno.eq(userno))
                    .list();
        }else{
            //未登录状态下，从数据库中加载的是由本机创建的数据
            list = fishPointBeanDao.queryBuilder()
                    .where(FishPointBeanDao.Properties.Status.notEq(2),FishPointBeanDao.Properties.IsLocal.eq(1),FishPointBeanDao.Properties.Userno.eq(0))
                    .list();
        }
        // When a location geohash is stored, it is decoded to [lat, lng] and the list is reordered
        // in place by FishPointModule.sortList around that point. With no stored location the
        // database order is kept.
        String geohash = MyPreferences.getMyLocation();
        if(!StringUtils.isStringNull(geohash)){
            double latlng[] = GeoHash.decode(geohash);
            FishPointModule.getInstance().sortList(latlng[0],latlng[1],list);
        }
        return list;
    }

    public long getMaxPosition(){
        long max  = -1;
        // Takes the highest POSITION over the whole table, whatever the user or status. max stays
        // -1 only if the cursor returns no row, and newFishPointBean adds 1 to this value.
        Cursor cursor = fishPointBeanDao.getDatabase().rawQuery("select max(POSITION) from FISH_POINT_BEAN",null);
        if(cursor.moveToNext()){
            max = cursor.getLong(0);
        }
        cursor.close();
        return max;
    }


    public void del(String geohash) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM FISH_POINT_BEAN");
        sb.append(" WHERE ");
        // Removes the row outright instead of setting status 2. It matches on geohash (bound as a
        // parameter) and the current user number (written into the SQL text). Rows of other users,
        // or with null USERNO, are untouched.
        sb.append(" GEOHASH = ? AND USERNO = "+MyPreferences.getUserNo());//删除收藏的钓鱼点
        Loger.i(tag, "remove:" + sb.toString());
        fishPointBeanDao.getSession().getDatabase().execSQL(sb.toString(), new Object[]{geohash});
    }

    public void setNullUsernoData(){
        // Runs only when logged in. Every row with null USERNO is then assigned to the current
        // user, so later queries that match the exact user number find them.
        if(!MyPreferences.isLogin())return;
        long userno = MyPreferences.getUserNo();
        fishPointBeanDao.getDatabase().execSQL("UPDATE FISH_POINT_BEAN SET USERNO = ? WHERE USERNO IS NULL "
                ,new Object[]{userno});
    }

    public void deleteServerData() {
        Loger.i(tag, "deleteServerData");
        List<FishPointBean> list = fishPointBeanDao.loadAll();
        for(FishPointBean fishPointBean : list){
            // Rows with IS_LOCAL 0 are deleted one by one. The remaining rows are then reloaded,
            // written back unchanged in a single updateInTx transaction, and logged.
            if(fishPointBean.getIsLocal() == 0)
            fishPointBeanDao.delete(fishPointBean);//删除非本机创建的数据
        }
        list = fishPointBeanDao.loadAll();
        fishPointBeanDao.updateInTx(list);
        list = fishPointBeanDao.loadAll();
        for (FishPointBean fishPointBean : list){
            Loger.i(tag,fishPointBean.toString());
        }
    }

    public void setTideIdBtGeohash(String geohash , String tideId){
        // Every row with this geohash gets the tide id, whatever its user or status, and each row
        // is written with its own update call.
        List<FishPointBean> list = fishPointBeanDao.queryBuilder().where(FishPointBeanDao.Properties.Geohash.eq(geohash)).list();
        for (FishPointBean fishPointBean : list){
            fishPointBean.setTideId(tideId);
            fishPointBeanDao.update(fishPointBean);
        }
    }
    /**
     * 查询当前用户的点数量
     * @return
     */
    public int spotCount(){
        // Counts the current user's rows except status 2; doAddPoint compares this count with the
        // stored maximum.
        String sql = "SELECT COUNT(*) FROM FISH_POINT_BEAN WHERE USERNO = "+ MyPreferences.getUserNo()+" AND STATUS <> 2";
        Loger.i(tag,"sql : "+sql);
        int count = (int)getCount(sql);
        Loger.i(tag,"count : "+count);
        return count;
    }

    /**
     * Runs a single-value query and returns 0 when the database is locked, so a locked database
     * reads as no points. The statement is closed in finally whether or not the query succeeded.
     */
    private long getCount(String sql){
        long count = 0;
        DatabaseStatement databaseStatement = null;
        try {
            databaseStatement = fishPointBeanDao.getDatabase().compileStatement(sql);
            if(databaseStatement != null){
                count = databaseStatement.simpleQueryForLong();
            }
        }catch (SQLiteDatabaseLockedException e){
            Log.i(tag,"SQLiteDatabaseLockedException");
        }finally {
            if(databaseStatement != null){
                databaseStatement.close();
            }
        }
        return count;
    }

    /**
     * 返回一条新建的FishPoint
     */
    public FishPointBean newFishPointBean(){
        // The position is one past the current table maximum, so a maximum of 4 gives 5. The bean
        // is not saved here; doAddPoint inserts it after filling in the name, geohash and
        // coordinates.
        long maxPostion = getInstance().getMaxPosition() ;
        long userno = MyPreferences.getUserNo();
        FishPointBean fishPointBean = new FishPointBean();
        fishPointBean.setSpotid(0L);
        fishPointBean.setUserno(userno);
        fishPointBean.setUpdateTime(System.currentTimeMillis());
        fishPointBean.setStatus(0);
        fishPointBean.setIsLocal(1);
        fishPointBean.setPosition(maxPostion+1);
        fishPointBean.setHasWeather(0);
        fishPointBean.setIsPublic(1);
        return fishPointBean;
    }

    /**
     *   添加收藏点
     * @param activity
     * @param name
     * @param geohash
     * @param lat
     * @param lng
     * @param hasc
     * @param tideId
     * @return  FishPointBean
     */
    public FishPointBean doAddPoint(Activity activity, String name, String geohash, Double lat, Double lng, String hasc, String tideId) {
        // The quota check runs first, so a user at the limit sees the upgrade dialog even for a
        // duplicate point. With spotCount 10 and maxCount 10 the dialog is shown and null is
        // returned.
        Long userNo = MyPreferences.getUserNo();
        int spotCount = DBFishPointHelper.getInstance().spotCount();
        long maxCount = MyPreferences.getMaxSpotCount();
        if (spotCount >= maxCount){//收藏点的数量超限制
            TipsVipDialpg dialpg = new TipsVipDialpg(activity);
            dialpg.showBuyVipDialog();
            return null;
        }
        FishPointBean fishPointBean;
        // A live row for the same geohash and user means the point is already saved, so a toast is
        // shown and null is returned without writing.
        FishPointBean temp = getInstance().findByGeohashAndUserno(geohash, userNo);//状态非删除，已经收藏
        if(temp != null){
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_SameFishingPoint));
            return null;
        }
        // A status 2 row for the place is revived by resetting its status to 0, keeping its id,
        // position and other fields; otherwise a fresh bean is built.
        temp = getInstance().findExistDelete(geohash, userNo);//状态为删除
        if (temp == null) {//新建数据
            fishPointBean = getInstance().newFishPointBean();
        } else {//更新数据
            fishPointBean = temp;
            fishPointBean.setStatus(0);
        }
        fishPointBean.setName(name);
        fishPointBean.setGeohash(geohash);

        // If either coordinate is missing, both are taken from the decoded geohash, so the stored
        // pair never mixes given and decoded values.
        if(lat == null || lng == null){
            double[] latAndLong = GeoHash.decode(geohash);
            lat = latAndLong[0];
            lng = latAndLong[1];
        }

        fishPointBean.setLat(lat);
        fishPointBean.setLng(lng);
        // hasc and tideId are set only when non-empty, so a revived row keeps its earlier values
        // when none are passed.
        if (!StringUtils.isStringNull(hasc)) {
            fishPointBean.setHasc(hasc);
        }
        if (!StringUtils.isStringNull(tideId))
            fishPointBean.setTideId(tideId);

        // The row is stored before the sync starts and before the event is posted.
        getInstance().insert(fishPointBean);

        FishPointModule.syncFishPoint(null,false);//上传服务器

        // Subscribers receive event code 11 with the saved bean attached.
        FishPointChangeEvent fishPointChangeEvent = new FishPointChangeEvent(11);
        fishPointChangeEvent.setFishPointBean(fishPointBean);
        EventBus.getDefault().post(fishPointChangeEvent);

        return fishPointBean;
    }
}
