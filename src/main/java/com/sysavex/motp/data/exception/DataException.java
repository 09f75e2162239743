package com.sysavex.motp.data.exception;

import com.sysavex.motp.data.DataErrCode;

/**
 * Unchecked, so DataController can call DatabaseService without catching or declaring it.
 */
public class DataException extends RuntimeException {
    public DataException(DataErrCode errCode) {
        super(errCode.name());
    }
}
