/*
 * Serializable holder for what the HA CTG confirmation screen shows: CTG rows, HA pair lists, LDEV
 * details, an LDEV-to-CTG map, a model ID, an ALUA mode selection, the need-data map and an LU
 * path map. Every collection field except the LU path map starts as an empty, non-null collection.
 * Setters replace the reference, and getters return the stored collection itself, so callers share
 * and can change the same instance. The confirmation controller reads getCtgsInfo, getAllHaPairs,
 * getConfirmLdevDetails and getNeedDataMap.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrResyncHaCtgsConfirmData implements Serializable {

    private static final long serialVersionUID = 8054216034955066468L;

    /**
     * Row list of the confirmation table; error indexes in the controller's result handling are
     * positions in this list.
     */
    private List<SJctrHaCtgInfo>					ctgInfo										= new ArrayList<SJctrHaCtgInfo>();
    private List<SJmoHAPairVolInfo>  				pairsInfo 										= new ArrayList<SJmoHAPairVolInfo>();
    /**
     * Keeps its reference for the object's lifetime; setNeedData writes into it and the controller
     * copies it into the proxy cache.
     */
    private Map<String, List<?>> 					needDataMap										= new HashMap<String, List<?>>();
    /**
     * Generic store whose values are typed Object, so getters over it must cast; it currently
     * holds only the LU path map.
     */
    private Map<String, Object> 					confirmDataMap									= new HashMap<String, Object>();

    private static final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";
    
    private int modelID;
    private int aluaModeSelection;
    /**
     * Starts empty rather than null, so the controller shows the detail button unless null is set
     * explicitly.
     */
    private List<SJmoLdevDetail> confirmLdevDetails = new ArrayList<SJmoLdevDetail>();
    
    private List<SJmoHAPairVolInfo> allHaPairs	 = new ArrayList<SJmoHAPairVolInfo>();
    
    //CTG number mapped with LDEV id
	private HashMap<String, Integer> mapLdevCtg = new HashMap<String, Integer>();

    /**
     * CTG情報の取得
     * @return List<SJctrHaCtgInfo>
     */
    public List<SJctrHaCtgInfo> getCtgsInfo() {						return ctgInfo;									}
    
    public void setCtgInfo(List<SJctrHaCtgInfo> ctgInfo) {	this.ctgInfo = ctgInfo;				}

    /**
     * HAペア情報の取得
     * @return List<SJmoHAPairVolInfo>
     */
    public List<SJmoHAPairVolInfo> getPairsInfo() {				return pairsInfo;									}
    
    public void setPairsInfo(List<SJmoHAPairVolInfo> pairsInfo) {	this.pairsInfo = pairsInfo;				}

    public Map<String, List<?>> getNeedDataMap() {			return needDataMap;								}
    
    /**
     * Hands the existing needDataMap and the given controller to SJctrHaUtility; the map reference
     * itself is never replaced.
     */
    public void setNeedData(SJctrDataController dc) {
        SJctrHaUtility.setCacheHaPairVirtualDetailData(needDataMap, dc);
    }
    
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// Returns null until setLUPathMap has been called; the cast is unchecked, so a wrong value
		// type would only fail where an entry is read.
		return (Map<Integer, List<SJmoPortLunDetail>>) confirmDataMap.get(KEY_LUPATH_MAP);
	}

	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
	}
	
	public int getModelID(){
		return modelID;
	}
   	public void setModelID(int modelID){
   		this.modelID = modelID;
   	}
   	
   	public int getAluaModeSelection(){
   		return aluaModeSelection;
   	}
   	
   	public void setAluaModeSelection(int _aluaModeSelection){
   		this.aluaModeSelection = _aluaModeSelection;
   	}

	public List<SJmoLdevDetail> getConfirmLdevDetails() {
		return confirmLdevDetails;
	}
	
	public void setConfirmLdevDetails(List<SJmoLdevDetail> _confirmLdevDetails) {
		this.confirmLdevDetails = _confirmLdevDetails;
	}
	
	public List<SJmoHAPairVolInfo> getAllHaPairs() {
		return allHaPairs;
	}
	
	public void setAllHaPairs(List<SJmoHAPairVolInfo> _allHaPairs) {
		this.allHaPairs = _allHaPairs;
	}
	
	public HashMap<String, Integer> getMapLdevCtg() {
		return mapLdevCtg;
	}
	 
	public void setMapLdevCtg( HashMap<String, Integer> _mapLdevCtg) {
		this.mapLdevCtg = _mapLdevCtg;
	}

}
