/*
 * Zamjena (stand-in) za PullToRefreshListView iz biblioteke com.markupartist.android.widget,
 * koju ne nudi nijedan registar paketa. ListView koji, kad ga se povuče prema dolje dok je
 * na vrhu, jednom pozove OnRefreshListener.onRefresh(). Samo članovi koje aplikacija poziva.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		public void onRefresh();
	}

	// koliko piksela treba povući da se lista osvježi
	private static final int PRAG_POVLACENJA = 100;

	private OnRefreshListener onRefreshListener;
	private float pocetakPovlacenja = -1;
	private boolean osvjezava = false;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void onRefreshComplete() {
		osvjezava = false;
	}

	private boolean naVrhu() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pocetakPovlacenja = naVrhu() ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_UP:
				if (pocetakPovlacenja >= 0 && event.getY() - pocetakPovlacenja > PRAG_POVLACENJA
						&& !osvjezava && onRefreshListener != null) {
					osvjezava = true;
					onRefreshListener.onRefresh();
				}
				pocetakPovlacenja = -1;
				break;
		}
		return super.onTouchEvent(event);
	}
}
