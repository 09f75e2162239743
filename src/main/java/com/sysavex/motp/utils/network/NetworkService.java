/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method POSTs its request object as
 * the body to a path relative to the client's base URL. It returns an RxJava Observable of the
 * decoded reply, and nothing is sent until that Observable is subscribed. Five calls share
 * ResDataBasic as their reply type, while the version check, the second key exchange and the
 * touch-auth list have their own types. Three methods post to the same path and differ only in the
 * body type they send and the reply type they declare.
 */
package com.sysavex.motp.utils.network;

import com.sysavex.motp.utils.network.data.ReqAddPushToken;
import com.sysavex.motp.utils.network.data.ReqChkVer;
import com.sysavex.motp.utils.network.data.ReqGetTouchAuthList;
import com.sysavex.motp.utils.network.data.ReqKeyExchange1;
import com.sysavex.motp.utils.network.data.ReqKeyExchange2;
import com.sysavex.motp.utils.network.data.ReqResultTouchAuth;
import com.sysavex.motp.utils.network.data.ReqSerialModify;
import com.sysavex.motp.utils.network.data.ReqServiceList;
import com.sysavex.motp.utils.network.data.ReqTimeSync;
import com.sysavex.motp.utils.network.data.ReqUpdateUserSerial;
import com.sysavex.motp.utils.network.data.ResChkVer;
import com.sysavex.motp.utils.network.data.ResDataBasic;
import com.sysavex.motp.utils.network.data.ResGetTouchAuthList;
import com.sysavex.motp.utils.network.data.ResKeyExchange2;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetworkService
{
    @POST("NewAppVersionCheck")
    Observable<ResChkVer> versionCheck(@Body ReqChkVer req);

    // 시간 동기화
    @POST("NewTimeSyncServlet")
    Observable<ResDataBasic> timeSync(@Body ReqTimeSync body);

    @POST("NewSerialModifyCheck")
    Observable<ResDataBasic> serialModify(@Body ReqSerialModify req);

    /**
     * keyExchange1 and serviceListN declare their reply as a plain String rather than a typed
     * object, so its structure is left to the caller.
     */
    @POST("NewKeyExchangeServletV2")
    Observable<String> keyExchange1(@Body ReqKeyExchange1 body);

    @POST("NewKeyExchangeServletV2")
    Observable<ResKeyExchange2> keyExchange2(@Body ReqKeyExchange2 body);

    @POST("NewKeyExchangeServletV2")
    Observable<String> serviceListN(@Body ReqServiceList body);

    @POST("NewUpdateUserSerial")
    Observable<ResDataBasic> updateUserSerial(@Body ReqUpdateUserSerial req);

    @POST("AddPushToken")
    Observable<ResDataBasic> addPushToken(@Body ReqAddPushToken req);

    @POST("GetTouchAuthList")
    Observable<ResGetTouchAuthList> getTouchAuthList(@Body ReqGetTouchAuthList req);

    @POST("ResultTouchAuth")
    Observable<ResDataBasic> resultTouchAuth(@Body ReqResultTouchAuth req);
}
