/*
 * Writes the ORMLite table config file for the seven model classes and is run as a standalone
 * program from the project root. main deletes any existing db_cfg.txt under app/src/main/res/raw,
 * resolved relative to the working directory; when the file is absent, it creates the parent
 * folders and an empty file instead. Either way, writeConfigFile then fills the file.
 */
package com.alrinia.data.db;

import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.global.DebugLog;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;

public class DataMapperHelper extends OrmLiteConfigUtil {

    /**
     * Each class listed here gets an entry in the config file that DatabaseHelper loads as
     * R.raw.db_cfg; a model left out of this list has no entry there.
     */
    private static final Class<?>[] classes = new Class[]{
            Event.class,
            New.class,
            Formation.class,
            Product.class,
            Challenge.class,
            Sondages.class,
            Contest.class
    };

    public static void main(String[] args) throws Exception {
        String path = System.getProperty("user.dir");
        String configFilePath = path+"/app/src/main/res/raw/db_cfg.txt";
        File f = new File(configFilePath);
        if(f.exists()){
            f.delete();
        }else{
            f.getParentFile().mkdirs();
            f.createNewFile();
        }
        File file = new File(configFilePath);
        try {
            // A failure here is only logged, so the program still ends normally and may leave an
            // empty or partial file behind.
            writeConfigFile(file, classes);
        } catch (Exception e) {
            DebugLog.d("Database",e.getMessage());
        }
    }
}
