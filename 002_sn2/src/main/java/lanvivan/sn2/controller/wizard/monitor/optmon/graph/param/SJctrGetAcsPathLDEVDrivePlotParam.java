/*
 * Fills plot series for rows that each select an LDEV and a drive metric, in one of two record
 * layouts chosen by the mondataType field: 0 uses the HIHsmPhysicalLDEVUseRate classes, any other
 * value the HIHsmLDEVUseRate classes. getModelData collapses the selected rows to distinct
 * SJmoLdevNicknameInfo entries and sends them as one request for the startDate to endDate range
 * through getDataInf. It then matches each row to a returned record with compareToLDEV and appends
 * the chosen series to the row's plot list. mondataType must not change between building the
 * request and reading the records, since the casts in both steps depend on it.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalLDEVUseRateArgInfo;
import lanvivan.serverux.data.HIHsmLDEVUseRate;
import lanvivan.serverux.data.HIHsmPhysicalLDEVUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrGetAcsPathLDEVDrivePlotParam extends SJctrGetPlotParam{
    
    
    
    /**
     * 受け取ったLDEV情報とパラメータ内のLDEV情報と比較を行う
     *
     * @param o1 SJmoLdevNicknameInfo型のLDEV情報
     * @param o2 HIHsmPhysicalLDEVUseRate型またはHIHsmLDEVUseRate型のパラメータ
     * @return boolean 比較結果 true = 同一
     */
    private boolean compareToLDEV(SJmoLdevNicknameInfo o1, Object o2){
        
        /* 変数 				*/
        boolean ret= false;
	// The -1 starting values are always overwritten by one of the two branches below.
	short ldkc = -1;
	short cu = -1;
	short ldev = -1;
	// The record class is picked from mondataType, not from o2 itself, so a record of the other
	// layout throws ClassCastException.
	if( mondataType == 0 ){
	    HIHsmPhysicalLDEVUseRate ldevObj = (HIHsmPhysicalLDEVUseRate)o2;
	    // Each field is narrowed to short, keeping its low 16 bits; for example 40000 becomes
	    // -25536, and the comparison below uses those narrowed values.
	    ldkc = (short)ldevObj.getLdkc();
	    cu = (short)ldevObj.getCu();
	    ldev = (short)ldevObj.getLdev();
	}else{
	    HIHsmLDEVUseRate ldevObj = (HIHsmLDEVUseRate)o2;
	    ldkc = (short)ldevObj.getLdkc();
	    cu = (short)ldevObj.getCu();
	    ldev = (short)ldevObj.getLdev();
	}
        
        /* 主処理             	*/
	if( o1.getSLdkc() == ldkc 
		&& o1.getSCu() == cu
		&& o1.getSLdev() == ldev ){
	    // LDKC, CU and LDEV must all be equal for a match.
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
	Object param = null;
        List<SJmoLdevNicknameInfo> workList = new ArrayList<SJmoLdevNicknameInfo>();
        SJctrError error = null;
        
        /* 主処理       */
	/*
	 * GUIで選択されているデータのモデル数を集計
	 */
	Object[] monObjs = null;
	// Duplicate selections collapse by compareTo into workList in first-seen order, so the request
	// size is the number of distinct LDEVs, not the number of rows.
	for( SJctrPlotDataInfo protData : rowDatas){
	    SJctrSelectedObjectInfo rowData = protData.getRowData();
	    SJmoLdevNicknameInfo info = (SJmoLdevNicknameInfo)rowData.getRowObject();
	    boolean same = false;
	    for(SJmoLdevNicknameInfo work : workList){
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
	if( mondataType == 0 ){
	    // Both argument types are then used through HIHsmLDEVUseRateArgInfo, so the physical type
	    // must be assignable to it for those casts to succeed. The kind, dates and per-index LDEV
	    // keys are set the same way for either layout.
	    param = new HIHsmPhysicalLDEVUseRateArgInfo(workList.size());
	}else{
	    param = new HIHsmLDEVUseRateArgInfo(workList.size());
	}
	((HIHsmLDEVUseRateArgInfo)param).setKind(1);
	((HIHsmLDEVUseRateArgInfo)param).setStartDate(startDate);
	((HIHsmLDEVUseRateArgInfo)param).setEndDate(endDate);
	
	int index = 0;
	// index gives each distinct LDEV a slot from 0 to size-1 in workList order, matching the size
	// passed to the constructor.
	for(SJmoLdevNicknameInfo work : workList){
	    ((HIHsmLDEVUseRateArgInfo)param).setAllParam(index,work.getSLdkc(),work.getSCu(),work.getSLdev());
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
	monObjs = monitorInfo.get();
	/* データなしの場合は例外を送出 */
	if(monObjs == null){
	    // A null collection result aborts with SJctrError 51/22/107001; a non-null empty array
	    // leaves every plot list unchanged without error.
	    logUty.putlog("getModelData","monObjs is null");
	    error = new SJctrError(51, 22, 107001);
	    throw error.createException();
	}
	
	// 全データ分ループを実行。
	for(int cnt=0;cnt<rowDatas.size();cnt++){
	    // PlotDataの情報を取得
	    SJctrPlotDataInfo protData = rowDatas.get(cnt);
	    SJctrSelectedObjectInfo rowData = protData.getRowData();
	    SJmoLdevNicknameInfo rowinfo = (SJmoLdevNicknameInfo)rowData.getRowObject();
	    
	    // モデルから取得したデータ分ループを実行。（ここでデータをプロット用に格納させる。）
	    for(int monCnt=0;monCnt<monObjs.length;monCnt++){
		// The first matching record fills the row and the loop breaks, so later records for the
		// same LDEV are ignored; rows without a match get no values.
		Object monObj = monObjs[monCnt];
		// LDEVとして一致しているものがあればプロット用のデータへデータをセット
		if( compareToLDEV( rowinfo , monObj ) ){
		    //　プロットデータを格納させるためのListを取得
		    List<String> protDatas = protData.getPlotDatas();
		    // 選択しているオブジェクトの種別によりデータセット用の情報を取得する
		    if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVEUSAGERATE) == 0 ){
			// Usage rate is chosen by monData1 alone; monData2 is not checked for this metric.
			int[] usage = null;
			if( mondataType == 0 ){
			    HIHsmPhysicalLDEVUseRate shortObj = (HIHsmPhysicalLDEVUseRate)monObj;
			    usage = shortObj.getUseRate();
			}else{
			    HIHsmLDEVUseRate longObj = (HIHsmLDEVUseRate)monObj;
			    usage = longObj.getUseRate();
			}

			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),usage);
			// The int values are widened to long by the loop variable and passed to setMaxData and
			// convStr as returned, with no unit conversion.
			for(long data:usage){
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVEACCESSRATE) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_READSEQE) == 0){
			int[] seq = null;
			if( mondataType == 0 ){
			    HIHsmPhysicalLDEVUseRate shortObj = (HIHsmPhysicalLDEVUseRate)monObj;
			    seq = shortObj.getReadSequentialAccess();
			}else{
			    HIHsmLDEVUseRate longObj = (HIHsmLDEVUseRate)monObj;
			    // For the non-physical layout each access-rate branch reads the Ext getter of the
			    // same name; the physical layout uses the plain getter.
			    seq = longObj.getReadSequentialAccessExt();
			}
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),seq);
			for(long data:seq){
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVEACCESSRATE) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_READRND) == 0){
			int[] seq = null;
			if( mondataType == 0 ){
			    HIHsmPhysicalLDEVUseRate shortObj = (HIHsmPhysicalLDEVUseRate)monObj;
			    seq = shortObj.getReadRandomAccess();
			}else{
			    HIHsmLDEVUseRate longObj = (HIHsmLDEVUseRate)monObj;
			    seq = longObj.getReadRandomAccessExt();
			}
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),seq);
			for(long data:seq){
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVEACCESSRATE) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITESEQE) == 0){
			int[] seq = null;
			if( mondataType == 0 ){
			    HIHsmPhysicalLDEVUseRate shortObj = (HIHsmPhysicalLDEVUseRate)monObj;
			    seq = shortObj.getWriteSequentialAccess();
			}else{
			    HIHsmLDEVUseRate longObj = (HIHsmLDEVUseRate)monObj;
			    seq = longObj.getWriteSequentialAccessExt();
			}
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),seq);
			for(long data:seq){
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVEACCESSRATE) == 0 
			    && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITERND) == 0){
			int[] seq = null;
			if( mondataType == 0 ){
			    HIHsmPhysicalLDEVUseRate shortObj = (HIHsmPhysicalLDEVUseRate)monObj;
			    seq = shortObj.getWriteRandomAccess();
			}else{
			    HIHsmLDEVUseRate longObj = (HIHsmLDEVUseRate)monObj;
			    seq = longObj.getWriteRandomAccessExt();
			}
			chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),seq);
			for(long data:seq){
			    protData.setMaxData(data);
			    String protStr = convStr(data);
			    protDatas.add(protStr);
			}
		    }else if( rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MONSHADOWIMAGE) == 0 ){
			// Physicalモデルのみ対象
			if( mondataType == 0 ){
			    // Shadow-image averages come only from the physical layout; for any other
			    // mondataType this branch appends nothing, throws nothing, and still ends the
			    // record loop.
			    HIHsmPhysicalLDEVUseRate shortObj = (HIHsmPhysicalLDEVUseRate)monObj;
			    int[] ave = shortObj.getMrcfAverage();
			    chkPerformData(rowData.getObject(),rowData.getMonitorData(),rowData.getObjectName(),ave);
			    for(int data:ave){
				protData.setMaxData(data);
				String protStr = convStr(data);
				protDatas.add(protStr);
			    }
			}
		    }else{
			// Any other monData1, or an access-rate row with an unhandled monData2, stops the
			// whole call with the same error, after earlier rows were already filled.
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
