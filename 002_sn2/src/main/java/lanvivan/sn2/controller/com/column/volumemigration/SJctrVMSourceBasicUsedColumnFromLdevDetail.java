/*
 * Subclass that only passes its key to SJctrVMBasicUsedColumnFromLdevDetail and changes no
 * behaviour.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

/**
 *  仮想ボリューム専用。最新の使用容量を表示する（構成管理の情報より最新）
 */
public class SJctrVMSourceBasicUsedColumnFromLdevDetail extends SJctrVMBasicUsedColumnFromLdevDetail {

	/** インスタンスを生成する
	 * @param key キーを指定する
	 */
	public SJctrVMSourceBasicUsedColumnFromLdevDetail(String key) {
		super(key);
	}

}
