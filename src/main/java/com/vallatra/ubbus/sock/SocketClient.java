/*
 * Runs a background thread with its own Looper that keeps a TCP connection to a fixed host and
 * port and exchanges framed packets over it. After connecting, it runs a handshake: a version
 * request, then an optional ad-list request. Only after that does it send queued request packets,
 * one in flight at a time, and route each reply to the Handler that queued it. A 500 ms timer, the
 * receiver thread and AppManager all post messages to SockCltLoopHandler, so the connection state,
 * the queue and the socket are changed from the looper thread. SockReceiver reads the socket on
 * its own thread, reassembles frames and posts decoded packets back. The connection is opened when
 * packets are waiting or the session is enabled, and is closed again after 60 seconds with an
 * empty queue.
 */
package com.vallatra.ubbus.sock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallatra.ubbus.common.ADItemVO;
import com.vallatra.ubbus.common.ADScenario;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.common.MyApplication;
import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.body.App_Body0101;
import com.vallatra.ubbus.sock.body.App_Body0102;
import com.vallatra.ubbus.sock.body.App_Body0105;
import com.vallatra.ubbus.sock.body.App_Body0106;
import com.vallatra.ubbus.sock.body.App_Body0107;
import com.vallatra.ubbus.sock.body.App_Body0108;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * start() must be called; run() creates the Looper and mHandler that every private method below
 * expects to run on.
 */
public class SocketClient extends Thread {
	//AppManager 에 Handler 등록이 됨
	private static final int MAX_RECV_BUFFER = 1024*10;

	/**
	 * Internal message codes posted by the timer and SockReceiver to SockCltLoopHandler, numbered
	 * 1 to 4.
	 */
	private static final int THREAD_TIMER = 1;
	private static final int THREAD_RECV_PACKET = THREAD_TIMER+1;
	private static final int THREAD_STOP_RECEIVER = THREAD_RECV_PACKET+1;
	private static final int THREAD_START_RECEIVER = THREAD_STOP_RECEIVER+1;

	private enum SendPacketResult {
		SUCCESS,
		ENCODING_FAILURE,
		SOCKET_FAILURE,
		GENERAL_FAILURE
	}

	/**
	 * Declaration order is part of the logic: recvSessionDisable, setSocketStatus and the handler
	 * compare ordinals, so any value after SOCKET_DISCONNECT means a connected or handshaking
	 * socket.
	 */
	private enum SocketStatus {
		SOCKET_DISABLE,
		SOCKET_ENABLE,
		SOCKET_DISCONNECT,
		SOCKET_CONNECT,
		SESSION_CHECK_VERSION,
		SESSION_CHECK_ADLIST,
		SESSION_READY
	}

	Timer threadTimer = null;
	private Handler mHandler;

	private Socket mSock;
	private DataOutputStream mDos;
	private SocketStatus mSocketStatus;
	private SockReceiver mReceiver;
	private long mReceiverID;
	private List<AppPacket> mPacketList;
	/**
	 * Deadline for the handshake reply, set to send time plus 9 s while in a SESSION_CHECK state.
	 */
	private long mWaitResTime;
	/**
	 * Idle deadline, pushed to now plus 60 s on connect and on each enqueue; runProc closes an
	 * idle session once it passes.
	 */
	private long mSessionTime;
	/**
	 * Earliest time runProc may try to reconnect.
	 */
	private long mTryConnectTime;
	/**
	 * Set when a packet was queued while the socket was down; runProc then keeps the queue across
	 * the reconnect.
	 */
	private boolean mTryConnect;
	private int mPaketSeq;

