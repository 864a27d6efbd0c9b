package l0;

/** Stand-in for the ads service's full-screen content callback. */
public abstract class m_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
