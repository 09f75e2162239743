/*
 * Collects the app's shared helpers: alert and progress dialogs, fragment transactions, keyboard
 * control, JSON-backed storage in the "MOTPPreferences" SharedPreferences file, a cached
 * touch-auth list, request and query encoding, hashing, and a store redirect. Callers create
 * throwaway Util instances, so dialog state is kept in the companion object, which every instance
 * shares. Touch-auth reads follow one pattern: load the stored list, drop expired or unsuccessful
 * entries, write the pruned list back, then filter by cpid. The nested Header class is a builder:
 * its setters only record flags, and build() applies them all to the header binding at once.
 */
package com.sysavex.motp.otp.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysavex.motp.R
import com.sysavex.motp.databinding.LayoutHeaderBinding
import com.sysavex.motp.otp.crypto.SHA512
import com.sysavex.motp.ui.dialog.alert.LoadingUtil
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.front.main.SlidingMenuFragment
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment
import com.sysavex.motp.ui.view.otpregist.OtpRegistFragment
import com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment
import com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment
import com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment
import com.sysavex.motp.ui.view.serialReuseApplyList.SerialReuseApplyListFragment
import com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment
import com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment
import com.sysavex.motp.ui.view.serialReuseReqList.SerialReuseReqListFragment
import com.sysavex.motp.ui.view.setting.SettingFragment
import com.sysavex.motp.ui.view.setting.goodsinfo.GoodsInfoFragment
import com.sysavex.motp.ui.view.useInfo.UseInfoFragment
import com.sysavex.motp.ui.view.useInfo.cs.CsFragment
import com.sysavex.motp.ui.view.useInfo.subUseInfo.SubUseInfoFragment
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

/**
 * Only keyEntry is per-instance; the dialog fields sit in the companion so that a dialog opened
 * through one Util instance can be dismissed through another.
 */
class Util {
    /**
     * Read only by decrypt, which casts it to KeyStore.PrivateKeyEntry. It must hold a private-key
     * entry before decrypt runs, because reading an unassigned lateinit property throws.
     */
    private lateinit var keyEntry: KeyStore.Entry

    companion object {
        /**
         * RSA with PKCS#1 v1.5 padding; the only user is decrypt.
         */
        private const val CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding"

        /**
         * Holds the most recently created alert dialog. Each setAlertMessage call overwrites it,
         * so dismissMessage can reach only the latest one.
         */
        private var messageDialog: CustomDlg? = null

        /**
         * A weak reference, so the loading dialog and the context it wraps can still be collected
         * even though the companion lives as long as the process.
         */
        private var progressDialog: WeakReference<LoadingUtil>? = null
    }

    /**
     * One-button alert: the label is the platform's localized "OK" string, and both click
     * listeners do nothing.
     */
    fun setAlertMessage(
        act: Activity,
        title: String?,
        message: String?
    ) {
        setAlertMessage(act, title, message, act.getString(android.R.string.ok), null, { dialog, which -> }, { dialog, which -> })
    }

    /**
     * Like the one-button form, but the caller supplies the positive label.
     */
    fun setAlertMessage(
        act: Activity,
        title: String?,
        message: String?,
        hintPositive: String?
    ) {
        setAlertMessage(act, title, message, hintPositive, null, { dialog, which -> }, { dialog, which -> })
    }

    /**
     * Two-button alert. The positive button does nothing; the negative button closes the task's
     * activities only when finishAffinity is true.
     */
    fun setAlertMessage(
        act: Activity,
        title: String?,
        message: String?,
        hintPositive: String?,
        hintNegative : String?,
        finishAffinity : Boolean
    ) {
        setAlertMessage(act, title, message, hintPositive, hintNegative, { dialog, which -> }, { dialog, which ->
            if(finishAffinity) {
                this.finishAffinity(act)
            }
        })
    }


    /**
     * Single-listener form. The negative label is null and the negative listener is a no-op; what
     * CustomDlg does with a null label is decided inside CustomDlg.
     */
    fun setAlertMessage(
        act: Activity, title: String?, message: String?, hintPositive: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        messageDialog = CustomDlg(title, message, hintPositive, null, listener, { dialog, which -> })

        messageDialog!!.create(act)
    }

    /**
     * Most general form. Every other overload funnels here except the single-listener one, which
     * builds its own CustomDlg.
     */
    fun setAlertMessage(
        act: Activity, title: String?, message: String?, hintPositive: String?, hintNegative : String?,
        listenerPositive  : DialogInterface.OnClickListener?, listenerNegative : DialogInterface.OnClickListener?
    ){
        // Replacing the shared reference is what lets dismissMessage later close this dialog.
        messageDialog = CustomDlg(title, message, hintPositive, hintNegative, listenerPositive, listenerNegative)

        messageDialog!!.create(act)
    }




