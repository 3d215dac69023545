/*
 * Manages in-app license purchases for the app. It asks the billing client for owned in-app
 * products and sorts them by product id into yearly, half-yearly, monthly and ad-free licenses.
 * The valid ones are kept in the internal file lizenz.mp, and each license is mirrored as a row in
 * a remote table by posting SQL text to serverUrl. _initialize must run first: it creates the
 * fields through class_globals, reads the local file and then starts restorePurchases, which feeds
 * getOwnedProduct, the same step that purchase updates reach after handleLicencPurchase. Server
 * replies come back as httpjob results whose names route each one through _jobdone, and the caller
 * is told about results only through optional subs named eventName plus a suffix on
 * callbackTarget.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so that callSub can route subs raised by name straight to the Java
 * method; only JOBDONE is handled that way here.
 */
public class clsinappbilling
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance. The first instance to initialize fills it, and
     * later instances pass the filled table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    // Kennungen der Httpjobs
    public int jobCheckLizenz = 0;
    public int jobLizenzedUser = 0;
    public int jobRequestProducts = 0;
    /**
     * Script that receives the SQL text. ?select=true and ?insert=true are appended for queries
     * and inserts, while updates are posted to the bare URL.
     */
    public String serverUrl = "";
    public String _product_1year = "";
    public String _product_1month = "";
    public String _product_6month = "";
    public String _product_noad = "";
    /**
     * Set only by storeLicenses: True after lizenz.mp was written with at least one entry, False
     * after the file was deleted.
     */
    public boolean hasLicense = false;
    public int restoreAttempts = 0;
    /**
     * End date of the stored license as text in the dd.MM.yyyy form, set by storeLicenses.
     */
    public String licenseStatus = "";
    /**
     * When True, getOwnedProduct consumes owned timed licenses even while they are still running.
     */
    public boolean liteVersion = false;
    /**
     * Whether the last connect attempt in restorePurchases succeeded.
     */
    public boolean restoreSuccess = false;
    /**
     * License last taken from the stored map by storeLicenses. It keeps its previous value when
     * the first stored entry is not an _applizenz.
     */
    public _applizenz currentLicense = null;
    /**
     * Order id of the last purchase handled by getOwnedProduct or of the last server row taken by
     * restoreLicense.
     */
    public String orderIdValue = "";
    public BillingClientWrapper billingClient = null;
    /**
     * Key passed to VerifyPurchase in handleLicencPurchase; set by _initialize.
     */
    public String licenseKeyValue = "";
    /**
     * Prefix of every callback sub name, so a prefix of Lic makes the info callback
     * Lic_ShowLizenzInfo.
     */
    public String eventName = "";
    public Object callbackTarget = null;
    public main _main = null;
    public starter _starter = null;
    public mbbl _mbbl = null;
    public mpreferencemenu _mpreferencemenu = null;
    public metallonage _metallonage = null;
    public mclientdisplay _mclientdisplay = null;
    public mallg _mallg = null;
    public msincronize _msincronize = null;
    public smatomtime _smatomtime = null;
    public fsallg _fsallg = null;
    public mpmallg _mpmallg = null;
    public httputils2service _httputils2service = null;

    /**
     * Sets up the BA context once per instance and then runs class_globals, which assigns every
     * field its default. Calling it again on an instance that already has a BA skips the setup but
     * still resets those fields.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.clsinappbilling");
            // htSubs is static, so the reflective scan of this class runs only for the first
            // instance.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is called reflectively with one null argument; otherwise it
        // is raised as an event. Either way the method ends after this step.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", clsinappbilling.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Must be called before any other member, because currentLicense and billingClient stay null
     * until class_globals has run. The callback module and event name set here are used for every
     * later notification, and the license key is used to verify purchase signatures.
     */
    public String _initialize(BA ba, Object _callbackmodul, String _eventname, String _licensekey) throws Exception {
        innerInitialize(ba);

        // Referenzen belegen
        callbackTarget = _callbackmodul;
        eventName = _eventname;
        licenseKeyValue = _licensekey;

        // Resets the fresh license object to empty values; storeLicenses may later replace it with
        // one read from the file.
        currentLicense.Initialize();

        // The event prefix billing makes the client's events arrive as the billing_ handlers and
        // the Wait For names used in the resumable subs.
        billingClient.Initialize(this.ba, "billing");

        // The local file is read first, so hasLicense and licenseStatus are set before _initialize
        // returns. restorePurchases then runs asynchronously and returns at its first wait, so the
        // store query may replace this state later.
        checkLocalLicenseFile();

        restorePurchases();

        return "";
    }
    public void _complete(boolean _ret) throws Exception {
    }
    /**
     * Runs the purchases-updated handling as a resumable sub; this call returns as soon as that
     * sub first waits.
     */
    public void _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
        ResumableSub_billing_PurchasesUpdated wsub= new ResumableSub_billing_PurchasesUpdated(this,_result,_purchases);
        wsub.resume(ba,null);
    }
    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _skudetailslist) throws Exception{
    }
    public void _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
    }
    public void _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
    }
    public void _billing_consumecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
    }
    public void _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
    }
    /**
     * Entry point for the connection check. _idconnection doubles as the job name, which _jobdone
     * maps back to the database request that follows.
     */
    public void _checkinternetconnection(int _idconnection, Map _value) throws Exception{
        ResumableSub_CheckInternetConnection wsub= new ResumableSub_CheckInternetConnection(this,_idconnection,_value);
        wsub.resume(ba,null);
    }
    /**
     * Returns a wrapper so callers can Wait For complete and receive True only for a purchased,
     * verified and acknowledged purchase.
     */
    public Common.ResumableSubWrapper  handleLicencPurchase(BillingClientWrapper.PurchaseWrapper _p) throws Exception{
        ResumableSub_HandleLicencPurchase wsub= new ResumableSub_HandleLicencPurchase(this,_p);
        wsub.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (Object)wsub);
    }
    /**
     * Needs the database reachable before it contacts the billing client. Prices reach the caller
     * through the _ShowInAppBilling callback, not as a return value.
     */
    public void  requestProductsInformation(List _products) throws Exception{
        ResumableSub_RequestProductsInformation wsub= new ResumableSub_RequestProductsInformation(this,_products);
        wsub.resume(ba,null);
    }
    /**
     * Shared end point of restorePurchases and purchase updates. With _success False or an empty
     * list it stores an empty map, which deletes lizenz.mp.
     */
    public void getOwnedProduct(boolean _success,List _products) throws Exception{
        ResumableSub_GetOwnedProduct wsub= new ResumableSub_GetOwnedProduct(this,_success,_products);
        wsub.resume(ba,null);
    }
    /**
     * Counts a license as expired only when now is past the end time and now falls on another
     * calendar date, so a license stays valid for the whole of its last day. Example: an end at
     * 09:00 today checked at 15:00 today gives equal date strings and False; the same end checked
     * tomorrow gives True. Both dates are formatted with the current DateTime date format.
     */
    public boolean isLicenseExpired(long _purchasedate) throws Exception{
        String _all = "";
        _all = __c.DateTime.Date(_purchasedate);
        String _now = "";
        _now = __c.DateTime.Date(__c.DateTime.getNow());
        if (__c.DateTime.getNow() > _purchasedate && __c.Not(_now.equals(_all))) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Only reads the stored license when lizenz.mp exists; without the file nothing changes and
     * hasLicense keeps its value.
     */
    public String  checkLocalLicenseFile() throws Exception{
        // Prüfen, ob im internen Verzeichnis die Lizenzdatei schon existiert
        if (__c.File.Exists(__c.File.getDirInternal(),"lizenz.mp")) {
            checkStoredLicense();
        }
        return "";
    }
    /**
     * The stored devicename may list several devices, because updateLizenz appends the current
     * device after " ; ", so a contains test is enough. Example: a stored A ; B checked on device
     * B matches and nothing happens; on device C restorecount goes from 2 to 3 and the row is
     * updated with A ; B ; C.
     */
    public String  checkDeviceChange(Map _value) throws Exception{
        String _jsonstr = "";

        _jsonstr = BA.ObjectToString(_value.Get((Object)("devicename")));
        if (__c.Not(_jsonstr.contains(mallg.getDeviceName(getActivityBA())))) {
            // App wurde auf einem anderen Endgerät installiert, dann den Restore-Count um 1 erhöhen
            _value.Put((Object)("restorecount"),(Object)((int)(BA.ObjectToNumber(_value.Get((Object)("restorecount")))+1)));
            updateLizenz(_value);
        }
        return "";
    }
    /**
     * Consumes each purchase whose sku matches the license and clears the local licenses after
     * each successful consume. The wrapper's complete value is True once the whole list has been
     * walked.
     */
    public Common.ResumableSubWrapper  consumeLizenz(List _purchases,_applizenz _lizenz) throws Exception{
        ResumableSub_ConsumeLizenz wsub= new ResumableSub_ConsumeLizenz(this,_purchases,_lizenz);
        wsub.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (Object)wsub);
    }
    /**
     * Connects, queries the owned in-app purchases and passes them to consumeLizenz. complete
     * yields False if connecting or querying fails, otherwise the result of consumeLizenz.
     */
    public Common.ResumableSubWrapper  consumeProduct(_applizenz _lizenz) throws Exception{
        ResumableSub_ConsumeProduct wsub= new ResumableSub_ConsumeProduct(this,_lizenz);
        wsub.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (Object)wsub);
    }
    /**
     * Tells the caller that a purchase cannot be recorded. The callback is optional and is skipped
     * if the target has no such sub.
     */
    public String  noDatabaseAccess() throws Exception{
        // Wird aufgerufen, wenn die Datenbank nicht erreichbar ist
        __c.LogImpl("952232193","Die 1&1-Datenbank ist nicht erreichbar!",0);
        if (__c.SubExists(ba,callbackTarget,eventName + "_LicensePurchaseNotPossible")) {
            __c.CallSubNew(ba,callbackTarget,eventName + "_LicensePurchaseNotPossible");
        }
        return "";
    }
    /**
     * Both dialog helpers only forward to optional subs on the callback target; they hold no state
     * of their own.
     */
    public String  hideBillingProgressDialog() throws Exception{
        if (__c.SubExists(ba,callbackTarget,eventName + "_HideBillingProgressDialog")) {
            __c.CallSubNew(ba,callbackTarget,eventName + "_HideBillingProgressDialog");}
        return "";
    }
    public String  showBillingProgressDialog() throws Exception{
        if (__c.SubExists(ba,callbackTarget,eventName + "_ShowBillingProgressDialog")) {
            __c.CallSubNew(ba,callbackTarget,eventName + "_ShowBillingProgressDialog");}
        return "";
    }
    /**
     * Returns a wrapper whose complete value is True only when both the connection check and a
     * test query on the server succeed.
     */
    public Common.ResumableSubWrapper  isDatabaseAccessible() throws Exception{
        ResumableSub_IsDatabaseAccessible wsub= new ResumableSub_IsDatabaseAccessible(this);
        wsub.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (Object)wsub);
    }
    // Einfache Anführungszeichen verdoppeln, damit Werte die SQL-Zeichenkette nicht beenden
    private static String escapeSql(String _text) {
        // Example: the text O'Neil becomes O''Neil, which stays one literal between the quotes
        // that the callers put around it.
        return _text.replace("'", "''");
    }
    /**
     * Sends the license map as an UPDATE for the row with the same lizenzkey. The reply is routed
     * through _jobdone under the job name UpdateLizenz, which only logs success.
     */
    public String  updateLizenz(Map _value) throws Exception{
        httpjob _job = null;
        String _postdata = "";

        // Lizenzwerte in unserer Datenbank aktualisieren
        _job = new httpjob();
        _postdata = "package='" + escapeSql(BA.ObjectToString(_value.Get((Object)("package")))) + "',";
        _postdata = _postdata + "appname='" + escapeSql(BA.ObjectToString(_value.Get((Object)("appname")))) + "',";
        _postdata = _postdata + "user_uid='" + escapeSql(BA.ObjectToString(_value.Get((Object)("user_uid")))) + "',";
        _postdata = _postdata + "lizenzkey='" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzkey")))) + "',";
        // restorecount is written as a quoted text value, like every other column here.
        _postdata = _postdata + "restorecount='" + escapeSql(BA.ObjectToString(_value.Get((Object)("restorecount")))) + "',";
        _postdata = _postdata + "anfragedatum='" + escapeSql(BA.ObjectToString(_value.Get((Object)("anfragedatum")))) + "',";
        _postdata = _postdata + "lizenzstart='" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzstart")))) + "',";
        _postdata = _postdata + "lizenzend='" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzend")))) + "',";
        _postdata = _postdata + "product='" + escapeSql(BA.ObjectToString(_value.Get((Object)("product")))) + "',";
        // Appends the current device to the stored list, so checkDeviceChange later finds this
        // device in it.
        _postdata = _postdata + "devicename='" + escapeSql(BA.ObjectToString(_value.Get((Object)("devicename"))) + " ; " + mallg.getDeviceName(getActivityBA())) + "',";
        _postdata = _postdata + "lang='" + escapeSql(BA.ObjectToString(_value.Get((Object)("lang")))) + "'";
        _job._initialize(ba,"UpdateLizenz",this);
        // The WHERE clause matches on lizenzkey and on the running app's package name, so only
        // rows of this app are changed.
        _job.jobPost(serverUrl,"UPDATE lizenz SET " + _postdata + " WHERE lizenzkey='" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzkey")))) + "' AND package='" + __c.Application.getPackageName() + "'");
        return "";
    }
    /**
     * Loads the map from lizenz.mp and checks the first product key found, in the order 1year,
     * 1month, 6month, noad. An expired timed license is dropped with a message. The result is then
     * always saved, and the lite state is reported.
     */
    public String  checkStoredLicense() throws Exception{
        Map _value = null;
        _applizenz _lizenz = null;
        long _purchasetimeend = 0L;

        _lizenz = new _applizenz();
        _value = new Map();
        _value.Initialize();
        // Die Lizenz einlesen und auf Gültigkeit prüfen
        _value = mallg.readMapFromFile(getActivityBA(),__c.File.getDirInternal(),"lizenz.mp");
        if (_value.ContainsKey(_product_1year)) {
            _lizenz = (_applizenz)(_value.Get((Object)(_product_1year)));
            // DateTime.Add takes years, months and days: a 1year license bought on 15.03 ends on
            // 15.03 of the next year, a 1month one on 15.04 and a 6month one on 15.09.
            _purchasetimeend = __c.DateTime.Add(_lizenz.PurchaseTime,(int) (1),(int) (0),(int) (0));
            // The expired entry is removed before storeLicenses runs, so if it was the only one
            // the file is deleted and hasLicense becomes False.
            if (isLicenseExpired(_purchasetimeend)) {
                _value.Remove((Object)(_product_1year));
                expiredMessage(_product_1year);
            }
        }
        else if (_value.ContainsKey(_product_1month)) {
            _lizenz = (_applizenz)(_value.Get((Object)(_product_1month)));
            _purchasetimeend = __c.DateTime.Add(_lizenz.PurchaseTime,(int) (0),(int) (1),(int) (0));
            if (isLicenseExpired(_purchasetimeend)) {
                _value.Remove((Object)(_product_1month));
                expiredMessage(_product_1month);
            }
        }
        else if (_value.ContainsKey(_product_6month)) {
            _lizenz = (_applizenz)(_value.Get((Object)(_product_6month)));
            _purchasetimeend = __c.DateTime.Add(_lizenz.PurchaseTime,(int) (0),(int) (6),(int) (0));
            if (isLicenseExpired(_purchasetimeend)) {
                _value.Remove((Object)(_product_6month));
                expiredMessage(_product_6month);
            }
        }
        else if (_value.ContainsKey(_product_noad)) {
            // Prüfen, ob die Lizenz als Objekt oder im alten Format (nur Kaufzeit) vorliegt
            if ((__c.GetType(_value.GetValueAt((int) (0))).toLowerCase()).endsWith("applizenz")) {
                _lizenz = (_applizenz)(_value.GetValueAt((int) (0)));
                // The ad-free license gets an end 30 years after purchase and is never checked for
                // expiry here.
                _purchasetimeend = __c.DateTime.Add(_lizenz.PurchaseTime,(int) (30),(int) (0),(int) (0));
            }
            else {
                // Alte Lizenz
                _lizenz.Initialize();
                // Converts the old entry: the stored number becomes the purchase time, the noad
                // key is removed, and product and lizenzstart entries are written in its place, so
                // the saved file no longer holds the old key.
                _lizenz.PurchaseTime = BA.ObjectToLongNumber(_value.GetValueAt((int) (0)));
                _purchasetimeend = __c.DateTime.Add(_lizenz.PurchaseTime,(int) (30),(int) (0),(int) (0));
                _value.Remove((Object)(_product_noad));
                _value.Put((Object)("product"),(Object)(_product_noad));
                _value.Put((Object)("lizenzstart"),(Object)(_lizenz.PurchaseTime));
            }
        }
        else {
            // No known product key: the end time is 0, and the map is still written back unless it
            // is empty.
            _purchasetimeend = 0L;
        }
        // Writes or deletes the file and updates hasLicense before checkLicenseStatus reads it.
        storeLicenses(_value,_purchasetimeend);
        checkLicenseStatus();
        return "";
    }
    /**
     * A non-empty map is written to lizenz.mp and marks the user as licensed; an empty map deletes
     * the file and clears hasLicense. currentLicense is replaced only when the first entry is an
     * _applizenz. In both cases the caller's _ShowLizenzInfo sub, if present, runs afterwards.
     */
    public String  storeLicenses(Map _value,long _lizenzend) throws Exception{
        String _s = "";

        // Lizenzen in lizenz.mp hinterlegen oder die Datei löschen
        if (_value.getSize() > 0) {
            mallg.writeMapToFile(getActivityBA(),__c.File.getDirInternal(),"lizenz.mp",_value);
            // The global date format is switched to dd.MM.yyyy only to format the end date and is
            // then restored, so other users of DateTime keep their format. licenseStatus gets the
            // end date as day, month and four-digit year separated by dots.
            _s = __c.DateTime.getDateFormat();
            __c.DateTime.setDateFormat("dd.MM.yyyy");
            licenseStatus = __c.DateTime.Date(_lizenzend);
            __c.DateTime.setDateFormat(_s);
            // An older map holds a number or text as its first entry, and then currentLicense
            // keeps its previous object.
            if ((__c.GetType(_value.GetValueAt((int) (0))).toLowerCase()).endsWith("applizenz")) {
                currentLicense = (_applizenz)(_value.GetValueAt((int) (0)));
            }
            hasLicense = true;
        }
        else {
            hasLicense = false;
            __c.File.Delete(__c.File.getDirInternal(),"lizenz.mp");
        }
        // Nach jedem Speichern die Anzeige der Lizenzen aktualisieren
        if (__c.SubExists(ba,callbackTarget,eventName + "_ShowLizenzInfo")) {
            __c.CallSubNew(ba,callbackTarget,eventName + "_ShowLizenzInfo");
        }
        return "";
    }
    /**
     * Only reacts when no license is held. CallSubDelayed queues the _ShowLiteVersionInfo call so
     * it runs after the current code has finished rather than at once.
     */
    public String  checkLicenseStatus() throws Exception{
        if (__c.Not(hasLicense)) {
            if (__c.SubExists(ba,callbackTarget,eventName + "_ShowLiteVersionInfo")) {
                __c.CallSubDelayed(ba,callbackTarget,eventName + "_ShowLiteVersionInfo");
            }
        }
        return "";
    }
    /**
     * Receives the finished httpjobs of this class: connection checks named by a numeric id and
     * database requests named by their purpose. The job name picks the next step, and on the
     * normal paths the job is released at the end.
     */
    public String  _jobdone(httpjob _job) throws Exception{
        Map _value = null;
        JSONParser _parser = null;
        List _jlist = null;

        _jlist = new List();
        _jlist.Initialize();
        _parser = new JSONParser();
        if (_job.jobSuccess) {
            // The parser gets the whole response; NextArray below expects the server to answer
            // with a JSON array of row objects.
            _parser.Initialize(_job.jobResponse());
            // switchObjectToInt returns the position of the job name among the listed values. With
            // the ids 1, 2 and 3, the name 1 gives case 0, CheckLizenz 1, 2 gives 2, LizenzedUser
            // 3, SaveLizenz 4, UpdateLizenz 5, 3 gives 6 and RequestProductsInformation 7. A name
            // that matches none, such as the empty name used by isDatabaseAccessible, runs no
            // case.
            switch (BA.switchObjectToInt(_job.jobName,BA.NumberToString(jobCheckLizenz),"CheckLizenz",BA.NumberToString(jobLizenzedUser),"LizenzedUser","SaveLizenz","UpdateLizenz",BA.NumberToString(jobRequestProducts),"RequestProductsInformation")) {
                case 0: {
                    // Internetverbindung steht, nun die Lizenz in der Datenbank prüfen
                    _value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _job.jobData);
                    // The connection check for id 1 succeeded; its jobData carries the license
                    // map, which is now looked up by lizenzkey.
                    sendRequest(jobCheckLizenz, _value);
                    break; }
                case 1: {
                    // A reply that is not a JSON array lands in the catch: a toast is shown and
                    // the method returns before the job is released.
                    try {
                        _jlist = _parser.NextArray();
                    } catch (Exception e14) {
                        ba.setLastException(e14);__c.ToastMessageShow(BA.ObjectToCharSequence("Error when checking the license!"),__c.True);
                        return "";
                    }
                    // Wenn ein Datensatz zurückkommt, ist die Lizenz bereits gebucht
                    if (_jlist.getSize() > 0) {
                        // Only the first row is checked; a device change raises restorecount and
                        // updates that row.
                        _value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _jlist.Get((int) (0)));
                        checkDeviceChange(_value);
                    }
                    else {
                        // Lizenz in der Datenbank hinterlegen
                        _value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _job.jobData);
                        saveLizenz(_value);
                    }
                    break; }
                case 2: {
                    // The job name is the numeric id, here 2, so parsing it selects the
                    // LizenzedUser query in sendRequest.
                    sendRequest((int)(Double.parseDouble(_job.jobName)),(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _job.jobData));
                    break; }
                case 3: {
                    try {
                        _jlist = _parser.NextArray();
                    } catch (Exception e30) {
                        ba.setLastException(e30);__c.ToastMessageShow(BA.ObjectToCharSequence("Error when checking the license!"),__c.True);
                        return "";
                    }
                    _value = new Map();
                    _value.Initialize();
                    if (_jlist.getSize() > 0) {
                        Map _first = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _jlist.Get((int) (0)));
                        // The first row becomes the local license and is then checked for a device
                        // change.
                        restoreLicense(_jlist);
                        checkDeviceChange(_first);
                    }
                    else {
                        // No row exists for this user, so the local licenses are cleared and the
                        // lite state is reported.
                        storeLicenses(_value, 0L);
                        checkLicenseStatus();
                    }
                    break; }
                case 4: {
                    __c.LogImpl("953608501","Lizenz erfolgreich gespeichert!",0);
                    if (__c.SubExists(ba,callbackTarget,eventName + "_ShowPurchaseConfirmation")) {
                        __c.CallSubNew(ba,callbackTarget,eventName + "_ShowPurchaseConfirmation");
                    }
                    break; }
                case 5: {
                    __c.LogImpl("953608506","Lizenz erfolgreich ge\u00e4ndert!",0);
                    break; }
                case 6: {
                    _value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _job.jobData);
                    // For id 3 the jobData map must hold the list of price columns under the key
                    // 1, which sendRequest reads.
                    sendRequest(jobRequestProducts, _value);
                    break; }
                case 7: {
                    try {
                        _jlist = _parser.NextArray();
                    } catch (Exception e44) {
                        ba.setLastException(e44);__c.ToastMessageShow(BA.ObjectToCharSequence("Error when checking the license!"),__c.True);
                        return "";
                    }
                    if (_jlist.getSize() > 0) {
                        _value = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _jlist.Get((int) (0)));
                        // Only the first row of the price table is passed on to the caller.
                        __c.CallSubNew2(ba,callbackTarget,eventName + "_ShowInAppBilling",_value);
                    }
                    else {
                        __c.ToastMessageShow(BA.ObjectToCharSequence("Kein App-Produkt in der Datenbank vorhanden!"),__c.True);
                    }
                    break; }
            }
        }
        else {
            __c.LogImpl("953608527","job.ErrorMessage= " + _job.errorMessage,0);
            // Only connection-check jobs have numeric names, and the toast is shown only when the
            // error text names the host that the check requests.
            if (__c.IsNumber(_job.jobName) && _job.errorMessage.contains("www.google.com")) {
                // Applikation konnte keine Internetverbindung aufbauen
                __c.ToastMessageShow(BA.ObjectToCharSequence(starter.languageManager.getText("strNoInternet")),__c.True);
            }
        }
        _job.release();
        return "";
    }
    /**
     * Posts a SELECT to serverUrl with ?select=true; the reply comes back in _jobdone under the
     * job name set here. The request type is matched against the three job ids, so 1 looks up a
     * license by key, 2 looks up licenses by user and 3 reads price columns; any other value posts
     * nothing.
     */
    public String  sendRequest(int _requesttype,Map _value) throws Exception{
        String _fields = "";
        List _jsonlist = null;
        int _i = 0;
        String _postdata = "";
        String _moduleurl = "";
        httpjob _job = null;

        _postdata = "";
        _job = new httpjob();
        switch (BA.switchObjectToInt(_requesttype,jobCheckLizenz,jobLizenzedUser,jobRequestProducts)) {
            case 0: {
                _job._initialize(ba,"CheckLizenz",this);
                // The license map travels in jobData so that _jobdone can save it when no row is
                // found.
                _job.jobData = (_value).getObject();
                _moduleurl = serverUrl + "?select=true";
                _postdata = "SELECT * FROM lizenz WHERE lizenzkey='" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzkey")))) + "' AND package='" + __c.Application.getPackageName() + "'";
                _job.jobPost(_moduleurl,_postdata);
                break; }
            case 1: {
                _job._initialize(ba,"LizenzedUser",this);
                _moduleurl = serverUrl + "?select=true";
                // The user id is read from the key UserAccount, not from user_uid as in the
                // license map.
                _postdata = "SELECT * FROM lizenz WHERE package='" + __c.Application.getPackageName() + "' AND user_uid='" + escapeSql(BA.ObjectToString(_value.Get((Object)("UserAccount")))) + "'";
                _job.jobPost(_moduleurl,_postdata);
                break; }
            case 2: {
                // Spaltenliste für die Preisabfrage zusammensetzen
                _jsonlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _value.Get((Object)("1")));
                _fields = "";
                {
                    final int step42 = 1;
                    final int limit42 = (int) (_jsonlist.getSize()-1);
                    _i = (int) (0) ;
                    for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42) ;_i = ((int)(0 + _i + step42))  ) {
                        _fields = _fields + BA.ObjectToString(_jsonlist.Get(_i));
                        if (_i < _jsonlist.getSize()-1) {
                            _fields = _fields + ",";
                        }
                    }
                }
                _job._initialize(ba,"RequestProductsInformation",this);
                _moduleurl = serverUrl + "?select=true";
                _postdata = "SELECT " + _fields + " FROM AppPreise WHERE package='" + __c.Application.getPackageName() + "'";
                _job.jobPost(_moduleurl,_postdata);
                break; }
        }
        return "";
    }
    /**
     * Builds the map in the shape that saveLizenz and updateLizenz read. Both anfragedatum and
     * lizenzstart get the purchase time, lizenzkey gets the order id, restorecount starts at 0 and
     * devicename holds only the current device.
     */
    public Map createLicenseMap(_mypurchase _purchase,long _lizenzend) throws Exception{
        Map _mp = null;

        _mp = new Map();
        _mp.Initialize();
        _mp.Put((Object)("package"),(Object)(__c.Application.getPackageName()));
        _mp.Put((Object)("appname"),(Object)(__c.Application.getLabelName()));
        _mp.Put((Object)("product"),(Object)(_purchase.Sku));
        _mp.Put((Object)("user_uid"),(Object)(_purchase.UserAccount));
        _mp.Put((Object)("anfragedatum"),(Object)(_purchase.PurchaseTime));
        _mp.Put((Object)("lizenzstart"),(Object)(_purchase.PurchaseTime));
        _mp.Put((Object)("lizenzend"),(Object)(_lizenzend));
        _mp.Put((Object)("lizenzkey"),(Object)(_purchase.OrderId));
        _mp.Put((Object)("restorecount"),(Object)(0));
        _mp.Put((Object)("lang"),(Object)(starter.languageManager.getLanguage()));
        _mp.Put((Object)("devicename"),(Object)(mallg.getDeviceName(getActivityBA())));
        return _mp;
    }
    /**
     * Picks the text for the three timed products. For any other product the message stays empty,
     * and the _ShowMessageLizenzExpired sub still receives it together with the common title text.
     */
    public String  expiredMessage(String _product) throws Exception{
        String _msg = "";

        switch (BA.switchObjectToInt(_product,_product_1year,_product_1month,_product_6month)) {
            case 0: {
                _msg = starter.languageManager.getText("strYearLicenseExpired");
                break; }
            case 1: {
                _msg = starter.languageManager.getText("strMonthLicenseExpired");
                break; }
            case 2: {
                _msg = starter.languageManager.getText("str6MonthsLicenseExpired");
                break; }
        }
        if (__c.SubExists(ba,callbackTarget,eventName + "_ShowMessageLizenzExpired")) {
            __c.CallSubNew3(ba,callbackTarget,eventName + "_ShowMessageLizenzExpired",_msg,starter.languageManager.getText("strLicenseExpired"));
        }
        return "";
    }
    /**
     * Starts the restore and returns at its first wait. The outcome arrives later in hasLicense
     * and the callbacks, through getOwnedProduct.
     */
    public void  restorePurchases() throws Exception{
        ResumableSub_RestorePurchases wsub= new ResumableSub_RestorePurchases(this);
        wsub.resume(ba,null);
    }
    /**
     * Uses only the first row from the server and keeps no purchase token, because the row holds
     * none. The local file is rewritten with one entry keyed by the product id, and the server's
     * lizenzend becomes the shown end date.
     */
    public String  restoreLicense(List _data) throws Exception{
        Map _mp = null;
        _applizenz _lizenz = null;

        // Lizenz aus dem ersten Datensatz der Datenbank übernehmen
        _mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _data.Get((int) (0)));
        _lizenz = new _applizenz();
        _lizenz.Initialize();
        _lizenz.Sku = BA.ObjectToString(_mp.Get((Object)("product")));
        _lizenz.PurchaseToken = "";
        _lizenz.PurchaseTime = BA.ObjectToLongNumber(_mp.Get((Object)("lizenzstart")));
        orderIdValue = BA.ObjectToString(_mp.Get((Object)("lizenzkey")));
        // createMap takes alternating keys and values, so this is a one-entry map from sku to
        // license.
        storeLicenses(Common.createMap(new Object[]{_lizenz.Sku, _lizenz}), BA.ObjectToLongNumber(_mp.Get((Object)("lizenzend"))));
        return "";
    }
    /**
     * Inserts the license map as a new row. The value list must stay in the same order as the
     * column list of the INSERT, from package to lang. The reply arrives in _jobdone under
     * SaveLizenz, which triggers the purchase confirmation callback.
     */
    public String  saveLizenz(Map _value) throws Exception{
        httpjob _job = null;
        String _fields = "";

        _job = new httpjob();
        _fields = "";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("package")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("appname")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("user_uid")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzkey")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("restorecount")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("anfragedatum")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzstart")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("lizenzend")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("product")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("devicename")))) + "',";
        _fields = _fields + "'" + escapeSql(BA.ObjectToString(_value.Get((Object)("lang")))) + "'";
        _job._initialize(ba,"SaveLizenz",this);
        _job.jobPost(serverUrl + "?insert=true","INSERT INTO lizenz (package, appname, user_uid, lizenzkey, restorecount, anfragedatum, lizenzstart, lizenzend, product, devicename, lang) VALUES (" + _fields + ")");
        return "";
    }
    /**
     * Lets the framework call subs by name without reflection; only JOBDONE is routed here and
     * every other name reports SubNotFound. The sender is stored first so that the called sub can
     * read it.
     */
    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        if (BA.fastSubCompare(_sub, "JOBDONE")) {
            return _jobdone((httpjob) _args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
    /**
     * Purchase data handed to createLicenseMap. Initialize must be called before use so that the
     * strings start empty rather than null.
     */
    public static class _mypurchase{
        public boolean IsInitialized;
        public String OrderId;
        public long PurchaseTime;
        public String PurchaseToken;
        public String Sku;
        public String UserAccount;
        public void Initialize() {
            IsInitialized = true;
            PurchaseTime = 0L;
            PurchaseToken = "";
            OrderId = "";
            Sku = "";
            UserAccount = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * License record stored as a value in lizenz.mp, keyed by product id. Readers tell it apart
     * from the older stored number by its type name, which ends in applizenz.
     */
    public static class _applizenz{
        public boolean IsInitialized;
        public long PurchaseTime;
        public String PurchaseToken;
        public String Sku;
        public void Initialize() {
            IsInitialized = true;
            PurchaseTime = 0L;
            PurchaseToken = "";
            Sku = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * Each resumable sub is a state machine: a WaitFor registers the awaited event, sets the state
     * that will read the event's arguments and returns, and when the event fires resume runs again
     * from that state. Here the client connects, restoreSuccess records whether that worked, the
     * owned in-app purchases are queried and, on success, passed to getOwnedProduct. A failed
     * connect or query ends the sub without further change.
     */
    public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
        public ResumableSub_RestorePurchases(clsinappbilling parent) {
            this.parent = parent;
        }
        clsinappbilling parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // The state is set to 1 before WaitFor and then overwritten with 9, so
                        // resume continues in case 9, which reads the connect result and then
                        // moves on to 1.
                        parent.__c.WaitFor("billing_connected",ba,this,parent.billingClient.ConnectIfNeeded(ba));
                        this.state = 9;
                        return;
                    case 1:
                        this.state = 8;
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent.__c.WaitFor("billing_purchasesquerycompleted",ba,this,parent.billingClient.QueryPurchases(ba,"inapp"));
                        this.state = 10;
                        return;
                    case 4:
                        this.state = 7;
                        if (_result.getIsSuccess()) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        // Only reached when the query succeeded, so getOwnedProduct gets True and
                        // the full purchase list.
                        parent.getOwnedProduct(_result.getIsSuccess(),_purchases);
                        break;
                    case 7:
                        this.state = 8;
                        break;
                    case 8:
                        this.state = -1;
                        break;
                    case 9:
                        this.state = 1;
                        // result holds the event arguments in order: first the billing result and,
                        // for the purchase query, also the purchase list.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        parent.restoreSuccess = _result.getIsSuccess();
                        break;
                    case 10:
                        this.state = 4;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        break;
                }
            }
        }
    }
    /**
     * Requests a fixed public page to test the connection, naming the job after _idconnection. On
     * success the job goes to _jobdone, which maps the numeric name to the database request and
     * releases the job. On failure the job is released here, and a no-internet toast is shown
     * unless the id is jobLizenzedUser.
     */
    public static class ResumableSub_CheckInternetConnection extends BA.ResumableSub {
        public ResumableSub_CheckInternetConnection(clsinappbilling parent,int _idconnection,Map _value) {
            this.parent = parent;
            this._idconnection = _idconnection;
            this._value = _value;
        }
        clsinappbilling parent;
        int _idconnection;
        Map _value;
        httpjob _job = null;
        httpjob _jb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _job = new httpjob();
                        _job._initialize(ba,BA.NumberToString(_idconnection),parent);
                        _job.jobGet("https://www.google.com");
                        // jobData carries the map to _jobdone, which passes it on to sendRequest.
                        _job.jobData = _value.getObject();
                        // The job is passed as the sender filter, so only this job's completion
                        // resumes the sub.
                        parent.__c.WaitFor("jobdone",ba,this,_job);
                        this.state = 11;
                        return;
                    case 1:
                        if (_jb.jobSuccess) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 10;
                        // _jobdone releases the job itself, so this path skips the release in case
                        // 9.
                        parent._jobdone(_jb);
                        break;
                    case 5:
                        this.state = 6;
                        break;
                    case 6:
                        this.state = 9;
                        if (_idconnection != parent.jobLizenzedUser) {
                            this.state = 8;
                        }
                        break;
                    case 8:
                        this.state = 9;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence(starter.languageManager.getText("strNoInternet")),parent.__c.True);
                        break;
                    case 9:
                        this.state = 10;
                        _job.release();
                        break;
                    case 10:
                        this.state = -1;
                        break;
                    case 11:
                        this.state = 1;
                        _jb = (httpjob) result[0];
                        break;
                }
            }
        }
    }
    /**
     * Connects and queries the owned in-app purchases, then waits for consumeLizenz. Its complete
     * value is False when connecting or querying fails, and otherwise whatever consumeLizenz
     * returns.
     */
    public static class ResumableSub_ConsumeProduct extends BA.ResumableSub {
        public ResumableSub_ConsumeProduct(clsinappbilling parent,_applizenz _lizenz) {
            this.parent = parent;
            this._lizenz = _lizenz;
        }
        clsinappbilling parent;
        _applizenz _lizenz;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;
        boolean _ret = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        parent.__c.WaitFor("billing_connected",ba,this,parent.billingClient.ConnectIfNeeded(ba));
                        this.state = 9;
                        return;
                    case 1:
                        this.state = 8;
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent.__c.WaitFor("billing_purchasesquerycompleted",ba,this,parent.billingClient.QueryPurchases(ba,"inapp"));
                        this.state = 10;
                        return;
                    case 4:
                        this.state = 7;
                        if (_result.getIsSuccess()) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        parent.__c.WaitFor("complete",ba,this,parent.consumeLizenz(_purchases,_lizenz));
                        this.state = 11;
                        return;
                    case 7:
                        this.state = 8;
                        break;
                    case 8:
                        this.state = -1;
                        // Reached when connecting or querying fails, so the caller gets False.
                        Common.ReturnFromResumableSub(this,parent.__c.False);
                        return;
                    case 9:
                        this.state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        break;
                    case 10:
                        this.state = 4;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        break;
                    case 11:
                        this.state = 7;
                        // Passes the result of consumeLizenz straight on as this sub's result.
                        _ret = (Boolean) result[0];
                        Common.ReturnFromResumableSub(this,_ret);
                        return;
                }
            }
        }
    }
    /**
     * Tests the connection with a request to a fixed public page. Only when that works does it
     * post a small query to the server and count a successful reply as access; without access it
     * calls noDatabaseAccess. Each job it creates is released before the result is returned.
     */
    public static class ResumableSub_IsDatabaseAccessible extends BA.ResumableSub {
        public ResumableSub_IsDatabaseAccessible(clsinappbilling parent) {
            this.parent = parent;
        }
        clsinappbilling parent;
        boolean _isaccessible = false;
        boolean _isinternetavailable = false;
        httpjob _job = null;
        httpjob _jb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        _isaccessible = false;
                        _isinternetavailable = false;
                        _job = new httpjob();
                        // The empty job name matches no case in _jobdone; the result is read here
                        // through Wait For.
                        _job._initialize(ba,"",parent);
                        _job.jobGet("https://www.google.com");
                        parent.__c.WaitFor("jobdone",ba,this,_job);
                        this.state = 15;
                        return;
                    case 1:
                        if (_jb.jobSuccess) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        _isinternetavailable = parent.__c.True;
                        break;
                    case 5:
                        this.state = 6;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence(starter.languageManager.getText("strNoInternet")),parent.__c.True);
                        break;
                    case 6:
                        this.state = 7;
                        _job.release();
                        break;
                    case 7:
                        this.state = 14;
                        if (_isinternetavailable) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _job = new httpjob();
                        _job._initialize(ba,"",parent);
                        // Any successful reply to this query counts as reachable; the returned
                        // rows are not read.
                        _job.jobPost(parent.serverUrl + "?select=true","SELECT id, package, onlinversion FROM AppVersion");
                        parent.__c.WaitFor("jobdone",ba,this,_job);
                        this.state = 16;
                        return;
                    case 10:
                        this.state = 13;
                        if (Common.Not((_isaccessible))) {
                            this.state = 12;
                        }
                        break;
                    case 12:
                        this.state = 13;
                        parent.noDatabaseAccess();
                        break;
                    case 13:
                        this.state = 14;
                        _jb.release();
                        break;
                    case 14:
                        this.state = -1;
                        // Without internet the second query is never sent, and False is returned.
                        Common.ReturnFromResumableSub(this,_isaccessible);
                        return;
                    case 15:
                        this.state = 1;
                        _jb = (httpjob) result[0];
                        break;
                    case 16:
                        this.state = 10;
                        _jb = (httpjob) result[0];
                        _isaccessible = _jb.jobSuccess;
                        break;
                }
            }
        }
    }
    /**
     * Walks the purchase list and consumes each purchase of the license's product, waiting for
     * each consume to finish before moving to the next.
     */
    public static class ResumableSub_ConsumeLizenz extends BA.ResumableSub {
        public ResumableSub_ConsumeLizenz(clsinappbilling parent,List _purchases,_applizenz _lizenz) {
            this.parent = parent;
            this._purchases = _purchases;
            this._lizenz = _lizenz;
        }
        clsinappbilling parent;
        List _purchases;
        _applizenz _lizenz;
        BA.IterableList group1;
        int index1;
        int groupLen1;
        BillingClientWrapper.PurchaseWrapper _p = null;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Map _mp = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 12;
                        _p = new BillingClientWrapper.PurchaseWrapper();
                        group1 = _purchases;
                        index1 = 0;
                        groupLen1 = group1.getSize();
                        this.state = 13;
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 11;
                        // Only purchases of the same product as the license are consumed; the
                        // others in the list are left alone.
                        if (_p.getSku().equals(_lizenz.Sku)) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        parent.__c.WaitFor("billing_consumecompleted",ba,this,parent.billingClient.Consume(ba,_p.getPurchaseToken(),""));
                        this.state = 15;
                        return;
                    case 7:
                        this.state = 10;
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _mp = new Map();
                        _mp.Initialize();
                        // Storing an empty map deletes lizenz.mp and clears hasLicense, so a
                        // consumed timed license stops counting at once.
                        parent.storeLicenses(_mp,(long) (0));
                        break;
                    case 10:
                        this.state = 11;
                        break;
                    case 11:
                        this.state = 14;
                        break;
                    case 12:
                        this.state = -1;
                        // The loop ends with True whatever the single consume results were.
                        Common.ReturnFromResumableSub(this,parent.__c.True);
                        return;
                    case 13:
                        this.state = 12;
                        // The loop position lives in fields because resume can leave between
                        // iterations while a consume is awaited.
                        if (index1 < groupLen1) {
                            this.state = 3;
                            _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) group1.Get(index1));}
                        break;
                    case 14:
                        this.state = 13;
                        index1++;
                        break;
                    case 15:
                        this.state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        break;
                }
            }
        }
    }
    /**
     * Checks one purchase in three steps: only state 1 (purchased) goes on, the signature is
     * verified with licenseKeyValue unless the sku starts with android.test, and an unacknowledged
     * purchase is acknowledged. complete gives False at the first failed check and True otherwise.
     */
    public static class ResumableSub_HandleLicencPurchase extends BA.ResumableSub {
        public ResumableSub_HandleLicencPurchase(clsinappbilling parent,BillingClientWrapper.PurchaseWrapper _p) {
            this.parent = parent;
            this._p = _p;
        }
        clsinappbilling parent;
        BillingClientWrapper.PurchaseWrapper _p;
        BillingClientWrapper.BillingResultWrapper _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 6;
                        // 1 = gekauft
                        if (_p.getPurchaseState() != 1) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        Common.ReturnFromResumableSub(this,parent.__c.False);
                        return;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 10;
                        // Testkäufe werden nicht verifiziert
                        if (!_p.getSku().startsWith("android.test") && !parent.billingClient.VerifyPurchase(_p,parent.licenseKeyValue)) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        Common.ReturnFromResumableSub(this,parent.__c.False);
                        return;
                    case 10:
                        this.state = 13;
                        if (Common.Not((_p.getIsAcknowledged()))) {
                            this.state = 12;
                        }
                        break;
                    case 12:
                        this.state = 13;
                        // The acknowledge result is read in case 14, after which the sub returns
                        // True.
                        parent.__c.WaitFor("billing_acknowledgecompleted",ba,this,parent.billingClient.AcknowledgePurchase(ba,_p.getPurchaseToken(),""));
                        this.state = 14;
                        return;
                    case 13:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this,parent.__c.True);
                        return;
                    case 14:
                        this.state = 13;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        break;
                }
            }
        }
    }
    /**
     * Narrows the updated purchases to the four known product ids, keeps those that
     * handleLicencPurchase accepts and hands the kept list to getOwnedProduct. Example: purchases
     * with the ids 1year, other and a still pending noad leave only 1year in the list; if every
     * purchase is rejected, the empty list makes getOwnedProduct clear the stored licenses. When
     * the update result is not a success nothing is done.
     */
    public static class ResumableSub_billing_PurchasesUpdated extends BA.ResumableSub {
        public ResumableSub_billing_PurchasesUpdated(clsinappbilling parent,BillingClientWrapper.BillingResultWrapper _result,List _purchases) {
            this.parent = parent;
            this._result = _result;
            this._purchases = _purchases;
        }
        clsinappbilling parent;
        BillingClientWrapper.BillingResultWrapper _result;
        List _purchases;
        BA.IterableList group7;
        int index7;
        int groupLen7;
        List _lst = null;
        BillingClientWrapper.PurchaseWrapper _p = null;
        boolean _ret = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _lst = new List();
                        _lst.Initialize();
                        break;
                    case 1:
                        this.state = 16;
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 15;
                        _p = new BillingClientWrapper.PurchaseWrapper();
                        group7 = _purchases;
                        index7 = 0;
                        groupLen7 = group7.getSize();
                        this.state = 17;
                        break;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 14;
                        // Purchases of other products are skipped and never reach getOwnedProduct.
                        if (_p.getSku().equals(parent._product_1year) || _p.getSku().equals(parent._product_6month) || _p.getSku().equals(parent._product_1month) || _p.getSku().equals(parent._product_noad)) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        // handleLicencPurchase returns a wrapper; waiting for complete on it
                        // yields its boolean result in case 19.
                        parent.__c.WaitFor("complete",ba,this,parent.handleLicencPurchase(_p));
                        this.state = 19;
                        return;
                    case 10:
                        this.state = 13;
                        if (_ret) {
                            this.state = 12;
                        }
                        break;
                    case 12:
                        this.state = 13;
                        _lst.Add(_p.getObject());
                        break;
                    case 13:
                        this.state = 14;
                        break;
                    case 14:
                        this.state = 18;
                        break;
                    case 15:
                        this.state = 16;
                        parent.getOwnedProduct(_result.getIsSuccess(),_lst);
                        break;
                    case 16:
                        this.state = -1;
                        break;
                    case 17:
                        this.state = 15;
                        if (index7 < groupLen7) {
                            this.state = 6;
                            _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) group7.Get(index7));}
                        break;
                    case 18:
                        this.state = 17;
                        index7++;
                        break;
                    case 19:
                        this.state = 10;
                        _ret = (Boolean) result[0];
                        break;
                }
            }
        }
    }
    /**
     * Turns the owned purchases into the stored license map. Each purchase gets an _applizenz and
     * an end time: noad is kept for 30 years, while the timed products are kept only while not
     * expired and liteVersion is False, and are otherwise consumed with an expiry message. After
     * the loop the last purchase is registered on the server through CheckInternetConnection if it
     * has an order id. The map is then stored with the end time computed last.
     */
    public static class ResumableSub_GetOwnedProduct extends BA.ResumableSub {
        public ResumableSub_GetOwnedProduct(clsinappbilling parent,boolean _success,List _products) {
            this.parent = parent;
            this._success = _success;
            this._products = _products;
        }
        clsinappbilling parent;
        boolean _success;
        List _products;
        BA.IterableList group3;
        int index3;
        int groupLen3;
        long _purchasetimeend = 0L;
        Map _mp = null;
        BillingClientWrapper.PurchaseWrapper _product = null;
        _applizenz _lizenz = null;
        boolean _ret = false;
        _mypurchase _mypurchase = null;
        Map _mplic = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _purchasetimeend = 0;
                        _mp = new Map();
                        _mp.Initialize();
                        break;
                    case 1:
                        this.state = 40;
                        // With a failed query or no purchases the loop is skipped and an empty map
                        // is stored, which deletes lizenz.mp.
                        if (_success && _products.getSize()>0) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 35;
                        _product = new BillingClientWrapper.PurchaseWrapper();
                        group3 = _products;
                        index3 = 0;
                        groupLen3 = group3.getSize();
                        this.state = 41;
                        break;
                    case 6:
                        this.state = 7;
                        _lizenz = new _applizenz();
                        _lizenz.Initialize();
                        _lizenz.Sku = _product.getSku();
                        _lizenz.PurchaseToken = _product.getPurchaseToken();
                        _lizenz.PurchaseTime = _product.getPurchaseTime();
                        // Overwritten for each purchase, so the order id of the last one remains.
                        parent.orderIdValue = _product.getOrderId();
                        break;
                    case 7:
                        this.state = 34;
                        // The position in the list picks the branch: noad 0, 1year 1, 6month 2 and
                        // 1month 3. An unknown product id matches none, adds nothing to the map
                        // and leaves the previous end time unchanged.
                        switch (BA.switchObjectToInt(_product.getSku(),parent._product_noad,parent._product_1year,parent._product_6month,parent._product_1month)) {
                            case 0: this.state = 9;
                                break;
                            case 1: this.state = 11;
                                break;
                            case 2: this.state = 19;
                                break;
                            case 3: this.state = 27;
                                break;
                        }
                        break;
                    case 9:
                        this.state = 34;
                        // Example: an ad-free purchase ends 30 years after its purchase time, and
                        // this value also becomes the stored end date.
                        _purchasetimeend = parent.__c.DateTime.Add(_product.getPurchaseTime(),(int) (30),(int) (0),(int) (0));
                        _mp.Put((Object)(parent._product_noad),(Object)(_lizenz));
                        break;
                    case 11:
                        this.state = 12;
                        _purchasetimeend = parent.__c.DateTime.Add(_product.getPurchaseTime(),(int) (1),(int) (0),(int) (0));
                        break;
                    case 12:
                        this.state = 17;
                        // Example: a 1year purchase made 13 months ago ended a month ago, so it is
                        // consumed; with liteVersion True the same purchase is consumed even while
                        // still running.
                        if (parent.isLicenseExpired(_purchasetimeend) || parent.liteVersion) {
                            this.state = 14;
                        }
                        else {
                            this.state = 16;
                        }
                        break;
                    case 14:
                        this.state = 17;
                        // The consume finishes before the message is shown, and the expired
                        // product is not added to the map.
                        parent.__c.WaitFor("complete",ba,this,parent.consumeProduct(_lizenz));
                        this.state = 43;
                        return;
                    case 16:
                        this.state = 17;
                        _mp.Put((Object)(parent._product_1year),(Object)(_lizenz));
                        break;
                    case 17:
                        this.state = 34;
                        break;
                    case 19:
                        this.state = 20;
                        _purchasetimeend = parent.__c.DateTime.Add(_product.getPurchaseTime(),(int) (0),(int) (6),(int) (0));
                        break;
                    case 20:
                        this.state = 25;
                        if (parent.isLicenseExpired(_purchasetimeend) || parent.liteVersion) {
                            this.state = 22;
                        }
                        else {
                            this.state = 24;
                        }
                        break;
                    case 22:
                        this.state = 25;
                        parent.__c.WaitFor("complete",ba,this,parent.consumeProduct(_lizenz));
                        this.state = 44;
                        return;
                    case 24:
                        this.state = 25;
                        _mp.Put((Object)(parent._product_6month),(Object)(_lizenz));
                        break;
                    case 25:
                        this.state = 34;
                        break;
                    case 27:
                        this.state = 28;
                        _purchasetimeend = parent.__c.DateTime.Add(_product.getPurchaseTime(),(int) (0),(int) (1),(int) (0));
                        break;
                    case 28:
                        this.state = 33;
                        if (parent.isLicenseExpired(_purchasetimeend) || parent.liteVersion) {
                            this.state = 30;
                        }
                        else {
                            this.state = 32;
                        }
                        break;
                    case 30:
                        this.state = 33;
                        parent.__c.WaitFor("complete",ba,this,parent.consumeProduct(_lizenz));
                        this.state = 45;
                        return;
                    case 32:
                        this.state = 33;
                        _mp.Put((Object)(parent._product_1month),(Object)(_lizenz));
                        break;
                    case 33:
                        this.state = 34;
                        break;
                    case 34:
                        this.state = 42;
                        break;
                    case 35:
                        this.state = 36;
                        // Built from the last purchase of the loop, since _product still holds it.
                        _mypurchase = new _mypurchase();
                        _mypurchase.Initialize();
                        _mypurchase.OrderId = _product.getOrderId();
                        _mypurchase.PurchaseTime = _product.getPurchaseTime();
                        _mypurchase.Sku = _product.getSku();
                        _mypurchase.PurchaseToken = _product.getPurchaseToken();
                        _mypurchase.UserAccount = "";
                        break;
                    case 36:
                        this.state = 39;
                        // Purchases without an order id are not registered on the server.
                        if (_product.getOrderId().equals("") == false) {
                            this.state = 38;
                        }
                        break;
                    case 38:
                        this.state = 39;
                        _mplic = new Map();
                        _mplic = parent.createLicenseMap(_mypurchase,_purchasetimeend);
                        // The server check runs asynchronously; the map is saved below without
                        // waiting for it.
                        parent.__c.CallSubNew3(ba,parent,"CheckInternetConnection",parent.jobCheckLizenz,_mplic);
                        break;
                    case 39:
                        this.state = 40;
                        break;
                    case 40:
                        this.state = -1;
                        // Writes or deletes lizenz.mp, then shows the lite info if no license was
                        // kept.
                        parent.storeLicenses(_mp,_purchasetimeend);
                        parent.checkLicenseStatus();
                        break;
                    case 41:
                        this.state = 35;
                        if (index3 < groupLen3) {
                            this.state = 6;
                            _product = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) group3.Get(index3));}
                        break;
                    case 42:
                        this.state = 41;
                        index3++;
                        break;
                    case 43:
                        this.state = 17;
                        _ret = (Boolean) result[0];
                        parent.expiredMessage(parent._product_1year);
                        break;
                    case 44:
                        this.state = 25;
                        _ret = (Boolean) result[0];
                        parent.expiredMessage(parent._product_6month);
                        break;
                    case 45:
                        this.state = 33;
                        _ret = (Boolean) result[0];
                        parent.expiredMessage(parent._product_1month);
                        break;
                }
            }
        }
    }
    /**
     * Loads the store prices for the given product ids. It first waits for isDatabaseAccessible
     * and ends at once if that is False. Otherwise it shows the progress dialog, connects, queries
     * the details and collects a map from product id to price text, with separate toasts for
     * connect and query failures. The dialog is hidden on every path after it was shown, and only
     * a non-empty map reaches _ShowInAppBilling.
     */
    public static class ResumableSub_RequestProductsInformation extends BA.ResumableSub {
        public ResumableSub_RequestProductsInformation(clsinappbilling parent,List _products) {
            this.parent = parent;
            this._products = _products;
        }
        clsinappbilling parent;
        List _products;
        boolean _isaccessible = false;
        BA.IterableList group1;
        int index1;
        int groupLen1;
        Map _mp = null;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetailslist = null;
        BillingClientWrapper.SkuDetailsWrapper _sku = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        parent.__c.WaitFor("complete",ba,this,parent.isDatabaseAccessible());
                        this.state = 29;
                        return;
                    case 1:
                        this.state = 4;
                        if (Common.Not((_isaccessible))) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // Returning here leaves the sub without a further resume, so no dialog is
                        // shown.
                        return;
                    case 4:
                        this.state = 5;
                        _mp = new Map();
                        _mp.Initialize();
                        parent.showBillingProgressDialog();
                        parent.__c.WaitFor("billing_connected",ba,this,parent.billingClient.ConnectIfNeeded(ba));
                        this.state = 30;
                        return;
                    case 5:
                        if (_result.getIsSuccess()) {
                            this.state = 7;
                        }
                        else {
                            this.state = 19;
                        }
                        break;
                    case 7:
                        this.state = 8;
                        // QuerySkuDetails returns the object to wait on; its event delivers the
                        // billing result and the list of product details.
                        _sf = parent.billingClient.QuerySkuDetails(ba,"inapp",_products);
                        parent.__c.WaitFor("billing_skuquerycompleted",ba,this,_sf);
                        this.state = 31;
                        return;
                    case 8:
                        // An empty detail list counts as a failure and shows the no-internet
                        // toast.
                        if (_result.getIsSuccess() && _skudetailslist.getSize()>0) {
                            this.state = 10;
                        }
                        else {
                            this.state = 16;
                        }
                        break;
                    case 10:
                        this.state = 11;
                        break;
                    case 11:
                        this.state = 14;
                        _sku = new BillingClientWrapper.SkuDetailsWrapper();
                        group1 = _skudetailslist;
                        index1 = 0;
                        groupLen1 = group1.getSize();
                        this.state = 32;
                        break;
                    case 13:
                        this.state = 33;
                        // Duplicate product ids would keep only the last price.
                        _mp.Put((Object)(_sku.getSku()),(Object)(_sku.getPrice()));
                        break;
                    case 14:
                        this.state = 17;
                        break;
                    case 16:
                        this.state = 17;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence(starter.languageManager.getText("strNoInternet")),parent.__c.True);
                        break;
                    case 17:
                        this.state = 20;
                        break;
                    case 19:
                        this.state = 20;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence(starter.languageManager.getText("strInAppBillingError")),parent.__c.True);
                        break;
                    case 20:
                        this.state = 21;
                        parent.hideBillingProgressDialog();
                        break;
                    case 21:
                        this.state = 28;
                        // Nothing is shown when no price was found, for example after a failed
                        // connect.
                        if (_mp.getSize()>0) {
                            this.state = 23;
                        }
                        break;
                    case 23:
                        this.state = 24;
                        break;
                    case 24:
                        this.state = 27;
                        if (Common.SubExists(ba,parent.callbackTarget,parent.eventName + "_ShowInAppBilling")) {
                            this.state = 26;
                        }
                        break;
                    case 26:
                        this.state = 27;
                        Common.CallSubNew2(ba,parent.callbackTarget,parent.eventName + "_ShowInAppBilling",_mp);
                        break;
                    case 27:
                        this.state = 28;
                        break;
                    case 28:
                        this.state = -1;
                        break;
                    case 29:
                        this.state = 1;
                        _isaccessible = (Boolean) result[0];
                        break;
                    case 30:
                        this.state = 5;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        break;
                    case 31:
                        this.state = 8;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetailslist = (List) result[1];
                        break;
                    case 32:
                        this.state = 14;
                        if (index1 < groupLen1) {
                            this.state = 13;
                            _sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) group1.Get(index1));}
                        break;
                    case 33:
                        this.state = 32;
                        index1++;
                        break;
                }
            }
        }
    }
    /**
     * Assigns all field defaults and runs from innerInitialize. The three job ids become job names
     * in CheckInternetConnection, and the switch in _jobdone builds its names from the same
     * fields, so they must stay distinct from each other. callbackTarget only holds a plain object
     * until _initialize replaces it.
     */
    public String _class_globals() throws Exception{
        jobCheckLizenz = (int) (1);
        jobLizenzedUser = (int) (2);
        jobRequestProducts = (int) (3);
        serverUrl = "https://server.example/statistik/datei.php";
        // These strings serve both as the store product ids and as the keys in lizenz.mp, so a
        // renamed id no longer matches older files or purchases.
        _product_1year = "1year";
        _product_1month = "1month";
        _product_6month = "6month";
        _product_noad = "noad";
        hasLicense = false;
        restoreAttempts = (int) (0);
        licenseStatus = "";
        liteVersion = false;
        restoreSuccess = false;
        currentLicense = new _applizenz();
        orderIdValue = "";
        billingClient = new BillingClientWrapper();
        licenseKeyValue = "";
        eventName = "";
        callbackTarget = new Object();
        return "";
    }
}
