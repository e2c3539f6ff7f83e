/*
 * Gives one shared Verifier whose methods forward to a static SdkCore. getInstance creates the
 * instance and fetches SdkCore together on first call, so it must run before initialize, submitJwt
 * or startVerification use the delegate.
 */
package app.verify;

import android.app.Activity;
import android.content.Context;

import com.cardinalcommerce.internal.SdkCore;

import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

import setup.SetupCallback;

/**
 * Thread safe singleton.
 */
public class Verifier {

    /**
     * Both statics are set only together, inside getInstance.
     */
    static private Verifier instance = null;
    static private SdkCore delegate = null;
    static final private Object lock = new Object();
    // Whether a subclass of Verifier is in use
    static private boolean isSubclass = false;

    /**
     * The method is already synchronized on the class; the inner lock and second null check add a
     * further guard on creation.
     */
    static public synchronized Verifier getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new Verifier();
                    delegate = SdkCore.getInstance();
                }
            }
        }
        return instance;
    }

    public void startVerification(String serverJwt,
                                  String intermediateJwt,
                                  Activity act,
                                  CardinalValidateReceiver callback) {
        delegate.startVerification(serverJwt, intermediateJwt, act, callback);
    }

    public void initialize(Context context, SetupCallback callback) {
        // True when the runtime class is not Verifier itself, for example an anonymous or named
        // subclass; SdkCore receives this flag.
        isSubclass = !this.getClass().getName().equals(Verifier.class.getName());
        delegate.initialize(context, callback, isSubclass);
    }

    public void submitJwt(String jwt, CardinalInitService callback) {
        delegate.submitJwt(jwt, callback);
    }
}
