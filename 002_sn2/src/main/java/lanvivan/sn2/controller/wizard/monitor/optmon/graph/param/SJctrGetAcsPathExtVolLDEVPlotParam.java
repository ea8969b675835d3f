/*
 * Builds plot series of transfer rate or response time for selected external-volume LDEV rows.
 * getModelData first collapses the rows into distinct LDEVs and requests records for all of them
 * in one physical-type argument for startDate to endDate. Each row then takes the first record
 * whose ldkc, cu and ldev equal its own. The row's monData1 and monData2 pick which series of that
 * record to append. mondataType is not read here; the argument and record types are always the
 * physical ones.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdLDEVUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPhysicalExdLDEVUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * プロットデータ取得クラス（アクセスパステーブル用外部ボリュームLDEV転送量/応答時間）
 */
public class SJctrGetAcsPathExtVolLDEVPlotParam extends SJctrGetPlotParam {

	/**
	 * LDEV情報と比べる
	 * @param ldevInfo LDEV情報
	 * @param monObj API結果データ
	 * @return 比較結果(正=true,誤=false)
	 */
	private boolean compareToLDEV( SJmoLdevNicknameInfo ldevInfo , Object monObj ){
		boolean ret = false;

		// The cast is unconditional because getModelData only ever requests the physical record
		// type.
		HIHsmPhysicalExdLDEVUseRate obj2 = (HIHsmPhysicalExdLDEVUseRate)monObj;
		// A row with ldkc 0, cu 1, ldev 10 matches only a record with those three values. Any one
		// difference leaves ret false.
		if( ldevInfo.getSLdkc() == obj2.getLdkc() &&
				ldevInfo.getSCu() == obj2.getCu() &&
				ldevInfo.getSLdev() == obj2.getLdev() ){
			ret = true;
		}

		return ret;
	}

	/**
	 * モデルにアクセス、結果を格納
	 */
	@Override
	public void getModelData()
	{
		// 行選択結果から重複のないLDEV一覧を作成
		List<SJmoLdevNicknameInfo> workList = new ArrayList<SJmoLdevNicknameInfo>();
		// Duplicates are found by a linear scan for compareTo returning 0, and the first
		// occurrence is kept. Two rows for ldkc 0, cu 1, ldev 10, one asking for total transfer
		// and one for read response time, yield a one-entry list.
		for( SJctrPlotDataInfo protData:rowDatas ){
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoLdevNicknameInfo info = (SJmoLdevNicknameInfo)rowData.getRowObject();
			boolean same = false;
			for( SJmoLdevNicknameInfo work:workList ){
				if( work.compareTo(info) == 0 ){
					same = true;
					break;
				}
			}
			if( !same ){
				workList.add(info);
			}
		}

		// パラメータ設定
		HIHsmPhysicalExdLDEVUseRateArgInfo param = new HIHsmPhysicalExdLDEVUseRateArgInfo(workList.size());
		param.setKind(1);
		param.setStartDate(startDate);
		param.setEndDate(endDate);
		int index = 0;
		// Slots are filled in workList order from 0.
		for( SJmoLdevNicknameInfo work:workList ){
			param.setAllParam(
				index ,
				work.getSLdkc() ,
				work.getSCu() ,
				work.getSLdev() );
			index++;
		}

		logUty.putlog("getModelData", getClass().getSimpleName() +
				" setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");

		// DATA_INFアクセス
		Object[] args = new Object[1];
		args[0] = param;
		MonitorInfoCollection monitorInfo = getDataInf(args);
		Object[] monObjs = monitorInfo.get();

		// A null array throws before any row's plot data is touched.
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
			SJmoLdevNicknameInfo rowinfo = (SJmoLdevNicknameInfo)rowData.getRowObject();
			for( int monCnt = 0 ; monCnt < monObjs.length ; monCnt++ ){
				Object monObj = monObjs[monCnt];
				// A row whose LDEV has no record gets no plot values and no exception.
				if( !compareToLDEV(rowinfo, monObj) ){ continue; }

				List<String> protDatas = protData.getPlotDatas();
				HIHsmPhysicalExdLDEVUseRate extLdev = (HIHsmPhysicalExdLDEVUseRate)monObj;
				long[] trans;
				// There are six accepted monData1/monData2 pairs. The three transfer branches pass
				// each value through perKiloByte and keep a double. The three response-time
				// branches pass it through responseFix and keep a long. Any other pair reaches the
				// exception at the end, but only for a row that has a matching record.
				if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0 &&
						rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0 ){
					trans = extLdev.getTransRate();
					// Each branch checks the chosen array with chkPerformData before appending, so
					// the check always sees the raw values.
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for( long data:trans ){
						double work = perKiloByte(data);
						protData.setMaxData(work);
						String protStr = convStr(work);
						protDatas.add(protStr);
					}
				}else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0 &&
						rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONREAD) == 0 ){
					trans = extLdev.getReadTransRate();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for( long data:trans ){
						double work = perKiloByte(data);
						protData.setMaxData(work);
						String protStr = convStr(work);
						protDatas.add(protStr);
					}
				}else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0 &&
						rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0 ){
					trans = extLdev.getWriteTransRate();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for( long data:trans ){
						double work = perKiloByte(data);
						protData.setMaxData(work);
						String protStr = convStr(work);
						protDatas.add(protStr);
					}
				}else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0 &&
						rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0 ){
					trans = extLdev.getResponseTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for( long data:trans ){
						// Reassigning the loop variable changes only the local copy; the record's
						// array is left as it was.
						data = responseFix(data);
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				}else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0 &&
						rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONREAD) == 0 ){
					trans = extLdev.getReadResponseTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for( long data:trans ){
						data = responseFix(data);
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				}else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0 &&
						rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0 ){
					trans = extLdev.getWriteResponseTime();
					chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), trans);
					for( long data:trans ){
						data = responseFix(data);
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
				// Only the first matching record contributes to this row.
				break;
			}
		}
	}

}
