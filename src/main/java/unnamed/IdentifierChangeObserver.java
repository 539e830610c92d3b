/*
 * A content observer that forwards each change notification to its client as client.c(clientId,
 * identifier). When no client is set, it logs an error instead.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public final class IdentifierChangeObserver extends ContentObserver {
	public an client;
	public int clientId;

	public String identifier;

	public IdentifierChangeObserver(an client, int clientId) {
		// With a null Handler, onChange runs directly on the thread that delivers the notification
		// instead of being posted.
		super(null);
		this.client = client;
		this.clientId = clientId;
		// identifier starts as null and is passed to the client unchanged until something assigns
		// it.
		this.identifier = null;
	}

	@Override
	public final void onChange(boolean selfChange) {
		an client = this.client;

		if (client == null) {
			StringBuilder sb = new StringBuilder();
			sb.append("mIdentifierIdClient is null");
			Log.e("VMS_SDK_Observer", sb.toString());
		} else {
			int id = this.clientId;
			String id2 = this.identifier;
			client.c(id, id2);
		}
	}
}
