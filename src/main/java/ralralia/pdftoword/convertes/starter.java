/*
 * Runs an Android background service that builds the shared process context and manages a single
 * in-app purchase that removes ads. The first creation in a process builds processBA and the sub
 * map, then raises service_create, which initializes the file provider, picks a save folder,
 * connects billing and restores purchases. Billing work runs as resumable state machines that
 * pause at WaitFor and continue when the matching billing event arrives. Successful handling or
 * consuming of the ads product updates the static _adsremoved flag and asks main to run
 * UpdateAdsState. _process_globals must have filled the static billing fields before any billing
 * routine runs.
 */
package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.android.billingclient.api.Purchase;

public class starter extends  android.app.Service{
	/**
	 * Forwards every broadcast it receives as a start of this service. The original intent rides
	 * along as an extra so the start path can recover it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null intent still starts the service; only the extra is left out.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

	}
    /**
     * Set in onCreate and read by _service_start to reach the current ServiceHelper.
     */
    static starter mostCurrent;
	/**
	 * Shared by every routine in this class; it is created only on the first onCreate of the
	 * process and reused if the service is created again.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	/**
	 * This event will be raised for unhandled exceptions.
	 */
	public static boolean _application_error(anywheresoftware.b4a.objects.B4AException e,String t) throws Exception {
		return true;
	}

@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // This guard makes the setup below happen once per process; a later onCreate only rebinds
        // the new service instance.
        if (processBA == null) {
			processBA = new BA(this, null, null, "ralralia.pdftoword.convertes", "ralralia.pdftoword.convertes.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls main's initializeProcessGlobals by reflection, located through the package
                // name; any failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Rebuilt on each onCreate because the service instance may be new while processBA is
        // kept.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ralralia.pdftoword.convertes.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the runnable, the empty branch does nothing more. Otherwise the
    	// start is queued until layouts are ready, and the queued task raises service_create again
    	// before handleStart.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// After the system kills the process, the service is not recreated unless something starts
		// it again.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looked up by lowercase name; if no service_start sub exists, nothing is raised. A sub
    	// with parameters gets the start intent wrapped as an IntentWrapper, as _service_start
    	// expects.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; processBA and the static fields stay as they are.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }public anywheresoftware.b4a.keywords.Common __c = null;
public static ralralia.pdftoword.convertes.fileprovider _provider = null;
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
/**
 * Set true by HandleAdsPurchase and false after a successful consume; main reads it through
 * UpdateAdsState.
 */
public static boolean _adsremoved = false;
public static String _ads_sdk_id = "";
public static String _billing_key = "";
public ralralia.pdftoword.convertes.main _main = null;
public ralralia.pdftoword.convertes.downloadservice _downloadservice = null;
public ralralia.pdftoword.convertes.hu2s _hu2s = null;
public ralralia.pdftoword.convertes.sharelib _sharelib = null;
public ralralia.pdftoword.convertes.statemanager _statemanager = null;
public ralralia.pdftoword.convertes.upload_multipart _upload_multipart = null;
public ralralia.pdftoword.convertes.hu2s_uploadmultipart _hu2s_uploadmultipart = null;
public ralralia.pdftoword.convertes.b4xcollections _b4xcollections = null;
public ralralia.pdftoword.convertes.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Save folder chosen in _service_create.
 */
public static String _thumucluu = "";
/**
 * The billing event subs have empty bodies; a resumable sub waiting on the same event name
 * receives the results instead.
 */
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
/**
 * On a failed result nothing happens. On success each purchase whose SKU equals _ads_sdk_id goes
 * to _handleadspurchase and any other SKU is only logged. An empty list runs no iterations.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
		
        if (_result.getIsSuccess()) {
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();

            for (_i = 0; _i < _purchases.getSize(); _i++) {

                // Wraps the raw Purchase from the list so its SKU and token can be read through
                // the wrapper.
                _p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) _purchases.Get(_i));
                if (_p.getSku().equals(_ads_sdk_id)) {
                    _handleadspurchase(_p);
                }
                else {
                    anywheresoftware.b4a.keywords.Common.LogImpl("56422536", "Unexpected product...", 0);
                }
            }
        }
        return "";
}
public static void  _consumeadsproduct(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
// The first resume runs on the caller's thread until the first WaitFor or the end.
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(null,_purchases);
rsub.resume(processBA, null);
}
/**
 * Walks the purchases, consumes each one matching _ads_sdk_id, and on a successful consume clears
 * the flag and notifies main. Each consume is awaited before the next item is checked.
 */
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(ralralia.pdftoword.convertes.starter parent,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
ralralia.pdftoword.convertes.starter parent;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
int step3;
int limit3;
int _i;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 1:
//for
this.state = 12;
step3 = 1;
// With 2 purchases limit3 is 1, so _i takes 0 and 1; at 2 the test in state 13 fails and the
// machine ends through state 12.
limit3 = _purchases.getSize()-1;
_i = 0 ;
this.state = 13;
if (true) break;

case 3:
//C
this.state = 4;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) _purchases.Get(_i));
if (true) break;

case 4:
//if
this.state = 11;
// A non-matching SKU jumps straight to state 11 and on to the next index.
if (_p.getSku().equals(_ads_sdk_id)) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// Registers this sub to be resumed by billing_consumecompleted, then returns; the resume enters
// state 15 with the result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", processBA, this, _billing.Consume(processBA,_p.getPurchaseToken(),""));
this.state = 15;
return;
case 15:
//C
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 7:
//if
this.state = 10;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("56619141","consumed",0);
// Cleared only when the consume succeeded; a failed consume leaves the flag unchanged.
_adsremoved = false;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(ralralia.pdftoword.convertes.main.getObject()),"UpdateAdsState");
if (true) break;

case 10:
//C
this.state = 11;
;
if (true) break;

case 11:
//C
this.state = 14;
;
if (true) break;

case 14:
//C
this.state = 13;
_i = ((int)(0 + _i + step3));
if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

case 13:
//C
this.state = 12;
// step3 is always 1 here, so only the first half of the test can hold.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;
}
}
}

}
// Shifts every character code down by 5.
public static String  _decryptstringads(String _input) throws Exception{
// Reads one character at a time through the one-based _mid, so _i runs from 1 to the length; for a
// 3-character input positions 1, 2 and 3 are read. An empty input returns an empty string.
long _length = 0L;
String _key = "";
long _i = 0L;
_length = _input.length();
_key = "";
{
final double step4 = 1;
final long limit4 = _length;
for (_i = 1 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((long)(0 + _i + step4))) {
_key = _key+anywheresoftware.b4a.keywords.Common.Chr((int)(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_input,(int) (_i),(int) (1))))-5));
 }
};
return _key;
}
// Shifts every character code up by 5.
public static String  _encryptstringads(String _input) throws Exception{
// Mirrors _decryptstringads with the opposite shift, so applying one after the other returns the
// same character codes.
long _length = 0L;
String _key = "";
long _i = 0L;
_length = _input.length();
_key = "";
{
final double step4 = 1;
final long limit4 = _length;
for (_i = 1 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((long)(0 + _i + step4))) {
_key = _key+anywheresoftware.b4a.keywords.Common.Chr((int)(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_input,(int) (_i),(int) (1))))+5));
 }
};
return _key;
}
public static void  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
// Runs synchronously until its acknowledge WaitFor, so a caller in a loop moves on before
// acknowledgment finishes.
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_p);
rsub.resume(processBA, null);
}
/**
 * Stops early for a purchase state other than 1 or for a failed verification. Otherwise it
 * acknowledges an unacknowledged purchase, waits for the result, and then marks ads as removed.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(ralralia.pdftoword.convertes.starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
ralralia.pdftoword.convertes.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 6;
// Any purchase state other than 1 ends the sub without touching the flag.
if (_p.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;

case 6:
//C
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 10;
// SKUs starting with android.test skip verification; every other SKU must pass VerifyPurchase
// against _billing_key or the purchase is rejected.
if (_p.getSku().startsWith("android.test")==anywheresoftware.b4a.keywords.Common.False && _billing.VerifyPurchase(_p,_billing_key)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("56488069","Invalid purchase",0);
if (true) return ;

case 10:
//if
this.state = 13;
if (_p.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
// Resumes at state 14 when billing_acknowledgecompleted arrives, with its result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, _billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),""));
this.state = 14;
return;
case 14:
//C
this.state = 13;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("56488075","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 13:
//C
this.state = -1;
// Reached both after an acknowledge attempt and when the purchase was already acknowledged; the
// acknowledge result is only logged, not checked.
_adsremoved = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("56488078","AdsRemoved",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(ralralia.pdftoword.convertes.main.getObject()),"UpdateAdsState");
if (true) break;

            }
        }
    }

}
// One-based substring of xTo characters starting at xFrom.
public static String  _mid(String _text,int _xfrom,int _xto) throws Exception{
// The third argument acts as a length: _mid("abc", 2, 1) becomes substring(1, 2), giving "b".
// Positions outside the text throw StringIndexOutOfBoundsException.
return _text.substring((int) (_xfrom-1),(int) (_xfrom+_xto-1));
}
/**
 * Resets every static field of the service; _ads_sdk_id is the SKU matched by all purchase checks.
 */
