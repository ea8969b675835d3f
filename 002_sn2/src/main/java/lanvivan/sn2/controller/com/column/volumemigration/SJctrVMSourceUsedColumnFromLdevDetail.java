/*
 * Subclass that only passes its key to SJctrVMUsedColumnFromLdevDetail and changes no behaviour.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

/**
 *  使用容量を表示するカラム。
 */
public class SJctrVMSourceUsedColumnFromLdevDetail extends SJctrVMUsedColumnFromLdevDetail {

	/** インスタンスを生成する
	 * @param key キーを指定する
	 */
	public SJctrVMSourceUsedColumnFromLdevDetail(String key) {
		super(key);
	}

}
