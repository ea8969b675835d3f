/*
 * Fetches the LDKC-level performance monitoring settings in one remote call and stores them in the
 * model data manager. getRmiData builds and sends the call, and setModelData takes its result and
 * rejects any other type with an exception.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.arg.monitor.MonMonitoringInfoLDKCArgInfo;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <p>SJmoMonMonitoringInfoLDKCUpdate</p>
 * 性能モニタの監視情報(モニタスイッチ、採取間隔、採取範囲、監視対象CU)を装置から取得し、
 * 取得種別 SJmoGetMonMonitoringInfoLDKC のモデルデータにする。
 */
public class SJmoMonMonitoringInfoLDKCUpdate extends SJmoDataUpdate{

	/**
	 * RMIデータ取得
	 * @return Object (RMIデータ)
	 * @throws SJmoException (RMI例外)
	 */
	protected Object getRmiData() throws SJmoException {
		// Builds a getMonitorInfo call whose single parameter is typed as MonArg and is filled
		// with a new MonMonitoringInfoLDKCArgInfo.
		SJdsMethodInf method = new SJdsMethodInf("getMonitorInfo");
		Class[] cls = {MonArg.class};
		Object[] obj = {new MonMonitoringInfoLDKCArgInfo()};
		method.setInfo(cls, obj, 0);
		return m_supAgnt.getServerInf(method, false);
	}

	/**
	 * <p>管理データ設定処理</p>
	 * <p>戻り値より管理データを設定します</p>
	 * @param dataMgr (管理データ)
	 * @param objRmi (RMIデータ)
	 * @return boolean (正否)
	 * @throws SJmoException (更新処理例外)
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		// A null or wrongly typed result fails instanceof, so it is logged and turned into an
		// SJmoException instead of a ClassCastException.
		if (!(objRmi instanceof MonMonitoringInfoLDKC)) {
			m_strLog = "objRmi not cast MonMonitoringInfoLDKC";
			SJmoUtility.putLogDetail("SJmoMonMonitoringInfoLDKCUpdate", "setModelData", m_strLog);
			throw throwExp("SJmoMonMonitoringInfoLDKCUpdate", "setModelData");
		}
		// The cast result replaces the manager's monitoring info, and true is returned only on
		// this path.
		dataMgr.setRenewMonMonitoringInfoLDKC((MonMonitoringInfoLDKC) objRmi);
		return true;
	}
}
