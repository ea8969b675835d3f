/*
 * Turns the confirmed monitoring-switch settings into the list of set commands that the apply step
 * sends. setApplyData stores the confirmation data, and getSetList copies its switch flag and
 * interval into a single MonSetMonitoringSwitchLDKC, so setApplyData must be called first.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.util.ArrayList;

import lanvivan.serverux.data.MonSetMonitoringSwitchLDKC;
import lanvivan.sn2.controller.com.SJctrApplyController;

public class SJctrEditMonitoringSwitchAC extends SJctrApplyController {
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until setApplyData runs, and getSetList dereferences it.
	 */
	private SJctrEditMonitoringSwitchConfirmData monSwitchInfo;

	/**
	 * 【説明】<br>
	 * モニタ開始停止情報をセットする。<br>
	 * <br>
	 * 【引数】<br>
	 * モニタ開始停止情報 {@link SJctrEditMonitoringSwitchConfirmData}<br>
	 * <br>
	 * 【戻値】<br>
	 * 無し<br>
	 */
	public void setApplyData(SJctrEditMonitoringSwitchConfirmData monSwitchInfo) {
		this.monSwitchInfo = monSwitchInfo;

		return;
	}

	/**
	 * 【解説】<br>
	 * 識別命令順序設定
	 */
	@Override
	public ArrayList<MonSetMonitoringSwitchLDKC> getSetList() {

		ArrayList<MonSetMonitoringSwitchLDKC> applyList = new ArrayList<MonSetMonitoringSwitchLDKC>();

		MonSetMonitoringSwitchLDKC monSetMonSwitch = new MonSetMonitoringSwitchLDKC();
		monSetMonSwitch.setKind(1);
		monSetMonSwitch.setMonitoringSwitch(monSwitchInfo.isMonSwitch());
		// The interval is in seconds, as stored by SJctrEditMonitoringSwitchDC.
		monSetMonSwitch.setInterval(monSwitchInfo.getInterval());
		applyList.add(monSetMonSwitch);

		return applyList;
	}

	/**
	 * 【解説】<br>
	 * 監視開始・停止後のFM反映までのリードタイム(s)の設定<br>
	 * <br>
	 * 【戻値】<br>
	 * リードタイム
	 */
	@Override
	public int getLeadTime() {
		// A fixed three-second lead time, whatever settings are applied.
		int leadTime = 3;
		return leadTime;
	}
}
