package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import b.b.c.a.d;

import com.google.android.gms.common.internal.q;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.b.Y;
import com.google.android.gms.measurement.b.o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Shared wrapper around an {@link AppMeasurement}. */
public class b_2 implements a_2 {

  /**
   * Volatile so the unsynchronized null check below sees the instance only after it is fully
   * built.
   */
  private static volatile a_2 a;
  private final AppMeasurement b;
  final Map<String, Object> c;

  private b_2(AppMeasurement appMeasurement) {
    q.a(appMeasurement);
    b = appMeasurement;
    c = new ConcurrentHashMap<>();
  }

  /**
   * Returns the shared instance, creating it on the first call. When {@code app.f()} holds, the
   * default data collection flag is passed to the measurement and later changes published
   * through the {@link d} are forwarded to it.
   *
   * @param app the firebase {@link b.b.c.b_2}
   * @param context the application {@link Context}
   * @param subscriber the subscriber to be registered for events.
   * @return The {@link a_2}.
   */
  public static a_2 a(
      b.b.c.b_2 app, Context context, d subscriber) {
    q.a(app);
    q.a(context);
    q.a(subscriber);
    q.a(context.getApplicationContext());
    if (a == null) {
      synchronized (b_2.class) {
        // Checked again under the lock so that concurrent first calls create exactly one instance.
        if (a == null) {
          Bundle defaultConfig = new Bundle(1);
          if (app.f()) {
            // Runnable::run runs the handler on whichever thread delivers the event.
            subscriber.a(
                b.b.c.a_2.class,
                Runnable::run,
                event -> {
                  boolean dataCollectionDefaultEnabled = ((b.b.c.a_2) event.a()).a;
                  // Taking the class lock makes the handler wait until the block that assigns a
                  // has finished.
                  synchronized (b_2.class) {
                    ((b_2) a)
                        .b.a(dataCollectionDefaultEnabled);
                    return;
                  }
                });
            // Only the first call's app sets the initial flag. Later calls return the existing
            // instance and ignore their arguments.
            defaultConfig.putBoolean("dataCollectionDefaultEnabled", app.e());
          }
          a =
              new b_2(
                  Y.a(context, o.a(defaultConfig))
                      .x());
        }
      }
    }
    return a;
  }
}