	@Override
	public void run() {
		super.run();

		// mSocketStatus starts as null, so this takes the disable branch, which only stops a timer
		// and clears the not-yet-opened socket; the client stays idle until a session-enable
		// message.
		setSocketStatus(SocketStatus.SOCKET_DISABLE);
		Looper.prepare();
		mHandler = new SockCltLoopHandler(this);

		// AppManager receives this handler in MSG_THREAD_START and uses it to post send, cancel,
		// enable and stop requests.
		Message msg = Message.obtain();
		msg.what = AppManager.MSG_THREAD_START;
		msg.obj = mHandler;
		AppManager.getInstance().getMHandler().sendMessage(msg);
		DLog.v("SocketClient Looper Start");
		// Blocks until stopThread quits the looper; the cleanup below then runs on this thread.
		Looper.loop();
		DLog.v("SocketClient Looper Stop");
		stopTimer();
		AppManager.getInstance().getMHandler().sendEmptyMessage(AppManager.MSG_THREAD_STOP);
	}

	public SocketClient() {
		super();
		DLog.v("SocketClient Make");
		mPacketList = new ArrayList<>();
		mTryConnectTime = System.currentTimeMillis();
		mTryConnect = false;
	}

	private void stopThread() {
		stopTimer();
		// retTime -1 closes the socket without changing status or scheduling a reconnect.
		disconnectSocket(-1);
		Looper.myLooper().quit();
	}

	private void connectSocket() {
		disconnectSocket(0);
		// Set before connect, which can block this looper thread for up to 5 s, so no other
		// message is handled meanwhile.
		mTryConnectTime = System.currentTimeMillis() + 5000;
		mSock = new Socket();
		try {
			mSock.setKeepAlive(true);
		} catch(SocketException e) {
			e.printStackTrace();
		}

		try {
			mSock.connect(new InetSocketAddress("socket.server.example", 63002), 5000);
			mDos = new DataOutputStream(mSock.getOutputStream());
			// Status stays SOCKET_DISCONNECT until this receiver posts THREAD_START_RECEIVER
			// carrying the id saved below.
			mReceiver = new SockReceiver(mSock, mHandler);
			mReceiver.setDaemon(true);
			mReceiver.start();
			mReceiverID = mReceiver.getId();
		} catch(Exception e) {
			DLog.d("Connect Exception " + e);
			// A failed connect schedules the next attempt 3 s later.
			disconnectSocket(3);
		}
	}

	/**
	 * retTime selects the follow-up: -1 only closes; 0 marks DISCONNECT and allows a retry in 500
	 * ms; n > 0 marks DISCONNECT and waits n seconds, so 3 gives now + 3000 ms.
	 */
	private void disconnectSocket(int retTime) {
		if (retTime >= 0) {
			setSocketStatus(SocketStatus.SOCKET_DISCONNECT);
		}
		if (mReceiver != null) {
			// Closing the socket below is what ends the receiver's blocking read; the interrupt
			// ends its sleeps.
			if (mReceiver.isAlive()) {
				mReceiver.interrupt();
				mReceiver = null;
				mReceiverID = 0;
			}
		}
		if (mDos != null) {
			try {
				mDos.close();
			} catch(IOException e) {
				DLog.d("Dos.close IOException " + e);
			}
		}
		if (mSock != null) {
			try {
				mSock.close();
			} catch(IOException e) {
				DLog.d("Sock.close IOException " + e);
			}
		}
		mDos = null;
		mSock = null;
		if (retTime == 0) {
			mTryConnectTime = System.currentTimeMillis() + 500;
		} else if (retTime > 0) {
			mTryConnectTime = System.currentTimeMillis() + (retTime * 1000);
		}
	}

