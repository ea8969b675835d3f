/*
 * Collects the sub apply controllers a subclass registers at construction and, on request, returns
 * those whose isApplied check passes for the multi-inherited data currently set. Subclasses
 * register through addSubAC from addSubApplyControllers, and callers set the data with
 * setMultiInheritedData before asking for the list.
 */
package lanvivan.sn2.controller.wizard.tabmanage.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

public abstract class SJctrApplyControllerManager {

	private List<SJctrSubApplyController> applyControllerList = new ArrayList<SJctrSubApplyController>();

	private SJctrMultiInheritedData inheritedData;

	/**
	 * The abstract hook runs inside this constructor, before any subclass field initializers, so
	 * implementations can rely only on this class's list, which already exists.
	 */
	protected SJctrApplyControllerManager() {
		addSubApplyControllers();
	}

	/**
	 * 適用判定を行うApplyControllerを登録するメソッド<br>
	 * applyControllerListに対してaddSubAC()メソッドを使用して登録する
	 */
	protected abstract void addSubApplyControllers();

	/**
	 * 適用させるSJctrSubApplyControllerのリストを取得する<br>
	 * inheritedDataをもとに適用する処理を判断し、適用する場合のみ、返すリストに追加する<br>
	 * @return 適用するSJctrSubApplyControllerのリスト
	 */
	public ArrayList<SJctrSubApplyController> getApplyControllerList() {

		// A new list is built on each call and keeps registration order; if no data was set, each
		// controller receives null.
		ArrayList<SJctrSubApplyController> applyList = new ArrayList<SJctrSubApplyController>();

		SJctrMultiInheritedData data = getMultiInheritedData();

		for(SJctrSubApplyController ac : applyControllerList) {

			if(ac.isApplied(data)) {
				applyList.add(ac);
			}
		}
		return applyList;
	};

	public void setMultiInheritedData(SJctrMultiInheritedData inheritedData) {
		this.inheritedData = inheritedData;
	}

	public SJctrMultiInheritedData getMultiInheritedData() {
		return this.inheritedData;
	}

	protected void addSubAC(SJctrSubApplyController subAC) {
		applyControllerList.add(subAC);
	}

}
