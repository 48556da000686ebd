package g;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** AppCompatActivity under its obfuscated name: p = setSupportActionBar, n = getSupportActionBar. */
public class n_2 extends AppCompatActivity {
    public final void p(Toolbar toolbar) { setSupportActionBar(toolbar); }

    public final Bar n() { return new Bar(getSupportActionBar()); }

    /** The ActionBar's obfuscated members: t title, s subtitle, p home-as-up, q show home (its constant true folded). */
    public static final class Bar {
        public final ActionBar bar;

        Bar(ActionBar bar) { this.bar = bar; }

        public void t(CharSequence title) { bar.setTitle(title); }

        public void s(CharSequence subtitle) { bar.setSubtitle(subtitle); }

        public void p(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }

        public void q() { bar.setDisplayShowHomeEnabled(true); }
    }
}
