/*
 * Loads MP usage-rate series for the selected graph rows and appends them to each row's plot data.
 * getModelData collects the distinct MPs from rowDatas and builds one argument object covering
 * startDate to endDate. It sends that object through getDataInf and then, for each row, copies the
 * usage values of the first returned record that compareToMP accepts. The inherited mondataType
 * chooses the Physical classes when it is 0 and the plain MP classes otherwise, for both the
 * request and the record casts.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmMPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalMPUseRateArgInfo;
import lanvivan.serverux.data.HIHsmMPUseRate;
import lanvivan.serverux.data.HIHsmPhysicalMPUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;

/*==========================================================================*/
/*  ＜＜概要＞＞ コントローラークラスです                                                                                                     */
/*==========================================================================*/
public class SJctrGetCTLMPPlotParam extends SJctrGetPlotParam {
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ MP情報を比較します                                                                                              */
	/*==========================================================================*/
	private boolean compareToMP( SJmoMPCompositionInfo info , Object monObj ) {
		boolean ret = false;
		if( mondataType == 0 ) {
			HIHsmPhysicalMPUseRate physmp = (HIHsmPhysicalMPUseRate)monObj;
		
			// A match needs equal cluster, MPPCB number and MP number. No type key is compared
			// here.
			if( (info.getCluster() == physmp.getCluster()) &&
				(info.getMppcbNum() == physmp.getMppcb()) &&
				(info.getNumber() == physmp.getMp()) ) {
				ret = true;
			}
		} else {
			HIHsmMPUseRate mp = (HIHsmMPUseRate)monObj;
			
			if( (info.getCluster() == mp.getCluster()) &&
				(info.getMppcbNum() == mp.getMppcb()) &&
				(info.getNumber() == mp.getMp()) ) {
				ret = true;
			}
		}
		return ret;
	}
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ 抽出条件を設定して、アプリケーションからのデータを取得し、モデル一時データを作成します                */
	/*==========================================================================*/
	@Override
	public void getModelData() {
		// 対象となるMPのリストの作成(重複排除)
		List<SJmoMPCompositionInfo> workList = new ArrayList<SJmoMPCompositionInfo>();
		// 対象選択オブジェクトの作成ループ
		for(SJctrPlotDataInfo protData:rowDatas ) {
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoMPCompositionInfo mpinfo = (SJmoMPCompositionInfo)rowData.getRowObject();
			boolean same = false;

			for( SJmoMPCompositionInfo work:workList ) {
				// Duplicates are found by compareTo against every kept entry, so the first
				// occurrence wins. Rows X, X, Y give two entries, X at index 0 and Y at index 1.
				if( work.compareTo(mpinfo)==0 ) {
					same = true;//重複あり
					break;
				}
			}
			if( !same ) {
				workList.add(mpinfo);
			}
		}
		
		// アプリケーションへ送信する抽出条件の作成(型によってファクトリ)
		HIHsmMPUseRateArgInfo param = null;
		Object argInfo;
		if( mondataType == 0 ) {
			// The distinct count sizes the argument, and the setters below are called through
			// HIHsmMPUseRateArgInfo whichever class is built.
			argInfo = new HIHsmPhysicalMPUseRateArgInfo( workList.size() );
		} else {
			argInfo = new HIHsmMPUseRateArgInfo( workList.size() );
		}
		((HIHsmMPUseRateArgInfo)argInfo).setKind( 1 );
		((HIHsmMPUseRateArgInfo)argInfo).setStartDate( startDate );
		((HIHsmMPUseRateArgInfo)argInfo).setEndDate( endDate);
		int index = 0;
		// The keys are passed as cluster, MPPCB number and MP number, the same three that
		// compareToMP later checks.
		for( SJmoMPCompositionInfo work:workList ) {
			((HIHsmMPUseRateArgInfo)argInfo).setAllParam( index, work.getCluster(), 
					work.getMppcbNum(), work.getNumber());
			index++;
		}
		// アプリケーションからの情報取得
		logUty.putlog("getModelData", this.getClass().getSimpleName()
				+" setParam[start="+SJctrMonitorPerformanceUtility.getDateToString(startDate)+
				",end="+SJctrMonitorPerformanceUtility.getDateToString(endDate)+"]" );

		Object args[] = {  argInfo  };
		MonitorInfoCollection monitorInfo = getDataInf(args);

		Object[] monObjs = monitorInfo.get();
		// A null result stops the load with error 51/22/107001, while an empty array just leaves
		// all rows unfilled.
		if( monObjs == null ) {
			logUty.putlog("getModelData","monObjs is null" );
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// MP単位で任意のオブジェクトを作成、編集
		for( int cnt=0; cnt < rowDatas.size(); cnt++ ) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			// 各オブジェクトでのモニタリング対象を各データから作成。
			SJmoMPCompositionInfo rowinfo = (SJmoMPCompositionInfo)rowData.getRowObject();

			// Each row, repeated ones included, scans the full record array. Rows that find no
			// record stay empty without an error.
			for( int monCnt = 0 ; monCnt<monObjs.length ; monCnt++ ) {
				Object monObj = monObjs[monCnt];
				// 該当データ以外はスキップ
				if(!compareToMP(rowinfo,monObj))continue;

				// モニタデータの取得(可変)
				List<String> protDatas = protData.getPlotDatas();

				// モニタ結果の取得(可変)
				if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MPUSAGERATE)==0 ) {
				} else {
					// Only KEY_MPUSAGERATE is accepted. Any other key on a matched row aborts with
					// the same error code.
					logUty.putlog("getModelData","monData1 N/A" );
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				int[] usage = null;
				if( mondataType == 0 ) {
					HIHsmPhysicalMPUseRate shortObj = (HIHsmPhysicalMPUseRate)monObj;
					usage = shortObj.getUseRate();
				} else {
					HIHsmMPUseRate longObj = (HIHsmMPUseRate)monObj;
					usage = longObj.getUseRate();
				}
				// チェック実施
				chkPerformData( rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(),
						usage );

				// 一つのMP情報から複数の行を編集する。
				for( long data: usage ) {
					// 変換データは最大値を丸めてからStringに変換する。
					protData.setMaxData(data);
					// One string is added per sample after setMaxData sees it, so the row grows by
					// the length of the usage array.
					String protStr = convStr(data);
					protDatas.add(protStr);
				}
				// The scan stops at the first matching record.
				break;
			}
		}
	}
}
