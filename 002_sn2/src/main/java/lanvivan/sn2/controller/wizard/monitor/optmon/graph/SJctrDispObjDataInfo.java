/*
 * Serializable holder for a checked display-object selection: two display-object strings and two
 * monitor-data strings with plain getters and setters.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.io.Serializable;

/** 選択されたグラフ表示対象 チェック済み データ 格納用 */
public class SJctrDispObjDataInfo implements Serializable {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;
	
	/**
	 * All four fields start as empty strings, so each getter returns a non-null value until a
	 * setter stores null.
	 */
	private String dispObj1 = "";
	private String dispObj2 = "";
	private String monData1 = "";
	private String monData2 = "";

	public String getDispObj1() {
		return dispObj1;
	}
	public void setDispObj1(String dispObj1) {
		this.dispObj1 = dispObj1;
	}
	public String getDispObj2() {
		return dispObj2;
	}
	public void setDispObj2(String dispObj2) {
		this.dispObj2 = dispObj2;
	}
	public String getMonData1() {
		return monData1;
	}
	public void setMonData1(String monData1) {
		this.monData1 = monData1;
	}
	public String getMonData2() {
		return monData2;
	}
	public void setMonData2(String monData2) {
		this.monData2 = monData2;
	}
}
