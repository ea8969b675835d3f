/*
 * Loads cache-related rate series (cache usage, write pending or sidefile usage) for the selected
 * graph rows and appends them to each row's plot data. getModelData collects the distinct cache
 * selections and encodes each as an MPPK and CLPR pair, or as MPPK -1 for the whole cache. It
 * requests records for startDate to endDate through getDataInf, then matches each row to the first
 * record that compareToCache accepts. The inherited mondataType picks the physical cache classes
 * when 0 and the write-pending classes otherwise. The row's monData1 key decides which array is
 * read.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmPhysicalCacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmWritePendingRateArgInfo;
import lanvivan.serverux.data.HIHsmPhysicalCacheUseRate;
import lanvivan.serverux.data.HIHsmWritePendingRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCacheInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCompositionInfo;

/*==========================================================================*/
/*  ＜＜概要＞＞ コントローラークラスです                                                                                          */
/*==========================================================================*/
public class SJctrGetCachePlotParam extends SJctrGetPlotParam {
	
	/**
	 * Marks the whole-cache case. It is sent as the MPPK of an all entry and expected as the mppk
	 * of the record that answers it.
	 */
	private static final int MPID_ALL = -1;
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ キャッシュ情報を比較します                                                                                 */
	/*==========================================================================*/
	private boolean compareToCache( SJctrMonitorCacheInfo cacheInfo , Object monObj ) {
		boolean ret = false;
		
		// With mondataType 0 the record is read as the physical cache class, otherwise as the
		// write-pending class. Both supply the mppk and CLPR compared below.
		int mppk = MPID_ALL;
		int cache = -1;
		if( mondataType == 0 ) {
			HIHsmPhysicalCacheUseRate obj = (HIHsmPhysicalCacheUseRate)monObj;
			mppk = obj.getMppk();
			cache = obj.getClpr();
		} else {
			HIHsmWritePendingRate obj = (HIHsmWritePendingRate)monObj;
			mppk = obj.getMppk();
			cache = obj.getClpr();
		}

		// 全体指定の場合は、MPIDが-1のデータが対象になります。
		if( cacheInfo.isAll() ) {
			// For an all entry the CLPR is ignored, and any record whose mppk is -1 matches.
			if( mppk == MPID_ALL ) {
				ret = true;
			}
		} else {
			// For a specific entry, both the CLPR and the MPID derived from the MPPCB info must
			// equal the record's. Deriving the MPID can throw.
			if( (cacheInfo.getClprInfo().getSClpr() == cache) &&
					(getMPIDfromMPInfo(cacheInfo.getMppcbInfo()) == mppk) ) {
				ret = true;
			}
		}
		
		return ret;
	}
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ MP情報からMPIDを算出します。                                                                             */
	/*==========================================================================*/
	private int getMPIDfromMPInfo(SJmoMPPCBCompositionInfo mpInfo) {
		int ret = 0;
		int mpNum = mpInfo.getNumber();
		int cluster = mpInfo.getCluster();
		// The MPID comes from SJctrMonitorPerformanceUtility using cluster and MP number. A
		// negative result means the pair is unknown, and the method aborts with error 51/22/107001
		// instead of returning it.
		ret = SJctrMonitorPerformanceUtility.getMPBladeNofromMPBladeInfo(cluster, mpNum);
		if(ret < 0) {
			logUty.putlog("getMPIDfromMPInfo","SJmoMPPCBCompositionInfo is unknown param cluster:"+String.valueOf(cluster)+" mp:"+String.valueOf(mpNum) );
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();			
		}
		return ret;
	}
	
