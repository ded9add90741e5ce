/*
 * Wraps a PopupWindow whose content is inflated from a layout and whose size is scaled from a
 * reference drawable. The constructor only stores its arguments. makePopup builds the window and
 * binds the activate button to show it, so it must run before popupView, pw or close are used. A
 * touch outside the window dismisses it and clears popupActive, and close does the same.
 */
package lantatia.com.mvijesti;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.PopupWindow;

public class MyPopUp {
	
	Context context;
	Button activateButton;
	
	int referenceResource;
	
	double widthMultiplicator;
	double heightMultiplicator;
	
	int popupLayoutResource;
	
	public View popupView;
	
	public PopupWindow pw;
	
	boolean popupActive;
	
	View relativeView;
	
	int gravity;
	int gravI;
	int gravJ;
	
	LayoutInflater inflater;
	
	
	MyPopUp(
			Context co,int PopupLayout, int referenceRes,double width, double height,
			Button button, View RelView, int grav, int gI, int gJ
			){
		
		context = co;
		popupLayoutResource = PopupLayout;
		referenceResource = referenceRes;
		widthMultiplicator = width;
		heightMultiplicator = height;
		activateButton = button;
		relativeView = RelView;
		gravity = grav;
		gravI = gI;
		gravJ = gJ;
		
	}
	
	public void makePopup(){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		popupView = inflater.inflate(popupLayoutResource, null, false);
		
		pw = new PopupWindow(context);

	    pw.setTouchable(true);
	    pw.setFocusable(true);
	    pw.setOutsideTouchable(true);
	    // Only ACTION_OUTSIDE is consumed, and it dismisses the window. Every other touch returns
	    // false and reaches the popup content.
	    pw.setTouchInterceptor(new OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
	               pw.dismiss();
	               popupActive = false;
	               return true;
	            }
	            return false;
	        }
	    });
	    
	    Drawable dW = context.getResources().getDrawable(referenceResource);
	    int dWWidth = dW.getIntrinsicWidth();
	    int dWHeight = dW.getIntrinsicHeight();
	      
	    // Size is the drawable's intrinsic size times the multipliers, rounded. For example, 100
	    // by 40 pixels with 1.3 and 8.9 gives 130 by 356.
	    pw.setWidth((int) Math.round(dWWidth*widthMultiplicator));
	    pw.setHeight((int) Math.round(dWHeight*heightMultiplicator));
		
	    // Empty background drawable
	    pw.setBackgroundDrawable(new BitmapDrawable());
	    pw.setContentView(popupView);
	    
		activateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each click shows the window over relativeView with the stored gravity and
				// offsets.
				pw.showAtLocation(relativeView, gravity, gravI, gravJ);
			}
		});
	}
	public void close(){
		pw.dismiss();
        popupActive = false;

	}
}
