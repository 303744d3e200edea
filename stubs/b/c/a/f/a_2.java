// Stand-in for the exit dialog library's callback: a() stay, b() leave, c() leave and don't ask
// again.
package b.c.a.f;

public interface a_2 {
    void a();

    void b();

    void c();
}
