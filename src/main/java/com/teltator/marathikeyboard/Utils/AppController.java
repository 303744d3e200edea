/*
 * Holds the application object in a static field from onCreate onward and lazily builds one Volley
 * request queue. Every request added through it is tagged with the class name before it is queued.
 */
package com.teltator.marathikeyboard.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class AppController extends Application {
    private static final String TAG = AppController.class.getSimpleName();
    private RequestQueue requestQueue;
    private static AppController instance;

    public AppController() {
        super();
    }

    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public static final AppController getInstance() {
        return instance;
    }

    public final RequestQueue getRequestQueue() {
        // The queue is built on first use, and every later call reuses the same one.
        if(requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        }
        return requestQueue;
    }


    public final <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets all these requests be cancelled together with
        // RequestQueue.cancelAll(TAG).
        req.setTag(TAG);
        // This call only ensures the requestQueue field is set before add uses it directly.
        getRequestQueue();
        requestQueue.add(req);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final AppController getInstanceSynchronized() {
            // The lock on this Companion only guards reading the static field; it cannot make the
            // instance appear before onCreate.
            synchronized(this) {
                return getInstance();
            }
        }

    }

    public static final Companion Companion = new Companion();
}
