/*
 * Stores a free-space count and a free capacity as display strings in the managed data, under
 * COM_FREE_NUM and COM_FREE_CAP.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 空き容量を表示するためのDM
 *
 */
public class SJctrFreeCapacityModel extends SJctrSimpleDataModel {

	/** 空き容量の数 */
	public static final String COM_FREE_NUM = "COM_FREE_NUM";
	/** 空き容量 */
	public static final String COM_FREE_CAP = "COM_FREE_CAP";

	/**
	 * 初回実行時のメソッド
	 */
	public SJctrFreeCapacityModel() {

		//初期値を設定する
		this.setFreeSpaceNumber("");
		this.setFreeSpaceCapacity("");


		//空き容量の数をセットする
		this.setFreeSpaceNumber("256");
		// These fixed values replace the empty strings written just above, so the model ends up
		// showing "256" and "65536 GB".
		this.setFreeSpaceCapacity("65536 GB");
	}

	/**
	 * 空き数を設定する
	 * @param value 空き数
	 */
	public void setFreeSpaceNumber(String value) {
		getManageData().setData(COM_FREE_NUM, value);
	}

	/**
	 * 空きのキャパシティを設定する
	 * @param value 空容量
	 */
	public void setFreeSpaceCapacity(String value) {
		getManageData().setData(COM_FREE_CAP, value);
	}
}
