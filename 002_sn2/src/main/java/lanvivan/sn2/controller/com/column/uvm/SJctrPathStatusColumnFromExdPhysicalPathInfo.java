/*
 * Supplies the STATUS column for tables whose rows are SJmoExdPhysicalPathInfo objects themselves.
 * getNeedModelData casts the row to the physical path and takes its id. It then asks the
 * SJmoExdPathStatusInfoMgr delivered under the path status kind for the entry with that id, and
 * returns the entry's physical path status code boxed in a one-element list. SJctrStatusColumn
 * handles display and sorting.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;

public class SJctrPathStatusColumnFromExdPhysicalPathInfo
    extends SJctrStatusColumn
{
    /*------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPathStatusColumnFromExdPhysicalPathInfo(String key){
        super(key);
        setPartsId("STATUS");
    }   

    /*------------------------------------------------------------*/
    /**
     * get need Model Kind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdPathStatusInfoMgr.class);

        return list;
    }
    /*------------------------------------------------------------*/
    /**
     * get need model Data
     * 
     * @param index: SJmoExdPhysicalPathInfo
     * @return List<Integer> (path status)
     */
    public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData){
        List<Object> list = new ArrayList<Object>();

        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;
        int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();

        // The status manager is taken as element 0 of the list stored for its kind; the physical
        // path kind is requested as well, but this method reads nothing from it.
        List<?> pathStatList = modelData.get(SJmoGetExdPathStatusInfoMgr.class);
        SJmoExdPathStatusInfoMgr exdPathStatusMgr = (SJmoExdPathStatusInfoMgr)pathStatList.get(0);

        // The manager must hold an entry for this id, because the result is dereferenced on the
        // next line without a null check.
        SJmoExdPathStatusInfo exdStatusInfo = exdPathStatusMgr.getExdPathStatusInfo(physicalPathId);
        int status = exdStatusInfo.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus();

        list.add(Integer.valueOf(status));
        return list;
    }
}
