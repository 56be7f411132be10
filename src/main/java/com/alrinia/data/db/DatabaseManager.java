/*
 * Gives the rest of the app read, replace and wipe operations over the seven cached model tables,
 * passing all SQL to its own DatabaseHelper. save(Home) is the write path: for each table it
 * clears the existing rows and then stores the matching list from the Home object through
 * createOrUpdate. The get methods read whole tables and return an empty list instead of throwing
 * when the query fails. clear() empties every table on a background thread. Each DatabaseManager
 * builds a separate DatabaseHelper from the context passed in.
 */
package com.alrinia.data.db;

import android.content.Context;

import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.home.Home;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    /**
     * Set once in the constructor and never replaced, so getHelper() always returns the same
     * instance.
     */
    private DatabaseHelper mHelper;

    private DatabaseHelper getHelper(){
        return mHelper;
    }

    public DatabaseManager(Context context){

        mHelper = new DatabaseHelper(context);
    }

    /**
     * With a null list nothing happens, so the table keeps its old rows. With clearTable false,
     * each event is inserted or updated by id, and rows not in the list stay. With clearTable
     * true, rows are written only if the clear succeeded; a failed clear leaves the old rows and
     * skips the new ones.
     */
    private void updateEvents(List<Event> events,boolean clearTable) {

        try {
            if (events != null) {
                if (!clearTable ){
                    for (Event event : events) {
                        getHelper().getEventsDao().createOrUpdate(event);
                    }
                }else{
                    if(clearTable && clearEvents()) {
                        for (Event event : events) {
                            getHelper().getEventsDao().createOrUpdate(event);
                        }
                    }
                }
            }
        }catch (SQLException e){
            // Reached when any createOrUpdate fails: items before it stay written, later ones are
            // skipped, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    private boolean clearEvents() {
        return getHelper().clearEvents();
    }

    /**
     * Returns every stored event. On a query failure the error is printed and an empty list comes
     * back, so an empty result can mean either no rows or a failed read.
     */
    public List<Event> getEvents(){

        try{
            return getHelper().getEventsDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Applies the same null, append and clear-then-write rules as updateEvents to the challenge
     * table; the products, sondages, contest, formations and news methods below follow them too.
     */
    private void updateChallenges(List<Challenge> challenges,boolean clearTable) {
        try {
            if (challenges != null) {
                if (!clearTable ){
                    for (Challenge challenge : challenges) {
                        getHelper().getChallengeDao().createOrUpdate(challenge);
                    }
                }else{
                    if(clearTable && clearChallenges()) {
                        for (Challenge challenge : challenges) {
                            getHelper().getChallengeDao().createOrUpdate(challenge);
                        }
                    }
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    private boolean clearChallenges() {
        return getHelper().clearChallenges();
    }

    public List<Challenge> getChallenges(){

        try{
            return getHelper().getChallengeDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    private void updateProducts(List<Product> products,boolean clearTable) {

        try {
            if (products != null) {
                if (!clearTable ){
                    for (Product product : products) {
                        getHelper().getProductsDao().createOrUpdate(product);
                    }
                }else{
                    if(clearTable && clearProducts()){
                        for (Product product : products) {
                            getHelper().getProductsDao().createOrUpdate(product);
                        }
                    }
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    private void updateSondages(List<Sondages> sondages, boolean clearTable){
        try {
            if (sondages != null) {
                if (!clearTable ){
                    for (Sondages sondage : sondages) {
                        getHelper().getSondagesDao().createOrUpdate(sondage);
                    }
                }else{
                    if(clearTable && clearSondages()){
                        for (Sondages sondage : sondages) {
                            getHelper().getSondagesDao().createOrUpdate(sondage);
                        }
                    }
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    /**
     * Same rules again for the contest table, with clearing done through clearContests.
     */
    private void updateContest(List<Contest> contests, boolean clearTable){
        try {
            if (contests != null) {
                if (!clearTable ){
                    for (Contest contest : contests) {
                        getHelper().getContestsDao().createOrUpdate(contest);
                    }
                }else{
                    if(clearTable && clearContests()){
                        for (Contest contest : contests) {
                            getHelper().getContestsDao().createOrUpdate(contest);
                        }
                    }
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    private boolean clearProducts() {
        return getHelper().clearProducts();
    }
    private boolean clearContests(){return getHelper().clearContest();}

    public List<Product> getProducts(){

        try{
            return getHelper().getProductsDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private boolean clearSondages() {
        return getHelper().clearSondages();
    }

    public List<Sondages> getSondages(){
        try{
            return getHelper().getSondagesDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<Contest> getContests(){
        try{
            return getHelper().getContestsDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    private void updateFormations(List<Formation> formations,boolean clearTable){
        try {
            if (formations != null){
                if (!clearTable ){
                    for (Formation formation : formations) {
                        getHelper().getFormationDao().createOrUpdate(formation);
                    }
                }else{
                    if(clearTable && clearFormations()) {
                        for (Formation formation : formations) {
                            getHelper().getFormationDao().createOrUpdate(formation);
                        }
                    }
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    private boolean clearFormations() {
        return getHelper().clearFormations();
    }

    public List<Formation> getFormations(){

        try{
            return getHelper().getFormationDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private void updateNews(List<New> news,boolean clearTable){

        try {
            if (news != null) {
                if (!clearTable ){
                    for (New n : news) {
                        getHelper().getNewsDao().createOrUpdate(n);
                    }
                }else{
                    if(clearTable && clearNews()){
                        for (New n : news) {
                            getHelper().getNewsDao().createOrUpdate(n);
                        }
                    }
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }

    }

    private boolean clearNews() {
        return getHelper().clearNews();
    }

    public List<New> getNews(){

        try{
            return getHelper().getNewsDao().queryForAll();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Example: a Home with 3 events and null news clears the event table and writes 3 rows, while
     * the news table keeps its old rows, because the null check comes before the clear. This runs
     * on the caller's thread and handles the seven tables in sequence; since each update catches
     * its own SQLException, a failure in one table does not stop the next.
     */
    public void save(Home home){

        updateEvents(home.getEvents(),true);
        updateFormations(home.getFormations(),true);
        updateNews(home.getNews(),true);
        updateProducts(home.getProducts(),true);
        updateChallenges(home.getChallenges(),true);
        updateSondages(home.getSondages(),true);
        updateContest(home.getContests(),true);
    }

    /**
     * Returns at once, and the seven clears run on a new thread whose boolean results are ignored.
     * The caller therefore cannot tell when, or whether, the tables are empty, and a get or save
     * right after may still see old rows.
     */
    public void clear(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                clearNews();
                clearFormations();
                clearEvents();
                clearProducts();
                clearChallenges();
                clearSondages();
                clearContests();
            }
        }).start();
    }

}