    /**
     * Dismissal runs through sendUiRunnable, so it does nothing when context is null. The field is
     * cleared only when the dialog was showing; a dialog that is already hidden stays referenced.
     */
    fun dismissMessage(context:Context, act: Activity){
        sendUiRunnable(context, act) {
            try {
                if (messageDialog != null) {
                    if (messageDialog!!.isShowing) {
                        messageDialog!!.dismiss()
                        messageDialog = null
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only printed, so a failed dismissal never reaches the caller.
                e.printStackTrace()
            }
        }
    }

    /**
     * Plain replace plus a back-stack entry named after the fragment's class. Unlike
     * replaceFragment, it adds no fade animation, sets no tag, and does not hide the keyboard.
     */
    fun addFragment(activity: FragmentActivity?, container: Int, fragment: Fragment){
        if(activity == null)
            return
        try{

            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(container, fragment)
            transaction.addToBackStack(fragment.javaClass.name)
            // commit() throws once the activity has saved its state; the catch below turns that
            // into a printed stack trace.
            transaction.commit()


        }catch (e : Exception){
            e.printStackTrace()
        }

    }


    /**
     * Overloads 166–222 all pass the fragment class name as the tag and never allow state loss.
     * They differ only in the bundle and in whether a back-stack entry is added.
     */
    fun replaceFragment(
        activity: FragmentActivity, container: Int, fragment: Fragment
    ) {
        // The null backStackName means this replacement adds no back-stack entry, so Back will not
        // return to the previous fragment.
        replaceFragment(
            activity,
            container,
            fragment,
            null,
            fragment.javaClass.name,
            null,
            false
        )
    }

    fun replaceFragment(
        activity: FragmentActivity,
        container: Int,
        fragment: Fragment,
        bundle: Bundle
    ) {
        replaceFragment(
            activity,
            container,
            fragment,
            bundle,
            fragment.javaClass.name,
            null,
            false
        )
    }

    /**
     * activityForReplace can be any object; only its class name is used, as the back-stack entry
     * name. Header passes its edit button, for example, so the entry is named after
     * AppCompatImageButton.
     */
    fun replaceFragment(
        activity: FragmentActivity,
        container: Int,
        fragment: Fragment,
        activityForReplace: Any
    ) {
        replaceFragment(
            activity,
            container,
            fragment,
            null,
            fragment.javaClass.name,
            activityForReplace.javaClass.name,
            false
        )
    }


    fun replaceFragment(
        activity: FragmentActivity,
        container: Int,
        fragment: Fragment,
        bundle: Bundle,
        activityForReplace: Any
    ) {
        replaceFragment(
            activity,
            container,
            fragment,
            bundle,
            fragment.javaClass.name,
            activityForReplace.javaClass.name,
            false
        )
    }


    /**
     * Core transaction builder. It attaches the optional arguments, applies fade animations,
     * replaces the container's content under the given tag, optionally pushes a named back-stack
     * entry, commits, and then hides the soft keyboard.
     */
    fun replaceFragment(activity: FragmentActivity?, container: Int, fragment: Fragment, bundle: Bundle?,
                         tag: String, backStackName: String?, allowStateLoss: Boolean) {
        if (activity != null) {
            try {

                val transaction = activity.supportFragmentManager.beginTransaction()

                // The arguments are set before commit, so the fragment can read them as soon as it
                // is created.
                if (bundle != null) {
                    fragment.arguments = bundle
                }

                // The four resources apply to enter, exit, pop-enter and pop-exit, so going back
                // fades the same way as going forward.
                transaction.setCustomAnimations(R.anim.fade_in,R.anim.fade_out,R.anim.fade_in,R.anim.fade_out)
                transaction.replace(container, fragment, tag)

                if (backStackName != null) {
                    transaction.addToBackStack(backStackName)
                }

                // commitAllowingStateLoss avoids the exception that commit() raises after
                // onSaveInstanceState, at the cost of possibly losing this transaction if the
                // state is restored.
                if (allowStateLoss) {
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }

                // Runs after commit, so a keyboard opened by the outgoing screen does not stay
                // over the new one.
                Util().hideKeyboard(activity)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Returns one entry per cpid, namely the one with the largest expirationTime. Expired or
     * unsuccessful entries are pruned and the pruned list is saved first. An empty or missing
     * store gives an empty list.
     */
    fun getTouchAuthCpidList(context: Context): ArrayList<ResTouchAuthListItem> {
        val cpidLatestList = ArrayList<ResTouchAuthListItem>()
        var touchAuthList = getTouchAuthList(context)
        if (!touchAuthList.isNullOrEmpty()) {
            touchAuthList = deleteTouchAuthExpired(touchAuthList)
            setTouchAuthList(context, touchAuthList)
            // A LinkedHashMap keeps the cpids in the order they first appear in the stored list,
            // so the output follows that order.
            val tmpHashMap = LinkedHashMap<String?, ArrayList<ResTouchAuthListItem>>()
            for (item in touchAuthList) {
                val key = item.cpid
                var tmpTouchAuthList = tmpHashMap[key]
                if (tmpTouchAuthList == null) {
                    tmpTouchAuthList = ArrayList<ResTouchAuthListItem>()
                    tmpHashMap[key] = tmpTouchAuthList
                }
                tmpTouchAuthList.add(item)
            }
            val entries: Set<Map.Entry<String?, ArrayList<ResTouchAuthListItem>>> = tmpHashMap.entries
            // Example: entries (x, 100), (x, 200), (y, 150) group into x → [100, 200] and y →
            // [150], giving [(x, 200), (y, 150)].
            for (entry in entries) {
                val items: ArrayList<ResTouchAuthListItem> = entry.value
                // latest expiration time per cpid
                val latestItem: ResTouchAuthListItem? = items.maxByOrNull { it.expirationTime!! }
                // The !! cannot fail here: every group holds at least one item, and pruning has
                // already removed entries with a null or empty expirationTime.
                cpidLatestList.add(latestItem!!)
            }
        }
        return cpidLatestList
    }




    /**
     * Passing a null name with POP_BACK_STACK_INCLUSIVE pops the entire back stack. The pop is
     * queued rather than run immediately.
     */
    fun clearBackStack(activity: FragmentActivity) {
        clearBackStack(activity, null)
    }

    fun clearBackStack(activity: FragmentActivity, backStackName: String?) {
        // With a name, entries are popped down to the most recent one with that name, and that
        // entry is popped too.
        activity.supportFragmentManager.popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }


    @Throws(Exception::class)
    private fun encrypt(text: String): String {
        val keyGen = KeyGenerator.getInstance("AES")
        val random = SecureRandom.getInstance("SHA1PRNG")
        keyGen.init(128, random)
        val aesKey = keyGen.generateKey()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, aesKey)
        val en = cipher.doFinal("".toByteArray())
        return String(en)
    }

    /**
     * Decrypts Base64 text with the RSA private key from keyEntry and turns the bytes into a
     * string with the platform's default charset. Null or empty input returns the four-letter
     * string "null" instead of null.
     */
    @Throws(Exception::class)
    private fun decrypt(text: String?): String? {
        if (text == null || text.length == 0) return "null"
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, (keyEntry as KeyStore.PrivateKeyEntry).privateKey)
        val textDecoded = cipher.doFinal(Base64.decode(text.toByteArray(), Base64.DEFAULT))
        return String(textDecoded)
    }


    //SharedPreferences
    fun <T> getPreferencesData(context: Context, clazz: Class<T>, key: String): T? {
        // Returns null when the key is missing, when the stored string is empty, or when Gson
        // cannot parse it.
        var result: T? = null
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val tmp = sharedPreferences.getString(key, null)
        if (!TextUtils.isEmpty(tmp)) {
            result = getGsonFromJson(tmp, clazz)
        }
        return result
    }

    /**
     * The default is used only when nothing non-empty is stored. A stored value that fails to
     * parse still comes back as null, not as the default.
     */
    fun <T> getPreferencesData(context: Context, clazz: Class<T>, key: String, defaultValue: T): T? {
        var result: T?
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val tmp = sharedPreferences.getString(key, null)
        result = if (!TextUtils.isEmpty(tmp)) {
            getGsonFromJson(tmp, clazz)
        } else {
            defaultValue
        }
        return result
    }

    /**
     * Builds an ArrayList<T> type with TypeToken.getParameterized, so Gson turns each element into
     * a T instead of a generic map.
     */
    private fun <T> getGenericPreferencesData(context: Context, clazz: Class<T>, key: String): ArrayList<T>? {
        var result: ArrayList<T>? = null
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val tmp = sharedPreferences.getString(key, null)
        if (!TextUtils.isEmpty(tmp)) {
            result = getGenericGsonFromJson(tmp, clazz)
        }
        return result
    }

    /**
     * Raw read with no JSON decoding; it pairs with setPreferencesData.
     */
    fun getPreferencesData(context: Context, key: String): String? {
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString(key, null)
    }

    /**
     * Serializes with the value's runtime class, so subclass fields are written too.
     */
    fun setGsonPreferencesData(context: Context, value: Any, key: String) {
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val valueClass = value.javaClass
        editor.putString(key, Gson().toJson(value, valueClass))
        editor.apply()
    }

    /**
     * The type parameter T is not used; the value is serialized against the declared type Any.
     */
    fun <T> setGenericPreferencesData(context: Context, value: Any, key: String) {
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val type = object : TypeToken<Any?>() {}.type
        editor.putString(key, Gson().toJson(value, type))
        editor.apply()
    }

    /**
     * Stores toString() as is, with no JSON wrapping; read it back with the String overload of
     * getPreferencesData.
     */
    fun setPreferencesData(context: Context, value: Any, key: String) {
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value.toString())
        // apply() updates the in-memory copy right away and writes to disk in the background, so a
        // read straight after this call already sees the new value.
        editor.apply()
    }

    fun removePreferences(context: Context, key: String) {
        val sharedPreferences = context.getSharedPreferences("MOTPPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Clears every key in the named preferences file, which can be a file other than
     * "MOTPPreferences".
     */
    fun removeAllPreferences(context: Context, name: String) {
        val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Any parse or type error is logged and becomes a null result.
     */
    private fun <T> getGsonFromJson(json: String?, clazz: Class<T>): T? {
        var result: T? = null
        try {
            val gson = Gson()
            result = gson.fromJson(json, clazz)
        } catch (e: Exception) {
            Log.e("testGetPrefer", " getGsonFromJson e = $e")
            e.printStackTrace()
        }
        return result
    }

    private fun <T> getGenericGsonFromJson(json: String?, type: Class<T>): ArrayList<T>? {
        var result: ArrayList<T>? = null
        try {
            val gson = Gson()
            // The cast is unchecked; if the stored JSON is not an array, Gson throws and the catch
            // below returns null.
            result = gson.fromJson<Any?>(json, TypeToken.getParameterized(ArrayList::class.java, type).type) as ArrayList<T>?
        } catch (e: Exception) {
            Log.e("testGetPrefer", " getGsonFromJson e = $e")
            e.printStackTrace()
        }
        return result
    }


    /**
     * Overwrites the whole stored touch-auth list with this one.
     */
    fun setTouchAuthList(context: Context, touchAuthList: ArrayList<ResTouchAuthListItem>) {
        setGenericPreferencesData<Any>(context, touchAuthList, "PREFERENCES_KEY_TOUCH_AUTH")
    }

    /**
     * Replaces every stored entry for the given cpid with the entries passed in. Entries for other
     * cpids are kept, and the new entries are appended at the end.
     */
    fun setTouchAuthList(context: Context, cpid: String, touchAuthList: ArrayList<ResTouchAuthListItem>){
        var list = getTouchAuthList(context)
        if(!list.isNullOrEmpty()){
            // removeIf is available only from API 24, so older devices collect the matches first
            // and remove them in a separate pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list.removeIf { it.cpid == cpid }
            }else{
                val delList: ArrayList<ResTouchAuthListItem> = ArrayList();
                for(item in list){
                    if(item.cpid == cpid)
                        delList.add(item)
                }
                list.removeAll(delList)
            }
        }
        // With nothing stored, the key is removed. The next call, addTouchAuthList, then starts
        // from an empty list.
        if(list != null)
            setTouchAuthList(context, list!!)
        else removePreferences(context,"PREFERENCES_KEY_TOUCH_AUTH")
        // This re-reads what was just saved and appends the new entries, so the write order above
        // matters.
        addTouchAuthList(context, touchAuthList);
    }

    /**
     * Appends to the stored list, treating a missing or empty store as an empty list, and saves
     * the result.
     */
    fun addTouchAuthList(context: Context, touchAuthList: ArrayList<ResTouchAuthListItem>)  {
        var arrayList:ArrayList<ResTouchAuthListItem>? = getTouchAuthList(context);
        if(arrayList == null || arrayList.isEmpty()) arrayList = ArrayList()
        arrayList.addAll(touchAuthList);
        setTouchAuthList(context, arrayList);
    }

    /**
     * Single-item version of the append above.
     */
    fun addTouchAuthList(context: Context, touchAuthItem: ResTouchAuthListItem) {
        var touchAuthList: ArrayList<ResTouchAuthListItem>? = getTouchAuthList(context)
        if (touchAuthList == null || touchAuthList.isEmpty()) {
            touchAuthList = ArrayList()
        }
        touchAuthList?.add(touchAuthItem)
        setTouchAuthList(context, touchAuthList!!)
    }


    /**
     * Returns null when nothing is stored, when the stored string is empty, or when it cannot be
     * parsed.
     */
    fun getTouchAuthList(context: Context): ArrayList<ResTouchAuthListItem>? {
        return getGenericPreferencesData<ResTouchAuthListItem>(context, ResTouchAuthListItem::class.java, "PREFERENCES_KEY_TOUCH_AUTH")
    }

    /**
     * Two lookup modes. Without mobilTranId, it returns the first stored entry for the cpid that
     * is still valid. With mobilTranId, it matches both cpid and mobilTranId against the unpruned
     * list, so an expired match is still returned, flagged by its rescode.
     */
    fun getTouchAuth(context: Context, cpid: String, mobilTranId: String?): ResTouchAuthListItem? {
        var itemTmp:  ResTouchAuthListItem? = null
        if (mobilTranId == null || mobilTranId.isEmpty()) {
            var touchAuthList: ArrayList<ResTouchAuthListItem>? = getTouchAuthList(context)
            if (!touchAuthList.isNullOrEmpty()){
                touchAuthList = deleteTouchAuthExpired(touchAuthList);
                // Saves the pruned list, so each lookup also removes stale entries from storage.
                setTouchAuthList(context, touchAuthList);
                com.sysavex.motp.utils.common.Log.i("TestGetTouchAuth", "touchAuthList = $touchAuthList")
                val tmpTouchAuthList = ArrayList<ResTouchAuthListItem>()
                for (item in touchAuthList) if (item.cpid == cpid) tmpTouchAuthList.add(item)
                // This takes the first match in stored order, not the one with the latest expiry
                // as getTouchAuthCpidList does.
                itemTmp = tmpTouchAuthList.getOrNull(0)
                return itemTmp
            }
        } else {
            val list: ArrayList<ResTouchAuthListItem>? = getTouchAuthList(context)
            if (!list.isNullOrEmpty()) {
                // Only the saved copy is pruned. The loop below still reads the original list,
                // because deleteTouchAuthExpired returns a new list.
                setTouchAuthList(context, deleteTouchAuthExpired(list))
                val tmpTouchAuthList : ArrayList<ResTouchAuthListItem> = ArrayList()
                for (item in list) {
                    if (item.cpid == cpid && item.mobilTranId == mobilTranId)
                        tmpTouchAuthList.add(item)
                }
                val latestItem = tmpTouchAuthList.getOrNull(0)
                itemTmp = latestItem

                // Example: with expirationTime 900 and a current time of 1000, the item is still
                // returned, with rescode "74". The change affects only the returned object, not
                // storage.
                if(latestItem != null && latestItem.expirationTime!! < DateUtil.getCurrentTimeSec()){
                    //있기만하면 리턴 되도록
                    latestItem.rescode = "74"
                }
            }
        }

        return itemTmp
    }



    /**
     * Keeps items whose rescode is "0" and whose expiry is not yet past; an expiry equal to the
     * current second still counts as valid. A null list makes the cast below fail, and every
     * caller passes a non-empty list.
     */
    private fun deleteTouchAuthExpired(list: ArrayList<ResTouchAuthListItem>?): ArrayList<ResTouchAuthListItem> {
        // keeps only successful items that have not expired yet
        val validItemList = list?.filterTo(ArrayList()) { item: ResTouchAuthListItem ->
            (item.rescode == "0"
                    && !item.expirationTime.isNullOrEmpty()
                    && item.expirationTime!! >= DateUtil.getCurrentTimeSec())
        }
        return validItemList as ArrayList<ResTouchAuthListItem>
    }


    /**
     * Removes only the first stored entry whose mobilTranId matches, then saves the list. If
     * nothing matched, remove(null) leaves the list unchanged.
     */
    fun deleteTouchAuthUsed(context: Context, item: ResTouchAuthListItem) {
        var touchAuthList = getTouchAuthList(context)
        if (touchAuthList != null) {
            val delItem = touchAuthList
                .filter { itemTmp: ResTouchAuthListItem -> itemTmp.mobilTranId == item.mobilTranId }
                .getOrNull(0)
            touchAuthList.remove(delItem)
        }
        // A missing store leads to removing the key rather than writing a list.
        if (touchAuthList != null) setTouchAuthList(context, touchAuthList!!) else removePreferences(
            context,
            "PREFERENCES_KEY_TOUCH_AUTH"
        )
    }

    /**
     * Deletes the whole touch-auth cache in one step.
     */
    fun deleteTouchAuthAll(context: Context) {
        removePreferences(context, "PREFERENCES_KEY_TOUCH_AUTH")
    }

    /**
     * Finishes this activity and every activity below it in the current task that shares its
     * affinity.
     */
    fun finishAffinity(act: Activity) {
        act.finishAffinity()
    }

    /**
     * Seconds left until the next whole minute, always between 1 and 60. At epoch second 125, 125
     * % 60 = 5, giving 55; at second 120 the result is 60, not 0.
     */
    val leftTime : Int get() {
        return 60 - ((System.currentTimeMillis() / 1000) % 60).toInt()
    }

    /**
     * Falls back to a new View when nothing has focus, so the call avoids a null dereference even
     * when no focused window token exists.
     */
    internal fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }


    /**
     * Uses the same fallback as hideKeyboard. A fresh View is not attached to a window, so showing
     * the keyboard works only when a view has focus.
     */
    internal fun showKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.currentFocus?:View(activity), 0)
    }


    /**
     * Reflects over the fields declared directly on the object's runtime class (inherited fields
     * are skipped) and maps each non-null field name to its toString(). Example: fields a = "1", b
     * = null, c = 2 give {a=1, c=2}.
     */
    internal fun convertToRequestData(`object`: Any): Map<String, String> {
        val result: MutableMap<String, String> = HashMap()
        val fields = `object`.javaClass.declaredFields
        for (i in fields.indices) {
            try {
                fields[i].isAccessible = true
                if (fields[i][`object`] != null) result[fields[i].name] = fields[i][`object`].toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The copy keeps the HashMap's iteration order, not the order the fields were declared in.
        val tmpResult = LinkedHashMap(result)
        // Removed because declaredFields also returns static fields such as this serialization
        // marker, which must not be sent as a request value.
        tmpResult.remove("serialVersionUID")
        return tmpResult
    }


    /**
     * Turns a flat JSON object into key=value pairs joined by "&", URL-encoding each side as
     * UTF-8. For example, {"id":"a b"} becomes id=a+b. A value that is not a String fails the cast
     * and throws ClassCastException, which the catch below does not handle.
     */
    @Throws(JSONException::class)
    internal fun getURLQuery(param: String): String {
        val urlQuery = StringBuilder()
        val jsonObject = JSONObject(param)
        val iterator = jsonObject.keys()
        var first = true
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject[key]
            // The separator is added before every pair except the first, so the result has no
            // leading or trailing "&".
            if (first) first = false else urlQuery.append("&")
            try {
                urlQuery.append(URLEncoder.encode(key, "UTF-8"))
                urlQuery.append("=")
                urlQuery.append(URLEncoder.encode(value as String, "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return urlQuery.toString()
    }


    /**
     * Hashes a fixed label followed by the given bytes with SHA-512. It then Base64-encodes and
     * URL-encodes the digest with the project's own encoders.
     */
    fun doHash(sb: ByteArray): String {
        val sha512 = SHA512()
        sha512.update("Samplecorp MOTP2 OTPSeed Generation PASSWD Computation".toByteArray(), 0, "Samplecorp MOTP2 OTPSeed Generation PASSWD Computation".toByteArray().size)
        sha512.update(sb, 0, sb.size)
        // Zero-fills the caller's array after hashing, so the secret input is not left in memory.
        // Callers must not reuse that array afterwards.
        Arrays.fill(sb, 0x0.toByte())
        return String(URLCodec.encode(com.sysavex.motp.otp.common.encoders.Base64.encode(sha512.digest())))
    }

    /**
     * Runs on the main dispatcher, so callers may use it from any thread. Any loading dialog still
     * showing is dismissed first, so at most one is tracked at a time.
     */
    internal fun showProgressDialog(context: Context){
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if(progressDialog != null){
                    progressDialog!!.get()?.dismiss()
                    progressDialog = null
                }
                progressDialog = WeakReference(LoadingUtil(context))
                // The referent is read again right after the reference is created, while the new
                // dialog is still strongly reachable.
                progressDialog!!.get()!!.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Also runs on the main dispatcher. The reference is cleared only after a showing dialog is
     * dismissed; any failure is caught and printed.
     */
    internal fun dismissProgressDialog() {

        CoroutineScope(Dispatchers.Main).launch {
            try {
                if(progressDialog != null) {
                    if(progressDialog!!.get()!!.isShowing) {
                        progressDialog!!.get()!!.dismiss()
                        progressDialog = null
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Wraps the runnable in a Message aimed at a UiHandler built from the activity and sends it.
     * Nothing is sent when context is null.
     */
    private fun sendUiRunnable(context: Context?, activity: Activity, runnable: Runnable) {
        UiHandler(context)
        if (context != null) {
            val handler = UiHandler(activity)
            handler.sendMessage(Message.obtain(handler, runnable))
        }
    }





    internal fun goStore(storeUri: String?, act: Activity) {
        var marketURL: String? = "market://details?id=" + act.packageName
        if (storeUri != null && !storeUri.isBlank()) {
            marketURL = storeUri
        }
        try {
            val uri = Uri.parse(marketURL)
            act.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: Exception) {
            // With no store app for market links, the store's web page opens instead.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + act.packageName)
            act.startActivity(Intent(Intent.ACTION_VIEW, uri))
            anfe.printStackTrace()
        }
        act.finish()
    }


    /**
     * The drawable must be a non-null BitmapDrawable, or the cast throws. PNG is lossless, so the
     * quality argument of 100 has no effect.
     */
    internal fun convertDrawableToByteArray(context: Context, drawable: Drawable?): ByteArray {
        val bitmap = (drawable as BitmapDrawable).bitmap
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * loadLabel returns a CharSequence. If the label is styled text, the String cast fails, the
     * catch prints it, and the result stays "".
     */
    internal fun getAppName(context: Context?): String {
        var result = ""
        if (context == null) return ""
        try {
            result = context.applicationInfo.loadLabel(context.packageManager) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Header builder: create it with the activity, the current fragment and the header binding,
     * chain the setters, then call build(). Elements whose setter was not called are hidden.
     */
    open class Header : SlidingUpPanelLayout.PanelSlideListener {
        private var white:Boolean = false
        private var imgTitle = false
        private var strTitle = ""
        private var back = false
        private var edit = false
        private var menu = false
        private var menuPanelLayout : SlidingUpPanelLayout? = null
        private var refresh = false
        private var qr = false
        private var editDone = false
        var activity: FragmentActivity
        var fragment : Fragment?
        var header : LayoutHeaderBinding
        /**
         * fragment may be null. In that case the menu button still toggles the panel, but no menu
         * row is highlighted.
         */
        constructor(act: FragmentActivity, fragment: Fragment?, header: LayoutHeaderBinding) {
            this.activity = act
            this.fragment = fragment
            this.header = header
        }

        /**
         * Switches the background, title color and icons to their white variants in build().
         */
        fun setWhiteIcon() : Header{
            this.white = true
            return this
        }
        fun setImgTitle(): Header {
            this.imgTitle = true
            return this
        }

        fun setTitle(title: String): Header {
            this.strTitle = title
            return this
        }

        fun setBack(): Header {
            this.back = true
            return this
        }

        fun setEdit(): Header {
            this.edit = true
            return this
        }

        /**
         * The only way to turn the menu on, and it also stores the panel that the menu button
         * toggles.
         */
        fun setMenu(layout : SlidingUpPanelLayout) : Header{
            this.menu = true
            this.menuPanelLayout = layout
            return this
        }
        fun setRefresh(): Header {
            this.refresh = true
            return this
        }

        fun setQr(): Header {
            this.qr = true
            return this
        }

        fun setEditDone(): Header {
            this.editDone = true
            return this
        }

        /**
         * Applies every flag in one pass, so it must be called after all setters. Calling it again
         * re-applies the current flags.
         */
        fun build() {
            header.layoutHeader.setBackgroundColor(ContextCompat.getColor(header.root.context, if(white) R.color.otpBackground1 else R.color.background))
            val img: AppCompatImageView = header. ivTitle
            if (imgTitle) {
                img.visibility = View.VISIBLE
                img.setImageResource(if(white) R.drawable.img_main_logo_w else R.drawable.img_main_logo)
            } else {
                img.visibility = View.GONE
            }

            val txt: AppCompatTextView = header.tvTitle
            if (strTitle.isNotEmpty()) {
                txt.visibility = View.VISIBLE
                txt.text = strTitle
                txt.setTextColor(ContextCompat.getColor(header.root.context, if(white) R.color.background else R.color.headerTvTitle) )
            } else {
                txt.visibility = View.GONE
            }


            val btnBack: AppCompatImageButton = header.btnBack
            if (back) {
                btnBack.visibility = View.VISIBLE
                btnBack.setImageResource(if(white) R.drawable.icon_back_w else  R.drawable.icon_back)
                // Delegates to the activity's back handling, which pops the fragment back stack
                // first.
                btnBack.setOnClickListener { v: View? -> activity.onBackPressed() }
            } else {
                btnBack.visibility = View.GONE
            }


            val btnEdit: AppCompatImageButton = header.btnEdit
            btnEdit.visibility = if (edit) View.VISIBLE else View.GONE
            // The click listener is attached even while the button is hidden. The handler casts
            // activity to MainActivity, so it throws in any other activity.
            btnEdit.setOnClickListener {
                Util().replaceFragment(
                    activity,
                    (activity as MainActivity).mBinding.contentMain.fragment.id,
                    OtpListEditFragment(), btnEdit
                )
            }

            val btnMenu: AppCompatImageButton = header.btnMenu
            if (menu) {
                btnMenu.visibility = View.VISIBLE
                btnMenu.setImageResource(if(this.white) R.drawable.icon_menu_w else R.drawable.icon_menu)
                setMenuBtnAction()
            } else {
                btnMenu.visibility = View.GONE
            }

            // Refresh, QR and edit-done only have their visibility set here; their click handlers
            // are attached elsewhere.
            val btnRefresh: AppCompatImageButton = header.btnRefresh
            if (refresh) {
                btnRefresh.visibility = View.VISIBLE
                btnRefresh.setImageResource(if(this.white) R.drawable.icon_refresh_w else R.drawable.icon_refresh)
            } else {
                btnRefresh.visibility = View.GONE
            }

            val btnQr = header.btnQr
            if (qr) {
                btnQr.visibility = View.VISIBLE
            } else {
                btnQr.visibility = View.GONE
            }

            val tvEditDone = header.tvEditDone
            if (editDone) {
                tvEditDone.visibility = View.VISIBLE
            } else {
                tvEditDone.visibility = View.GONE
            }
        }

        /**
         * Each tap expands the panel unless it is already expanded, in which case it hides it. The
         * !! holds because the menu flag is set only by setMenu, which also stores the layout.
         */
        private fun setMenuBtnAction(){
            val btnMenu: View = header.btnMenu
            btnMenu.setOnClickListener {
                hideKeyboard(activity)
                if(menuPanelLayout?.panelState != SlidingUpPanelLayout.PanelState.EXPANDED)
                    menuPanelLayout!!.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                else menuPanelLayout!!.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                if(fragment != null) setBackground()
            }
        }


        /**
         * Resets all four menu rows to the plain background, then highlights the row that matches
         * the current fragment's type. For example, OtpFragment highlights conMymotp. A fragment
         * type that matches no row leaves all four plain.
         */
        private fun setBackground() {
            var menuView : View? = null
            // The !! and the casts assume MainActivity hosts a SlidingMenuFragment in
            // R.id.fragment_menu; otherwise the click throws.
            val slidingMenuFragment = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.fragment_menu)!! as SlidingMenuFragment
            slidingMenuFragment.mBinding.conMymotp.setBackgroundResource(R.color.background)
            slidingMenuFragment.mBinding.conMymotpRegister.setBackgroundResource(R.color.background)
            slidingMenuFragment.mBinding.conMymotpReRegister.setBackgroundResource(R.color.background)
            slidingMenuFragment.mBinding.conMymotpSetting.setBackgroundResource(R.color.background)
            fragment.let {
                if(it is OtpListFragment || it is OtpFragment) menuView = slidingMenuFragment.mBinding.conMymotp
                else if(it is OtpRegistFragment || it is OtpRegistCpidFragment) menuView = slidingMenuFragment.mBinding.conMymotpRegister
                else if(it is SerialReuseNotiFragment || it is SerialReuseReqListFragment || it is SerialReuseReqFragment || it is SerialReuseApplyListFragment || it is SerialReuseApplyFragment)menuView = slidingMenuFragment.mBinding.conMymotpReRegister
                else if(it is SettingFragment || it is GoodsInfoFragment || it is UseInfoFragment || it is SubUseInfoFragment || it is PasswordSettingFragment || it is CsFragment) menuView = slidingMenuFragment.mBinding.conMymotpSetting
            }

            menuView?.setBackgroundResource(R.drawable.btn_indicator_gray)
        }

        /**
         * Header is a nested class, not an inner one, so it has no Util instance whose
         * hideKeyboard it could call.
         */
        private fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
        }

        /**
         * Both panel listener callbacks are empty; Header reacts only to taps on its own buttons.
         */
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
        }

        override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
        }
    }
}
