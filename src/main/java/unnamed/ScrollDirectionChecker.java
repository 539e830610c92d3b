package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class ScrollDirectionChecker {
	public PointF point;
	public ScrollDirectionChecker parent;
	public boolean checkFlag = true;

	public final boolean canScrollLeft(View view) {
		// With a parent set, the answer comes entirely from the parent, and this instance's point
		// and flag are ignored.
		ScrollDirectionChecker parent = this.parent;
		if (parent != null) {
			return parent.canScrollLeft(view);
		}
		return com.scwang.smart.refresh.layout.util.SmartUtil.canLoadMore(view, this.point, this.checkFlag);
	}

	public final boolean canScrollRight(View view) {
		ScrollDirectionChecker parent = this.parent;
		if (parent != null) {
			return parent.canScrollRight(view);
		}
		// Unlike canScrollLeft, no flag is passed here.
		return com.scwang.smart.refresh.layout.util.SmartUtil.canRefresh(view, this.point);
	}
}
