/*
 * Builds iSCSI port performance plot data for the selected rows, and serves as the parent that the
 * initiator variant extends. getModelData calls getPortPlotParamArgs, which de-duplicates the
 * rows' port details with createParams and turns them into a port-number array with
 * createPortParams. It then packs that array, the inherited date range and the target attribute
 * into one ArgPortAbility. The PPCPortAbility entries returned by getDataInf are matched to rows
 * by port ID, and the array chosen by the row's getMonData1 key is scaled, offered to setMaxData
 * and appended as strings.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrGetISCSIPortTargetPlotParam extends SJctrGetPlotParam {

	//ポート属性(ターゲット)
	private static final int SET_RMI_PORT_ATTR_TARGET = 1;
	
	/**
	 * パフォーマンス情報を抽出し、モデルにセットする
	 */
	@Override
	public void getModelData() {
		
		// getPortPlotParamArgs is resolved dynamically, so the initiator subclass's query is used
		// here without any change to this method.
		MonitorInfoCollection monitorInfo = getDataInf(getPortPlotParamArgs());
		
		PPCPortAbility[] ppc = (PPCPortAbility[]) monitorInfo.get();
		// A null result stops processing before any row is filled.
		if(ppc == null){
			logUty.putlog("getModelData", "PPCPortAbility is null");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}
		
		//モデルにデータをセット
		for (int cnt = 0; cnt < rowDatas.size() ; cnt++) {
			SJctrPlotDataInfo protData = rowDatas.get(cnt);
				
			//パフォーマンス情報の取得
			SJctrSelectedObjectInfo rowData = protData.getRowData();
			
			SJmoPortDetail portDetail = (SJmoPortDetail) rowData.getRowObject();

			// This port number must equal an entry's getPortID for the row to receive any data;
			// with no match the row is silently left unchanged.
			int port = portDetail.getSPort();
			
			//ポート指定
			for(int ppcCnt=0; ppcCnt<ppc.length; ppcCnt++){
				//ポート
				int id = ppc[ppcCnt].getPortID();
				// Every matching entry is appended, not only the first, in array order.
				if(port == id){
					//値の取得
					List<String> protDatas = protData.getPlotDatas();
					//スループット
					if(rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
						long[] avrIOPer = ppc[ppcCnt].getAvrIOPerSec();
						// The check sees the unconverted array.
						chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),avrIOPer);
						for (long data : avrIOPer) {
							protData.setMaxData(data);
							String protStr = convStr(data);
							protDatas.add(protStr);
						}
					} 
					//データ転送
					else if(rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
						long[] avrTrans = ppc[ppcCnt].getAvrTransRate();
						chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),avrTrans);
						for (long data : avrTrans) {
							//KB/sに変換
							double trans = perKiloByte(data);
							protData.setMaxData(trans);
							String protStr = convStr(trans);
							protDatas.add(protStr);
						}
					} 
					//レスポンスタイム
					else if(rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
						long[] response = ppc[ppcCnt].getResponseTime();
						chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),response);
						for (long data : response) {
							//データの補正
							data = responseFix(data);
							double respo = perKilo(data);
							protData.setMaxData(respo);
							String protStr = convStr(respo);
							protDatas.add(protStr);
						}
					}
					else {
						// Reached only for a matched port whose key fits none of the three
						// constants.
						logUty.putlog("getModelData", "monData1 N/A");
						SJctrError error = new SJctrError(51, 22, 107001);
						throw error.createException();
					}
				}
			}
		}
	}
	
	protected Object[] getPortPlotParamArgs() {
		
		// De-duplication keeps each port number to a single request entry.
		List<SJmoPortDetail> workList = createParams();
		//ポートの作成
		int[] ports = createPortParams(workList);
		
		ArgPortAbility param = new ArgPortAbility();
		param.setDataKind(1);
		
		param.setStartTime(startDate);
		param.setEndTime(endDate);
		
		param.setPortID(ports);
		param.setPortAttr(SET_RMI_PORT_ATTR_TARGET);
		logUty.putlog("getPortPlotParamArgs", getClass().getSimpleName() + " setParam[start=" + 
				SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end=" + 
				SJctrMonitorPerformanceUtility.getDateToString(endDate)  + "]");

		
		// A one-element array, because getDataInf takes an Object array.
		Object[] args = new Object[1];
		args[0] = param;
		return args;
	}
	
	/**
	 * ポート取得検索用のオブジェクト作成
	 * @return オブジェクト
	 */
	protected List<SJmoPortDetail> createParams() {
		
		//重複させ無いための処理
		List<SJmoPortDetail> workList = new ArrayList<SJmoPortDetail>();
		
		// Example: details A, B, A yield [A, B]; later duplicates are dropped, first-seen order is
		// kept, and no rows gives an empty list.
		for (SJctrPlotDataInfo plotData : rowDatas) {
			//パフォーマンス監視情報の取得
			SJctrSelectedObjectInfo rowData = plotData.getRowData();
			SJmoPortDetail portDetail = (SJmoPortDetail) rowData.getRowObject();
			boolean same = false;
			for (SJmoPortDetail work : workList) {
				// Equality is decided by the detail's compareTo returning 0, checked against every
				// kept element in turn.
				if(work.compareTo(portDetail) == 0) {
					same = true;
					break;
				}
			}
			if(!same){
				workList.add(portDetail);
			}
		}
		return workList;
	}
	
	/**
	 * ポート取得検索用のポート番号配列作成
	 * @return ポート番号の配列
	 */
	protected int[] createPortParams(List<SJmoPortDetail> workList) {
		//ポートの作成
		int[] ports = new int[workList.size()];
		// Each index matches the list position, so the ports keep the de-duplicated order.
		int index = 0;
		for (SJmoPortDetail work : workList) {
			int workPort = work.getSPort();
			ports[index] = workPort;
			index++;
		}
		return ports;
	}
}
