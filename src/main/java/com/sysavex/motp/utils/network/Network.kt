/*
 * Sends a request object to one server endpoint through a Retrofit service from ServiceGenerator,
 * then hands the typed result or the error to a ResponseListener on the Android main thread. post
 * chooses the service call from the URL's last path segment. For NewKeyExchangeServletV2 it also
 * looks at the request's class. The call runs on the IO scheduler, and its subscription goes into
 * rxDisposable so the owner can cancel pending requests together.
 */
package com.sysavex.motp.utils.network

import com.sysavex.motp.utils.network.data.ReqAddPushToken
import com.sysavex.motp.utils.network.data.ReqChkVer
import com.sysavex.motp.utils.network.data.ReqGetTouchAuthList
import com.sysavex.motp.utils.network.data.ReqKeyExchange1
import com.sysavex.motp.utils.network.data.ReqKeyExchange2
import com.sysavex.motp.utils.network.data.ReqResultTouchAuth
import com.sysavex.motp.utils.network.data.ReqSerialModify
import com.sysavex.motp.utils.network.data.ReqServiceList
import com.sysavex.motp.utils.network.data.ReqTimeSync
import com.sysavex.motp.utils.network.data.ReqUpdateUserSerial

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class Network {

    /**
     * Holds every subscription post creates. Disposing it stops any pending callbacks, and
     * subscriptions added after dispose() are disposed at once.
     */
    var rxDisposable = CompositeDisposable()

    /**
     * The last path segment of url must name one of the listed endpoints, otherwise nothing is
     * sent and the listener is never called; the server is ServiceGenerator's. obj must be that
     * endpoint's request type, or the cast throws ClassCastException.
     */
    fun <T> post(url : String, obj : Any, clazz : Class<T>, listener : ResponseListener<in T>) {
        val service = ServiceGenerator.createService(NetworkService::class.java)
        // Stays null when no case matches, or when NewKeyExchangeServletV2 gets a request of any
        // class other than the three checked, so nothing is subscribed.
        var call : Observable<out Any>? = null
        when (url.substringAfterLast('/')) {
            "GetTouchAuthList" -> {
                call = service.getTouchAuthList(obj as ReqGetTouchAuthList)
            }
            "NewAppVersionCheck" -> {
                call = service.versionCheck(obj as ReqChkVer)
            }
            "NewUpdateUserSerial" -> {
                call = service.updateUserSerial(obj as ReqUpdateUserSerial)
            }
            "NewTimeSyncServlet" -> {
                call = service.timeSync(obj as ReqTimeSync)
            }
            "NewKeyExchangeServletV2" -> {
                // One endpoint serves several request types; pick the call by the request class
                if (obj.javaClass == ReqServiceList::class.java)
                    call = service.serviceListN(obj as ReqServiceList)
                else if (obj.javaClass == ReqKeyExchange1::class.java)
                    call = service.keyExchange1(obj as ReqKeyExchange1)
                else if (obj.javaClass == ReqKeyExchange2::class.java)
                    call = service.keyExchange2(obj as ReqKeyExchange2)
            }
            "ResultTouchAuth" -> {
                call = service.resultTouchAuth(obj as ReqResultTouchAuth)
            }
            "AddPushToken" -> {
                call = service.addPushToken(obj as ReqAddPushToken)
            }
            "NewSerialModifyCheck" -> {
                call = service.serialModify(obj as ReqSerialModify)
            }
        }

        // Because the subscription is made on Schedulers.io(), the request runs off the main
        // thread, and observeOn delivers both callbacks on the main thread.
        val disposable = call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            // The url is passed back so that one listener can tell requests apart. clazz.cast
            // throws if the response is not a T.
            listener.onResponse(url, clazz.cast(it))
        }, {
            listener.onFailure(url, it)
        })

        // The disposable is null only when call was null.
        if ( disposable != null )
            rxDisposable.add(disposable)
    }
}
