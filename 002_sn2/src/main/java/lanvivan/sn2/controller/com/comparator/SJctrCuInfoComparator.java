/*
 * Orders remote replication CU entries by five keys in turn, moving to the next key only on a tie:
 * connection flag, local CU, remote serial, remote CU and path group ID. Each key is read by its
 * own getter, and every getter throws ClassCastException for an entry that is not an
 * SJmoRemoteReplicationCUInfo.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

/**
 * CU情報を比較するクラスです。<br>
 * 以下の優先順位で比較をおこないます。<br>
 * 1. オンライン<br>
 * 2. 自CU<br>
 * 3. リモート装置シリアルNO<br>
 * 4. 相手側CU<br>
 * 5. パスグループID<br>
 */
public class SJctrCuInfoComparator implements Comparator<Object> {

	/**
	 * 2つのCU情報を比較します。
	 * @param o1 CU情報
	 * @param o2 CU情報
	 * @return 比較結果
	 */
	public int compare(final Object o1, final Object o2) {
		
		// オンライン/オフライン フラグ
		int ret = getConnectionTypeValue(o2)  - getConnectionTypeValue(o1) ;
		// The operands are reversed here, so a larger CU-free value sorts first; all the later
		// keys sort in ascending order.
		if (0 != ret) {
			return ret;
		}
		
		// 自CU
		ret = getLocalCuValue(o1) - getLocalCuValue(o2);
		// This is reached only when both CU-free values match. If both are non-zero, both sides
		// get -1 and the tie passes on to the remote serial.
		if (0 != ret) {
			return ret;
		}

		// リモート装置シリアルNO
		ret = getRemoteModelSNoValue(o1) - getRemoteModelSNoValue(o2);
		if (0 != ret) {
			return ret;
		}
		
		// 相手CU
		ret = getRemoteCuValue(o1) - getRemoteCuValue(o2);
		if (0 != ret) {
			return ret;
		}
		
		//パスグループID
		ret = getPathGroupIdValue(o1) - getPathGroupIdValue(o2);
		// The path group ID is the last key, so entries equal on all five keys compare as 0.
		return ret;
	}

	/**
	 * @param obj 比較したいデータが含まれているオブジェクト
	 * @return CUフリーの値
	 */
	private int getConnectionTypeValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJmoRemoteReplicationCUInfo) {
			final SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) obj;
			value = cuInfo.getICUFree();
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

	/**
	 * 自CUを返します。<br>
	 * CUFREEが0以外であれば-1を返します。
	 * @param obj 比較したいデータが含まれているオブジェクト
	 * @return 自（参照元）CU
	 */
	private int getLocalCuValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJmoRemoteReplicationCUInfo) {
			final SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) obj;
			final int iCuFree = cuInfo.getICUFree(); 
			// The local CU number counts only when the CU-free value is 0.
			if (0 == iCuFree) {
				value = cuInfo.getSCUNo();
			}
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

	/**
	 * リモート装置のシリアルNOのIDと番号を結合した値を返します。<br>
	 * IDが-1または番号が空の場合、-1を返します。<br>
	 * 仕様：コントローラID * 1000000 + リモート装置シリアルNO<br>
	 * @param obj 比較したいデータが含まれているオブジェクト
	 * @return リモート装置のシリアルNOのIDと番号を結合した値
	 */
	private int getRemoteModelSNoValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJmoRemoteReplicationCUInfo) {
			final SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) obj;
			final int iControllerID = cuInfo.getIControllerID(); 
			final String strSN = cuInfo.getStrSN();
			// A controller ID of -1 or an empty serial leaves -1, which sorts ahead of any real
			// combined value.
			if (-1 != iControllerID && !"".equals(strSN)) {
				// For example, controller ID 3 and serial "12345" give 3012345. A serial that is
				// not a decimal number makes parseInt throw NumberFormatException.
				value = cuInfo.getIControllerID() * 1000000 + Integer.parseInt(cuInfo.getStrSN());
			}
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

	/**
	 * @param obj 比較したいデータが含まれているオブジェクト
	 * @return リモート装置のCU
	 */
	private int getRemoteCuValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJmoRemoteReplicationCUInfo) {
			final SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) obj;
			value = cuInfo.getSCu();
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

	/**
	 * @param obj 比較したいデータが含まれているオブジェクト
	 * @return パスグループID
	 */
	private int getPathGroupIdValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJmoRemoteReplicationCUInfo) {
			final SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) obj;
			value = cuInfo.getIRCUID();
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}
	
}
