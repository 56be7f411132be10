/*
 * Owns the app's SQLite database through ORMLite: it creates seven model tables, rebuilds them on
 * a version change, and hands out a cached DAO and a clear method for each table. The constructor
 * points the helper at the database name, schema version 2 and the raw db_cfg table config. As a
 * result, onCreate runs on first open and onUpgrade runs when the stored version is older. DAO
 * getters and clear methods swallow SQLException: getters then return null and clear methods
 * return false, and DatabaseManager acts on those results.
 */
package com.alrinia.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alrinia.R;
import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.global.DebugLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName() ;
    private static final String DATABASE_NAME = "alrinia_data";
    /**
     * Each DAO field starts null, is filled on the first successful call to its getter, and is
     * reused after that.
     */
    private Dao<New,Integer> mNewsDao = null;
    private Dao<Event,Integer> mEventsDao = null;
    private Dao<Challenge,Integer> mChallengeDao = null;
    private Dao<Formation,Integer> mFormationDao = null;
    private Dao<Product,Integer> mProductsDao = null;
    private Dao<Sondages,Integer> mSondagesDao = null;
    private Dao<Contest,Integer> mContestDao = null;

    public DatabaseHelper(Context context){
        // Raising the 2 triggers onUpgrade on existing installs, which, as written below, wipes
        // and recreates every table.
        super(context, DATABASE_NAME, null, 2, R.raw.db_cfg);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try{
            // An exception stops creation at the failing table: tables created before it stay, the
            // rest are missing, and only a log line records it.
            createAllTables(connectionSource);
        }catch (final SQLException e){
            DebugLog.e(TAG,"SQLException: "+e);
        }
    }

    private void createAllTables(ConnectionSource connectionSource) throws SQLException{

        // These are the same seven classes as in DataMapperHelper; a new model needs a line here,
        // one in dropAllTables, and an entry in that list.
        TableUtils.createTable(connectionSource,Event.class);
        TableUtils.createTable(connectionSource,Formation.class);
        TableUtils.createTable(connectionSource,New.class);
        TableUtils.createTable(connectionSource,Product.class);
        TableUtils.createTable(connectionSource,Challenge.class);
        TableUtils.createTable(connectionSource,Sondages.class);
        TableUtils.createTable(connectionSource,Contest.class);

        DebugLog.i(TAG,"Database Created Successfully");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Upgrade keeps no data: all tables are dropped first and onCreate then builds empty ones,
        // so rows come back only when the next save fills them.
        dropAllTables(connectionSource);
        onCreate(sqLiteDatabase, connectionSource);
    }

    private void dropAllTables(ConnectionSource connectionSource){
        try {
            // With ignoreErrors true a missing table is skipped, so every existing table is
            // dropped before onCreate rebuilds them.
            TableUtils.dropTable(connectionSource, Event.class, true);
            TableUtils.dropTable(connectionSource, Formation.class, true);
            TableUtils.dropTable(connectionSource, New.class, true);
            TableUtils.dropTable(connectionSource, Product.class, true);
            TableUtils.dropTable(connectionSource, Challenge.class, true);
            TableUtils.dropTable(connectionSource, Sondages.class, true);
            TableUtils.dropTable(connectionSource, Contest.class, true);
            DebugLog.i(TAG,"Database Dropped Successfully");
        } catch (SQLException e) {
            // A failure stops the drop sequence at that table, yet onCreate still runs afterwards,
            // and its createTable call fails for any table still present.
            e.printStackTrace();
        }
    }

    Dao<Event,Integer> getEventsDao(){

        // Lazy lookup: on SQLException the field stays null and the method returns null, so the
        // next call tries getDao again. The other getters below follow the same pattern.
        if (mEventsDao == null){
            try{
                mEventsDao = getDao(Event.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mEventsDao;
    }

    Dao<Contest,Integer> getContestsDao(){

        if (mContestDao == null){
            try{
                mContestDao = getDao(Contest.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mContestDao;
    }



    Dao<Formation,Integer> getFormationDao() {

        if (mFormationDao == null){
            try{
                mFormationDao = getDao(Formation.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mFormationDao;
    }

    Dao<New,Integer> getNewsDao(){

        if (mNewsDao == null){
            try{
                mNewsDao = getDao(New.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mNewsDao;
    }

    Dao<Product,Integer> getProductsDao(){

        if (mProductsDao == null){
            try{
                mProductsDao = getDao(Product.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mProductsDao;
    }

    Dao<Sondages,Integer> getSondagesDao(){
        if (mSondagesDao == null){
            try{
                mSondagesDao = getDao(Sondages.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mSondagesDao;
    }

    Dao<Challenge,Integer> getChallengeDao(){
        if (mChallengeDao == null){
            try{
                mChallengeDao = getDao(Challenge.class);
            }catch(SQLException e){
                e.printStackTrace();
            }
        }
        return mChallengeDao;
    }

    /**
     * connectionSource is the inherited ORMLite source. clearTable deletes all rows but keeps the
     * table, and the true/false result tells DatabaseManager whether it may write the new rows.
     */
    boolean clearEvents(){
        try {
            TableUtils.clearTable(connectionSource,Event.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
    boolean clearFormations(){
        try {
            TableUtils.clearTable(connectionSource,Formation.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
    boolean clearContest(){
        try {
            TableUtils.clearTable(connectionSource,Contest.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
    boolean clearNews(){

        try {
            TableUtils.clearTable(connectionSource,New.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
    boolean clearProducts(){

        try {
            TableUtils.clearTable(connectionSource,Product.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
    boolean clearSondages() {
        try {
            TableUtils.clearTable(connectionSource,Sondages.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
    boolean clearChallenges() {
        try {
            TableUtils.clearTable(connectionSource,Challenge.class);
            return true;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }
}