	/*==========================================================================*/
	/*  ＜＜概要＞＞ アプリケーションデータを取得します                                                                              */
	/*==========================================================================*/
	@Override
	public void getModelData() {
		// 対象となるCACHEのリストの作成(重複排除)
		List<SJctrMonitorCacheInfo> workList = new ArrayList<SJctrMonitorCacheInfo>();
		// 対象選択オブジェクトの作成ループ
		for(SJctrPlotDataInfo protData:rowDatas ) {
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			SJctrMonitorCacheInfo info = (SJctrMonitorCacheInfo)rowData.getRowObject();
			boolean same = false;

			for( SJctrMonitorCacheInfo work:workList ) {
				// Duplicate selections are removed with compareTo, keeping the first occurrence
				// and its position in the argument.
				if( work.compareTo(info)==0 ) {
					same = true;//重複あり
					break;
				}
			}
			if( !same ) {
				workList.add(info);
			}
		}
		
		// アプリケーションへ送信する抽出条件の作成(型によってファクトリ)
		HIHsmWritePendingRateArgInfo param = null;
		Object argInfo;
		if( mondataType == 0 ) {
			// Whichever class is built here, the setters below reach it through a cast to
			// HIHsmWritePendingRateArgInfo.
			argInfo = new HIHsmPhysicalCacheUseRateArgInfo( workList.size() );
		} else {
			argInfo = new HIHsmWritePendingRateArgInfo( workList.size() );
		}
		((HIHsmWritePendingRateArgInfo)argInfo).setKind( 1 );
		((HIHsmWritePendingRateArgInfo)argInfo).setStartDate( startDate );
		((HIHsmWritePendingRateArgInfo)argInfo).setEndDate( endDate );
		int index = 0;
		for( SJctrMonitorCacheInfo work:workList ) {
			// An all entry sets only its MPPK slot, to -1, and leaves its CLPR unset. Other
			// entries set both, and an unknown MP throws before any request is sent.
			if( work.isAll() ) {
				((HIHsmWritePendingRateArgInfo)argInfo).setMPPK( index, MPID_ALL);
			} else {
				((HIHsmWritePendingRateArgInfo)argInfo).setCLPR( index, work.getClprInfo().getSClpr());
				((HIHsmWritePendingRateArgInfo)argInfo).setMPPK( index, getMPIDfromMPInfo(work.getMppcbInfo()));
			}
			index++;
		}
		// アプリケーションからの情報取得
		logUty.putlog("getModelData", this.getClass().getSimpleName()
				+" setParam[start="+SJctrMonitorPerformanceUtility.getDateToString(startDate)+
				",end="+SJctrMonitorPerformanceUtility.getDateToString(endDate)+"]" );

		Object args[] = {  argInfo  };
		MonitorInfoCollection monitorInfo = getDataInf(args);

		Object[] monObjs = monitorInfo.get();
		// A null result aborts with error 51/22/107001. An empty array leaves every row empty.
		if( monObjs == null ) {
			logUty.putlog("getModelData","monObjs is null" );
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// CACHE単位で任意のオブジェクトを作成、編集
		for (int cnt = 0; cnt < rowDatas.size(); cnt++) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			// 各オブジェクトでのモニタリング対象を各データから作成。
			SJctrMonitorCacheInfo rowinfo = (SJctrMonitorCacheInfo)rowData.getRowObject();

			// Each row scans all records and takes the first match. A row with no matching record
			// is left unchanged.
			for( int monCnt = 0 ; monCnt<monObjs.length ; monCnt++ ) {
				Object monObj = monObjs[monCnt];
				// 該当データ以外はスキップ
				if(!compareToCache(rowinfo,monObj))continue;

				// モニタデータの取得(可変)
				List<String> protDatas = protData.getPlotDatas();

				// モニタ結果の取得(可変)
				if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEUSAGERATE)==0 ) {
					// Cache usage rate is read only when mondataType is 0. With any other type the
					// row matches but gets no values, and the scan still stops at this record.
					int[] rate = null;
					if( mondataType == 0 ) {
						HIHsmPhysicalCacheUseRate shortObj = (HIHsmPhysicalCacheUseRate)monObj;
						rate = shortObj.getCacheUseRate();

						// チェック実施
						chkPerformData( rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(),
								rate );

						// 一つのキャッシュ情報から複数の行を編集する。
						for( long data: rate ) {
							// 変換データは最大値を丸めてからStringに変換する。
							protData.setMaxData(data);
							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					} else {
						// ロングデータではキャッシュ使用率を取得しない。
					}
				} else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITEPENDING)==0 ) {
					// Write-pending rate is read from either record family, so it is the only key
					// here that fills rows for both data types.
					int[] rate = null;
					if( mondataType == 0 ) {
						HIHsmPhysicalCacheUseRate shortObj = (HIHsmPhysicalCacheUseRate)monObj;
						rate = shortObj.getUseRate();
					} else {
						HIHsmWritePendingRate longObj = (HIHsmWritePendingRate)monObj;
						rate = longObj.getUseRate();
					}
					// チェック実施
					chkPerformData( rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(),
							rate );

					// 一つのキャッシュ情報から複数の行を編集する。
					for( long data: rate ) {
						// 変換データは最大値を丸めてからStringに変換する。
						protData.setMaxData(data);
						String protStr = convStr(data);
						protDatas.add(protStr);
					}
				} else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_SIDEFILEUSAGERATE)==0 ) {
					// Sidefile usage rate is read only from a physical record. For other data
					// types the row matches but gets no values.
					int[] rate = null;
					if( mondataType == 0 ) {
						HIHsmPhysicalCacheUseRate shortObj = (HIHsmPhysicalCacheUseRate)monObj;
						rate = shortObj.getSidefileUseRate();

						// チェック実施
						chkPerformData( rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(),
								rate );

						// 一つのキャッシュ情報から複数の行を編集する。
						for( long data: rate ) {
							// 変換データは最大値を丸めてからStringに変換する。
							protData.setMaxData(data);
							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					}
				} else {
					// An unknown key throws only after a matching record is found. A row with an
					// unknown key and no matching record passes without error.
					logUty.putlog("getModelData","monData1 N/A" );
					SJctrError error = new SJctrError(51, 22, 107001);
					throw error.createException();
				}
				// Only the first matching record is used, whichever key branch ran.
				break;
			}
		}
	}
}
