/*
 * Radio-button model with three choices, Fibre, iSCSI and NAS, that splits a port-to-set map by
 * port type and offers one choice for each group that has ports. initSelectionObject stores a port
 * detail list and calls refSelectionObject. That method looks each port ID up in the list and puts
 * the port's set into the matching per-type maps. It then enables each choice whose map is
 * non-empty and selects the first enabled one, in the order Fibre, iSCSI, NAS. getPortHGMap
 * returns the map of whichever choice is selected, and a listener registered at construction fires
 * CHG_SELOBJ whenever a choice becomes selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
* ポート／GUが選択されたら、コンロールの再描画を
* させるために、このオブジェクトを作成する
*/
public class SJctrSelectionObjectRadioDataModel extends SJctrRadioButtonGroupDataModel
{
    /**
     * The only message this model fires; the item-select listener sends it on each selection.
     */
    public enum CHGSELOBJ_MSG implements SJctrNotifyState { CHG_SELOBJ }

    private static final String KEY_FIBRE       = "COM_FIBRE";
    private static final String KEY_ISCSI       = "COM_ISCSI";
    private static final String KEY_HNAS_USER   = "COM_HNAS_USER";

    /**
     * Must be sorted ascending in the natural ordering used against SJmoPortIndex keys, because
     * refSelectionObject finds entries by binary search; it starts empty, so any lookup made
     * before initSelectionObject logs every port as not found.
     */
    private List<SJmoPortDetail> portDtlList = Collections.emptyList();

    /**
     * These three maps are replaced by each refresh with a non-empty input; each value is the same
     * Set instance taken from the caller's map.
     */
    private Map<Short, Set<Short>> portHGMap_Fibre = Collections.emptyMap();
    private Map<Short, Set<Short>> portHGMap_iSCSI = Collections.emptyMap();
    private Map<Short, Set<Short>> portHGMap_NAS   = Collections.emptyMap();

    private SJctrItemSelectListener itemSelectListener = null;

    /**
     * コンストラクタ <br>
     * 
     */
    public SJctrSelectionObjectRadioDataModel()
    {
        // キーを追加
        add(KEY_FIBRE);
        add(KEY_ISCSI);
        add(KEY_HNAS_USER);

        initListener();
    }

    /**
     * The null check means repeated calls register at most one listener.
     */
    public void initListener()
    {
    	if (itemSelectListener != null) return;
    	
    	itemSelectListener = new SJctrItemSelectListener()
    	{
    		public void selectChanged(SJctrItemSelectEvent<?> event)
    		{
    			// Only events that select an item fire CHG_SELOBJ; deselection events are ignored.
    			if (event.isSelect())
    			{
    				fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
    			}
    		}
    	};
    	
    	addItemSelectListener(itemSelectListener);	
    }
    public void initSelectionObject(List<SJmoPortDetail> portDtlList, Map<Short, Set<Short>> portHGMap, boolean hasHFB)
    {
        this.portDtlList = portDtlList;

        refSelectionObject(portHGMap, hasHFB);
    }

    public void refSelectionObject(Map<Short, Set<Short>> portHGMap, boolean hasHFB)
    {
        // A null or empty map returns here, leaving the previous maps, enabled flags and selection
        // unchanged.
        if (portHGMap == null || portHGMap.isEmpty()) return;

        // Fresh maps replace the old ones, so ports from an earlier call do not linger in any
        // group.
        portHGMap_Fibre = new HashMap<Short, Set<Short>>(portHGMap.size());
        portHGMap_iSCSI = new HashMap<Short, Set<Short>>(portHGMap.size());
        portHGMap_NAS   = new HashMap<Short, Set<Short>>(portHGMap.size());
        
        // 検索用
        SJmoPortIndex searchPort = new SJmoPortIndex();
        
        for ( Short portId : portHGMap.keySet() )
        {
            searchPort.setSPort(portId);
            Set<Short> hgSet = portHGMap.get(portId);
            
            // A negative index means the port has no detail entry; such a port is logged and left
            // out of every map.
            int index = Collections.binarySearch(portDtlList, searchPort);
            if (index < 0)
            {
                SJctrLogUty.warn(getClass().getSimpleName(), "refSelectionObject", "SJmoPortDetail Not Found. PortID : " + portId);
                continue;
            }
            
            SJmoPortDetail portDtl = portDtlList.get(index);
            
            // The type tests are separate ifs rather than an else chain, so a port that passes
            // more than one goes into each matching map.
            if (SJctrPortUtility.isFibrePort(portDtl) || SJctrPortUtility.isFcoePort(portDtl))
            {
                portHGMap_Fibre.put(portId, hgSet);
            }
            
            if (SJctrPortUtility.isIscsiPort(portDtl))
            {
                portHGMap_iSCSI.put(portId, hgSet);
            }

            // ポート種別 7 は NAS ポート
            if (portDtl.getByPortKindNo() == 7)
            {
                portHGMap_NAS.put(portId, hgSet);
            }
        }
        
        // Each choice is enabled exactly when its map holds a port; for example, two Fibre ports
        // and no iSCSI or kind-7 ports enable only the Fibre choice.
        setEnable(KEY_FIBRE, !portHGMap_Fibre.isEmpty());
        setEnable(KEY_ISCSI, !portHGMap_iSCSI.isEmpty());
        setEnable(KEY_HNAS_USER, !portHGMap_NAS.isEmpty());
        
        if (! hasHFB)
        {
            setVisible(KEY_HNAS_USER, false);
        }

        // The first enabled choice wins; with nothing enabled, the current selection is left as it
        // was.
        if (isEnable(KEY_FIBRE)) {
            setSelect(KEY_FIBRE);
        } else if (isEnable(KEY_ISCSI)) {
            setSelect(KEY_ISCSI);
        } else if (isEnable(KEY_HNAS_USER)) {
            setSelect(KEY_HNAS_USER);
        }
    }
    
    public Map<Short, Set<Short>> getPortHGMap()
    {
        // The immutable empty map is returned when no choice is selected; otherwise the selected
        // group's field map is returned itself.
        Map<Short, Set<Short>> ret = Collections.emptyMap();
        
        if (isSelect(KEY_FIBRE))
        {
            ret = portHGMap_Fibre;
        }
        else if (isSelect(KEY_ISCSI))
        {
            ret = portHGMap_iSCSI;
        }
        else if (isSelect(KEY_HNAS_USER))
        {
            ret = portHGMap_NAS;
        }
        return ret;
    }
}
