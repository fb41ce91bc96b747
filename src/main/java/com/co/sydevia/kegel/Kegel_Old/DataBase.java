/*
 * Wraps a SQLite database file shipped in the assets as kegel1.db. useable copies the asset to the
 * file at path + Name when that file cannot be opened. After that, each query method needs a prior
 * open(), which puts a read-write handle in mydb, and close() afterwards. Queries are SQL strings
 * built from table, column and value arguments and read through a cursor, and update writes
 * through ContentValues. onCreate and onUpgrade do nothing, as the schema comes with the copied
 * file.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.co.sydevia.kegel.Kegel_Old.model.ChartValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper
{

    private final Context mycontext;
    public final String Name = "kegel1.db";
    public SQLiteDatabase mydb;
    /**
     * Computed when the object is built, so UBase.context must already be set; path + Name is the
     * one file that checkdb, open and copydatabase all use.
     */
    public final String path = UBase.context.getDatabasePath(Name).getPath();
    public DataBase(Context context)
    {
        super(context, "kegel1.db", null, 1);
        mycontext = context;
    }

    /**
     * Copies the asset only when checkdb cannot open the file. getReadableDatabase runs first so
     * the databases folder exists. A failed copy is deleted and thrown to the caller, so no later
     * call runs on a partial file.
     */
    public void useable()
    {
        boolean dbexist = checkdb();/////whether this database exists or not
        if (!dbexist)
        {
            getReadableDatabase();
            try {
                copydatabase();
            } catch (IOException e)
            {
                // Wrapped as unchecked because useable declares no exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {

    }

    /**
     * Each call replaces mydb with a new handle, so every open must be matched by close before the
     * next one. The returned value does not report success, since a failed open throws instead.
     */
    public boolean open()////open database

    {
        mydb = SQLiteDatabase.openDatabase(path + Name, null, SQLiteDatabase.OPEN_READWRITE);
        return false;
    }

    @Override
    public void close() ////close database
    {
        // Must follow open(); otherwise mydb is null. The helper's own handle, opened by
        // useable() on a first run, is closed too.
        mydb.close();
        super.close();
    }

    public boolean checkdb() //////whether this database exists or not
    {
        SQLiteDatabase checkdb = null;
        try {
            // The read-only open is the test: an SQLException, as from a missing file, leaves
            // checkdb null and the method returns false.
            checkdb = SQLiteDatabase.openDatabase(path + Name, null, SQLiteDatabase.OPEN_READONLY);
            checkdb.close();
        }catch (SQLException e) {
        }
        return checkdb != null;
    }



    /**
     * Streams the asset named Name into path + Name, overwriting whatever is there.
     */
    private void copydatabase() throws IOException////////copydatabase
    {
        InputStream inp = null;


        File db = new File(path + Name);
        UBase.context.openOrCreateDatabase(Name, Context.MODE_PRIVATE, null).close();

        OutputStream output = null;
        try {
            //open the bundled db as the inputstream
            inp = UBase.context.getAssets().open(Name);
            output = new FileOutputStream(db);

            //transfer the bytestream
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop, and each pass writes
            // only the bytes just read. Example: a 2500-byte asset takes passes of 1024, 1024 and
            // 452.
            while ((length = inp.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }catch (IOException e) {
            e.printStackTrace();
            // Deleted and rethrown after logging so useable() sees the failure. Errors while
            // closing the streams are only logged.
            db.delete();
            throw e;
        }finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (inp != null) {
                    inp.close();
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes rows whose id column equals id; id is an int, so the clause needs no quoting.
     */
    public void delete(String table, int id ) {
        mydb.delete(table, "id=" + id, null);


    }


    /**
     * Returns column index_of_culome from every row whose name_of_culome equals save_day, in
     * cursor order. save_day goes into the SQL text unquoted, so a text value must carry its own
     * quotes. With no match the list is empty, because the loop runs zero times.
     */
    public ArrayList<String> Get_workout_move(int index_of_culome, String table_name, String name_of_culome, String save_day) {
        String getall = "select * from " + table_name + " where " + name_of_culome + " = " + save_day;
        Cursor c_work_move = mydb.rawQuery(getall, null);
        c_work_move.moveToFirst();/////this line move result first.. in other word move cursor to head
        int rowcount = c_work_move.getCount();
        ArrayList<String> array_of_move = new ArrayList<>(rowcount);
        for(int i =0; i < rowcount; i ++)
            {
                array_of_move.add(c_work_move.getString(index_of_culome));
                c_work_move.moveToNext();
            }
        c_work_move.close();
        return array_of_move;
    }

    /**
     * Same query and reading as Get_workout_move.
     */
    public ArrayList<String> GetTimes(int index_of_culome , String table_name, String name_of_culome, String save_day) {
        String getall = "select * from " + table_name + " where " + name_of_culome + " = " + save_day;
        Cursor id_work_move = mydb.rawQuery(getall, null);
        id_work_move.moveToFirst();/////this line move result first.. in other word move cursor to head
        int rowcount = id_work_move.getCount();
        ArrayList<String> array_of_times = new ArrayList<>(rowcount);
        for(int i =0 ; i< rowcount; i++)
            {
                array_of_times.add(id_work_move.getString(index_of_culome));
                id_work_move.moveToNext();
            }
        id_work_move.close();
        return array_of_times;
    }
 /**
  * Reads one column from the first matching row. Any exception, including the one getString throws
  * when no row matches, yields "0", which callers can parse as a number.
  */
 public String Get_info(int index_of_culome, String table_name, String name_of_culome, final String save_day) {
     try {
         String getall = "select * from " + table_name + " where " + name_of_culome + " = " + save_day;
         Cursor cursor = mydb.rawQuery(getall, null);
         cursor.moveToFirst();
         String result = cursor.getString(index_of_culome);
         cursor.close();
         return result;
     }catch (Exception e){
         return "0";
     }

 }
    /**
     * Counts rows whose name_of_culome is greater than 0; moveToFirst does not change the count.
     */
    public int Get_info_number(String table_name, String name_of_culome) {
        String getall = "select * from " + table_name + " where " + name_of_culome + " " +  " >  0" ;
        Cursor cursor = mydb.rawQuery(getall, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        cursor.close();
        return count;

    }

    /**
     * time_user_save is bound to the ? placeholder, while i is written into the SQL. The result is
     * true when at least one row has both that time and level_user i.
     */
    public boolean is_time(String table_name, String name_time, String time_user_save, int i) {
        String getall = "select * from " + table_name + " where " + name_time + "=?"+" AND"+" level_user "+"=" + i;
        Cursor id_work_move = mydb.rawQuery(getall, new String[]{time_user_save});
        int rowcount = id_work_move.getCount();
        id_work_move.close();
        return rowcount > 0;

    }

    /**
     * Returns column index_of_item of the table's first row. On an empty table getString throws to
     * the caller, because nothing here catches it.
     */
    public String load_data(String table_name, int index_of_item) {

        String getall = "select * from " + table_name;
        Cursor c_user = mydb.rawQuery(getall, null);
        c_user.moveToFirst();
        String result = c_user.getString(index_of_item);
        c_user.close();

        return result;
    }

    /**
     * One entry per row, in table order. Example: 5 rows give 5 values.
     */
    public ArrayList<String> load_day_to_word(String table_name, int index) {

        String getall = "select * from " + table_name;
        Cursor c_user = mydb.rawQuery(getall, null);
        c_user.moveToFirst();
        ArrayList<String> list_of_day = new ArrayList<>();
        int rowcount = c_user.getCount();
        for(int i =0; i < rowcount; i ++) {
            list_of_day.add(c_user.getString(index));
            c_user.moveToNext();
        }
        c_user.close();
        return list_of_day;
        }
    /**
     * Sums column 2 over rows where name_of_culome <= day. Example: values 5, 6, 8 give sum 19 and
     * average 6, because integer division truncates. With no matching rows the average is 0.
     */
    public int average_and_sum_work(String table_name, String name_of_culome, int day, boolean all_work)
    {
        //all_work == false ->> average work

        String getall = "select * from " + table_name + " where " + name_of_culome +" <= "+day ;
        Cursor cursor = mydb.rawQuery(getall,null);
        cursor.moveToFirst();
        int rowcount = cursor.getCount();
        int sum = 0;
        for (int i = 0; i<rowcount; i++) {
            int  sum_of_day_work = cursor.getInt(2);
            sum+=sum_of_day_work;
            cursor.moveToNext();
        }
        cursor.close();
        if (all_work) return sum;
        return rowcount == 0 ? 0 : sum/rowcount ;
    }
    /**
     * One inner list per row, holding that row's column-2 value. The outer size equals the row
     * count.
     */
    public ArrayList<ArrayList<Integer>> total_work(String table_name, String name_of_culome, int day) {

        String getall = "select * from " + table_name + " where " + name_of_culome +" <= "+day ;
        Cursor cursor = mydb.rawQuery(getall,null);
        cursor.moveToFirst();
        ArrayList<ArrayList<Integer>> outer_array_of_day = new ArrayList<ArrayList<Integer>>();
        int rowcount = cursor.getCount();
        for (int i = 0; i<rowcount; i++) {
            int  sum_of_day_work = cursor.getInt(2);
            ArrayList<Integer> array_of_workout = new ArrayList<>();
            array_of_workout.add(sum_of_day_work);
            outer_array_of_day.add(array_of_workout);
            cursor.moveToNext();
        }
        cursor.close();
        return outer_array_of_day;

    }
    /**
     * One ChartValue per row whose name_of_culoms is up to day, with its day taken from column 0
     * and its value from column 2.
     */
    public List<ChartValue> getAllWorkout(String table_name, String name_of_culoms,int day) {
        String getall = "select * from " + table_name + " where " + name_of_culoms + " <= " + day;
        final List<ChartValue> array_of_sum_work = new ArrayList<>();
        Cursor cursor = mydb.rawQuery(getall,null);
        cursor.moveToFirst();
        int rowcount = cursor.getCount();
        for(int i = 0; i< rowcount; i++){
            ChartValue c = new ChartValue();
            int day_number = cursor.getInt(0);
            c.setDay(day_number);
            int  work = cursor.getInt(2);
            c.setValue(work);
            array_of_sum_work.add(c);
            cursor.moveToNext();
        }
        cursor.close();
        return array_of_sum_work;

    }

    /**
     * newvalue is stored under column_of_value in rows where name_of_culome = where_value.
     */
    public void update(String table_name, String column_of_value, String newvalue, String name_of_culome, int where_value)
    {
        ContentValues cv = new ContentValues();
        cv.put(column_of_value,newvalue);
        mydb.update(table_name,cv, name_of_culome+"="+where_value,null);
    }

    /**
     * There is no where clause, so every row of the table receives newvalue.
     */
    public void update_setting(String table_name, String column_of_value, String newvalue){

        ContentValues cv = new ContentValues();
        cv.put(column_of_value,newvalue);
        mydb.update(table_name,cv, null,null);

    }
    /**
     * Returns column index of every row in table order. The array is sized from getCount before
     * the cursor moves, so an empty table gives a zero-length array.
     */
    public String[] get_id_alarm(String table_name, int index) {


        String getall = "select * from " + table_name;
        Cursor c_work_move = mydb.rawQuery(getall, null);
        int rowcount = c_work_move.getCount();
        String[] array_of_id = new String[rowcount];
        c_work_move.moveToFirst();
        for(int i =0 ; i< rowcount; i++)
            {
                array_of_id[i] = c_work_move.getString(index);
                c_work_move.moveToNext();
            }
        c_work_move.close();
        return array_of_id;
        }
}

/////////////////     cursor.moveToFirst();   and     cursor.moveToNext();      Careful , very important
