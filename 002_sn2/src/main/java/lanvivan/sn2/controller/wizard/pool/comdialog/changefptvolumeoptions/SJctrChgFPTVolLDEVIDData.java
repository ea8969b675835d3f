/*
 * Holds the input for the change-options dialog as a plain bean whose setters store the given
 * references and whose getters return them as stored. A caller fills one instance and puts it, as
 * element 0 of a list, in the proxy cache under KEY_DD103_DIALOG_IN. The LDEV ID, LDEV name and
 * SSID group models each fetch that element in makeDataObject. In the shown code those models read
 * the LDEV list, the first SSID summary, the resource group ID and the SSID flag; the other fields
 * are reached only through their accessors.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * [SJctrChgFPTVolLDEVIDData] 各種設定のLDEV IDのデータ
 *  
 *  (1)【概要】
 *		各種設定のLDEV IDのデータクラス。
 *
 *
 */
public class SJctrChgFPTVolLDEVIDData {
   
	// DD_[ID] : KEY=in パラメータ、OUT=out パラメータを格納する情報
	public static final String KEY_DD103_DIALOG_IN = "KEY_DD103_DIALOG_IN";
	/**
	 * Each key's value is the same text as its constant name, so a cache lookup with either key
	 * uses exactly that string.
	 */
	public static final String KEY_DD103_DIALOG_OUT = "KEY_DD103_DIALOG_OUT";

	//---------------------------------------------------------------------------------------
	//  入力/出力データ
	//---------------------------------------------------------------------------------------
	// 入力用
	private List<SJctrLDEVDetail> inLdevList;		// [E] LDEVリスト 
	/**
	 * A value of -1 makes the LDEV ID model blank and disable its fields instead of filling in an
	 * ID range.
	 */
	private int iRsgID;								// [E] リソースG ID
	private List<SJmoClprInfo> inClprInfo;			// [E] CLPR情報
	private List<SJmoPoolTieringPolicy> inpolicyInfo;// [E] ティアリングポリシー
	private List<SJmoCuLdevIdInfo> selectCuLdevIdList;	// [E] 以前選択されたCULDEVID
	private List<SJmoSsidDetail> selectSsidDetailList;	// [E] 選択済みSSIDリスト
	/**
	 * The LDEV ID model casts element 0 of this list to the summary it passes to setLDEVID, so the
	 * list must have at least one entry before that model initializes.
	 */
	private List<SJmoSsidSummary> selectSsidSummaryList;// [E] 選択したSSIDサマリーリスト
	private List<SJmoAllDKCInfo> selectAllDKCInfoList;	// [E] 選択したLDEVの位置
	private List<SJmoMPBladeInfo> inMpBladeList;		// [E] MPBlade情報

	private List<SJmoRscUtilLdev> RscLdevUtyList;		// [E]LDEVIDに対しての各機器固有ルールが格納される
	private List<SJmoRscUtilSsid> RscSsidUtyList;;		// [E]SSIDに対しての各機器固有ルールが格納される
	private SJctrResourceGroupUtility rsgUty;			// [TA] リソースグループユーティリティー
	
	
	private int iTseAttribute;							// [E] TSE属性
	
	private List<SJmoHUVMVirtualLdev> virtualLdevList;
	
    /**
     * Defaults to true; when it is false, the SSID group model sets its display state to 2 after
     * filling the field.
     */
    private boolean bSetSsid = true;
    //SSID設定可否
    
    //---------------------------------------------------------------------------------------
	// Getter / Setter
	//---------------------------------------------------------------------------------------
	
    public List<SJctrLDEVDetail> getInLdevList() {
		return inLdevList;
	}
	/**
	 * The LDEV ID, LDEV name and SSID group models all read this list and compare every entry with
	 * entry 0, so the list's order decides which values serve as the reference.
	 */
	public void setInLdevList(List<SJctrLDEVDetail> inLdevList) {
		this.inLdevList = inLdevList;
	}
	
	public int getIRsgID() {
		return iRsgID;
	}
	/**
	 * Stores the raw ID; the check for -1 happens in the model that reads it, not here.
	 */
	public void setIRsgID(int rsgID) {
		iRsgID = rsgID;
	}
	public List<SJmoClprInfo> getInClprInfo() {
		return inClprInfo;
	}
	public void setInClprInfo(List<SJmoClprInfo> inClprInfo) {
		this.inClprInfo = inClprInfo;
	}
	public List<SJmoPoolTieringPolicy> getInpolicyInfo() {
		return inpolicyInfo;
	}
	public void setInpolicyInfo(List<SJmoPoolTieringPolicy> inpolicyInfo) {
		this.inpolicyInfo = inpolicyInfo;
	}
	public List<SJmoCuLdevIdInfo> getSelectCuLdevIdList() {
		return selectCuLdevIdList;
	}
	public void setSelectCuLdevIdList(List<SJmoCuLdevIdInfo> selectCuLdevIdList) {
		this.selectCuLdevIdList = selectCuLdevIdList;
	}
	public List<SJmoSsidDetail> getSelectSsidDetailList() {
		return selectSsidDetailList;
	}
	public void setSelectSsidDetailList(List<SJmoSsidDetail> selectSsidDetailList) {
		this.selectSsidDetailList = selectSsidDetailList;
	}
	public List<SJmoSsidSummary> getSelectSsidSummaryList() {
		return selectSsidSummaryList;
	}
	public void setSelectSsidSummaryList(List<SJmoSsidSummary> selectSsidSummaryList) {
		this.selectSsidSummaryList = selectSsidSummaryList;
	}
	public List<SJmoAllDKCInfo> getSelectAllDKCInfoList() {
		return selectAllDKCInfoList;
	}
	public void setSelectAllDKCInfoList(List<SJmoAllDKCInfo> selectAllDKCInfoList) {
		this.selectAllDKCInfoList = selectAllDKCInfoList;
	}
	public List<SJmoMPBladeInfo> getInMpBladeList() {
		return inMpBladeList;
	}
	public void setInMpBladeList(List<SJmoMPBladeInfo> inMpBladeList) {
		this.inMpBladeList = inMpBladeList;
	}
	public List<SJmoRscUtilLdev> getRscLdevUtyList() {
		return RscLdevUtyList;
	}
	public void setRscLdevUtyList(List<SJmoRscUtilLdev> rscLdevUtyList) {
		RscLdevUtyList = rscLdevUtyList;
	}
	public List<SJmoRscUtilSsid> getRscSsidUtyList() {
		return RscSsidUtyList;
	}
	public void setRscSsidUtyList(List<SJmoRscUtilSsid> rscSsidUtyList) {
		RscSsidUtyList = rscSsidUtyList;
	}
	public SJctrResourceGroupUtility getRsgUty() {
		return rsgUty;
	}
	public void setRsgUty(SJctrResourceGroupUtility rsgUty) {
		this.rsgUty = rsgUty;
	}
	
	
	public int getITseAttribute() {
		return iTseAttribute;
	}
	public void setITseAttribute(int tseAttribute) {
		iTseAttribute = tseAttribute;
	}
	public List<SJmoHUVMVirtualLdev> getVirtualLdevList() {
		return virtualLdevList;
	}
	public void setVirtualLdevList(List<SJmoHUVMVirtualLdev> virtualLdevList) {
		this.virtualLdevList = virtualLdevList;
	}
    public boolean isBSetSsid() {
        return bSetSsid;
    }
    public void setBSetSsid(boolean setSsid) {
        bSetSsid = setSsid;
    }

}
