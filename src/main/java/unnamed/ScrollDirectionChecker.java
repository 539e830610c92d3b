/*
 * Decides whether a view can load more or refresh by calling SmartUtil with the stored point. When
 * a parent is set, the whole decision is passed up the chain and this object's point and flag are
 * ignored.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class ScrollDirectionChecker {
	public PointF point;
	public ScrollDirectionChecker parent;
	public boolean checkFlag = true;

	public final boolean canLoadMore(View view) {
		if (parent != null) {
			return parent.canLoadMore(view);
		}
		// checkFlag defaults to true and is passed straight through to SmartUtil.canLoadMore.
		return com.scwang.smart.refresh.layout.util.SmartUtil.canLoadMore(view, this.point, this.checkFlag);
	}

	public final boolean canRefresh(View view) {
		if (parent != null) {
			return parent.canRefresh(view);
		}
		// Unlike canLoadMore, no flag is passed here.
		return com.scwang.smart.refresh.layout.util.SmartUtil.canRefresh(view, this.point);
	}
}
