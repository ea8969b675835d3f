/*
 * Builds plot series of DKA/CMPK usage rates for selected access-path table rows. getModelData
 * packs every access path's DKA and CMPK cluster and number into one request for startDate to
 * endDate and fetches the records through getDataInf. It then gives each row the usage values of
 * the first record that compareToAccessPath matches. mondataType chooses the argument type and
 * record type, and both methods must read the same value.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmDKA_CMPKUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKA_CMPKUseRateArgInfo;
import lanvivan.serverux.data.HIHsmDKA_CMPKUseRate;
import lanvivan.serverux.data.HIHsmPhysicalDKA_CMPKUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

/**
 * プロットデータ取得クラス（アクセスパステーブル用DKA/CMPK使用率）
 */
public class SJctrGetAcsPathDKACMPKPlotParam extends SJctrGetPlotParam {

	/**
	 * アクセスパス情報と比べる
	 * @param accessPathInfo アクセスパス情報
	 * @param monObj API結果データ
	 * @return 比較結果(正=true,誤=false)
	 */
	private boolean compareToAccessPath( SJctrMonitorAccessPathInfo accessPathInfo , Object monObj ){
		boolean ret = false;

		// The cast assumes that monObj has the type getModelData requested under this same
		// mondataType. A record of the other type throws ClassCastException.
		if( mondataType == 0 ){
			// 短周期
			HIHsmPhysicalDKA_CMPKUseRate shortObj = (HIHsmPhysicalDKA_CMPKUseRate)monObj;
			// All four fields must match. A row with DKA cluster 1, number 2 and CMPK cluster 0,
			// number 3 matches only a record holding 1, 2, 0 and 3. Any single difference leaves
			// ret false.
			if( accessPathInfo.getDKACompositionInfo().getCluster() == shortObj.getDkaCluster() &&
				accessPathInfo.getDKACompositionInfo().getNumber() == shortObj.getDka() &&
				accessPathInfo.getCMPKCompositionInfo().getCluster() == shortObj.getCmpkCluster() &&
				accessPathInfo.getCMPKCompositionInfo().getNumber() == shortObj.getCmpk() ){
				ret = true;
			}
		}else{
			// 長周期
			HIHsmDKA_CMPKUseRate longObj = (HIHsmDKA_CMPKUseRate)monObj;
			if( accessPathInfo.getDKACompositionInfo().getCluster() == longObj.getDkaCluster() &&
				accessPathInfo.getDKACompositionInfo().getNumber() == longObj.getDka() &&
				accessPathInfo.getCMPKCompositionInfo().getCluster() == longObj.getCmpkCluster() &&
				accessPathInfo.getCMPKCompositionInfo().getNumber() == longObj.getCmpk() ){
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * モデルにアクセス、結果を格納
	 */
	@Override
	public void getModelData()
	{
		// 行選択結果をモニタアクセスパスに変換
		List<SJctrMonitorAccessPathInfo> workList = SJctrMonitorPerformanceUtility.getMonitorAccessPathInfo(rowDatas);

		// パラメータ設定
		HIHsmDKA_CMPKUseRateArgInfo param = null;
		// The physical argument is a subtype of the declared type, so both kinds go through the
		// same setters below. Either one gets one slot per access path.
		if( mondataType == 0 ){
			param = new HIHsmPhysicalDKA_CMPKUseRateArgInfo(workList.size());
		}else{
			param = new HIHsmDKA_CMPKUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);
		int index = 0;
		// Slots are filled in workList order from 0, so index stays below the size given to the
		// constructor.
		for( SJctrMonitorAccessPathInfo work:workList ){
			param.setAllParam(
				index ,
				work.getDKACompositionInfo().getCluster() ,
				work.getDKACompositionInfo().getNumber() ,
				work.getCMPKCompositionInfo().getCluster() ,
				work.getCMPKCompositionInfo().getNumber() );
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() +
				" setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");

		// DATA_INFアクセス
		Object[] args = new Object[1];
		args[0] = param;
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();

		// A null result throws before any row's plot data is changed.
		if( monObjs == null ) {
			logUty.putlog("getModelData", "monObjs is null");
			SJctrError error = new SJctrError(
					51,
					22,
					107001);
			throw error.createException();
		}

		// プロットデータセット
		for( int cnt = 0 ; cnt < rowDatas.size() ; cnt++ ){
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJctrMonitorAccessPathInfo rowinfo = (SJctrMonitorAccessPathInfo)rowData.getRowObject();
			// A row with no matching record gets no plot values and raises no error.
			for( int monCnt = 0 ; monCnt < monObjs.length ; monCnt++ ){
				Object monObj = monObjs[monCnt];
				if( !compareToAccessPath(rowinfo, monObj) ){ continue; }

				List<String> protDatas = protData.getPlotDatas();
				// The key is checked only after a match, so an unexpected monData1 throws only for
				// a row that has a matching record.
				if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DKACMPKACCESSPATH) == 0 ){
					int[] usage = null;
					if( mondataType == 0 ){
						HIHsmPhysicalDKA_CMPKUseRate shortObj = (HIHsmPhysicalDKA_CMPKUseRate)monObj;
						usage = shortObj.getUseRate();
					}else{
						HIHsmDKA_CMPKUseRate longObj = (HIHsmDKA_CMPKUseRate)monObj;
						usage = longObj.getUseRate();
					}
					// chkPerformData receives the whole usage array before any value is appended.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
					// Each int is widened to long. For usage {10, 25, 7}, three strings are
					// appended in that order and each value passes through setMaxData.
					for( long data:usage ){
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				}else{
					logUty.putlog("getModelData", "monData1 N/A");
					SJctrError error = new SJctrError(
							51,
							22,
							107001);
					throw error.createException();
				}

				// Stopping at the first match means a row never receives values from two records.
				break;
			}
		}
	}

}
