package lanvivan.sn2.controller.topwindow.ownership.components;

import java.io.Serializable;

import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;

/**
 * Components 情報クラス。
 * コントローラテーブルデータオブジェクトとしてSJmoDKCInfoをラップするクラス。
 */
public class SJctrOwnerShipComponentsInfo implements Serializable {

	/** DKC情報。 */
	protected SJmoDKCInfo dkcDetail;
	/** 分類。 */
	protected String strChassisType;

	/** 温度Cluster-1。デフォルト-128度。 */
	protected int tempCl1 = -128;
	/** 温度Cluster-2。デフォルト-128度。 */
	protected int tempCl2 = -128;

	/**
	 * コンストラクタ。
	 * @param dkcDetail DKC情報
	 * @param strChassisType 分類
	 */
	public SJctrOwnerShipComponentsInfo(SJmoDKCInfo dkcDetail, String strChassisType) {
		this.dkcDetail = dkcDetail;
		this.strChassisType = strChassisType;
	}


	/**
	 * @return dkcDetail
	 */
	public SJmoDKCInfo getDkcDetail() {
		return dkcDetail;
	}


	/**
	 * @param dkcDetail セットする dkcDetail
	 */
	public void setDkcDetail(SJmoDKCInfo dkcDetail) {
		this.dkcDetail = dkcDetail;
	}


	/**
	 * @return strChassisType
	 */
	public String getChassisType() {
		return strChassisType;
	}

	/**
	 * @param strChassisType セットする strChassisType
	 */
	public void setChassisType(String strChassisType) {
		this.strChassisType = strChassisType;
	}

	/**
	 * @return tempCl1
	 */
	public int getTempCl1() {
		return tempCl1;
	}

	/**
	 * @param tempCl1 セットする tempCl1
	 */
	public void setTempCl1(int tempCl1) {
		this.tempCl1 = tempCl1;
	}

	/**
	 * @return tempCl2
	 */
	public int getTempCl2() {
		return tempCl2;
	}

	/**
	 * @param tempCl2 セットする tempCl2
	 */
	public void setTempCl2(int tempCl2) {
		this.tempCl2 = tempCl2;
	}

}
