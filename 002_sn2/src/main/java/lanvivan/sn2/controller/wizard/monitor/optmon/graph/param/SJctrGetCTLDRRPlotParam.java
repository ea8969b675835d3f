/*
 * Loads DRR usage-rate series for the selected graph rows and appends them to each row's plot
 * data. getModelData first gathers the distinct DRRs named by rowDatas and packs them into one
 * argument object for the period startDate to endDate. It passes that object to getDataInf, then
 * walks every row again and copies the usage values of the first returned record that compareToDRR
 * accepts. The inherited mondataType picks the record family: 0 selects the Physical argument and
 * record classes, and any other value selects the plain DRR ones, so the request and the matching
 * always agree.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmDRRUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDRRUseRateArgInfo;
import lanvivan.serverux.data.HIHsmDRRUseRate;
import lanvivan.serverux.data.HIHsmPhysicalDRRUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.monitor.SJmoDRRCompositionInfo;

/*==========================================================================*/
/*  ＜＜概要＞＞ コントローラークラスです                                                                                          */
/*==========================================================================*/
public class SJctrGetCTLDRRPlotParam extends SJctrGetPlotParam {
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ DRR情報を比較します                                                                                             */
	/*==========================================================================*/
	private boolean compareToDRR( SJmoDRRCompositionInfo info , Object monObj ) {
		boolean ret = false;
		// The cast must fit the class that getDataInf returned for the same mondataType; a record
		// of the other family makes it throw ClassCastException.
		if( mondataType == 0 ) {
			HIHsmPhysicalDRRUseRate phydrr = (HIHsmPhysicalDRRUseRate)monObj;
			
			// A record matches only when all four keys are equal, and the record's type is
			// compared with the DRR's chadka flag.
			if( (info.getCluster() == phydrr.getCluster()) &&
				(info.getChadkaNum() == phydrr.getCha()) &&
				(info.getNumber() == phydrr.getDrr()) &&
				(info.getChadkaFlag() == phydrr.getType()) ) {
				ret = true;
			}
		} else {
			HIHsmDRRUseRate drr = (HIHsmDRRUseRate)monObj;
			
			if( (info.getCluster() == drr.getCluster()) &&
					(info.getChadkaNum() == drr.getCha()) &&
					(info.getNumber() == drr.getDrr()) &&
					(info.getChadkaFlag() == drr.getType()) ) {
					ret = true;
					}
		}
		return ret;
	}
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ アプリケーションデータを取得します                                                                              */
	/*==========================================================================*/
	@Override
	public void getModelData() {
		// 対象となるDRRのリストの作成(重複排除)
		List<SJmoDRRCompositionInfo> workList = new ArrayList<SJmoDRRCompositionInfo>();
		// 対象選択オブジェクトの作成ループ
		for(SJctrPlotDataInfo protData:rowDatas ) {
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJmoDRRCompositionInfo mpinfo = (SJmoDRRCompositionInfo)rowData.getRowObject();
			boolean same = false;

			// This linear scan uses compareTo to drop DRRs that are already listed, so the first
			// occurrence keeps its place. For example, rows A, B, A give the list A, B and an
			// argument sized 2.
			for( SJmoDRRCompositionInfo work:workList ) {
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
		HIHsmDRRUseRateArgInfo param = null;
		Object argInfo;
		if( mondataType == 0 ) {
			// The argument is sized by the distinct count, and the loop below fills slots 0 to
			// size-1 in list order.
			argInfo = new HIHsmPhysicalDRRUseRateArgInfo( workList.size() );
		} else {
			argInfo = new HIHsmDRRUseRateArgInfo( workList.size() );
		}
		((HIHsmDRRUseRateArgInfo)argInfo).setKind( 1 );
		((HIHsmDRRUseRateArgInfo)argInfo).setStartDate( startDate );
		((HIHsmDRRUseRateArgInfo)argInfo).setEndDate( endDate );
		int index = 0;
		// setAllParam takes the chadka flag first, then cluster, chadka number and DRR number,
		// which is not the key order used in compareToDRR.
		for( SJmoDRRCompositionInfo work:workList ) {
			((HIHsmDRRUseRateArgInfo)argInfo).setAllParam( index, work.getChadkaFlag(), work.getCluster(),
					work.getChadkaNum(), work.getNumber());
			index++;
		}
		// アプリケーションからの情報取得
		logUty.putlog("getModelData", this.getClass().getSimpleName()
				+" setParam[start="+SJctrMonitorPerformanceUtility.getDateToString(startDate)+
				",end="+SJctrMonitorPerformanceUtility.getDateToString(endDate)+"]" );

		Object args[] = {  argInfo  };
		// One request returns records for every listed DRR, and rows that name the same DRR are
		// all served from this one array.
		MonitorInfoCollection monitorInfo = getDataInf(args);

		Object[] monObjs = monitorInfo.get();
		// A null result aborts the whole load with error 51/22/107001. An empty array is not an
		// error and leaves every row without data.
		if( monObjs == null ) {
			logUty.putlog("getModelData","monObjs is null" );
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// DRR単位で任意のオブジェクトを作成、編集
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			// 各オブジェクトでのモニタリング対象を各データから作成。
			SJmoDRRCompositionInfo rowinfo = (SJmoDRRCompositionInfo)rowData.getRowObject();

			// Every row, duplicates included, scans all records. A row with no matching record
			// gets no values and raises no error.
			for( int monCnt = 0 ; monCnt<monObjs.length ; monCnt++ ) {
				Object monObj = monObjs[monCnt];
				// 該当データ以外はスキップ
				if(!compareToDRR(rowinfo,monObj))continue;

				// モニタデータの取得(可変)
				List<String> protDatas = protData.getPlotDatas();

				// モニタ結果の取得(可変)
				if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRRUSAGERATE)==0 ) {
				} else {
					// Reached when a matching row asks for any key other than KEY_DRRUSAGERATE,
					// the only key this class can plot.
					logUty.putlog("getModelData","monData1 N/A" );
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				int[] usage = null;
				if( mondataType == 0 ) {
					HIHsmPhysicalDRRUseRate shortObj = (HIHsmPhysicalDRRUseRate)monObj;
					usage = shortObj.getUseRate();
				} else {
					HIHsmDRRUseRate longObj = (HIHsmDRRUseRate)monObj;
					usage = longObj.getUseRate();
				}
				// チェック実施
				chkPerformData( rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(),
						usage );

				// 一つのDRR情報から複数の行を編集する。
				for( long data: usage ) {
					// 変換データは最大値を丸めてからStringに変換する。
					protData.setMaxData(data);
					// Each int sample is widened to long, and one string is appended per sample,
					// so a three-sample record adds three strings to the row.
					String protStr = convStr(data);
					protDatas.add(protStr);
				}
				// Only the first matching record is used for a row, even if later records carry
				// the same keys.
				break;
			}
		}
	}
	
}
