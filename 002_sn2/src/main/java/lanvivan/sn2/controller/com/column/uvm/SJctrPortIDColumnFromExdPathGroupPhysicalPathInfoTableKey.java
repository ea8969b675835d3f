/*
 * Port name column for rows keyed by SJctrExdPathGroupPhysicalPathInfoTableKey. It reuses the
 * display text, sort type, portDtlMap and comparator of SJctrPortIDColumnFromExdPhysicalPathInfo,
 * and replaces only the model kinds and the way a row reaches its port detail. getNeedModelData
 * unwraps the physical path from the table key and finds the initiator port's SJmoPortDetail
 * through the table's port utility. It returns that detail in a one-element list and records it in
 * the inherited portDtlMap under the table key, so the inherited comparator can sort these rows.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey
    extends SJctrPortIDColumnFromExdPhysicalPathInfo
{
    /*----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(String key){
        super(key);
    }   
    /*----------------------------------------------------------------------*/
    /**
     * getNeedModelKind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetPortDetail.class);

        return list;
    }
    /*----------------------------------------------------------------------*/
    /**
     * get need model Data
     */
    public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData){
        List<Object> list = new ArrayList<Object>();

        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey =
            (SJctrExdPathGroupPhysicalPathInfoTableKey)index;
        
        SJmoExdPhysicalPathInfo physicalPath = tableKey.getPhysicalPathInfo();

        List<SJmoPortDetail> portDtlList = 
            (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);

        SJctrPortUtility util = getTable().getComUtility().getPortUtility();
        
        // The initiator port id, not the path id, selects the port detail from the list delivered
        // for the port detail kind.
        int portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
        SJmoPortDetail PortDetail = util.getPortDetail(portDtlList, portId);
        list.add(PortDetail);

        if(portDtlMap==null){
            portDtlMap = new HashMap<Object, SJmoPortDetail>(getTable().getRowCount());
        }
        // The key is the table key object itself, which is what the inherited comparator receives;
        // a later call for an equal key replaces the earlier detail.
        portDtlMap.put(index,PortDetail);

        return list;
    }
}
