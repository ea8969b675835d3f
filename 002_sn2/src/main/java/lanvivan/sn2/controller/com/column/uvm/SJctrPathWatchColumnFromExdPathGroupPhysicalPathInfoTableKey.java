/*
 * Shows the path watch value of the target port that each row's physical path refers to, for rows
 * keyed by SJctrExdPathGroupPhysicalPathInfoTableKey. getNeedModelData resolves a row to that
 * SJmoExdTargetPortInfo. toDispString formats the fiber port's watch value and records the string
 * and number in numberMap. getNumber later reads the number back from that map through the row's
 * display string, replacing the inherited lookup by primary key object. The filter and sort types
 * come unchanged from SJctrPathWatchColumnFromExdTargetPortInfo.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

public class SJctrPathWatchColumnFromExdPathGroupPhysicalPathInfoTableKey
    extends SJctrPathWatchColumnFromExdTargetPortInfo
{
    
    /*-----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPathWatchColumnFromExdPathGroupPhysicalPathInfoTableKey(String key){
        super(key);
    }

    /*------------------------------------------------------------*/
    /**
     * get need Model Kind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdTargetPortInfoMgr.class);

        return list;
    }

    /*------------------------------------------------------------*/
    /**
     * get need model Data
     */
    public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData){
        List<Object> list = new ArrayList<Object>();

        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey =
            (SJctrExdPathGroupPhysicalPathInfoTableKey)index;

        SJmoExdPhysicalPathInfo physicalPath = tableKey.getPhysicalPathInfo();
        // The target port is found by the id that the physical path refers to, not by the path's
        // own id.
        int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();

        List<?> targetPortList = modelData.get(SJmoGetExdTargetPortInfoMgr.class);
        // The target port manager is element 0 of the list stored for its kind; the path group and
        // physical path kinds are requested too, but this method does not read them.
        SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)targetPortList.get(0);

        SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);
        
        list.add(targetPortInfo);
        return list;
    }

    /*------------------------------------------------------------*/
    /**
     * convert to dispString
     */
    public String toDispString(List<?> dataList){
        SJmoExdTargetPortInfo targetPort = (SJmoExdTargetPortInfo)dataList.get(0);
        // The cast requires every target port shown in this column to be an EXDTargetPort_Fiber.
        EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPort.getRmiExdTargetPortInfo();
        
        int pathWatch =targetPortFiber.getPathWatch();
        String strRathWatch = SJctrComUtility.toDecString(pathWatch);

        // Created on the first formatted row with the table's row count at that moment as its
        // initial capacity; it still grows if more rows are formatted later.
        if(numberMap==null){
            numberMap = new HashMap<String,Integer>(getTable().getRowCount());
        }

        // Rows with equal watch values share one entry: if two rows both have watch value 5, they
        // produce the same string key, and the second put just stores 5 again.
        numberMap.put(strRathWatch,pathWatch);

        return strRathWatch;
    }
    /*------------------------------------------------------------*/
    /**
     * display string to number map
     */
    protected Map<String,Integer> numberMap = null;
    /*------------------------------------------------------------*/
    /**
     * get number
     */
    protected long getNumber(Map<String,Object> dat){
        String strNum = (String)getString(dat);

        // Requires toDispString to have already produced this display string; otherwise numberMap
        // is null or has no entry, and the call throws NullPointerException.
        return numberMap.get(strNum).intValue();
    }


}
