/*
 * Stores route bookmarks in one SQLite table. Each row holds an autoincrement id plus title, start
 * and end latitude and longitude, and date, all kept as text. SQLiteOpenHelper calls onCreate when
 * the database is first made and onUpgrade when DATABASE_VERSION rises; onUpgrade drops the table
 * and recreates it, so raising the version discards every saved row. Every operation opens its
 * handle from getWritableDatabase or getReadableDatabase.
 */
package com.ixreno.easygpsnavigation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

  public class SQLBookMarkGPS extends SQLiteOpenHelper {
	  
	   // All Static variables
	   // Database Version
	   private static final int DATABASE_VERSION = 1;
	 
	   // Database Name
	   private static final String DATABASE_NAME = "gpsbookmark";
	 
	   // Bookmark table name
	   private static final String TABLE_BOOKMARKS = "bookmarkgps";
	 
	   // Bookmark table column names
	   private static final String KEY_ID = "id";
	   private static final String KEY_TITLE = "title";
	   private static final String KEY_START_LATITUDE = "slat";
	   private static final String KEY_START_LANGITUDE = "slng";
	   private static final String KEY_END_LATITUDE = "elat";
	   private static final String KEY_END_LANGITUDE = "elng";
	   private static final String KEY_DATE = "date";
	 
	   public SQLBookMarkGPS(Context context) {
	      super(context, DATABASE_NAME, null, DATABASE_VERSION);
	  
	   }
	 
	   // Creating Tables
	   @Override
	   public void onCreate(SQLiteDatabase db) {
		   // Column order here is id, title, slat, slng, elat, elng, date. getAllitems and
		   // getselectedTitle read SELECT * results by indexes 0 to 6 in that order, so adding or
		   // moving a column shifts what they read.
		   String CREATE_BOOKMARKS_TABLE = "CREATE TABLE " 
		   + TABLE_BOOKMARKS
		   + "(" 
		   + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
		   + KEY_TITLE + " TEXT, " 
		   + KEY_START_LATITUDE + " TEXT, " 
		   + KEY_START_LANGITUDE + " TEXT,"
		   + KEY_END_LATITUDE + " TEXT, " 
		   + KEY_END_LANGITUDE + " TEXT," 
		   + KEY_DATE + " TEXT" + ")";
		  
		   db.execSQL(CREATE_BOOKMARKS_TABLE);
		  
	   }
	  
	   // Upgrading database
	   @Override
	   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		  
	      // Drop older table if existed
		   db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARKS);
	 
	      // Create tables again
	      onCreate(db);
	   }
	   /**
	    * Returns every id as text, in the order SQLite yields the rows. On an empty table
	    * moveToFirst is false, so the result is an empty list.
	    */
	   public List<String> getAllno() {
		      List<String> idlist = new ArrayList<String>();
		      String selectQuery = "SELECT " + KEY_ID + " FROM " + TABLE_BOOKMARKS ;
		      SQLiteDatabase db = this.getWritableDatabase();
		      Cursor cursor = db.rawQuery(selectQuery, null);
		      if (cursor.moveToFirst()) {
		         do {
		            idlist.add(cursor.getString(0));
		         } while (cursor.moveToNext());
		      }
		      cursor.close();
		      return idlist;
		   }
	
	
 		 /**
 		  * The id column is left out of the values, so SQLite assigns the next autoincrement id.
 		  * The handle is closed after the insert.
 		  */
 		 public void addItem(BookMarkGPS item) {
 		      SQLiteDatabase db = this.getWritableDatabase();
 		 
 		      ContentValues values = new ContentValues();
 		      values.put(KEY_TITLE, item.getTitle());
 		      values.put(KEY_START_LATITUDE, item.getsLat());
 		      values.put(KEY_START_LANGITUDE, item.getsLng());
 		      values.put(KEY_END_LATITUDE, item.geteLat());
 		      values.put(KEY_END_LANGITUDE, item.geteLng());
 		      values.put(KEY_DATE, item.getDate()); 
 		      // Inserting Row
 		      db.insert(TABLE_BOOKMARKS, null, values);
 		      db.close(); // Closing database connection
 		   }
	
		 // Updating the rows that have the item's title
		   public int updateItem(BookMarkGPS item,String updatedtitle) {
		      // Every row whose title equals the item's current title gets updatedtitle plus the
		      // item's coordinates and date, so several rows can change at once; the method
		      // returns the number of rows changed. String.valueOf turns a null title into the
		      // text "null", which matches only rows storing that text.
		      SQLiteDatabase db = this.getWritableDatabase();
		  
		      ContentValues values = new ContentValues();
		 	  values.put(KEY_TITLE, updatedtitle);
		      values.put(KEY_START_LATITUDE, item.getsLat());
		      values.put(KEY_START_LANGITUDE, item.getsLng());
		      values.put(KEY_END_LATITUDE, item.geteLat());
		      values.put(KEY_END_LANGITUDE, item.geteLng());
		      values.put(KEY_DATE, item.getDate()); 
		  
		      // updating row
		      return db.update(TABLE_BOOKMARKS, values, KEY_TITLE + " = ?",
		      new String[] {String.valueOf(item.getTitle())});
		      }
		     
		     /**
		      * The int id is joined straight into the where clause. An id with no matching row
		      * deletes nothing.
		      */
		     public void deleteitem(int itemId) {
		         SQLiteDatabase db = this.getWritableDatabase();
		         db.delete(TABLE_BOOKMARKS,  KEY_ID + "=" + itemId, null);
		         db.close(); // Closing database connection
		      }

		     /**
		      * Builds one BookMarkGPS per row with its id set, so callers can delete by that id
		      * later. An empty table gives an empty list.
		      */
		     public List<BookMarkGPS> getAllitems() {
		        List<BookMarkGPS> allitemdata = new ArrayList<BookMarkGPS>();
		     // Select All Query
		     String selectQuery = "SELECT * FROM " + TABLE_BOOKMARKS;
		     SQLiteDatabase db = this.getWritableDatabase();
		     Cursor cursor = db.rawQuery(selectQuery, null);
		  
		     // looping through all rows and adding to list
		     if (cursor.moveToFirst()) {
		        do {
		           BookMarkGPS item = new BookMarkGPS();
		           item.setId(Integer.parseInt(cursor.getString(0)));
		           item.setTitle(cursor.getString(1));
		           item.setsLat(cursor.getString(2));
		           item.setsLng(cursor.getString(3));
		           item.seteLat(cursor.getString(4));
		           item.seteLng(cursor.getString(5));
		           item.setDate(cursor.getString(6));
		           allitemdata.add(item);
		        } while (cursor.moveToNext());
		     }
		  
		     // return bookmark list
		     cursor.close();
		     return allitemdata;
		  }
		     
		     /**
		      * Maps rows the same way as getAllitems, limited to rows whose title equals the
		      * argument. The title is bound as a parameter, and a null argument becomes the text
		      * "null" through String.valueOf.
		      */
		     public List<BookMarkGPS> getselectedTitle(String title) {
			        List<BookMarkGPS> allitemdata = new ArrayList<BookMarkGPS>();
			     // Select rows with the given title
			     String selectQuery = "SELECT * FROM " + TABLE_BOOKMARKS +" WHERE title = ?";
			     SQLiteDatabase db = this.getWritableDatabase();
			     Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(title)});
			  
			     // looping through all rows and adding to list
			     if (cursor.moveToFirst()) {
			        do {
			           BookMarkGPS item = new BookMarkGPS();
			           item.setId(Integer.parseInt(cursor.getString(0)));
			           item.setTitle(cursor.getString(1));
			           item.setsLat(cursor.getString(2));
			           item.setsLng(cursor.getString(3));
			           item.seteLat(cursor.getString(4));
			           item.seteLng(cursor.getString(5));
			           item.setDate(cursor.getString(6));
			           allitemdata.add(item);
			        } while (cursor.moveToNext());
			     }
			  
			     // return bookmark list
			     cursor.close();
			     return allitemdata;
			 }
		     /**
		      * Counts rows by running SELECT * and reading the cursor's row count, so an empty
		      * table gives 0.
		      */
		     public int number () {	    	
		    	  
		 	     String countQuery = "SELECT * FROM " + TABLE_BOOKMARKS;
		 	     SQLiteDatabase db = this.getReadableDatabase();
		 	     Cursor cursor = db.rawQuery(countQuery, null);
		 	     
		 	     // Counts rows by selecting all of them.
		 	     int count = cursor.getCount();
		 	     cursor.close();
		 	     return count;
		 	  }
	}
