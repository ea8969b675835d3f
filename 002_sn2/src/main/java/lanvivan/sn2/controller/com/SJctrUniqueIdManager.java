/*
 * Hands out integer ids from 0 to size-1 in round-robin order, recording held ids in a BitSet.
 * acquireId and releaseId are synchronized, so two concurrent acquires cannot return the same held
 * id.
 */
package lanvivan.sn2.controller.com;

import java.util.BitSet;

/*******************************************************************************
 * [UTILITY] ユニークID管理クラスです。<br>
 * ユニークIDを作成します。<br>
 *
 *
 *******************************************************************************/
public class SJctrUniqueIdManager {

	/** ユニークID配列サイズ */
	private final int circuitSize;

	/** ユニークIDの使用状況ビットマップ */
	private final BitSet uniqueIdSet;

	/** ユニークID配列位置 */
	private int uniqueIdIndex;

	/**************************************************************************
	 * コンストラクタです。<br>
	 *
	 * @param size
	 *            ユニークID配列サイズ
	 **************************************************************************/
	public SJctrUniqueIdManager(int size) {

		circuitSize = size;
		uniqueIdSet = new BitSet(circuitSize);
		// Starting at -1 makes the first acquireId return 0.
		uniqueIdIndex = -1;

	}

	/***************************************************************************
	 * IDを解放します。<br>
	 *
	 * @param id
	 *            ID
	 **************************************************************************/
	public synchronized void releaseId(int id) {
		// Releasing an id that is not held only clears an already clear bit.
		uniqueIdSet.clear(id);
	}

	/***************************************************************************
	 * IDを取得、確保します。<br>
	 *
	 * @return ID(未確保の場合-1)
	 **************************************************************************/
	public synchronized int acquireId() {

		// 使用容量チェック
		if (getUseSize() >= circuitSize) {
			// 満杯のためエラー
			return -1;
		}

		// 位置更新
		uniqueIdIndex++;

		// 次の未使用位置（ここからは、確保可能）
		uniqueIdIndex = uniqueIdSet.nextClearBit(uniqueIdIndex);

		// 末尾で未使用なし
		if (uniqueIdIndex >= circuitSize) {

			// 配列内ループのため、先頭から使用
			uniqueIdIndex = uniqueIdIndex % circuitSize;

			// 未使用検索
			uniqueIdIndex = uniqueIdSet.nextClearBit(uniqueIdIndex);
		}

		// The search starts after the last issued id and wraps once to 0. With size 4, ids 0, 2
		// and 3 held and last index 3, the search moves to 4, wraps to 0 and returns 1. The
		// capacity check above ensures a clear bit exists after the wrap.
		uniqueIdSet.set(uniqueIdIndex);

		return uniqueIdIndex;
	}

	/***************************************************************************
	 * 確保済み容量を返します。<br>
	 *
	 * @return 確保済み容量
	 **************************************************************************/
	public int getUseSize() {
		return uniqueIdSet.cardinality();
	}

}
