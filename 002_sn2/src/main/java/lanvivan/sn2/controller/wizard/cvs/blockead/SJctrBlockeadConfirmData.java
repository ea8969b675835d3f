package lanvivan.sn2.controller.wizard.cvs.blockead;

import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreConfirmData;

/**
 * LDEV 閉塞ウィザードの確認データ。<br>
 * 閉塞する LDEV と、表示に使う全 LDEV と LUSE 情報です(項目は LDEV 回復と同じ)。
 * Its own class stays the cache key of the blockade steps.
 */
public class SJctrBlockeadConfirmData extends SJctrRestoreConfirmData {

	/**
	 * There are no fields of its own, so the serialized form is the parent's.
	 */
	private static final long serialVersionUID = 1L;
}
