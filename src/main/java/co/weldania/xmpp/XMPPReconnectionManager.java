/*
 * Drives automatic reconnect and re-login for the shared XMPP connection held by XMPPManager.
 * reconnect() starts at most one background worker running reconnectionRunnable. The worker loops
 * while the connection lacks a socket or a login, reconnection is enabled and done is false. On
 * each pass it checks the network, waits a growing delay, notifies ReconnectionListeners, then
 * connects and logs in. A connectivity receiver registered in the constructor resets the backoff
 * and calls reconnect() when a network becomes available. On failure it asks XMPPManager to open a
 * new connection with the same credentials, and it stops with a ReconnectNotAuthorized event after
 * repeated invalid-credential failures.
 */
package co.weldania.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.weldania.core.ApiServices;
import co.weldania.core.ChatSdkManager;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.sasl.SASLError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.sasl.packet.SaslStreamElements;
import org.jivesoftware.smack.util.Async;

public class XMPPReconnectionManager {

	/**
	 * Created eagerly when the class loads, and the constructor registers the network receiver, so
	 * ChatSdkManager's context is read at that moment.
	 */
	public static XMPPReconnectionManager instance = new XMPPReconnectionManager();
	/**
	 * The null check only matters if the public field has been set to null from outside.
	 */
	public static XMPPReconnectionManager share() {
		if(instance == null) {
			instance = new XMPPReconnectionManager();
		}
		return instance;
	}

