/*
 * Shows the path watch value of the target port that a physical path refers to, for tables whose
 * rows are SJmoExdPhysicalPathInfo objects. getNeedModelData maps the row to its
 * SJmoExdTargetPortInfo through the target port manager. toDispString renders the fiber port's
 * watch value as text and records the text-to-number pair in numberMap. getNumber depends on those
 * recorded pairs, so toDispString has to run for a row's value before that row is compared
 * numerically.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

public class SJctrPathWatchColumnFromExdPhysicalPathInfo
    extends SJctrPathWatchColumnFromExdTargetPortInfo
{
    
    /*-----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPathWatchColumnFromExdPhysicalPathInfo(String key){
        super(key);
    }

    /*------------------------------------------------------------*/
    /**
     * get need Model Kind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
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

        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;

        // The lookup key is the referred target port id, which is read from the wrapped path data.
        int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();

        List<?> targetPortList = modelData.get(SJmoGetExdTargetPortInfoMgr.class);
        // The target port manager must be the first element stored under its kind; the physical
        // path kind is listed, but it is not read here.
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
        // Each row's target port must be an EXDTargetPort_Fiber, or this cast throws
        // ClassCastException.
        EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPort.getRmiExdTargetPortInfo();
        
        int pathWatch =targetPortFiber.getPathWatch();
        String strRathWatch = SJctrComUtility.toDecString(pathWatch);

        // Created lazily and sized to the table's row count at that moment; rows formatted later
        // are still added.
        if(numberMap==null){
            numberMap = new HashMap<String,Integer>(getTable().getRowCount());
        }

        // A repeated watch value overwrites its entry with the same number, so the map holds at
        // most one entry for each distinct display string.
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

        // A display string that toDispString never recorded yields null here, and unboxing it
        // throws NullPointerException; the int is widened to long on return.
        return numberMap.get(strNum).intValue();
    }

}
