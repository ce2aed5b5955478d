// Stand-in: a declaration of the Android platform's hidden telephony interface, with the one member
// that PhoneCall calls, so that the app compiles. At run time the platform's own class is used.
package com.android.internal.telephony;

import android.os.RemoteException;

public interface ITelephony {
	boolean endCall() throws RemoteException;
}
