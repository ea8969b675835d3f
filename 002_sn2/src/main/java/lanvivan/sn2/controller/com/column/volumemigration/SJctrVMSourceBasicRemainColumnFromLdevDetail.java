/*
 * Subclass that only passes its key to SJctrVMBasicRemainColumnFromLdevDetail and changes no
 * behaviour.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

/**
 *  残量（仮想ボリュームの時のみ表示する）。
 */
public class SJctrVMSourceBasicRemainColumnFromLdevDetail extends SJctrVMBasicRemainColumnFromLdevDetail {

	/** インスタンスを生成する
	 * @param key キーを指定する
	 */
	public SJctrVMSourceBasicRemainColumnFromLdevDetail(String key) {
		super(key);
	}

}
