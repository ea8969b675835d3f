/*
 * Builds plot series of DKB/main blade usage rates for selected access-path table rows. The
 * records carry BEPK and MAINPK fields. getModelData puts each access path's DKB and main blade
 * cluster and number into one request covering startDate to endDate and fetches the result with
 * getDataInf. Each row then takes the usage array of the first record whose four identifiers equal
 * its own. mondataType selects the physical or non-physical types, both in the request and in
 * compareToAccessPath.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmBEPK_MAINPKUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalBEPK_MAINPKUseRateArgInfo;
import lanvivan.serverux.data.HIHsmBEPK_MAINPKUseRate;
import lanvivan.serverux.data.HIHsmPhysicalBEPK_MAINPKUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

/**
 * プロットデータ取得クラス（アクセスパステーブル用DKB/メインブレード使用率）
 */
public class SJctrGetAcsPathDKBMainBladePlotParam extends SJctrGetPlotParam {

	/**
	 * アクセスパス情報と比べる
	 * @param accessPathInfo アクセスパス情報
	 * @param monObj API結果データ
	 * @return 比較結果(正=true,誤=false)
	 */
	private boolean compareToAccessPath( SJctrMonitorAccessPathInfo accessPathInfo , Object monObj ){
		boolean ret = false;

		// The cast depends on the record array holding the type requested under the same
		// mondataType. Any other type throws ClassCastException.
		if( mondataType == 0 ){
			// 短周期
			HIHsmPhysicalBEPK_MAINPKUseRate shortObj = (HIHsmPhysicalBEPK_MAINPKUseRate)monObj;
			// The DKB pair is compared with the record's BEPK fields and the main blade pair with
			// its MAINPK fields. For example, DKB 1/3 and main blade 0/2 match only bepkCluster 1,
			// bepk 3, mainpkCluster 0, mainpk 2.
			if( accessPathInfo.getDkbCompositionInfo().getCluster() == shortObj.getBepkCluster() &&
				accessPathInfo.getDkbCompositionInfo().getNumber() == shortObj.getBepk() &&
				accessPathInfo.getMainBladeCompositionInfo().getCluster() == shortObj.getMainpkCluster() &&
				accessPathInfo.getMainBladeCompositionInfo().getNumber() == shortObj.getMainpk()){
				ret = true;
			}
		}else{
			// 長周期
			HIHsmBEPK_MAINPKUseRate longObj = (HIHsmBEPK_MAINPKUseRate)monObj;
			if( accessPathInfo.getDkbCompositionInfo().getCluster() == longObj.getBepkCluster() &&
				accessPathInfo.getDkbCompositionInfo().getNumber() == longObj.getBepk() &&
				accessPathInfo.getMainBladeCompositionInfo().getCluster() == longObj.getMainpkCluster() &&
				accessPathInfo.getMainBladeCompositionInfo().getNumber() == longObj.getMainpk()){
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
		HIHsmBEPK_MAINPKUseRateArgInfo param = null;
		// Either argument class fits the declared type, because the physical one is a subtype. The
		// slot count equals the number of access paths.
		if( mondataType == 0 ){
			param = new HIHsmPhysicalBEPK_MAINPKUseRateArgInfo(workList.size());
		}else{
			param = new HIHsmBEPK_MAINPKUseRateArgInfo(workList.size());
		}
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);
		int index = 0;
		// index follows workList order from 0, one slot per entry.
		for( SJctrMonitorAccessPathInfo work:workList ){
			param.setAllParam(
				index ,
				work.getDkbCompositionInfo().getCluster() ,
				work.getDkbCompositionInfo().getNumber() ,
				work.getMainBladeCompositionInfo().getCluster() ,
				work.getMainBladeCompositionInfo().getNumber() );
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() +
				" setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");

		// DATA_INFアクセス
		Object[] args = new Object[1];
		args[0] = param;
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();

		// A null array aborts the call with an exception before any row is filled.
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
			// Records are scanned again for every row. A row with no matching record keeps empty
			// plot data without error.
			for( int monCnt = 0 ; monCnt < monObjs.length ; monCnt++ ){
				Object monObj = monObjs[monCnt];
				if( !compareToAccessPath(rowinfo, monObj) ){ continue; }

				List<String> protDatas = protData.getPlotDatas();
				// KEY_DKBACCESSPATH is tested only after a match, so a row with another monData1
				// throws only when a record matches it.
				if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DKBACCESSPATH) == 0 ){
					int[] usage = null;
					if( mondataType == 0 ){
						HIHsmPhysicalBEPK_MAINPKUseRate shortObj = (HIHsmPhysicalBEPK_MAINPKUseRate)monObj;
						usage = shortObj.getUseRate();
					}else{
						HIHsmBEPK_MAINPKUseRate longObj = (HIHsmBEPK_MAINPKUseRate)monObj;
						usage = longObj.getUseRate();
					}
					// The full usage array is passed to chkPerformData before the values are
					// appended.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), usage);
					// Values are widened from int to long. Usage {40, 55} adds two strings and two
					// setMaxData calls.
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

				// The first matching record is the only one used for this row.
				break;
			}
		}
	}

}
