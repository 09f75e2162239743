/*
 * Stores, reads, updates and deletes OTP entries in the MOTPInfo table through DBHelper. init must
 * run first, since every other method dereferences the helper it creates. Each method opens the
 * database into the shared database field, does its work and closes it again, turning any failure
 * into a DataException with DATABASE_ERROR. Seeds pass through URLCodec.encode in insertItem and
 * updateOTPSeed, while insertItem2 writes them as given. Reads return OTPModel objects built from
 * the row's columns.
 */
package com.sysavex.motp.data.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysavex.motp.data.DataErrCode;
import com.sysavex.motp.data.exception.DataException;
import com.sysavex.motp.data.model.OTPModel;
import com.sysavex.motp.otp.common.URLCodec;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;
import com.sysavex.motp.utils.common.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class DatabaseService{
	private DBHelper dbHelper;
	/**
	 * Reassigned at the start of each operation and closed at its end, so no connection stays open
	 * between calls.
	 */
	private SQLiteDatabase database;

	public void init(String alias, Context context) {
		// Version 2 makes DBHelper run its version-1 upgrade when an existing file was created at
		// version 1.
		dbHelper = new DBHelper(context, "motp_info.db",null, 2);
	}

	public void insertItem(OTPModel item) throws DataException {
		try{
			ContentValues values = new ContentValues();

	        values.put("CPID", item.getCpid());
			values.put("NAME", item.getName());
			values.put("SERIAL", item.getSerial());
			// The seed is URL-encoded before storage, the same encoding updateOTPSeed applies.
			values.put("OTPSEED", URLCodec.encode(item.getOtpSeed()));
			values.put("OTPICON", item.getIcon());
			values.put("HELPER", item.getHelpMsg());
			values.put("LISTOTPCOUNT", item.getOtpCount());
			values.put("LISTOTPDATE", item.getOtpDate());
	        values.put("OTPSIZE", item.getOtpSize()); //otp seed size

			database = dbHelper.getWritableDatabase();

	        // A duplicate CPID or a missing required value throws, and raises DataException.
	        database.insertOrThrow("MOTPInfo",null, values);
		}catch(Exception e){
			throw new DataException(DataErrCode.DATABASE_ERROR);
		}finally{
	    	database.close();
		}
	}

	/**
	 * Does the same insert as insertItem, except that the seed is stored exactly as the model
	 * holds it, without URL encoding.
	 */
	public void insertItem2(OTPModel item) throws DataException {
		try{
			database = dbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();

	        values.put("CPID", item.getCpid());
			values.put("NAME", item.getName());
			values.put("SERIAL", item.getSerial());
			values.put("OTPSEED", item.getOtpSeed());
			values.put("OTPICON", item.getIcon());
			values.put("HELPER", item.getHelpMsg());
			values.put("LISTOTPCOUNT", item.getOtpCount());
			values.put("LISTOTPDATE", item.getOtpDate());
	        values.put("OTPSIZE", item.getOtpSize()); //otp seed size

	        database.insertOrThrow("MOTPInfo",null, values);
		}catch(Exception e){
			throw new DataException(DataErrCode.DATABASE_ERROR);
		}finally{
	    	database.close();
		}
	}

	// get one item
	public OTPModel getItem(String cpid) throws DataException {
		OTPModel item = null;
		Cursor cursor = null;

        try{
			database = dbHelper.getReadableDatabase();
			// Binds the CPID as a selection argument and selects all columns, so every field
			// OTPModel needs is available.
			cursor = database.query("MOTPInfo", null, "CPID" + "=?", new String[] { cpid }, null, null, null);

	        cursor.moveToFirst();
	        // A CPID with no row yields null, and the return still passes through finally, which
	        // closes the cursor and the database.
	        if(cursor.getCount() == 0) return null;

	        // If the result has no CPID column, the method also returns null, because item is
	        // still unset.
	        if (cursor.getColumnIndex("CPID") < 0) {
				return item;
			} else {
				// db data to item
				item = new OTPModel(cursor.getString(cursor.getColumnIndex("CPID")),
			                        cursor.getString(cursor.getColumnIndex("NAME")),
			                        cursor.getString(cursor.getColumnIndex("SERIAL")),
			                        cursor.getString(cursor.getColumnIndex("OTPSEED")),
			                        cursor.getInt(cursor.getColumnIndex("LISTOTPCOUNT")),
			                        cursor.getString(cursor.getColumnIndex("LISTOTPDATE")),
			                        cursor.getBlob(cursor.getColumnIndex("OTPICON")),
			                        cursor.getString(cursor.getColumnIndex("HELPER")),
			                        cursor.getString(cursor.getColumnIndex("REGDATE")),
			                        cursor.getInt(cursor.getColumnIndex("OTPSIZE"))); //otp seed size
			}
        } catch (Exception e) {
            throw new DataException(DataErrCode.DATABASE_ERROR);
        } finally {
			if(cursor != null) {
				cursor.close();
			}
			database.close();
		}

		return item;
	}

	/**
	 * CPID is the primary key, so the query matches zero or one row and that count decides the
	 * answer.
	 */
	public boolean isExist(String cpid) throws DataException {
		Cursor cursor = null;

        try{
			database = dbHelper.getReadableDatabase();
			cursor = database.query("MOTPInfo", null, "CPID" + "=?", new String[] { cpid }, null, null, null);

			int cnt = cursor.getCount();
			if (cnt == 0) {
				return false;
			}else{
				return true;
			}
		} catch (Exception e) {
            throw new DataException(DataErrCode.DATABASE_ERROR);
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			database.close();
		}
	}

    public ArrayList<OTPModel> getAllItems() throws DataException {
	    OTPModel item;
		ArrayList<OTPModel> items = new ArrayList<OTPModel>();
		Cursor cursor = null;
        try{
			database = dbHelper.getReadableDatabase();
			cursor = database.query("MOTPInfo", null, null, null, null, null, null);

			cursor.moveToFirst();
			// An empty table returns null rather than an empty list, so callers must check for
			// null.
			if(cursor.getCount() == 0) return null;

			do {
				Arrays.toString(cursor.getBlob(cursor.getColumnIndex("OTPICON")));
				// db data to item
				item = new OTPModel(cursor.getString(cursor.getColumnIndex("CPID")),
						cursor.getString(cursor.getColumnIndex("NAME")),
						cursor.getString(cursor.getColumnIndex("SERIAL")),
						cursor.getString(cursor.getColumnIndex("OTPSEED")),
						cursor.getInt(cursor.getColumnIndex("LISTOTPCOUNT")),
						cursor.getString(cursor.getColumnIndex("LISTOTPDATE")),
						cursor.getBlob(cursor.getColumnIndex("OTPICON")),
						cursor.getString(cursor.getColumnIndex("HELPER")),
                        cursor.getString(cursor.getColumnIndex("REGDATE")),
						cursor.getInt(cursor.getColumnIndex("OTPSIZE"))); //otp seed size
				items.add(item);
			} while (cursor.moveToNext());
		}catch(Exception e){
			// The exception is logged before it is replaced, because the thrown DataException is
			// built from the error code alone.
			Log.Companion.e("testDBerror", "e = " + e);
            throw new DataException(DataErrCode.DATABASE_ERROR);
        } finally {
			if(cursor != null) {
				cursor.close();
			}
			database.close();
		}
		return items;
	}

    public void deleteItems(ArrayList<OtpItem> items) throws DataException {
	    // Each CPID is deleted by its own statement with no transaction, so if one delete fails,
	    // the earlier ones stay committed.
	    for(OtpItem item : items){
            try{
    	        database = dbHelper.getReadableDatabase();
    	        database.delete("MOTPInfo", "CPID" + "=?", new String[] { item.getCpid() });
			}catch(Exception e){
                // This try has no finally, so the database is closed here before throwing.
                database.close();
                throw new DataException(DataErrCode.DATABASE_ERROR);
			}
	    }
	    // An empty list opens no database.
	    if (database != null) database.close();
	}

	public void deleteAllItems() throws DataException {
        try{
	        database = dbHelper.getReadableDatabase();
	        // A null where clause deletes every row in the table.
	        database.delete("MOTPInfo", null, null);
		}catch(Exception e){
            throw new DataException(DataErrCode.DATABASE_ERROR);
		}finally{
			database.close();
		}
	}

	// update OTPCount
	public void updateOTPCount(String cpid, int count) throws DataException {
        // If no row has this CPID, update changes nothing and raises no exception.
        try{
            database = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("LISTOTPCOUNT", count);

            database.update("MOTPInfo", values, "CPID"+"=?", new String[] { cpid });
		}catch(Exception e){
            throw new DataException(DataErrCode.DATABASE_ERROR);
		}finally{
			database.close();
		}
	}

	// update OTPDate
	public void updateOTPDate(String cpid, String currentDate) throws DataException {
        try{
            database = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            // The date is stored as the caller's string without parsing, in the VARCHAR
            // LISTOTPDATE column.
            values.put("LISTOTPDATE", currentDate);
            database.update("MOTPInfo", values, "CPID"+"=?", new String[] { cpid });
		}catch(Exception e){
            throw new DataException(DataErrCode.DATABASE_ERROR);
		}finally{
			database.close();
		}
	}

	/**
	 * Each map key is a CPID and its value the new plain seed, which is URL-encoded before
	 * storage; for example, a map with two entries issues two updates inside one transaction.
	 */
	public void updateOTPSeed(HashMap<String, String> maps) throws DataException {
		try{
			database = dbHelper.getWritableDatabase();

			Iterator<String> iter = maps.keySet().iterator();

			// The transaction makes the batch all-or-nothing: if any update throws,
			// setTransactionSuccessful is skipped and endTransaction rolls back every earlier
			// update.
			database.beginTransaction(); // 트랜젝션 시작
			try{
				while(iter.hasNext()) {
					String key = iter.next();

					ContentValues values = new ContentValues();
					values.put("OTPSEED", URLCodec.encode(maps.get(key)));

					database.update("MOTPInfo", values, "CPID" + "=?", new String[] { key });
				}
				database.setTransactionSuccessful(); // 트랜젝션 성공
			}catch(Exception e){
				throw new DataException(DataErrCode.DATABASE_ERROR);
			}finally {
				// The transaction must end here, before the outer finally closes the database.
				database.endTransaction();
			}
		}catch(Exception e){
			// Wraps again the inner DataException, or any failure from opening the database, with
			// the same error code.
			throw new DataException(DataErrCode.DATABASE_ERROR);
		}finally{
			database.close();
		}
    }
}
