/*
 * Port name column for rows that are SJmoExdPhysicalPathInfo objects. getNeedModelData looks up
 * the SJmoPortDetail of the path's initiator port, returns it for toDispString to show its display
 * name, and also stores it in portDtlMap under the row object. Sorting uses sort type 3 and a
 * comparator that maps each compared row back to its stored port detail, so getNeedModelData must
 * run for every row before the rows are sorted.
 * SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey extends this class and shares that map
 * and comparator.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrPortIDColumnFromExdPhysicalPathInfo
    extends SJctrColumn
{
    /*----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPortIDColumnFromExdPhysicalPathInfo(String key){
        super(key);
        setPartsId("PORT_NAME");
    }   
    /*----------------------------------------------------------------------*/
    /**
     * getNeedModelKind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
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

        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;

        List<SJmoPortDetail> portDtlList = 
            (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);

        // The lookup goes through the table's shared port utility, which receives the whole port
        // detail list together with the initiator port id.
        SJctrPortUtility util = getTable().getComUtility().getPortUtility();
        
        int portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
        SJmoPortDetail PortDetail = util.getPortDetail(portDtlList, portId);
        list.add(PortDetail);

        if(portDtlMap==null){
            // Created on the first row, with the table's row count at that moment as its initial
            // capacity.
            portDtlMap = new HashMap<Object, SJmoPortDetail>(getTable().getRowCount());
        }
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
            // o1 and o2 are row objects, the same keys that getNeedModelData stored; a row that
            // never went through getNeedModelData yields null here, and that null is passed to the
            // port index comparison unchanged.
            public int compare(Object o1,Object o2){
                    SJmoPortDetail 
                        port1 = portDtlMap.get(o1);
                    SJmoPortDetail
                        port2 = portDtlMap.get(o2);
                return super.compare(port1,port2);
            }
        };
    }
}
