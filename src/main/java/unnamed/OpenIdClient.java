/*
 * A client for an OpenID binder service provided by another installed package.
 * OpenIdServiceConnection stores the service interface when the service connects, clears it on
 * disconnect, and wakes a thread waiting on lock. getOpenId lazily caches the caller's package
 * name and a SHA-1 hex of its first signing certificate. It then makes a blocking transaction with
 * those values and returns the reply string, or an empty string. InstanceHolder supplies one
 * shared instance, created on first use.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class OpenIdClient {
	public OpenIdInterface service;

	public String packageName;

	public String signatureHash;

	/**
	 * Monitor that the connection callback notifies once service has been set.
	 */
	public final Object lock;

	public OpenIdServiceConnection connection;

	public OpenIdClient() {
		this.service = null;
		this.packageName = null;
		this.signatureHash = null;
		this.lock = new Object();
		this.connection = new OpenIdServiceConnection();
	}

	/**
	 * Returns true only when the service package is installed with a version code of at least 1. A
	 * missing package logs the exception and returns false.
	 */
	public final boolean isOpenIdInstalled(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					"com.heytap.openid", 0);
			// API 28 and later read the long version code; older releases read the int field.
			if (Build.VERSION.SDK_INT >= 28) {
				if (packageInfo != null) {
					if (packageInfo.getLongVersionCode() >= 1L) {
						return true;
					}
				}
			} else {
				if (packageInfo != null) {
					if (packageInfo.versionCode >= 1) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException exception) {
			exception.printStackTrace();
			return false;
		}
		return false;
	}

	public final String getOpenId(Context context) throws RemoteException {
		Signature[] signatureArray;
		byte[] byteArrayString;
		// Each value is computed once and cached. An empty string is treated like null and is
		// recomputed.
		if (TextUtils.isEmpty(this.packageName)) {
			this.packageName = context.getPackageName();
		}
		if (TextUtils.isEmpty(this.signatureHash)) {
			// Stays null if the package lookup fails; signatureHash then becomes null and is
			// recomputed on the next call.
			signatureArray = null;
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
				signatureArray = packageInfo.signatures;
			} catch (PackageManager.NameNotFoundException exception) {
				exception.printStackTrace();
			}
			String stringbuilder = null;
			if (signatureArray != null && signatureArray.length > 0) {
				// Only the first signature is hashed.
				byteArrayString = signatureArray[0].toByteArray();
				try {
					MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
					if (messageDigest != null) {
						byte[] bs = messageDigest.digest(byteArrayString);
						StringBuilder stringbuilder1 = new StringBuilder();
						for (byte b : bs) {
							// OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps
							// a zero-padded pair: byte 0x0A gives 0x10A, then "10a", then "0a";
							// byte -1 gives 0x1FF, then "1ff", then "ff".
							int i = (b & 0xFF) | 0x100;
							stringbuilder1.append(Integer.toHexString(i).substring(1, 3));
						}

						stringbuilder = stringbuilder1.toString();
					}
				} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
					noSuchAlgorithmException.printStackTrace();
				}
			}
			// May be null when hashing failed; it is then written to the parcel as a null string.
			this.signatureHash = stringbuilder;
		}
		OpenIdInterface openIdInterface = this.service;
		String packageName = this.packageName;
		String signatureHash = this.signatureHash;
		OpenIdInterface.Stub.OpenIdProxy proxy = (OpenIdInterface.Stub.OpenIdProxy) openIdInterface;
		// Throws NullPointerException when the service has not connected yet.
		Objects.requireNonNull(proxy);
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String string = "";
		try {
			data.writeInterfaceToken("com.heytap.openid.IOpenID");
			data.writeString(packageName);
			data.writeString(signatureHash);
			data.writeString("OUID");
			// Transaction code 1 with flags 0 blocks until the reply arrives. readException
			// rethrows any exception the remote side reported.
			proxy.remote.transact(1, data, reply, 0);
			reply.readException();
			string = reply.readString();
		} finally {
			// Both parcels are recycled even if the call throws.
			reply.recycle();
			data.recycle();
		}
		// A null or empty reply becomes an empty string, so this method never returns null.
		if (TextUtils.isEmpty(string)) {
			string = "";
		}
		return string;
	}

	public final class OpenIdServiceConnection implements ServiceConnection {
		@Override
		public final void onServiceConnected(ComponentName name, IBinder binder) {
			OpenIdClient outer = OpenIdClient.this;
			// unused read of the stub's static field
			int stubField = OpenIdInterface.Stub.a;
			OpenIdInterface openIdInterface;
			if (binder == null) {
				openIdInterface = null;
			} else {
				// A binder living in this process yields its local implementation; otherwise the
				// remote binder is wrapped in a proxy.
				IInterface iinterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
				if (iinterface != null && iinterface instanceof OpenIdInterface) {
					openIdInterface = (OpenIdInterface) iinterface;
				} else {
					openIdInterface = new OpenIdInterface.Stub.OpenIdProxy (binder);
				}
			}
			outer.service = openIdInterface;
			// notify must be called while holding lock, or it throws IllegalMonitorStateException.
			// It wakes one waiting thread.
			synchronized (OpenIdClient.this.lock) {
				OpenIdClient.this.lock.notify();
			}
		}

		@Override
		public final void onServiceDisconnected(ComponentName name) {
			// getOpenId fails with NullPointerException from now until the service connects again.
			OpenIdClient.this.service = null;
		}
	}
	public static final class InstanceHolder {
		/**
		 * Created when InstanceHolder is first accessed; class initialization ensures it is
		 * created only once.
		 */
		public static final OpenIdClient INSTANCE = new OpenIdClient();
	}
}
