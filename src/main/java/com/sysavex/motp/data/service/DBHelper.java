/*
 * Defines the SQLite schema for stored OTP entries as a single MOTPInfo table keyed by CPID, and
 * migrates older database files to it. SQLiteOpenHelper calls onCreate for a new file, which
 * builds the full current table including OTPSIZE. It calls onUpgrade when the file's version is
 * lower than the version passed to the constructor.
 */
package com.sysavex.motp.data.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    // create table sql 문
    private final String DB_CREATE_TABLE = "CREATE TABLE " + "MOTPInfo" + " ("
            + "CPID" + " VARCHAR PRIMARY KEY  NOT NULL ,"
            + "NAME" + " VARCHAR NOT NULL ,"
            + "SERIAL" + " VARCHAR NOT NULL ,"
            + "OTPSEED" + " VARCHAR NOT NULL ,"
            + "OTPICON" + " BLOB,"
            + "HELPER" + " VARCHAR NOT NULL DEFAULT NONE,"
            + "LISTOTPCOUNT" + " INTEGER NOT NULL  DEFAULT 0,"
            + "LISTOTPDATE" + " VARCHAR NOT NULL  DEFAULT 0,"
            + "REGDATE" + " DATETIME NOT NULL DEFAULT (datetime('now','localtime')),"
            + "OTPSIZE" + " INTEGER NOT NULL  DEFAULT 8)";

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DB_CREATE_TABLE);
    }

    /**
     * DB Version 별 변경시 onUpgrade 함수에 처리한다.
     * 
     * oldVersion : 구버전
     * newVersion : 신버전
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Only version 1 is migrated: a version-1 table lacks OTPSIZE, so the column is added with
        // default 8 and every existing row reads 8 afterwards.
        if(oldVersion == 1) {
            try{
                db.beginTransaction(); // 트랜젝션 시작
                // OTPSIZE 컬럼 추가
                db.execSQL("ALTER TABLE " + "MOTPInfo" + " ADD COLUMN " + "OTPSIZE" + " INTEGER NOT NULL  DEFAULT 8");
                db.setTransactionSuccessful(); // 트랜젝션 성공
            }catch(IllegalStateException e){
                e.printStackTrace();
            }finally {
                // If setTransactionSuccessful has not run, ending the transaction rolls the ALTER
                // back.
                db.endTransaction();
            }
        }
    }
}