	/**
	 * Timer tick every 500 ms: starts the handshake, expires a late handshake reply, drives the
	 * queue and idle close, or reconnects when work is waiting.
	 */
	private void runProc() {
		if (mSocketStatus == SocketStatus.SOCKET_DISABLE) {
			;//Listen 중지 상태
		} else {
			long now = System.currentTimeMillis();
			if (mSock != null && mSock.isConnected()) {
				if (mSocketStatus == SocketStatus.SOCKET_CONNECT) {
					checkSession();
				} else if (mSocketStatus == SocketStatus.SESSION_CHECK_VERSION ||
						mSocketStatus == SocketStatus.SESSION_CHECK_ADLIST) {
					// No handshake reply within 9 s of sending drops the connection and retries
					// after 500 ms.
					if (mWaitResTime <= now) {
						disconnectSocket(0);
					}
				} else if (mSocketStatus == SocketStatus.SESSION_READY) {
					packetQueueProc(null);//processing
					if (mPacketList.size() == 0 && mSessionTime <= now) {
						disconnectSocket(0);//Session Close
					}
				}
			} else {//Disconnect Status
				// Without mTryConnect, packets waiting here are failed with MSG_TIMEOUT_SESSION
				// straight after the connect attempt; with it, they stay queued for the new
				// session.
				if (mPacketList.size() > 0 && mTryConnectTime <= now) {
					if (mTryConnect) {
						mTryConnect = false;
						connectSocket();
					} else {
						connectSocket();
						clearPacketQueue();
					}
				}
			}
		}
	}

	/**
	 * Each call advances the handshake one step and sets the new status before sending, so
	 * sendPacket sets mWaitResTime. From SOCKET_CONNECT it sends type 1/op 1 and awaits 1/2; from
	 * SESSION_CHECK_VERSION it sends 1/5 and awaits 1/6.
	 */
	private void checkSession() {
		if (mSocketStatus == SocketStatus.SOCKET_CONNECT) {
			setSocketStatus(SocketStatus.SESSION_CHECK_VERSION);
			AppManager	appManager = AppManager.getInstance();

			App_Body0101 testBody = new App_Body0101();
			testBody.setDeviceId(appManager.getDeviceID());
			testBody.setLanguage("04");
			AppPacket testPacket = new AppPacket();
			testPacket.setMVersion((byte) 2);
			testPacket.setMPacketType((byte) 1);
			testPacket.setMOPCode((byte) 1);
			testPacket.setMResPacketType((byte) 1);
			testPacket.setMResOPCode((byte) 2);
			testPacket.setMBody(testBody);
			SendPacketResult res = sendPacket(testPacket);
			if (res != SendPacketResult.SUCCESS) {
				// A failed handshake send retries the whole connection after 1 s.
				disconnectSocket(1);
			}
		} else if (mSocketStatus == SocketStatus.SESSION_CHECK_VERSION) {
			setSocketStatus(SocketStatus.SESSION_CHECK_ADLIST);

			AppPacket testPacket = new AppPacket();
			testPacket.setMVersion((byte) 2);
			testPacket.setMPacketType((byte) 1);
			testPacket.setMOPCode((byte) 5);
			testPacket.setMResPacketType((byte) 1);
			testPacket.setMResOPCode((byte) 6);
			testPacket.setMBody(new App_Body0105());
			SendPacketResult res = sendPacket(testPacket);
			if (res != SendPacketResult.SUCCESS) {
				disconnectSocket(1);
			}
		}
	}

	/**
	 * Fails every queued packet: each owner gets MSG_TIMEOUT_SESSION with this thread's id as obj.
	 */
	private void clearPacketQueue() {
		while (mPacketList.size() > 0) {
			AppPacket obj = mPacketList.get(0);
			if (obj.getMRetHandler() != null) {
				Message msg = Message.obtain();
				msg.what = AppManager.MSG_TIMEOUT_SESSION;
				msg.obj = this.getId();
				obj.getMRetHandler().sendMessage(msg);
			}
			mPacketList.remove(0);
			DLog.d(String.format("ClearPacket %02x %02x - Queue Size %d", obj.getMPacketType(), obj.getMOPCode(), mPacketList.size()));
		}
	}

	private void recvSessionEnable() {
		if (mSocketStatus == SocketStatus.SOCKET_DISABLE) {
			setSocketStatus(SocketStatus.SOCKET_ENABLE);
		}
	}

	private void recvSessionDisable() {
		if (mSocketStatus.ordinal() > SocketStatus.SOCKET_DISABLE.ordinal()) {
			setSocketStatus(SocketStatus.SOCKET_DISABLE);
		}
	}