public static String  _process_globals() throws Exception{
_provider = new ralralia.pdftoword.convertes.fileprovider();
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_adsremoved = false;
_ads_sdk_id = "ocrpdftoword";
_billing_key = "YOUR_BILLING_PUBLIC_KEY";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_thumucluu = "";
return "";
}
/**
 * Connects if needed, queries subscription purchases and passes the list to _consumeadsproduct. A
 * failure at either step ends the sub without logging.
 */
public static void  _resetads() throws Exception{
ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ResetAds extends BA.ResumableSub {
public ResumableSub_ResetAds(ralralia.pdftoword.convertes.starter parent) {
this.parent = parent;
}
ralralia.pdftoword.convertes.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, _billing.ConnectIfNeeded(processBA));
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Queries the subs type only, so one-time in-app purchases are not returned here.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, _billing.QueryPurchases(processBA,"subs"));
this.state = 10;
return;
case 10:
//C
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 4:
//if
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_consumeadsproduct(_purchases);
if (true) break;

case 7:
//C
this.state = 8;
;
if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }

}
public static void  _restorepurchases() throws Exception{
// Called from _service_create, so restoring starts on every service creation.
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
/**
 * Same connect and query sequence as ResetAds, but each purchase matching _ads_sdk_id is handed to
 * _handleadspurchase. That call returns at its first WaitFor, so the loop does not wait for
 * acknowledgment.
 */
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(ralralia.pdftoword.convertes.starter parent) {
this.parent = parent;
}
ralralia.pdftoword.convertes.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int step5;
int limit5;
int _i;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, _billing.ConnectIfNeeded(processBA));
this.state = 19;
return;
case 19:
//C
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
//if
this.state = 18;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, _billing.QueryPurchases(processBA,"subs"));
this.state = 20;
return;
case 20:
//C
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
anywheresoftware.b4a.keywords.Common.LogImpl("56356996","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
//if
this.state = 17;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 7:
//for
this.state = 16;
step5 = 1;
// An empty list gives a limit of -1, so the loop test in state 21 fails at once and no purchase is
// handled.
limit5 = (int) (_purchases.getSize()-1);
_i = 0 ;
this.state = 21;
if (true) break;

case 9:
//C
this.state = 10;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) _purchases.Get(_i));
;
if (true) break;

