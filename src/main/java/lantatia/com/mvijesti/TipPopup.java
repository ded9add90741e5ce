package lantatia.com.mvijesti;

import android.content.Context;
import android.view.View;
import android.widget.Button;

// savjet pri prvom pokretanju: prozor veličine slike help4, zatvara se dodirom
public class TipPopup extends MyPopUp {

	TipPopup(Context co, int PopupLayout, View RelView, int grav, int gI, int gJ) {
		// savjet nema svoj gumb, otvara ga show()
		super(co, PopupLayout, R.drawable.help4, 1, 1, new Button(co), RelView, grav, gI, gJ);
	}

	@Override
	public void makePopup() {
		super.makePopup();
		popupView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
	}

	public void show() {
		pw.showAtLocation(relativeView, gravity, gravI, gravJ);
		popupActive = true;
	}
}