	/**
	 * Only the first matching branch's side effect runs. Example: DISABLE to ENABLE starts the
	 * timer, then ENABLE is replaced at once by SOCKET_DISCONNECT and a connect if there is no
	 * socket, so ENABLE is never kept.
	 */
	private void setSocketStatus(SocketStatus status) {
		if (status == mSocketStatus) {
			return;
		} else if (status == SocketStatus.SOCKET_DISABLE) {
			stopTimer();
			disconnectSocket(-1);
		} else if (mSocketStatus == SocketStatus.SOCKET_DISABLE) {
			startTimer();
		} else if (status == SocketStatus.SOCKET_CONNECT) {
			// Each new connection restarts the sequence, so its first packet gets 1.
			mPaketSeq = 0;
			mSessionTime = System.currentTimeMillis() + 60000;
		} else if (mSocketStatus.ordinal() >= SocketStatus.SOCKET_CONNECT.ordinal() &&
				status == SocketStatus.SOCKET_DISCONNECT) {
			// Losing a connected or handshaking state fails all queued packets, including the one
			// in flight.
			clearPacketQueue();
		} else if (status == SocketStatus.SESSION_READY) {
			AppManager.getInstance().getMHandler().sendEmptyMessage(AppManager.MSG_CHECK_AD_FILE);
		}
		mSocketStatus = status;
		if (status == SocketStatus.SOCKET_ENABLE) {
			mSocketStatus = SocketStatus.SOCKET_DISCONNECT;
			if (mSock == null) {
				mTryConnect = false;
				connectSocket();
			}
		}
	}

	/**
	 * Replies that match the current handshake step are consumed here; anything else is matched
	 * against the queue. Exceptions, such as a body of an unexpected class, are logged and the
	 * packet is dropped.
	 */
	private void recvPacket(AppPacket obj) {
		if (obj == null) {
			return;
		}

		try {
			if (MyApplication.isMDebug()) {
				DLog.d("Recv Packet\r\n" + obj.getLogString());
			}//if
			if (mSocketStatus == SocketStatus.SESSION_CHECK_VERSION &&
					obj.getMPacketType() == 1 && obj.getMOPCode() == 2) {
				App_Body0102 body = (App_Body0102)obj.getMBody();
				// If setVersion returns true, the ad list is fetched next; otherwise the session
				// goes straight to ready.
				if (ADScenario.getInstance().setVersion(body.getMAdVer())) {
					checkSession();
				} else {
					setSocketStatus(SocketStatus.SESSION_READY);
				}
			} else if (mSocketStatus == SocketStatus.SESSION_CHECK_ADLIST &&
					obj.getMPacketType() == 1 && obj.getMOPCode() == 6) {
				ADScenario adConfig = ADScenario.getInstance();
				App_Body0106 body = (App_Body0106)obj.getMBody();
				for(int i = 0; i < body.getMAdFormCount(); i++) {
					ADItemVO itemVO = new ADItemVO();
					itemVO.setMFileName(body.getItemFileNm(i));
					itemVO.setMDisplayTime(body.getItemDisplayTime(i));
					itemVO.setMFileSize(body.getItemFileSize(i));
					itemVO.setMURL(body.getItemURL(i));
					adConfig.setADItem(itemVO);
					DLog.d("ADScenario Add Item " + itemVO);
				}//for
				AppManager.getInstance().setSharedPreferencesData(4);
				setSocketStatus(SocketStatus.SESSION_READY);
			} else {
				checkPacketQueue(obj);
			}
		} catch(Exception e) {
			DLog.d("SendPacket " + e);
		}
	}

