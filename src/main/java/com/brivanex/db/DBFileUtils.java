/*
 * Imports bundled asset files into the app's databases. Line-by-line parsers turn delimited rows
 * into Region, Address and AdministrationModel objects and hand each one to its helper's save
 * method. insertOfflineData instead reads a whole asset as JSON into a list of OfflinePackage and
 * saves that list in one call. Each importer opens the asset through the passed Context and
 * catches exceptions, so a bad file or row ends the import without throwing to the caller. The
 * administration import can also be started on a background thread after a fixed delay.
 */
package com.brivanex.db;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.brivanex.db.DBHelper.DBAddressHelper;
import com.brivanex.db.DBHelper.DBOfflinePackageHelper;
import com.brivanex.db.DBHelper.DBRegionHelper;
import com.brivanex.db.publicDB.model.Address;
import com.brivanex.db.publicDB.model.AdministrationModel;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.db.publicDB.model.Region;
import com.brivanex.util.Global;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 向数据库插入文件数据的帮助类
 */

public class DBFileUtils {
    /**
     * Asset name read by insertOfflineData; it is static, so changing it changes what every later
     * call imports.
     */
    static String fileName = "fish_spots15.csv";
    static Context context;
    static DBFileUtils instance;

    private static String tag = DBFileUtils.class.getSimpleName();


    /**
     * The instance is created lazily on the first call, which also copies Global.CONTEXT into the
     * static context field; later calls return the same instance and never refresh that field.
     */
    public static DBFileUtils getInstance() {
        if (instance == null) {
            context = Global.CONTEXT;
            instance = new DBFileUtils();
        }
        return instance;
    }


    /**
     * Checks if external storage is available for read and write
     */
    private static boolean isExternalStorageWritable() {
        // True only for the MEDIA_MOUNTED state; a read-only mount or absent storage gives false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 从文件中获取数据
     */
    public static String getFromAssets(String fileName, Context context) {
        // Both readers are closed by try-with-resources; on any exception, including a missing
        // asset, the trace is printed and null is returned.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            // Lines are joined with no separator, so line breaks are lost: lines "ab" and "cd"
            // give "abcd".
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从文件中获取数据
     */
    public static void getFromAssetsCSV(String fileName, Context context) {
        int num = 0;
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                num++;
                // Fields are tab-separated; num counts every line read, including the header, so
                // the final log count includes it.
                String split[] = line.split("[\\t]");
                if (num != 1) {
                    Log.i(tag, num + "=num  line:" + line + " length:" + split.length);
                    String enName = split[0];
                    String localName = split[1];
                    String lastStr = split[2];
                    String channelStr = split[3];
                    String hasc = split[4];
                    String lang = split[5];
                    String watersStr = split[6];

                    Region region = new Region();
                    region.setEnName(enName);
                    region.setLocalName(localName);
                    region.setHasc(hasc);
                    region.setLast(Integer.parseInt(lastStr));
                    region.setLang(lang);
                    region.setChannel(Integer.parseInt(channelStr));
                    region.setWaters(Integer.parseInt(watersStr));
                    // String.split drops trailing empty fields, so a row with a blank eighth
                    // column has length 7 and gets no latlng.
                    if (split.length == 8) {
                        region.setLatlng(split[7]);
                    }

                    // Rows are saved one at a time as they are parsed, so a failure part-way
                    // leaves earlier rows in the database.
                    DBRegionHelper.getInstance().saveRegion(region);

                }
            }
            Log.i(tag, "getFromAssetsCSV行数:" + num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 从文件中获取数据
     */
    public static void getAddressFromAssetsCSV(String fileName, Context context) {
        int num = 0;
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                num++;
                // Comma-separated as level, name, hasc; a name containing a comma shifts the later
                // fields, and a non-integer level throws and stops the import.
                String split[] = line.split(",");
                if (num != 1) {
                    Log.i(tag, num + "=num  line:" + line);
                    String levelstr = split[0];
                    String name = split[1];
                    String hasc = split[2];

                    Address address = new Address();
                    address.setLevel(Integer.parseInt(levelstr));
                    address.setName(name);
                    address.setHasc(hasc);
                    DBAddressHelper.getInstance().saveAddress(address);

                }
            }
            Log.i(tag, "getAddressFromAssetsCSV 行数:" + num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void initAdministrationModelData(final Context context){

        // Runs the import off the calling thread so the caller returns at once; the thread is not
        // kept, so it cannot be joined or cancelled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //延迟5秒更新
                try {
                    // Waits 5000 ms before reading; an interrupt only prints its trace, and the
                    // import then runs straight away.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getAdministrationModelCSV("AdministrationModel.csv", context);
            }
        }).start();

    }


    private static final String administrationModelFile = "AdministrationModel.csv";
    public static void getAdministrationModelCSV(String fileName, Context context) {
        int num = 0;
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                num++;
                // Each data row needs at least ten comma-separated fields; a shorter row throws
                // ArrayIndexOutOfBoundsException and ends the import. Numeric columns go through
                // StringUtils.toInt here rather than Integer.parseInt.
                String split[] = line.split(",");
                if (num != 1) {
                    String enName = split[0];
                    String cnName = split[1];
                    String localName = split[2];
                    String lastStr = split[3];
                    String channelStr = split[4];
                    String hasc = split[5];
                    String lang = split[6];
                    String watersStr = split[7];
                    String latlng = split[8];
                    String pinyin = split[9];

                    AdministrationModel address = new AdministrationModel();

                    address.setEnName(enName);
                    address.setCnName(cnName);
                    address.setLocalName(localName);
                    address.setLast(StringUtils.toInt(lastStr));
                    address.setChannel(StringUtils.toInt(channelStr));
                    address.setHasc(hasc);
                    address.setLang(lang);
                    address.setWaters(StringUtils.toInt(watersStr));
                    address.setLatlng(latlng);
                    address.setPinyin(pinyin);


                    // Saved before the log line, so a row that appears in the log has already been
                    // passed to the helper.
                    DBAddressHelper.getInstance().saveAdministrationModel(address);
                    Log.i(tag, num + "=num  line:" + line + " \n address:" + address.toString());

                }
            }
            Log.i(tag, "getAdministrationModelCSV 行数:" + num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 插入sqlite
     */
    public static void insertOfflineData(Context context) {
        // 读取 json文件
        String jsonStr = null;
        // Reads the asset in 1024-byte chunks; an IOException leaves jsonStr null, and the check
        // below then returns early.
        try (InputStream is = context.getResources().getAssets().open(fileName)) {
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            // ByteArrayOutputStream.toString() decodes the bytes with the platform default
            // charset.
            jsonStr = bos.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        if (StringUtils.isStringNull(jsonStr)) {
            Loger.e(tag, "jsonStr is null.");
            return;
        }

        // An anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson can build OfflinePackage elements.
        Type listType =
                new TypeToken<ArrayList<OfflinePackage>>() {
                }.getType();

        //转json为List<OfflinePackage>
        List<OfflinePackage> offlinePackages = JsonParserHelper.getInstance().gsonList(jsonStr, listType);


        // A null or empty parse result saves nothing; otherwise the whole list goes to the helper
        // in one call.
        if (offlinePackages != null && offlinePackages.size() > 0) {

            DBOfflinePackageHelper.getInstance().saveRegion(offlinePackages);

        }

    }
}
