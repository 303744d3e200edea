// Stand-in for the ad SDK's ad listener (ads are not rebuilt): a() closed, a(int) failed to load,
// c() left the application, d() loaded, e() opened. Every event is ignored unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