	/**
	 * Matches a reply only against the head of the queue. Sent head packets that expect no reply
	 * are discarded first. A reply whose type and opcode differ from the head's expected pair is
	 * dropped, and the head keeps waiting.
	 */
	private void checkPacketQueue(AppPacket obj) {
		if (mPacketList.size() == 0) {
			return;
		}

		while (mPacketList.size() > 0) {
			AppPacket itor = mPacketList.get(0);
			if (itor.getMResPacketType() == 0 && itor.getMResOPCode() == 0 && itor.isMIsSend()) {//: 응답패킷없음
				mPacketList.remove(0);
			} else {

				if (itor.getMResPacketType() == obj.getMPacketType() && itor.getMResOPCode() == obj.getMOPCode()) {
					if (itor.isMIsSend()) {
						mPacketList.remove(0);
						if (itor.getMRetHandler() != null) {
							// A 1/7 request's file index is copied into its 1/8 reply body, so the
							// handler can tell which file the reply answers.
							if (itor.getMPacketType() == 1 && itor.getMOPCode() == 7) {
								App_Body0107 sendBody = (App_Body0107) itor.getMBody();
								App_Body0108 recvBody = (App_Body0108) obj.getMBody();
								recvBody.setMReqFileIndex(sendBody.getMFileIndex());
							}
							Message msg = Message.obtain();
							msg.what = AppManager.MSG_RECV_RES_PACKET;
							msg.obj = obj;
							itor.getMRetHandler().sendMessage(msg);
						}
					}
				}//if
				break;//while
			}//if
		}
		// With the head answered, the next queued packet can be sent at once instead of on the
		// next tick.
		packetQueueProc(null);
	}

	/**
	 * A non-null obj is enqueued, and null only processes the queue. Sending happens only in
	 * SESSION_READY; otherwise packets wait for the handshake to finish.
	 */
	private void packetQueueProc(AppPacket obj) {
		if (obj != null) {
			mPacketList.add(obj);
			mSessionTime = System.currentTimeMillis() + 60000;
		}
		if (mPacketList.size() != 0 && mSocketStatus == SocketStatus.SESSION_READY) {
			if (mSock != null && mSock.isConnected()) {
				long now = System.currentTimeMillis();
				// One request is in flight at a time. After a successful send the head gets a
				// nonzero timeout, so the next pass waits on it until its reply removes it or it
				// expires. A packet that expects no reply is removed once sent.
				while(mPacketList.size() > 0) {
					obj = mPacketList.get(0);
					if (obj.getMTimeout() == 0) {
						SendPacketResult res = sendPacket(obj);
						if (res == SendPacketResult.ENCODING_FAILURE) {
							// A packet that cannot be encoded is dropped, and the loop tries the
							// next one.
							mPacketList.remove(0);
							DLog.v("SendPacket Ret " + res + " | PacketQueue " + mPacketList.size());
						} else if (res == SendPacketResult.SOCKET_FAILURE) {
							// disconnectSocket moves READY to DISCONNECT, and that transition
							// fails the whole queue through clearPacketQueue.
							disconnectSocket(3);
							break;//while
						} else if (res == SendPacketResult.SUCCESS && obj.getMResPacketType() == 0 && obj.getMResOPCode() == 0) {
							mPacketList.remove(0);//: 응답패킷없음
						} else {
							DLog.v("SendPacket | PacketQueue " + mPacketList.size());
							break;//while
						}
					} else if (obj.getMTimeout() <= now) {
						mPacketList.remove(0);
						DLog.d(String.format("SendPacket TimeoutRemove %02x %02x - Queue Size %d", obj.getMPacketType(), obj.getMOPCode(), mPacketList.size()));
						if (obj.getMRetHandler() != null) {
							obj.getMRetHandler().sendEmptyMessage(AppManager.MSG_TIMEOUT_SESSION);
						}
						disconnectSocket(3);
						break;//while
					} else {
						break;//while
					}
				}//while
			} else {
				// Records that work arrived while the socket was down, so runProc keeps the queue
				// when it reconnects.
				if (!mTryConnect) {
					mTryConnect = true;
				}
				DLog.v("PacketQueue " + mPacketList.size() + " Connected Check Fail " + mTryConnect);
			}
		}
	}

