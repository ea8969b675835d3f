/*
 * Fills the plot series for rows that each select an external-volume parity group and a metric.
 * getModelData first collapses the selected rows to distinct SJmoPgIndex keys and builds one
 * HIHsmPhysicalExdPGUseRateArgInfo over them for the startDate to endDate range. It fetches the
 * records through getDataInf, then walks the rows again and finds each row's record with
 * compareToPG. From that record it picks one series by the row's metric pair. Each value updates
 * the row's maximum and is appended as a string to the row's plot list.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdPGUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPhysicalExdPGUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrGetAcsPathExtVolPGPlotParam extends SJctrGetPlotParam{
    
    
    
    /**
     * 受け取ったPGIndexとパラメータ内のPG情報と比較を行う
     *
     * @param o1 SJmoPgIndex型のインデックスオブジェクト
     * @param o2 HIHsmPhysicalExdPGUseRate型のパラメータ
     * @return boolean 比較結果 true = 同一
     */
    private boolean compareToPG(SJmoPgIndex o1, Object o2){
        
        /* 変数 				*/
        boolean ret= false;
	// The cast does not check the type, so o2 must be an HIHsmPhysicalExdPGUseRate; any other
	// record type throws ClassCastException. A match needs FB4 equal to ExdLu and PG equal to
	// ExdPg.
	HIHsmPhysicalExdPGUseRate obj2 = (HIHsmPhysicalExdPGUseRate)o2;
        
        /* 主処理             	*/
	if( o1.getFB4() == obj2.getExdLu() && o1.getPG() == obj2.getExdPg() ){
	    ret = true;
	}
        
        /* 戻り値 				*/
        return ret;
    }
    
    /**
     * モデルからデータを獲得し、パラメータへ格納する処理
     */
    @Override
    public void getModelData(){
        /* 変数 		*/
        List<SJmoPgIndex> workList = new ArrayList<SJmoPgIndex>();
        SJctrError error = null;
        
        /* 主処理       */
	/*
	 * GUIで選択されているデータのモデル数を集計
	 */
	Object[] monObjs = null;
	// Rows are deduplicated with compareTo, keeping first-seen order; for example rows on PG x, PG
	// x and PG y give workList [x, y], so the request asks for two groups while three series are
	// plotted.
	for( SJctrPlotDataInfo protData : rowDatas){
	    SJctrSelectedObjectInfo rowData = protData.getRowData();
	    SJmoPgIndex info = (SJmoPgIndex)rowData.getRowObject();
	    boolean same = false;
	    for(SJmoPgIndex work : workList){
		if( work.compareTo(info) == 0 ){
		    same = true;
		    break;
		}
	    }
	    if( same != true ){
		workList.add(info);
	    }
	}
	/*
	 * モデルアクセス用のパラメータを作成
	 */
	HIHsmPhysicalExdPGUseRateArgInfo param = new HIHsmPhysicalExdPGUseRateArgInfo(workList.size());
	param.setKind(1);
	param.setStartDate(startDate);
	param.setEndDate(endDate);
	
	// The request array is sized to the distinct count, and index runs from 0 to size-1 in
	// workList order, so each slot is filled exactly once.
	int index = 0;
	for(SJmoPgIndex work : workList){
	    param.setAllParam(index,work.getFB4(),work.getPG());
	    index++;
	}
        
	
	/*
	 * モデルアクセス実行
	 */
	logUty.putlog("getModelData", this.getClass().getSimpleName()+" setParam["
				    +"start="+SJctrMonitorPerformanceUtility.getDateToString(startDate)+","
				    +"end="+SJctrMonitorPerformanceUtility.getDateToString(endDate)+"]");
	Object[] args = {param};
	
	/* モデルに対するアクセスメソッド	 */
	MonitorInfoCollection monitorInfo = getDataInf(args);
	// A null result aborts with SJctrError 51/22/107001; a non-null empty array is not treated
	// this way and simply leaves every row's plot list untouched.
	monObjs = monitorInfo.get();
	/* データなしの場合は例外を送出 */
	if(monObjs == null){
	    logUty.putlog("getModelData","monObjs is null");
	    error = new SJctrError(51, 22, 107001);
	    throw error.createException();
	}
	
	/*
	 * 取得データ設定部分
	 */
	// 全データ分ループを実行。
	for(int cnt=0;cnt<rowDatas.size();cnt++){
	    // PlotDataの情報を取得
	    SJctrPlotDataInfo protData = rowDatas.get(cnt);
	    // Rows are matched again one by one rather than per distinct key, so two rows on the same
	    // group each read their own series from the same record.
	    SJctrSelectedObjectInfo rowData = protData.getRowData();
	    SJmoPgIndex rowinfo = (SJmoPgIndex)rowData.getRowObject();
	    
	    // モデルから取得したデータ分ループを実行。（ここでデータをプロット用に格納させる。）
	    for(int monCnt=0;monCnt<monObjs.length;monCnt++){
		// Only the first record that matches the row is used, because the loop breaks after
		// filling; a row with no matching record gets no values and no error.
		Object monObj = monObjs[monCnt];
		// PGとして一致しているものがあればプロット用のデータへデータをセット
		if( compareToPG( rowinfo , monObj ) ){
		    //　プロットデータを格納させるためのListを取得
		    List<String> protDatas = protData.getPlotDatas();
		    // モデルからの取得データをパラメータ用モデルデータにキャスト
		    HIHsmPhysicalExdPGUseRate extPG = (HIHsmPhysicalExdPGUseRate)monObj;
		    // 選択しているオブジェクトの種別によりデータセット用の情報を取得する
		    if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0){
			// Transfer-rate values are passed through perKiloByte and kept as double before they
			// update the maximum and go through convStr; chkPerformData receives the raw array
			// first.
			long[] trans = extPG.getTransRate();
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),trans);
			for(long data:trans){
			    double work = perKiloByte(data);
			    protData.setMaxData(work);
			    String protStr = convStr(work);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONREAD) == 0){
			long[] trans = extPG.getReadTransRate();
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),trans);
			for(long data:trans){
			    double work = perKiloByte(data);
			    protData.setMaxData(work);
			    String protStr = convStr(work);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0){
			long[] trans = extPG.getWriteTransRate();
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),trans);
			for(long data:trans){
			    double work = perKiloByte(data);
			    protData.setMaxData(work);
			    String protStr = convStr(work);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0){
			// Response-time values go through responseFix instead and stay long, unlike the three
			// transfer-rate branches.
			long[] trans = extPG.getResponseTime();
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),trans);
			for(long data:trans){
			    data = responseFix(data);
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONREAD) == 0){
			long[] trans = extPG.getReadResponseTime();
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),trans);
			for(long data:trans){
			    data = responseFix(data);
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0){
			long[] trans = extPG.getWriteResponseTime();
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),trans);
			for(long data:trans){
			    data = responseFix(data);
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else{
			// A metric pair outside the six handled combinations ends the whole call with the same
			// error code, leaving rows processed earlier already filled.
			logUty.putlog("getModelData","monData1 N/A");
			error = new SJctrError(51, 22, 107001);
			throw error.createException();
		    }
		    // マッチしたためループ終了
		    break;
		}
	    }
	}

    }
    
    
}
