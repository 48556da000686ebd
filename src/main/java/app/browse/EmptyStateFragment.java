package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.app.R;

import app.compat.ClickHandler;

/**
 * The no-network / no-data screen: the arguments give the title, the image (a drawable name), the
 * message, its description and the button text. The button is ClickHandler kind 14: back when
 * there is a back stack, else the pages screen.
 */
public class EmptyStateFragment extends androidx.fragment.app.q_2 {
    public String title;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        title = x.getString("theTitle");
        i().setTitle(title);
        ((ImageView) view.findViewById(R.id.messageImage)).setImageResource(
                getResources().getIdentifier(x.getString("messageImage"), "drawable", k().getPackageName()));
        ((TextView) view.findViewById(R.id.messageTitle)).setText(x.getString("messageTitle"));
        ((TextView) view.findViewById(R.id.messageDescription)).setText(x.getString("messageDescription"));
        Button button = view.findViewById(R.id.messageButton);
        button.setText(x.getString("messageButton"));
        button.setOnClickListener(new ClickHandler(14, this));
        return view;
    }
}