	/**
	 * Every successful send stamps the packet's reply deadline as now + 9 s and marks it sent.
	 * mWaitResTime is set only during the handshake. Write errors map to SOCKET_FAILURE and other
	 * exceptions to GENERAL_FAILURE.
	 */
	private SendPacketResult sendPacket(AppPacket obj) {
		try {
			if (mDos == null) {
				DLog.d("SendPacket DOS Null");
				return SendPacketResult.SOCKET_FAILURE;
			}
			// The sequence number is taken before encoding, so a packet that fails to encode still
			// uses one up.
			obj.setPacketSeq(getPaketSeq());
			if (obj.encoding() == 0) {
				try {
					byte[] buf = obj.getPacketBuffer();
					mDos.write(buf);
					mDos.flush();
					long	now = System.currentTimeMillis();
					if (mSocketStatus == SocketStatus.SESSION_CHECK_VERSION || mSocketStatus == SocketStatus.SESSION_CHECK_ADLIST) {
						mWaitResTime = now + 9000;
					}
					obj.setMTimeout(now + 9000);
					obj.setMIsSend(true);
					if (MyApplication.isMDebug()) {
						DLog.d("Send Packet\r\n" + obj.getLogString());
						DLog.v("Send Hex [" + Utils.bytesToHex(buf, buf.length) + "]");
					}
					return SendPacketResult.SUCCESS;
				} catch(IOException e) {
					DLog.d("SendPacket " + e);
					return SendPacketResult.SOCKET_FAILURE;
				}
			} else {
				return SendPacketResult.ENCODING_FAILURE;
			}
		} catch (Exception e) {
			DLog.d("SendPacket " + e);
			return SendPacketResult.GENERAL_FAILURE;
		}
	}

	/**
	 * Removes every queued packet owned by handler without notifying it; the index advances only
	 * when nothing was removed, so adjacent matches are not skipped.
	 */
	private void recvCancelPacket(Handler handler) {
		int i = 0;
		while (i < mPacketList.size()) {
			AppPacket itor = mPacketList.get(i);
			if (itor.getMRetHandler() == handler) {
				mPacketList.remove(i);
				DLog.d(String.format("CancelPacket %02x %02x - Queue Size %d", itor.getMPacketType(), itor.getMOPCode(), mPacketList.size()));
			} else {
				i++;
			}
		}
	}