	public class NetworkReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Connectivity broadcasts are ignored unless reconnection is enabled.
			if(enableReconnect) {
				ConnectivityManager cm = (ConnectivityManager) ChatSdkManager.shared().context.get().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = cm.getActiveNetworkInfo();
				// When a network is available, the backoff is reset so the next wait starts at the
				// shortest delay (attempts 0, so the first timeDelay returns randomBase).
				if (netInfo != null && netInfo.isAvailable()) {
					remainingSeconds = 0;
					attempts = 0;
					reconnect();
				}
			}
		}
	}

	private NetworkReceiver networkReceiver;
	/**
	 * The receiver object is reused but registered on each call; only the constructor calls this,
	 * so it registers once per instance.
	 */
	private void configConnectionReceiver() {
		if(networkReceiver == null ) {
			networkReceiver = new NetworkReceiver();
		}
		// 注册网络状态监听器
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		ChatSdkManager.shared().context.get().registerReceiver(networkReceiver, filter);
	}

	// 重连管理器
	private Thread reconnectionThread;
	/**
	 * Fixed per instance at 1 or 2 seconds, since nextInt(2) yields 0 or 1.
	 */
	private final int randomBase = new Random().nextInt(2) + 1;
	/**
	 * Countdown for the current wait, decremented once per second by the worker; setting it to 0
	 * from another thread ends the wait early.
	 */
	private int remainingSeconds = 0;
	private boolean showToast = false;
	/**
	 * Passes since the last success, used by timeDelay to pick the backoff tier.
	 */
	private int attempts = 0;
	/**
	 * Login attempts in a row that did not complete; reset after a successful login and by
	 * setEnableReconnect.
	 */
	private int loginReconnectCount = 0;
	// 是否需要重连
	private boolean enableReconnect = false;

	private XMPPReconnectionManager() {
		this.configConnectionReceiver();
	}

	public boolean isEnableReconnect() {
		return enableReconnect;
	}

	public boolean isShowToast() {
		return showToast;
	}

	public void setShowToast(boolean showToast) {
		this.showToast = showToast;
	}

	// 是否允许重连
	public void setEnableReconnect(boolean enable){
		enableReconnect = enable ;
		// Enabling or disabling starts a fresh count of failed logins.
		loginReconnectCount = 0;
	}
	/**
	 * True while the connection exists but lacks a socket or a login, done is false and
	 * reconnection is enabled; both the worker loop and its wait test this.
	 */
	private boolean isReconnectionPossible() {
		AbstractXMPPConnection conn = XMPPManager.shared().getConnection();
		if(conn == null) {
			return false;
		}
		return !done && (!conn.isConnected() || !conn.isAuthenticated()) && enableReconnect;
	}
	/**
	 * Narrower than isReconnectionPossible: true only when the socket itself is down, so connect()
	 * is skipped when just a login is missing.
	 */
	private boolean isConnectionPossible() {
		AbstractXMPPConnection conn = XMPPManager.shared().getConnection();
		if(conn == null) {
			return false;
		}
		return !done && !conn.isConnected() && enableReconnect;
	}
	/**
	 * synchronized so two callers cannot both see no live worker and start two; the thread name
	 * carries the connection counter.
	 */
	public synchronized void reconnect() {
		if(!enableReconnect) {
			return;
		}
		XMPPConnection connection = XMPPManager.shared().getConnection();
		if (connection == null) {
			return;
		}
		if (reconnectionThread == null || !reconnectionThread.isAlive()) {
			reconnectionThread = Async.go(reconnectionRunnable,
					"XMPP Reconnection Manager (" + connection.getConnectionCounter()
							+ ")");
		}
	}
	/**
	 * The worker body, handed to Async.go as a Runnable rather than started as a Thread itself.
	 */
	private final Runnable reconnectionRunnable = new Thread() {
		// 设置重连等待时间(秒): 前7次为 randomBase，第8到13次为 randomBase * 10，之后为 randomBase * 90
		private int timeDelay() {
			// Example with randomBase 2: attempts 1 to 7 wait 2 s, 8 to 13 wait 20 s, and 14
			// onward wait 180 s.
			attempts++;
			if(attempts > 13) {
				return randomBase * 10 * 9;
			}
			if(attempts > 7) {
				return randomBase * 10;
			}
			return randomBase;
		}

		@Override
		public void run() {
			// 如果开启了自动重连功能，那么:
			// 轮询进行重连，重连失败则进行短暂的阻塞。
			while (isReconnectionPossible()) {
				// 先检查网络是否处于连接当中，因为网络不通的情况下重连没有意义。
				// 检查网络是空的则返回false，没有连接的时候也返回false
				if(!XMPPReconnectionManager.checkConnectivity(ChatSdkManager.shared().context.get())) {
					// Without a network the worker exits; the receiver starts it again once
					// connectivity returns.
					return ;
				}

				// 设置阻塞时间: 阻塞时间是预先设置好的，用来进行短暂的阻塞。
				remainingSeconds = timeDelay();
				// 循环进行阻塞
				while (isReconnectionPossible() && remainingSeconds > 0) {
					try {
						// Sleeping one second at a time lets a change in connection state, done or
						// remainingSeconds end the wait within a second.
						Thread.sleep(1000);
						remainingSeconds--;
					} catch (InterruptedException e1) {
						// waiting for reconnection interrupted
						break;
					}
				}
				AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
				// Rechecked after the wait, because another path may have connected, disabled
				// reconnection or set done meanwhile.
				if (connection == null || !isReconnectionPossible()) {
					return;
				}
				// Each ReconnectionListener is told an attempt starts now.
				for (ConnectionListener listener : getConnectionListeners(connection)) {
					if (listener instanceof ReconnectionListener) {
						((ReconnectionListener) listener).reconnectingIn(0);
					}
				}
				// 进行重连
				try {
					// 首先需要连接
					if (isConnectionPossible()) {
						try {
							connection.connect();
						}
						catch (SmackException.AlreadyConnectedException e) {
							// connection is already connected
						}
					}

					// 如果连接了，那么需要登录
					if (!connection.isAuthenticated()) {
						// Incremented before login and cleared only if login returns, so it counts
						// consecutive failed logins for the credential check below.
						loginReconnectCount++;
						connection.login();
						loginReconnectCount = 0;
					}
					// Success resets the backoff; the loop condition then turns false and the
					// worker ends.
					attempts = 0;

				} catch (SmackException.AlreadyLoggedInException e) {
					// 如果已经登陆，那么可以忽略这个异常
				} catch (Exception e) {
					// 如果发生了异常，那么继续轮询

					if (e instanceof SmackException
							|| e instanceof IOException
							|| e instanceof XMPPException
							|| e instanceof InterruptedException) {
						// Only these exception kinds are reported to listeners; others still fall
						// through to the new-connection step.
						for (ConnectionListener listener : getConnectionListeners(connection)) {
							if (listener instanceof ReconnectionListener) {
								((ReconnectionListener) listener).reconnectionFailed(e);
							}
						}
					}
					if ( e instanceof SASLErrorException) {
						SASLErrorException se = (SASLErrorException) e;
						SaslStreamElements.SASLFailure failure = se.getSASLFailure();
						// Gives up only on a not_authorized failure whose text reports bad
						// credentials after at least two failed logins in a row; it then posts
						// ReconnectNotAuthorized and exits without another attempt.
						if(failure!=null && failure.getSASLError() == SASLError.not_authorized) {
							String xmlStr = failure.toString();
							if(xmlStr.contains("Invalid username or password")
									&& loginReconnectCount >= 2
									) {
								// 禁用重登，提示用户重新输入认证信息
								ApiServices.eventBus().source().onNext(new Event(EventType.ReconnectNotAuthorized));
								return ;
							}
						}
					}
					// Any other failure replaces the connection with one built from the old
					// configuration's username, password and service domain, and the loop
					// continues.
					XMPPManager.shared().reconnectOpenNewConnection(
							connection.getConfiguration().getUsername().toString(),
							connection.getConfiguration().getPassword(),
							connection.getConfiguration().getXMPPServiceDomain().toString());
				}
			}
		}
	};

	/**
	 * Checks the network connectivity via
	 * {@link ConnectivityManager#getActiveNetworkInfo()}. 检测网络是否正常
	 * @param context
	 *            used get the system wide {@link ConnectivityManager}.
	 * @return true if the network is connected or connecting, otherwise false, also if the
	 *         connectivity can not be checked via {@link ConnectivityManager}.
	 */
	public static boolean checkConnectivity(Context context) {
		// A null context or a missing ConnectivityManager counts as no network.
		if(context==null) {
			return false;
		}
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivityManager==null) {
			return false;
		}
		final NetworkInfo activeNetwork = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	// 自己手动重连
	public void forceDoReconnect(){
		// A manual retry clears the wait and the backoff and sets showToast to true.
		remainingSeconds = 0;
		attempts = 0;
		showToast = true;
		reconnect();
	}

	/**
	 * Unlike forceDoReconnect, attempts is kept, so the current backoff tier is preserved.
	 */
	public void serviceDoReconnect() {
		remainingSeconds = 0;
		showToast = false;
		reconnect();
	}

	// 为true时停止重连
	boolean done = false;
	/**
	 * Setting true makes the worker's loop and wait stop at their next check.
	 */
	public void setDone(boolean t) {
		done = t;
	}

	/**
	 * Reads Smack's private connectionListeners set by reflection; if the field is missing or
	 * inaccessible, an empty set is returned, so callers notify no one.
	 */
	private Set<ConnectionListener> getConnectionListeners(AbstractXMPPConnection con) {
		Set<ConnectionListener> connectionListeners = new CopyOnWriteArraySet<>();
		if (con != null) {
			Field field = null;
			try {
				field = AbstractXMPPConnection.class.getDeclaredField("connectionListeners");
				field.setAccessible(true);
				connectionListeners = (Set<ConnectionListener>) field.get(con);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return connectionListeners;
	}
}
