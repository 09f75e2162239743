package com.sysavex.motp.data;

/**
 * Error codes carried by DataException.
 */
public enum DataErrCode {
    DATABASE_ERROR
}