	/**
	 * The TimerTask runs on the Timer's thread, so it only posts THREAD_TIMER; runProc itself runs
	 * on the looper. The first tick comes after 100 ms, then one every 500 ms.
	 */
	private void startTimer() {
		stopTimer();
		threadTimer = new Timer();
		TimerTask timeTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(THREAD_TIMER);
			}
		};
		threadTimer.schedule(timeTask, 100, 500);
	}

	private void stopTimer() {
		if (threadTimer != null) {
			threadTimer.cancel();
			threadTimer = null;
		}
	}

	/**
	 * Sequence numbers cycle through 1 to 255: after 255 the next value is 1, never 0.
	 */
	private int getPaketSeq() {
		mPaketSeq++;
		if (mPaketSeq > 0xff) {
			mPaketSeq = 1;
		}
		return mPaketSeq;
	}

	public SocketStatus getMSocketStatus() { return mSocketStatus; }


	/**
	 * Static with a weak reference, so queued messages do not keep the client alive; messages
	 * arriving after it is collected are only logged.
	 */
	static class SockCltLoopHandler extends Handler {
		private final WeakReference<SocketClient> mThread;

		public SockCltLoopHandler(SocketClient clazz) {
			mThread = new WeakReference<SocketClient>(clazz);
		}

		@Override
		public void handleMessage(Message msg) {
			final SocketClient sockCltThread = mThread.get();
			if (sockCltThread != null) {
				switch(msg.what) {
					case THREAD_TIMER:
						sockCltThread.runProc();
						break;
					case THREAD_RECV_PACKET:
						sockCltThread.recvPacket((AppPacket)msg.obj);
						break;
					case THREAD_STOP_RECEIVER:
						// Notices from a receiver that is no longer current are ignored. Only a
						// live session (beyond SOCKET_DISCONNECT) schedules a reconnect in 1 s.
						if (sockCltThread.mReceiverID == (long)(msg.obj)) {
							if(sockCltThread.getMSocketStatus().ordinal() > SocketStatus.SOCKET_DISCONNECT.ordinal()) {
								sockCltThread.mReceiver = null;
								sockCltThread.mReceiverID = 0;
								sockCltThread.disconnectSocket(1);
							}
						}
						break;
					case THREAD_START_RECEIVER:
						// This is the only path to SOCKET_CONNECT, which lets the next timer tick
						// start the handshake.
						if (sockCltThread.mReceiverID == (long)(msg.obj)) {
							if (sockCltThread.getMSocketStatus() == SocketStatus.SOCKET_DISCONNECT) {
								sockCltThread.setSocketStatus(SocketStatus.SOCKET_CONNECT);
							}
						}
						break;
					case AppManager.MSG_THREAD_STOP:
						sockCltThread.stopThread();
						break;
					case AppManager.MSG_THREAD_SESSION_DISABLE:
						sockCltThread.recvSessionDisable();
						break;
					case AppManager.MSG_THREAD_SESSION_ENABLE:
						sockCltThread.recvSessionEnable();
						break;
					case AppManager.MSG_THREAD_SEND_PACKET:
						sockCltThread.packetQueueProc((AppPacket)msg.obj);
						break;
					case AppManager.MSG_THREAD_CANCEL_PACKET:
						sockCltThread.recvCancelPacket((Handler)msg.obj);
						break;
					default:
						DLog.d("Unknown WHAT Message");
						break;
				}//switch
			} else {
				DLog.d("mThread NULL");
			}
		}
	}

	/**
	 * Owns mBuffer and mBufferPos, which only this thread touches; decoded packets go to the
	 * looper as THREAD_RECV_PACKET.
	 */
	class SockReceiver extends Thread {
		private Handler mHandler;
		private Socket mSocket;
		private DataInputStream mDis;
		private ByteBuffer	mBuffer;
		private int mBufferPos;

		public SockReceiver(Socket socket, Handler handler) {
			super();
			mSocket = socket;
			mBufferPos = 0;
			mHandler = handler;
			mBuffer = ByteBuffer.allocate(MAX_RECV_BUFFER);
			// Little-endian order makes the header's length field read as little-endian.
			mBuffer.order(ByteOrder.LITTLE_ENDIAN);
		}

		@Override
		public void run() {
			if (mSocket != null) {
				try {
					mDis = new DataInputStream(mSocket.getInputStream());
					try {
						Message msg = Message.obtain();
						msg.what = THREAD_START_RECEIVER;
						msg.obj = this.getId();
						mHandler.sendMessage(msg);

						// after a read error readCnt counts the retries, up to 4
						int readCnt = 0;
						// The read buffer is 5120 bytes larger than one frame, so one read can
						// hold a frame plus the start of the next.
						byte[] buf = new byte[MAX_RECV_BUFFER + 5120];
						while (mSocket != null && mDis != null && mSocket.isConnected()) {
							 try {
								readCnt = mDis.read(buf, 0, buf.length);
							 } catch (Exception e) {
								DLog.d("Dis.read Exception " + e +  " " + readCnt);
								// readCnt now counts consecutive failures; a successful pass
								// resets it to 0 at the bottom.
								readCnt++;
								if (readCnt <= 4) {
									Thread.sleep(100);//100ms Sleep
									continue;
								}//if
								// Sets this thread's interrupt flag. With readCnt then 0, the
								// sleep(5) below throws InterruptedException and the loop ends.
								interrupt();
								readCnt = 0;
							}
							if (readCnt > 0) {
								DLog.v("Recv Hex [" + Utils.bytesToHex(buf, readCnt) + "]");
								makeRecvPacket(buf, readCnt);
							} else if (readCnt < 0) {
								break;//while: end of stream, the server closed the connection
							} else {
								Thread.sleep(5);//5ms Sleep
							}
							readCnt = 0;
						}//while
					} catch(InterruptedException i) {
						DLog.v("Receiver Interrupted");
					}
				} catch(IOException e) {
					DLog.d("Receiver IOException " + e);
				} catch(Exception e) {
					DLog.d("Receiver Exception " + e);
				} finally {
					if (mDis != null) {
						try {
							mDis.close();
						} catch (IOException e) {
							DLog.d("Dis.close IOException " + e);
						} catch (Exception e) {
							DLog.d("Dis.close Exception " + e);
						}
					}
					mDis = null;
				}//try
			}
			mBuffer = null;
			mSocket = null;

			// Always reports its own end with its id, so the looper can reconnect if this was the
			// current receiver.
			if (mHandler != null) {
				Message msg = Message.obtain();
				msg.what = THREAD_STOP_RECEIVER;
				msg.obj = this.getId();
				mHandler.sendMessage(msg);
			}
		}

		// Reassembles packets: a 7-byte header holds the payload length at offset 5,
		// the whole packet is that length plus 10 bytes.
		private void makeRecvPacket(byte[] buf, int bufSize) {
			// Example: a length field of 20 gives a 30-byte frame. Starting from empty on a
			// 50-byte chunk, 7 header bytes are copied first, then 23 more, and the frame is
			// decoded. The loop then continues with the remaining 20 bytes as the start of the
			// next frame. A chunk that ends mid-frame keeps its bytes buffered for the next call.
			int bufPos = 0;
			int remainCnt;
			int readCnt;
			int payloadSize;

			while (bufSize >= bufPos) {
				remainCnt = 7 - mBufferPos;
				readCnt = bufSize - bufPos;
				if (remainCnt <= 0) {
					mBuffer.position(5);
					// getShort is signed, so a length field above 0x7fff reads as negative and
					// fails the range check below.
					payloadSize = mBuffer.getShort() + 10;
					// On a bad length, the buffered bytes and the rest of this chunk are
					// discarded.
					if (payloadSize < 10 || payloadSize > MAX_RECV_BUFFER) {
						DLog.d("SocketClient Recv Invalid Length " + payloadSize);
						mBufferPos = 0;
						break;//while
					}
					remainCnt = payloadSize - mBufferPos;
					if (remainCnt == 0) {
						if (decodingPacket() == 0) {
							mBufferPos = 0;
							continue;//while
						}
						// If decoding fails, the rest of the chunk is discarded via the break
						// below.
						mBufferPos = 0;
					} else if (remainCnt < readCnt) {
						setTmpBuffer(buf, bufPos, remainCnt);
						bufPos += remainCnt;
						if (decodingPacket() == 0) {
							mBufferPos = 0;
							continue;//while
						}
						mBufferPos = 0;
					} else {
						setTmpBuffer(buf, bufPos, readCnt);
						if (mBufferPos == payloadSize) {
							decodingPacket();
							mBufferPos = 0;
						}
					}
					break;//while
				}//if
				if (readCnt >= remainCnt) {
					setTmpBuffer(buf, bufPos, remainCnt);
					bufPos += remainCnt;
				} else {
					setTmpBuffer(buf, bufPos, readCnt);
					break;//while
				}
			}
		}

		private void setTmpBuffer(byte[] buf, int offset, int size) {
			mBuffer.position(mBufferPos);
			mBuffer.put(buf, offset, size);
			mBufferPos += size;
		}

		/**
		 * Decodes the mBufferPos buffered bytes. Only result 0 posts the packet to the looper;
		 * other codes are logged and the frame is lost.
		 */
		private int decodingPacket() {
			AppPacket recvPacket = new AppPacket();
			mBuffer.position(0);
			int res = recvPacket.decoding(mBuffer.array(), 0, mBufferPos);
			if (res == 0) {
				Message msg = Message.obtain();
				msg.what = THREAD_RECV_PACKET;
				msg.obj = recvPacket;
				mHandler.sendMessage(msg);

			} else {
				DLog.d("SocketClient Recv Data Decoding " + res);
			}
			return res;
		}
	}
}
