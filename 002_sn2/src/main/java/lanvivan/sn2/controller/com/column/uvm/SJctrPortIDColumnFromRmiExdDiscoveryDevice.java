/*
 * Port name column for rows that are EXDDiscoveryDevice objects. getNeedModelData follows the
 * device's physical path to its initiator port id and fetches the matching SJmoPortDetail through
 * the table's port utility. It returns that detail for toDispString to render as the port display
 * name, and also stores it in portDtlMap keyed by the device. The comparator built for sort type 3
 * reads that map, so each row must pass through getNeedModelData before sorting.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrPortIDColumnFromRmiExdDiscoveryDevice
    extends SJctrColumn
{
    /*----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPortIDColumnFromRmiExdDiscoveryDevice(String key){
        super(key);
        setPartsId("PORT_NAME");
    }   
    /*----------------------------------------------------------------------*/
    /**
     * getNeedModelKind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Only the port detail kind is requested; the physical path is read from the device row
        // itself.
        list.add(SJmoGetPortDetail.class);

        return list;
    }
    /*----------------------------------------------------------------------*/
    /**
     * get need model Data
     */
    public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData){
        List<Object> list = new ArrayList<Object>();

        EXDDiscoveryDevice discoverDev = (EXDDiscoveryDevice)index;

        List<SJmoPortDetail> portDtlList = 
            (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);

        SJctrPortUtility util = getTable().getComUtility().getPortUtility();
        
        // index must be an EXDDiscoveryDevice with a physical path; the initiator port id of that
        // path selects the port detail.
        int portId = discoverDev.getPhysicalPath().referInitiatorPortId();
        SJmoPortDetail PortDetail = util.getPortDetail(portDtlList, portId);
        list.add(PortDetail);

        if(portDtlMap==null){
            portDtlMap = new HashMap<Object, SJmoPortDetail>(getTable().getRowCount());
        }
        // The device object is the key, so the comparator can find the detail from the rows it
        // compares; keys match by the device's equals and hashCode.
        portDtlMap.put(index,PortDetail);

        return list;
    }

    /*----------------------------------------------------------------------*/
    /**
     * convert to dispString
     */
    public String toDispString(List<?> dataList){
        SJmoPortDetail portDtl = (SJmoPortDetail)dataList.get(0);
        return portDtl.getStrPortDisplayName();
    }

    /*----------------------------------------------------------------------*/
    /**
     * row key to portDtl map
     */
    protected Map<Object,SJmoPortDetail> portDtlMap = null;

    /*----------------------------------------------------------------------*/
    /**
     * get sort type
     */
    public int getSortType(){
        return 3;
    }
    /*----------------------------------------------------------------------*/
    /**
     * get object comparator
     */
    protected Comparator<Object> createObjectComparator() {
        return new SJctrPortIndexComparator() {
            public int compare(Object o1,Object o2){
                    SJmoPortDetail 
                        port1 = portDtlMap.get(o1);
                    SJmoPortDetail
                        port2 = portDtlMap.get(o2);
                // Both rows' details are fetched before delegating; a device row that never went
                // through getNeedModelData gives null to the port index comparison.
                return super.compare(port1,port2);
            }
        };
    }
}
