/*
 * Stores a picture activity and a list as an ActivityCallback; the class declares no behaviour
 * beyond holding these two references.
 */
package unnamed;

import com.luck.picture.lib.PictureBaseActivity;

import java.util.List;

public final class PictureSaveCallback implements ActivityCallback {
	public final PictureBaseActivity activity;
	public final List list;

	public PictureSaveCallback(PictureBaseActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}
}