case 10:
//if
this.state = 15;
if (_p.getSku().equals(_ads_sdk_id)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
_handleadspurchase(_p);
if (true) break;

case 15:
//C
this.state = 22;
;
if (true) break;

case 22:
//C
this.state = 21;
_i = ((int)(0 + _i + step5));
if (true) break;

case 16:
//C
this.state = 17;
;
if (true) break;

case 17:
//C
this.state = 18;
;
if (true) break;

case 18:
//C
this.state = -1;
;
if (true) break;

case 21:
//C
this.state = 16;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 9;
if (true) break;
}
}
}

}
/**
 * From SDK 29 the save folder comes from RuntimePermissions' default external folder; earlier
 * versions use the external root plus main._folderapp. Billing is initialized before
 * _restorepurchases because the restore uses _billing.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_provider._initialize(processBA);
_ph = new anywheresoftware.b4a.phone.Phone();
if (_ph.getSdkVersion()>=29) { 
_thumucluu = _rp.GetSafeDirDefaultExternal("");
 }else {
_thumucluu = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+ralralia.pdftoword.convertes.main._folderapp;
 };
// The event prefix billing links the client to the _billing_ subs and to the event names the
// WaitFor calls expect.
_billing.Initialize(processBA,"billing");
_restorepurchases();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Depends on mostCurrent, which onCreate sets before any start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
