package l1;

/** Profileinstaller ProfileInstaller.DiagnosticsCallback's role: r = result received, k = diagnostic received. */
public interface d_2 {
    void r(int resultCode, Object data);

    void k();
}
