/*
 * Holds the port and host group selected for a host group view. setParameter stores them, and the
 * getters hand them to subclasses and to callers.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ポートホストグループメインのDataControllerクラス
 * 
 * 1.特定のポートグループの情報を表示する際に必要な情報をセットする。
 */
abstract public class SJctrHostGroupSelectDC extends SJctrDataController{

    protected SJctrHostGroupSelectDC(int dispId) throws SJcException {
	super(dispId);
	
    }
    
    
    /**
     * Holds -1 until setParameter is given a Short in this position.
     */
    private short selectPort = -1;
    private short selectHostGroup = -1;
    
    
    /**
     * パラメータを設定する。
     * 
     * <br>
     * 必要ない場合は省略可
     * 
     * @param object
     *            選択されたポートとホストグループ
     */
    @Override
    public void setParameter(Object ... object){
	// Fewer than two arguments change nothing. Otherwise each position is taken only if it holds a
	// Short, so a non-Short value keeps the earlier selection or -1.
	if(object.length >= 2){
	    if( object[0] instanceof Short)
	    selectPort = (Short)object[0];
	    
	    if(object[1] instanceof Short)
	    selectHostGroup = (Short)object[1];
	}

    }
    
    
    /**
     * 選択されたポート取得
     * 
     * <br>
     * 
     * @return 選択されたポートを戻す
     */
    public short getSelectPort(){
	return selectPort;
    }
    

    /**
     * 選択されたホストグループ取得
     * 
     * <br>
     * 
     * @return 選択されたホストグループを戻す
     */
    public short getSelectHostGroup(){
	return selectHostGroup;
    }
}
