/*
 * Carries one PG's apply outcome: the func, module and error code of the base error, plus the PG
 * index it belongs to, which is null until setPgIndex is called.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 仮想ボリューム設定の結果格納用SJctrError.
 * 
 */
public class SJctrEditExtVolsApplyResult extends SJctrError {

	/** RAIDグループを保持するオブジェクト */
	SJmoPgIndex mPgIndex = null;

	/**
	 * エラー情報を指定してインスタンスを生成する
	 */
	public SJctrEditExtVolsApplyResult(int func, int module, int error) {
		super(func, module, error);
	}

	/**
	 * RAIDグループをセットする
	 * 
	 * @param pgIndex
	 *            RAIDグループ
	 */
	public void setPgIndex(SJmoPgIndex pgIndex) {
		mPgIndex = pgIndex;
	}

	/**
	 * RAIDグループを返す
	 * 
	 * @return SJmoPgIndex RAIDグループ
	 */
	public SJmoPgIndex getPgIndex() {
		return mPgIndex;
	}
}
