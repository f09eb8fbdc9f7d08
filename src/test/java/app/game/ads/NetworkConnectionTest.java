/*
 * Checks NetworkConnection's connection, speed and generation answers. Each case sets the active
 * network on Robolectric's ConnectivityManager shadow, covering no network, a disconnected one,
 * wifi and mobile EDGE. The second test calls the type and subtype checks directly, without any
 * active network.
 */
package app.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectionTest {
	/**
	 * This same Application is both the one whose ConnectivityManager shadow is changed and the
	 * Context handed to every check.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private void connect(int type, int subType, boolean connected) {
		// The arguments are the detailed state, type, subtype, available flag and state. Both
		// states are kept in line so the network is plainly connected or plainly not.
		NetworkInfo network = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				type, subType, true, connected ? State.CONNECTED : State.DISCONNECTED);
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
	}

	@Test
	public void connectionChecksFollowTheActiveNetwork() {
		// With no active network, each check must answer false and the type must be "NA".
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(NetworkConnection.isInternetConnected(app));
		assertFalse(NetworkConnection.isWifiConnected(app));
		assertFalse(NetworkConnection.isMobileDataConnected(app));
		assertFalse(NetworkConnection.isFastConnected(app));
		assertEquals("NA", NetworkConnection.ConnectedType(app));

		// Wifi that exists but is not connected counts as no internet, and ConnectedType still
		// gives "NA".
		connect(ConnectivityManager.TYPE_WIFI, 0, false);
		assertFalse(NetworkConnection.isInternetConnected(app));
		assertEquals("NA", NetworkConnection.ConnectedType(app));

		connect(ConnectivityManager.TYPE_WIFI, 0, true);
		assertTrue(NetworkConnection.isInternetConnected(app));
		assertTrue(NetworkConnection.isWifiConnected(app));
		assertFalse(NetworkConnection.isMobileDataConnected(app));
		assertTrue(NetworkConnection.isFastConnected(app));
		assertEquals("wifi", NetworkConnection.ConnectedType(app));

		// EDGE counts as connected mobile data, yet it is slow and reported as "2G".
		connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
		assertTrue(NetworkConnection.isInternetConnected(app));
		assertFalse(NetworkConnection.isWifiConnected(app));
		assertTrue(NetworkConnection.isMobileDataConnected(app));
		assertFalse(NetworkConnection.isFastConnected(app));
		assertEquals("2G", NetworkConnection.ConnectedType(app));
	}

	@Test
	public void subtypesGiveSpeedAndGeneration() {
		// From here on, type and subtype are passed in directly, so the active network set earlier
		// plays no part.
		int wifi = ConnectivityManager.TYPE_WIFI, mobile = ConnectivityManager.TYPE_MOBILE;
		// Wifi is fast and reported as "wifi" whatever subtype comes with it.
		assertTrue(NetworkConnection.isFastConnection(wifi, TelephonyManager.NETWORK_TYPE_EDGE, app));
		assertEquals("wifi", NetworkConnection.ConnectionType(wifi, TelephonyManager.NETWORK_TYPE_EDGE));
		assertTrue(NetworkConnection.isFastConnection(mobile, TelephonyManager.NETWORK_TYPE_LTE, app));
		assertEquals("4G", NetworkConnection.ConnectionType(mobile, TelephonyManager.NETWORK_TYPE_LTE));
		// IDEN is a slow subtype in the "2G" group.
		assertFalse(NetworkConnection.isFastConnection(mobile, TelephonyManager.NETWORK_TYPE_IDEN, app));
		assertEquals("2G", NetworkConnection.ConnectionType(mobile, TelephonyManager.NETWORK_TYPE_IDEN));
		// An unknown subtype is judged slow and has no generation.
		assertFalse(NetworkConnection.isFastConnection(mobile, TelephonyManager.NETWORK_TYPE_UNKNOWN, app));
		assertEquals("NA", NetworkConnection.ConnectionType(mobile, TelephonyManager.NETWORK_TYPE_UNKNOWN));
		// A type that is neither is judged fast or slow by its subtype, but has no generation.
		assertTrue(NetworkConnection.isFastConnection(ConnectivityManager.TYPE_BLUETOOTH, TelephonyManager.NETWORK_TYPE_LTE, app));
		assertEquals("NA", NetworkConnection.ConnectionType(ConnectivityManager.TYPE_BLUETOOTH, TelephonyManager.NETWORK_TYPE_LTE));
	}
}
