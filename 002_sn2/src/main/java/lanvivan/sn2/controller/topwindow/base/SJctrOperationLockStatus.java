/*
 * Turns one SanResponse into the device's SVP lock, its system-wide lock and an array of
 * per-resource-group locks. The constructor converts each lock object through toLock, which copies
 * only those of ResourceId, UserName and LockTime that are present; all three fields are final. A
 * malformed value makes the constructor throw SanDataException, so no half-built status is
 * returned. An absent single lock reads as null, and absent resource locks read as an empty array.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;

/**
 * 装置の操作ロック状態("SANreadOperationLockStatus"の応答)。<br>
 * 応答の"SvpLock"(SVPのロック)、"SystemLock"(システム全体のロック)、"ResourceLocks"(リソースグループごとのロック)の
 * 各ロック("ResourceId"、"UserName"、"LockTime"(ミリ秒))を読む。ロックされていない項目は無い。
 */
public class SJctrOperationLockStatus {

	/** SVPのロック */
	public static final String KEY_SVP_LOCK = "SvpLock";
	/** システムのロック */
	public static final String KEY_SYSTEM_LOCK = "SystemLock";
	/** リソースグループのロック */
	public static final String KEY_RESOURCE_LOCKS = "ResourceLocks";
	/** リソースグループID */
	public static final String KEY_RESOURCE_ID = "ResourceId";
	/** ロックしたユーザ */
	public static final String KEY_USER_NAME = "UserName";
	/** ロックした時刻 */
	public static final String KEY_LOCK_TIME = "LockTime";

	/** SVPのロック */
	private final BASEgetDkcLockList svpLock;

	/** システムのロック */
	private final BASEgetDkcLockList systemLock;

	/** リソースグループのロック */
	private final BASEgetDkcLockList[] resourceLocks;

	/**
	 * コンストラクタ。
	 * @param response 応答
	 * @throws SanDataException 応答の形式が不正
	 */
	public SJctrOperationLockStatus(SanResponse response) throws SanDataException {
		// If the key is absent, the field is null; toLock also returns null when it is handed a
		// null object.
		svpLock = response.containsKey(KEY_SVP_LOCK) ? toLock(response.getObj(KEY_SVP_LOCK)) : null;
		systemLock = response.containsKey(KEY_SYSTEM_LOCK) ? toLock(response.getObj(KEY_SYSTEM_LOCK)) : null;
		List<BASEgetDkcLockList> list = new ArrayList<BASEgetDkcLockList>();
		if (response.containsKey(KEY_RESOURCE_LOCKS)) {
			SanList locks = response.getList(KEY_RESOURCE_LOCKS);
			// Entries keep their response order. An entry that toLock turns into null is dropped,
			// so three objects with one null among them give an array of two.
			for (SanObject obj : locks) {
				BASEgetDkcLockList lock = toLock(obj);
				if (lock != null) {
					list.add(lock);
				}
			}
		}
		// Converted to an array once. With no ResourceLocks key the array has length zero rather
		// than being null.
		resourceLocks = list.toArray(new BASEgetDkcLockList[list.size()]);
	}

	/**
	 * ロック1件を読む。
	 * @param obj ロック
	 * @return ロック(無い場合null)
	 * @throws SanDataException 形式が不正
	 */
	private static BASEgetDkcLockList toLock(SanObject obj) throws SanDataException {
		// A null object means no lock, so callers get null instead of an empty lock.
		if (obj == null) {
			return null;
		}
		BASEgetDkcLockList lock = new BASEgetDkcLockList();
		// Each key is read only when present, so an absent ResourceId, UserName or LockTime leaves
		// that field at whatever a new BASEgetDkcLockList holds.
		if (obj.containsKey(KEY_RESOURCE_ID)) {
			lock.iResourceId = obj.getInt(KEY_RESOURCE_ID);
		}
		if (obj.containsKey(KEY_USER_NAME)) {
			lock.setStrUsername(obj.getString(KEY_USER_NAME));
		}
		if (obj.containsKey(KEY_LOCK_TIME)) {
			// LockTime is taken as milliseconds since the epoch, as java.util.Date expects; for
			// example, 1500 becomes a Date 1.5 seconds after the epoch.
			lock.setLockTime(new Date(obj.getLong(KEY_LOCK_TIME)));
		}
		return lock;
	}

	/** @return SVPのロック(無い場合null) */
	public BASEgetDkcLockList getSVPLockInfo() {
		return svpLock;
	}

	/** @return システムのロック(無い場合null) */
	public BASEgetDkcLockList getSystemLockInfo() {
		return systemLock;
	}

	/** @return リソースグループのロック(無い場合は空の配列) */
	public BASEgetDkcLockList[] getResourceLockInfo() {
		// The array is cloned so that callers cannot replace or reorder the stored entries. The
		// lock objects themselves are shared, because an array clone is shallow.
		return resourceLocks.clone();
	}
}
